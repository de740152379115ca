/*
 * Holds a legal representative's name, ID card number and phone, and writes whichever are
 * non-empty as request parameters. getMapParam uses the caller's prefix, while getMapParamDto
 * always uses "legalInfo.". check requires a name and checks the format of the ID card and phone
 * only when they are present.
 */
package cn.valnetia.ca.sdk.dto.cert;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.dto.Dto;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;

import java.util.HashMap;
import java.util.Map;

public class LegalInfo implements Dto {

    private String legalName;
    private String legalIdCard;
    private String legalPhone;

    @Override
    public Map<String, String> getMapParam(String param) {
        // A blank string counts as present, because only null and zero length are skipped.
        Map<String, String> txtParams = new HashMap<String, String>();
        if (legalName != null && !legalName.isEmpty()) {
            txtParams.put(param + "legalName", legalName);
        }
        if (legalIdCard != null && !legalIdCard.isEmpty()) {
            txtParams.put(param + "legalIdCard", legalIdCard);
        }
        if (legalPhone != null && !legalPhone.isEmpty()) {
            txtParams.put(param + "legalPhone", legalPhone);
        }
        return txtParams;
    }

    /**
     * Gives the same keys as getMapParam("legalInfo.") for the same field values.
     */
    public Map<String, String> getMapParamDto() {
        Map<String, String> txtParams = new HashMap<String, String>();
        if (legalName != null && !legalName.isEmpty()) {
            txtParams.put("legalInfo.legalName", legalName);
        }
        if (legalIdCard != null && !legalIdCard.isEmpty()) {
            txtParams.put("legalInfo.legalIdCard", legalIdCard);
        }
        if (legalPhone != null && !legalPhone.isEmpty()) {
            txtParams.put("legalInfo.legalPhone", legalPhone);
        }
        return txtParams;
    }

    @Override
    public void check() throws ApiRuleException {
        // The ID card uses the same ID-number rule as the certificate holders, with no ID type
        // involved.
        if (legalIdCard != null && !legalIdCard.isEmpty()) {
            RequestCheckUtils.checkIdNumber(legalIdCard, "legalIdCard");
        }
        if (legalPhone != null && !legalPhone.isEmpty()) {
            RequestCheckUtils.checkPhone(legalPhone, "legalPhone");
        }
        // The name rule runs after the format checks, so with a malformed phone and no name, the
        // phone check is reached first.
        RequestCheckUtils.checkNotEmpty(legalName,"legalName");
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalIdCard() {
        return legalIdCard;
    }

    public void setLegalIdCard(String legalIdCard) {
        this.legalIdCard = legalIdCard;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }
}
