/*
 * Sends a bank card number, and optionally a phone number, for identity checking within a
 * distributed application identified by code, through
 * cert.application.distributed.bankcard.verify. check() runs checkNotEmpty on code and bankCardNo
 * and validates phone with checkPhone only when one was given. getTextParams() mirrors that by
 * leaving phone out when it is null. The reply is read as CertApplicationBankCardVerifyResponse.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationBankCardVerifyResponse;

import java.util.Map;

/**
 * 银行卡核身
 */
public class CertApplicationBankCardVerifyRequest extends BaseApiRequest<CertApplicationBankCardVerifyResponse> {

    /**
     * 代签流水号
     */
    private String code;

    /**
     * 银行卡号
     */
    private String bankCardNo;

    /**
     * 手机号码
     */
    private String phone;

    /**
     * 银行卡核身
     * cert.application.distributed.bankcard.verify
     */
    public CertApplicationBankCardVerifyRequest() {
    }

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.bankcard.verify";
    }

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("code", code);
        txtParams.put("bankCardNo", bankCardNo);
        // phone is tested against null only, so an empty string is still put into the map.
        if (phone != null) {
                txtParams.put("phone", phone);
        }
        return txtParams;
    }

    @Override
    public Class<CertApplicationBankCardVerifyResponse> getResponseClass() {
        return CertApplicationBankCardVerifyResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(code, "code");
        RequestCheckUtils.checkNotEmpty(bankCardNo, "bankCardNo");
        // An empty string is not null and so still goes to checkPhone; only a phone that was never
        // set skips validation.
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

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
