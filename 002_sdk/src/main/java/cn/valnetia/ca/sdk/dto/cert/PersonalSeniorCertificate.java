/*
 * Extends the base certificate request with the holder's identity and contact details, adding them
 * to the parameter map and validating them before the base rules. check requires idType, idNumber
 * and ownerName, applies the ID-number format only for the ID type, and checks the phone when one
 * is given. As in the enterprise class, the date getters store now and one year later as defaults
 * on first read, so check fixes both dates before getMapParam sends them. certificateType is its
 * own field, fixed to PERSONAL_SENIOR, and is sent both with and without the prefix.
 */
package cn.valnetia.ca.sdk.dto.cert;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.constant.IdType;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.internal.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PersonalSeniorCertificate extends BaseCertificate {

    private static final long serialVersionUID = 7749725183346501001L;

    /**
     * 证书持有人证件类型
     */
    private IdType idType;

    /**
     * 证书持有人证件号码
     */
    private String idNumber;

    /**
     * 证书持有人电话号码
     */
    private String phoneNumber;

    /**
     * 证书持有人姓名
     */
    private String ownerName;

    /**
     * 授权码（可选）
     */
    private String authorizationCode;

    /**
     * 证书类型此处用于校验当前实体是否与申请证书匹配
     */
    private String certificateType = "PERSONAL_SENIOR";

    /**
     * Starts from the base map built with the same prefix. The holder fields added afterwards use
     * that prefix, except for the two top-level keys below.
     */
    @Override
    public Map<String, String> getMapParam(String param) {
        Map<String, String> mapParam = new HashMap<String, String>(10);
        mapParam.putAll(super.getMapParam(param));
        if (idType != null) {
            mapParam.put(param + "idType", idType.toString());
        }
        if (!StringUtils.isEmpty(getIdNumber())) {
            mapParam.put(param + "idNumber", getIdNumber());
        }
        if (!StringUtils.isEmpty(getPhoneNumber())) {
            mapParam.put(param + "phoneNumber", getPhoneNumber());
        }
        if (!StringUtils.isEmpty(getOwnerName())) {
            mapParam.put(param + "ownerName", getOwnerName());
        }
        if (!StringUtils.isEmpty(getCertificateType())) {
            mapParam.put(param + "certificateType", getCertificateType());
            // The type is also written without a prefix. With param "cert.", both
            // "cert.certificateType" and "certificateType" are set to PERSONAL_SENIOR.
            mapParam.put("certificateType", getCertificateType());
        }
        if (!StringUtils.isEmpty(getAuthorizationCode())) {
            // This key has no prefix, like the unprefixed certificateType above.
            mapParam.put("authorizationCode", getAuthorizationCode());
        }

        return mapParam;
    }

    @Override
    public void check() throws ApiRuleException {
        // These checks run before idType.getIdType() below, which needs idType to be non-null.
        RequestCheckUtils.checkNotEmpty(idType, "idType");
        RequestCheckUtils.checkNotEmpty(idNumber, "idNumber");
        RequestCheckUtils.checkNotEmpty(ownerName, "ownerName");

        // Only the ID type gets the ID-number format check; other types only need a non-empty
        // number.
        if (idType.getIdType().equals(IdType.ID.getIdType())) {
            RequestCheckUtils.checkIdNumber(idNumber, "idNumber");
        }

        if (!StringUtils.isEmpty(phoneNumber)) {
            RequestCheckUtils.checkPhone(phoneNumber, "phoneNumber");
        }
        // Runs last. Through the overridden date getters it stores the default dates before
        // validating them.
        super.check();
    }

    @Override
    public Date getNotBefore() {
        if (super.getNotBefore() == null) {
            setNotBefore(new Date());
        }
        return super.getNotBefore();
    }

    @Override
    public Date getNotAfter() {
        // The default end is the current time with its year raised by one. It is computed when
        // this getter is read, not from notBefore.
        if (super.getNotAfter() == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
            setNotAfter(calendar.getTime());
        }
        return super.getNotAfter();
    }

    public void setIdType(IdType idType) {
        this.idType = idType;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public IdType getIdType() {
        return idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    /**
     * @return 证书类型
     */
    @Override
    public String getCertificateType() {
        // Returns this class's own field, set to PERSONAL_SENIOR and with no setter. The inherited
        // setCertificateType does not change it.
        return certificateType;
    }
}
