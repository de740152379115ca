/*
 * Extends the base certificate request with an enterprise and the identity of the person handling
 * it. It adds those fields to the parameter map and applies stricter validation. check requires
 * idType, idNumber and enterprise, applies the ID-number format only for the ID type, checks the
 * phone when one is given, and then runs the base checks. The date getters fill in defaults the
 * first time they are read: now for the start, and the same moment one year later for the end.
 * They store these values, so running check before getMapParam makes sure both dates are sent.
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

/**
 * 企业证书请求实体类
 */
public class EnterpriseSeniorCertificate extends BaseCertificate {

    private static final long serialVersionUID = 1898018511620386220L;
    /**
     * 企业名称
     */
    private String enterprise;
    /**
     * 部门名称
     */
    private String department;
    /**
     * 经办人证件类型
     */
    private IdType idType;
    /**
     * 经办人证件号码
     */
    private String idNumber;
    /**
     * 经办人电话号码
     */
    private String phoneNumber;
    /**
     * 经办人姓名
     */
    private String ownerName;
    /**
     * 经办人申请授权码
     */
    private String authorizationCode;
    /**
     * 证书类型此处用于校验申请证书与当前实体是否匹配
     */
    private String certificateType = "ENTERPRISE_SENIOR";

    /**
     * Starts from the base map built with the same prefix, then adds the enterprise and contact
     * fields.
     */
    @Override
    public Map<String, String> getMapParam(String param) {
        // The 10 is only an initial capacity hint for the map.
        Map<String, String> mapParam = new HashMap<String, String>(10);
        mapParam.putAll(super.getMapParam(param));
        if (!StringUtils.isEmpty(getEnterprise())) {
            mapParam.put(param + "enterprise", getEnterprise());
        }
        if (!StringUtils.isEmpty(getDepartment())) {
            mapParam.put(param + "department", getDepartment());
        }
        if (null != idType) {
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
        // getCertificateType returns this class's own field, which is set to ENTERPRISE_SENIOR and
        // has no setter. This key therefore always carries that value, and the inherited
        // setCertificateType has no effect on it.
        if (!StringUtils.isEmpty(getCertificateType())) {
            mapParam.put(param + "certificateType", getCertificateType());
        }
        if (!StringUtils.isEmpty(getAuthorizationCode())) {
            // This key has no prefix. With param "cert.", it is "authorizationCode", not
            // "cert.authorizationCode".
            mapParam.put("authorizationCode", getAuthorizationCode());
        }


        return mapParam;
    }


    @Override
    public void check() throws ApiRuleException {
        // These checks run before idType.getIdType() below, which needs idType to be non-null.
        RequestCheckUtils.checkNotEmpty(idType,"idType");
        RequestCheckUtils.checkNotEmpty(idNumber,"idNumber");
        RequestCheckUtils.checkNotEmpty(enterprise,"enterprise");

        // Only the ID type gets the ID-number format check; other types only need a non-empty
        // number. Types are compared by their getIdType() values. ownerName is not required for
        // this class.
        if (idType.getIdType().equals(IdType.ID.getIdType())) {
            RequestCheckUtils.checkIdNumber(idNumber, "idNumber");
        }

        if (!StringUtils.isEmpty(phoneNumber)) {
            RequestCheckUtils.checkPhone(phoneNumber, "phoneNumber");
        }
        // The base check runs last. Through the overridden getters it also stores the default
        // dates before validating them.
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
        if (super.getNotAfter() == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
            setNotAfter(calendar.getTime());
        }
        return super.getNotAfter();
    }



    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public IdType getIdType() {
        return idType;
    }

    public void setIdType(IdType idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }


    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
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
        // Shadows the base certificateType field. The value set through the inherited setter is
        // never returned here.
        return certificateType;
    }
}
