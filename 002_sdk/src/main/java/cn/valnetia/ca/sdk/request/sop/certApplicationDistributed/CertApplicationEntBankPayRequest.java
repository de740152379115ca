/*
 * Submits a corporate bank payment for a distributed application through
 * cert.application.distributed.ent.bank.pay. It carries the application serial number, the paying
 * bank card number and two optional file values, an authorisation letter and a business licence.
 * check() runs checkNotEmpty only on code and entBankNumber, and getTextParams() adds the file
 * values only when they are non-null. getExecuteMethod is not overridden, so the verb is whatever
 * BaseApiRequest supplies.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationEntBankPayResponse;

import java.util.Map;

/**
 * 对公付款接口
 *
 */
public class CertApplicationEntBankPayRequest extends BaseApiRequest<CertApplicationEntBankPayResponse> {
    /**
     * 流水号
     *
     */
    private String code;

    /**
     * 付款银行卡号
     *
     */
    private String entBankNumber;

    /**
     * 授权函
     *
     */
    private String authCertFile;

    /**
     * 营业执照
     *
     */
    private String businessLicenseFile;


    /**
     * 对公付款接口
     *
     */
    public CertApplicationEntBankPayRequest() {
    }

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.ent.bank.pay";
    }

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("code", code);
        txtParams.put("entBankNumber", entBankNumber);
        // The two file fields are tested for null only, so an empty string is still sent. check()
        // applies no rule to either of them.
        if (authCertFile != null) {
            txtParams.put("authCertFile", authCertFile);
        }
        if (businessLicenseFile != null) {
            txtParams.put("businessLicenseFile", businessLicenseFile);
        }
        return txtParams;
    }


    @Override
    public Class<CertApplicationEntBankPayResponse> getResponseClass() {
        return CertApplicationEntBankPayResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // code and entBankNumber are the only inputs checked, and both are also put into the map
        // without a null test.
        RequestCheckUtils.checkNotEmpty(this.code, "code");
        RequestCheckUtils.checkNotEmpty(this.entBankNumber, "entBankNumber");
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEntBankNumber() {
        return entBankNumber;
    }

    public void setEntBankNumber(String entBankNumber) {
        this.entBankNumber = entBankNumber;
    }

    public String getAuthCertFile() {
        return authCertFile;
    }

    public void setAuthCertFile(String authCertFile) {
        this.authCertFile = authCertFile;
    }

    public String getBusinessLicenseFile() {
        return businessLicenseFile;
    }

    public void setBusinessLicenseFile(String businessLicenseFile) {
        this.businessLicenseFile = businessLicenseFile;
    }
}
