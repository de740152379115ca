/*
 * Builds the request for "cert.application.distributed.sms.verify", which sends an application
 * code together with the SMS verification code the user received. The reply is typed as
 * CertApplicationSmsVerifyResponse. Both fields are required here; neither is optional.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationSmsVerifyResponse;

import java.util.Map;

public class CertApplicationSmsVerifyRequest extends BaseApiRequest<CertApplicationSmsVerifyResponse> {

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.sms.verify";
    }

    /**
     * 证书申请编号
     */
    private String code;
    /**
     * 收到的短信验证码
     */
    private String smsCode;

    @Override
    public Map<String, String> getTextParams() {
        // Both values are put unconditionally, and nothing here drops a missing smsCode. Rejecting
        // an empty smsCode is left entirely to check().
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("code", code);
        txtParams.put("smsCode", smsCode);
        return txtParams;
    }

    @Override
    public Class<CertApplicationSmsVerifyResponse> getResponseClass() {
        return CertApplicationSmsVerifyResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // If the check on code throws, the smsCode check never runs, so the code problem is the
        // one reported.
        RequestCheckUtils.checkNotEmpty(code, "code");
        RequestCheckUtils.checkNotEmpty(smsCode, "smsCode");
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
