/*
 * Builds the call that requests issuance by a business code together with a P10 request. check()
 * requires both values, and they are sent as the only two parameters with POST.
 */
package cn.valnetia.ca.sdk.request.sop.certApplication;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplication.CertApplicationIssueByCodeResponse;

import java.util.Map;

public class CertApplicationIssueByCodeRequest extends BaseApiRequest<CertApplicationIssueByCodeResponse> {
//	业务码(必填)
    private String code;
//	P10 证书请求(必填)
    private String p10;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getP10() {
        return p10;
    }

    public void setP10(String p10) {
        this.p10 = p10;
    }

    @Override
    public String getApiMethodName() {
        return "cert.application.issue";
    }

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // Both keys are always put, even when empty; rejecting missing values is left to
        // check().
        txtParams.put("code", this.code);
        txtParams.put("p10", this.p10);
        return txtParams;
    }

    @Override
    public Class<CertApplicationIssueByCodeResponse> getResponseClass() {
        return CertApplicationIssueByCodeResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // code is checked first, so when both values are missing the error names code.
        RequestCheckUtils.checkNotEmpty(this.code, "code");
        RequestCheckUtils.checkNotEmpty(this.p10, "p10");
    }

    @Override
    public String getExecuteMethod() {
        return "POST";
    }

}
