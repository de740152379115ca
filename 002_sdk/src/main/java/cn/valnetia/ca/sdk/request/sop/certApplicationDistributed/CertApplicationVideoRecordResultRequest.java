/*
 * Builds the request that queries "cert.application.distributed.video.record.result" using only an
 * application code. The reply is typed as CertApplicationVideoRecordResultResponse.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationVideoRecordResultResponse;

import java.util.Map;

public class CertApplicationVideoRecordResultRequest extends BaseApiRequest<CertApplicationVideoRecordResultResponse> {

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.video.record.result";
    }

    /**
     * 证书申请编号
     */
    private String code;

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // code is put without a null test. An empty code is rejected only by check().
        txtParams.put("code", code);
        return txtParams;
    }

    @Override
    public Class<CertApplicationVideoRecordResultResponse> getResponseClass() {
        return CertApplicationVideoRecordResultResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // code is the only field, so this single check validates the entire request.
        RequestCheckUtils.checkNotEmpty(code, "code");
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
