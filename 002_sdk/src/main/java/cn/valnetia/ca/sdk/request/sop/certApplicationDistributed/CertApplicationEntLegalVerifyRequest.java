/*
 * Builds the request that sends a certificate application's code, plus an optional Base64 image of
 * the front of the legal representative's ID card, to
 * "cert.application.distributed.ent.legal.verify". The reply is typed as
 * CertApplicationEntLegalVerifyResponse. Callers fill the fields through setters; check()
 * validates the code and getTextParams() flattens the fields into a string map.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationEntLegalVerifyResponse;

import java.util.Map;

public class CertApplicationEntLegalVerifyRequest extends BaseApiRequest<CertApplicationEntLegalVerifyResponse> {

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.ent.legal.verify";
    }

    /**
     * 证书申请编号
     */
    private String code;
    /**
     * 法人身份证签发图像Base64:正面
     */
    private String legalIdCard;

    /**
     * code is put without any test. legalIdCard is left out only when it is null, so an empty
     * string is still sent as an empty value.
     */
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("code", code);
        if (legalIdCard != null) {
            txtParams.put("legalIdCard", legalIdCard);
        }
        return txtParams;
    }

    @Override
    public Class<CertApplicationEntLegalVerifyResponse> getResponseClass() {
        return CertApplicationEntLegalVerifyResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // Only code is validated here. The optional image is neither required nor inspected.
        RequestCheckUtils.checkNotEmpty(code, "code");
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLegalIdCard() {
        return legalIdCard;
    }

    public void setLegalIdCard(String legalIdCard) {
        this.legalIdCard = legalIdCard;
    }
}
