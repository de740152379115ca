/*
 * Builds the "cert.application.state" call, which queries the progress of a certificate
 * application identified by code. check rejects an empty code, getTextParams sends it as the
 * single "code" parameter, and replies map to CertApplicationStateResponse.
 */
package cn.valnetia.ca.sdk.request.sop.certApplication;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplication.CertApplicationStateResponse;

import java.util.Map;

/**
 * 证书办理进度SDK
 *
 */
public class CertApplicationStateRequest extends BaseApiRequest<CertApplicationStateResponse> {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getApiMethodName() {
        return "cert.application.state";
    }

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // code is put here without an emptiness test; only check rejects an empty code.
        txtParams.put("code", code);
        return txtParams;
    }

    @Override
    public Class<CertApplicationStateResponse> getResponseClass() {
        return CertApplicationStateResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(code, "code");
    }
}
