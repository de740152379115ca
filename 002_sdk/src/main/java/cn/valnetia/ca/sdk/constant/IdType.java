/*
 * Maps each identity document kind to the lowercase code returned by getIdType. Apart from
 * DEFAULT, each code is the constant's name in lower case.
 */
package cn.valnetia.ca.sdk.constant;

public enum IdType {

    /*系统默认*/
    DEFAULT("id"),

  	/*身份证*/
    ID("id"),

  	/*护照*/
    PASSPORT("passport"),

  	/*军官证*/
    MILITARY_ID("military_id"),

  	/*营业执照*/
    BUSINESS_REGISTRATION_CERT("business_registration_cert"),

  	/*税务登记证*/
    TAX_REGISTRATION_CERT("tax_registration_cert"),

  	/*股东代码证*/
    SHAREHOLDER_CODE_CERT("shareholder_code_cert"),

  	/*社保卡*/
    SOCIAL_SECURITY_CARD("social_security_card"),

  	/*武警证*/
    ARMED_POLICE("armed_police"),

  	/*港澳通行证*/
    HK_MACAU_PASSPORT("hk_macau_passport"),

  	/*台湾通行证*/
    TAIWAN_PASSPORT("taiwan_passport"),

  	/*户口本*/
    HOUSEHOLD_REGISTER("household_register"),

  	/*临时身份证*/
    TEMPORARY_ID("temporary_id"),

  	/*警官证*/
    POLICE_CERT("police_cert"),

  	/*外国人永久居留证*/
    PERMANENT_RESIDENCE_PERMIT("permanent_residence_permit"),

  	/*政府批文*/
    GOVERNMENT_APPROVAL("government_approval"),

  	/*统一社会信用代码证*/
    UNIFIED_SOCIAL_CERT("unified_social_cert"),

  	/*民办非企业*/
    PRIVATE_NON_ENTERPRISE_CERT("private_non_enterprise_cert"),

  	/*事业单位证书*/
    CORPORATE_CERT("corporate_cert"),

  	/*社会团体法人登记证书*/
    EMPLOYEE_CERT("employee_cert"),

  	/*其他*/
    OTHER("other");

    /**
     * DEFAULT and ID share the code "id", so codes are not unique: comparing codes cannot tell
     * those two apart, and any lookup from code to constant has to pick one of them.
     */
    private String idType;

    IdType(String idType) {
        this.idType = idType;
    }

    public String getIdType() {
        return idType;
    }
}
