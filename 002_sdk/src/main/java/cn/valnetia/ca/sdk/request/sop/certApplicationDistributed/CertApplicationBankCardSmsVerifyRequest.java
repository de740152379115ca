/*
 * Carries the serial number of a distributed signing application together with the SMS code sent
 * to the phone number reserved with the bank card, for the
 * cert.application.distributed.bankcard.sms.verify call. check() runs checkNotEmpty on both
 * values, and getTextParams() puts both into the map with no filtering, so this request has no
 * optional fields. getExecuteMethod is not overridden, so the verb comes from BaseApiRequest.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationSmsVerifyResponse;

import java.util.Map;

/**
 * 验证核身短信验证码
 */
public class CertApplicationBankCardSmsVerifyRequest extends BaseApiRequest<CertApplicationSmsVerifyResponse> {

    /**
     * 代签流水号
     */
    private String code;

    /**
     * 银行卡预留手机号短信验证码
     */
    private String smsCode;

    /**
     * 验证核身短信验证码 cert.application.distributed.bankcard.sms.verify
     */
    public CertApplicationBankCardSmsVerifyRequest() {
    }

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.bankcard.sms.verify";
    }

    /**
     * Both keys are put without any null test, so check() should run first to catch an unset code
     * or smsCode.
     */
    @Override
    public Map<String, String> getTextParams() {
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
