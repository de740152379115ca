/*
 * Builds the request that queries "cert.application.distributed.verification.result" using only an
 * application code. The reply is typed as CertApplicationVerificationResultResponse.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationVerificationResultResponse;

import java.util.Map;

public class CertApplicationVerificationResultRequest extends BaseApiRequest<CertApplicationVerificationResultResponse> {

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.verification.result";
    }

    /**
     * 证书申请编号
     */
    private String code;

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // The single parameter is put with no null test. An empty code is rejected only by
        // check().
        txtParams.put("code", code);
        return txtParams;
    }

    @Override
    public Class<CertApplicationVerificationResultResponse> getResponseClass() {
        return CertApplicationVerificationResultResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // Validating code covers the whole request, because no other field exists.
        RequestCheckUtils.checkNotEmpty(code, "code");
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
