/*
 * Builds the request for "cert.application.distributed.sms.send", which carries an application
 * code and at most one receiving phone number. The reply is typed as
 * CertApplicationSendSmsResponse. check() and getTextParams() treat phone the same way: each looks
 * at it only when it is non-null.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationSendSmsResponse;

import java.util.Map;

public class CertApplicationSmsSendRequest extends BaseApiRequest<CertApplicationSendSmsResponse> {

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.sms.send";
    }

    /**
     * 证书申请编号
     */
    private String code;
    /**
     * 短信接收手机号:一次只能填一个
     */
    private String phone;

    /**
     * phone is left out only when null. An empty string passes this test and is sent.
     */
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("code", code);
        if (phone != null) {
            txtParams.put("phone", phone);
        }
        return txtParams;
    }

    @Override
    public Class<CertApplicationSendSmsResponse> getResponseClass() {
        return CertApplicationSendSmsResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // The phone format check runs only when a number was set, so a null phone skips it. An
        // empty but non-null phone still reaches checkPhone.
        RequestCheckUtils.checkNotEmpty(code, "code");
        if (phone != null) {
            RequestCheckUtils.checkPhone(phone, "phone");
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
