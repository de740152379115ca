/*
 * Describes one extra certificate extension by name, OID, value and OID type. check() requires
 * only the OID and the value, so name and oidType stay optional.
 */
package cn.valnetia.ca.sdk.dto.cert;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.constant.OidType;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;

import java.io.Serializable;

/**
 * 证书扩展项
 */
public class Extension implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 名称 */
    private String name;
    /** OID */
    private String oid;
    /** 值 */
    private String value;
    /** OID 类型 */
    private OidType oidType;

    public void check() throws ApiRuleException {
        // Failures are reported under extraExtension.oid and extraExtension.value, so the message
        // names the field as it sits in the enclosing request; null or "" fails with code 40.
        RequestCheckUtils.checkNotEmpty(oid, "extraExtension.oid");
        RequestCheckUtils.checkNotEmpty(value, "extraExtension.value");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public OidType getOidType() {
        return oidType;
    }

    public void setOidType(OidType oidType) {
        this.oidType = oidType;
    }
}
