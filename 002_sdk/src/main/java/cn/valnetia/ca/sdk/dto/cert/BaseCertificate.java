/*
 * Holds the subject, validity, key and result fields of one certificate request and flattens them
 * into a string map of request parameters. getMapParam puts the caller's param string in front of
 * every key and skips empty strings and null values, so only fields that are set reach the
 * request. check validates the email, the start time, the order of the two dates and each extra
 * extension. getCertId settles the certificate id the first time it is read and stores it, and
 * getMapParam then reuses that stored value. The personal and enterprise subclasses override the
 * date getters and certificateType, and their getMapParam and check build on the versions here.
 */
package cn.valnetia.ca.sdk.dto.cert;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.dto.Dto;
import cn.valnetia.ca.sdk.internal.util.ApiUUID;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.internal.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseCertificate implements Dto {
    private static final long serialVersionUID = -7927320290086365842L;
    /**
     * 证书id 可选，如果没有，会随机生成uuid的证书id
     */
    private String id;
    /**
     * 证书id 可选，如果没有，会随机生成uuid的证书id
     */
    private String certId;
    /**
     * 证书密钥算法 RSA/SM2
     */
    private String algo;
    /**
     * 证书密钥长度
     */
    private String length;
    /**
     * 证书主题--CN
     */
    private String commonName;
    /**
     * 证书主题--O
     */
    private String organization;
    /**
     * 证书主题--OU
     */
    private String organizationUnit;
    /**
     * 证书主题 国家码代号 默认CN
     */
    private String country = "CN";
    /**
     * 证书主题 省份
     */
    private String province;
    /**
     * 证书主题 地市
     */
    private String city;
    /**
     * 证书主题 职称
     */
    private String title;
    /**
     * 证书主题 区县
     */
    private String districtCounty;
    /**
     * 扩展字段 给定名
     */
    private String givenName;
    /**
     * 证书起始时间
     */
    private Date notBefore;
    /**
     * 证书终止时间
     */
    private Date notAfter;
    /**
     * 证书主题 邮箱
     */
    private String email;
    /**
     * 证书指纹
     */
    private String fingerprint;

    /**
     * 证书状态
     */
    private String status;

    /**
     * 加密证书(返回值)
     */
    private String encCertificate;

    /**
     * 加密私钥(返回值)
     */
    private String encryptionPrivateKey;
    /**
     * 签名证书(返回值)
     */
    private String sigCertificate;
    
    /**
     * 证书主题信息
     */
    private String subject;
    
    private String skfEnvelopedKeyBlob;
    
    private String extend;

    /**
     * 证书类型
     */
    private String certificateType;

    /**
     * Sent as indexed keys extraExtension[i].name, .oid, .value and .oidType, where i is the list
     * position. A null element writes nothing, which leaves a gap in the indices that are sent.
     */
    private List<Extension> extraExtension;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Read only by getCertId while certId is still empty. Once getCertId has stored a value, a
     * later setId no longer changes the id that is sent.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Settles the id lazily and writes the result back into certId. A non-empty certId wins,
     * otherwise id, otherwise a new UUID. For example, with certId unset and id "A1", the first
     * call stores and returns "A1". With both unset, the UUID made on the first call is kept and
     * returned on later calls, so reading this getter changes state.
     */
    @SuppressWarnings("unused")
    public String getCertId() {
        if (StringUtils.isEmpty(certId)) {
            if (!StringUtils.isEmpty(id)) {
                certId = id;
            } else {
                certId = ApiUUID.uuid();
            }
        }
        return certId;
    }

    /**
     * A non-empty value set here takes precedence over id in getCertId. After getCertId has filled
     * the field, only this setter replaces it.
     */
    @Deprecated
    public void setCertId(String certId) {
        this.certId = certId;
    }

    @SuppressWarnings("unused")
    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    @SuppressWarnings("unused")
    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    @SuppressWarnings("unused")
    public String getOrganizationUnit() {
        return organizationUnit;
    }

    public void setOrganizationUnit(String organizationUnit) {
        this.organizationUnit = organizationUnit;
    }

    @SuppressWarnings("unused")
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @SuppressWarnings("unused")
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @SuppressWarnings("unused")
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrictCounty() {
        return districtCounty;
    }

    public void setDistrictCounty(String districtCounty) {
        this.districtCounty = districtCounty;
    }

    @SuppressWarnings("unused")
    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public Date getNotBefore() {
        return notBefore;
    }

    /**
     * Still the way the subclasses store their default start date when it is first read.
     */
    @Deprecated
    public void setNotBefore(Date notBefore) {
        this.notBefore = notBefore;
    }

    public Date getNotAfter() {
        return notAfter;
    }

    @Deprecated
    public void setNotAfter(Date notAfter) {
        this.notAfter = notAfter;
    }

    @SuppressWarnings("unused")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	@SuppressWarnings("unused")
    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    @SuppressWarnings("unused")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @SuppressWarnings("unused")
    public String getEncCertificate() {
        return encCertificate;
    }

    public void setEncCertificate(String encCertificate) {
        this.encCertificate = encCertificate;
    }

    public String getEncryptionPrivateKey() {
        return encryptionPrivateKey;
    }

    public void setEncryptionPrivateKey(String encryptionPrivateKey) {
        this.encryptionPrivateKey = encryptionPrivateKey;
    }

    @SuppressWarnings("unused")
    public String getSigCertificate() {
        return sigCertificate;
    }

    public void setSigCertificate(String sigCertificate) {
        this.sigCertificate = sigCertificate;
    }

    @SuppressWarnings("unused")
    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    @Override
    public Map<String, String> getMapParam(String param) {
        // A new map is built on each call, so callers may add to or merge the result freely.
        Map<String, String> mapParam = new HashMap<String, String>();
        // getCertId falls back to id or a UUID, so these keys are normally present. The same
        // stored value is written under both certId and id.
        if (!StringUtils.isEmpty(getCertId())) {
            mapParam.put(param + "certId", getCertId());
        }
        if (!StringUtils.isEmpty(getCertId())) {
            mapParam.put(param + "id", getCertId());
        }
        if (!StringUtils.isEmpty(getCommonName())) {
            mapParam.put(param + "commonName", getCommonName());
        }
        if (!StringUtils.isEmpty(getOrganization())) {
            mapParam.put(param + "organization", getOrganization());
        }
        if (!StringUtils.isEmpty(getOrganizationUnit())) {
            mapParam.put(param + "organizationUnit", getOrganizationUnit());
        }
        // country starts as "CN", so this key is sent unless it is set to null or empty.
        if (!StringUtils.isEmpty(getCountry())) {
            mapParam.put(param + "country", getCountry());
        }
        if (!StringUtils.isEmpty(getProvince())) {
            mapParam.put(param + "province", getProvince());
        }
        if (!StringUtils.isEmpty(getCity())) {
            mapParam.put(param + "city", getCity());
        }
        if (!StringUtils.isEmpty(getTitle())) {
            mapParam.put(param + "title", getTitle());
        }
        if (!StringUtils.isEmpty(getDistrictCounty())) {
            mapParam.put(param + "districtCounty", getDistrictCounty());
        }
        // This tests the raw field rather than the getter. A subclass's default date is therefore
        // sent only if its getter has already run before this call, for example through check,
        // which reads both dates.
        if (null != notBefore) {
            mapParam.put(param + "notBefore", StringUtils.formatDateTime(getNotBefore()));
        }
        if (null != notAfter) {
            mapParam.put(param + "notAfter", StringUtils.formatDateTime(getNotAfter()));
        }
        if (!StringUtils.isEmpty(getEmail())) {
            mapParam.put(param + "email", getEmail());
        }
        // The algorithm is written under two keys, algo and keyAlgorithm, with the same value.
        if (!StringUtils.isEmpty(getAlgo())) {
            mapParam.put(param + "algo", getAlgo());
            mapParam.put(param + "keyAlgorithm", getAlgo());
        }
        // Like algo, the length goes out twice, as length and keyLength. It is a string and is not
        // checked as a number.
        if (!StringUtils.isEmpty(getLength())) {
            mapParam.put(param + "length", getLength());
            mapParam.put(param + "keyLength", getLength());
        }

        // With param "cert.", the second extension's oid is sent as "cert.extraExtension[1].oid".
        if (null != extraExtension && extraExtension.size() > 0) {
            for (int i = 0; i < extraExtension.size(); i++) {
                Extension extension = extraExtension.get(i);
                if (extension != null) {
                    if (!StringUtils.isEmpty(extension.getName())) {
                        mapParam.put(param + "extraExtension[" + i + "].name", extension.getName());
                    }
                    if (!StringUtils.isEmpty(extension.getOid())) {
                        mapParam.put(param + "extraExtension[" + i + "].oid", extension.getOid());
                    }
                    if (!StringUtils.isEmpty(extension.getValue())) {
                        mapParam.put(param + "extraExtension[" + i + "].value", extension.getValue());
                    }
                    // oidType is sent as its enum constant name.
                    if (extension.getOidType() != null) {
                        mapParam.put(param + "extraExtension[" + i + "].oidType", extension.getOidType().name());
                    }
                }
            }
        }
        return mapParam;
    }

    @Override
    public void check() throws ApiRuleException {
        // The email format is checked only when an email is present, so a missing email passes.
        if (!StringUtils.isEmpty(getEmail())) {
            RequestCheckUtils.checkEmail(getEmail(), "email");
        }

        if (null != getNotBefore()) {
            RequestCheckUtils.checkTime(getNotBefore(), "notBefore");
        }
        // The order check needs both dates. In this class, a notAfter without a notBefore is not
        // checked at all.
        if (null != getNotBefore() && null != getNotAfter()) {
            RequestCheckUtils.checkTime(getNotBefore(), getNotAfter(), "notBefore", "notAfter");
        }
        if (null != extraExtension && extraExtension.size() > 0) {
            // Every extension runs its own check in list order.
            for (Extension extension : extraExtension) {
                extension.check();

            }
        }
    }

    /**
     * This is a free string. The field comment names RSA and SM2, but nothing in this class limits
     * the value.
     */
    public String getAlgo() {
        return algo;
    }

    public void setAlgo(String algo) {
        this.algo = algo;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getSkfEnvelopedKeyBlob() {
        return skfEnvelopedKeyBlob;
    }

    public void setSkfEnvelopedKeyBlob(String skfEnvelopedKeyBlob) {
        this.skfEnvelopedKeyBlob = skfEnvelopedKeyBlob;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

	public List<Extension> getExtraExtension() {
		return extraExtension;
	}

	public void setExtraExtension(List<Extension> extraExtension) {
		this.extraExtension = extraExtension;
	}
}
