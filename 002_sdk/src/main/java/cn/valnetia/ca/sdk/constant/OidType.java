package cn.valnetia.ca.sdk.constant;

/**
 * OID 类型
 * STANDARD: 标准的
 * EXTENSION： 扩展的
 */
public enum  OidType {
    STANDARD,
    EXTENSION,

}
