/*
 * Builds the request that queries "cert.application.distributed.manual.review.result" with nothing
 * but an application code. The reply is typed as CertApplicationManualReviewResultResponse.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationManualReviewResultResponse;

import java.util.Map;

public class CertApplicationManualReviewResultRequest extends BaseApiRequest<CertApplicationManualReviewResultResponse> {

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.manual.review.result";
    }

    /**
     * 证书申请编号
     */
    private String code;

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // code is the only parameter and is put without a null test. An empty code is caught only
        // by check(), not here.
        txtParams.put("code", code);
        return txtParams;
    }

    @Override
    public Class<CertApplicationManualReviewResultResponse> getResponseClass() {
        return CertApplicationManualReviewResultResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // This one check covers every field the request has, so passing it leaves nothing else
        // unvalidated.
        RequestCheckUtils.checkNotEmpty(code, "code");
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
