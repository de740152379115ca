/*
 * Builds the enterprise certificate application call for the case where the caller supplies no P10
 * request. Fields are filled through setters. check() validates them, and getTextParams() flattens
 * them into one string map under a fixed method name, POST verb and the shared enterprise response
 * class. Unlike the P10 variant, check() writes nothing into the certificate DTO, so the
 * certificate is sent as the caller built it. Flattening of the certificate, agent and legal
 * representative is left to their own getMapParam methods.
 */
package cn.valnetia.ca.sdk.request.sop.certApplication;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.constant.PersonVerifyMode;
import cn.valnetia.ca.sdk.dto.cert.AgentInfo;
import cn.valnetia.ca.sdk.dto.cert.EnterpriseSeniorCertificate;
import cn.valnetia.ca.sdk.dto.cert.LegalInfo;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplication.CertApplicationEnterpriseResponse;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 企业高级证书申请 无P10
 */
public class CertApplicationEnterpriseWithoutP10Request extends BaseApiRequest<CertApplicationEnterpriseResponse> {
    //证书使用者信息(必填)
    private EnterpriseSeniorCertificate enterpriseSeniorCertificate;
    //扩展属性（证书扩展属性）(非必填)
    private Map<String, String> extensions;
    //代理人信息(必填)
    private AgentInfo agentInfo;
    //法定代表人信息(必填)
    private LegalInfo legalInfo;
    //证书使用期限(非必填)
    private String duration;
    //法人核身优先方式(非必填)
    private PersonVerifyMode personVerifyMode;
    //授权书文件(非必填，文件base64编码)
    private String authCertFile;
    //营业执照文件(非必填，文件base64编码)
    private String businessLicenseFile;
    //业务描述(非必填)
    private String businessDescribe;
    //业务侧扩展属性(非必填)
    private Map<String, String> businessExtensions;
    //插件应用基础地址，支持http、https(非必填)
    private String webBaseUrl;
    //申请办理成功后跳转的商户应用地址，支持http、https(非必填)
    private String successUrl;
    //申请办理过程中异常跳转的商户应用地址，支持http、https(非必填)
    private String failUrl;
    //申请办理完成通知地址，支持http、https(非必填)
    private String redirectUrl;
    //申请成功后后台通知地址，支持http、https(非必填)
    private String noticeUrl;
    //实名认证通过后待人工审核后跳转的商户应用地址，支持http、https(非必填)
    private String auditWaitUrl;
    //实名认证通过后待人工审核后台通知地址，支持http、https(非必填)
    private String auditNoticeUrl;

    @Override
    public String getApiMethodName() {
        // Distinct operation name from the P10 variant, while getResponseClass returns the same
        // response type.
        return "cert.application.enterprise.without.p10";
    }

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();

        // duration is put with no emptiness test, so a null or empty value reaches ApiHashMap
        // unchanged; check() validates it only when it is non-empty.
        txtParams.put("duration", this.duration);
        if (null != this.enterpriseSeniorCertificate) {
            // The empty prefix leaves the certificate's keys unprefixed at the top level of the
            // map.
            txtParams.putAll(this.enterpriseSeniorCertificate.getMapParam(""));
        }
        if (this.extensions != null) {
            for (Map.Entry<String, String> entry : this.extensions.entrySet()) {
                // For example, extensions {level=2} yields the key extensions[level] with the
                // value 2.
                txtParams.put("extensions[" + entry.getKey() + "]", entry.getValue());
            }
        }
        // User-defined params from the base class are merged at this point. Under the Map put rule
        // they override earlier keys of the same name and are overridden by later ones.
        if (this.udfParams != null) {
            txtParams.putAll(this.udfParams);
        }
        if (this.agentInfo != null) {
            // Distinct prefixes keep the agent and legal fields from colliding in the flat map.
            txtParams.putAll(this.agentInfo.getMapParam("agentInfo."));
        }

        if (this.legalInfo != null) {
            txtParams.putAll(this.legalInfo.getMapParam("legalInfo."));
        }

        // Optional strings are added only when they are neither null nor empty, so an absent value
        // produces no key.
        if (StringUtils.isNotEmpty(webBaseUrl)) {
            txtParams.put("webBaseUrl", webBaseUrl);
        }
        if (StringUtils.isNotEmpty(successUrl)) {
            txtParams.put("successUrl", successUrl);
        }
        if (StringUtils.isNotEmpty(failUrl)) {
            txtParams.put("failUrl", failUrl);
        }
        if (StringUtils.isNotEmpty(noticeUrl)) {
            txtParams.put("noticeUrl", noticeUrl);
        }
        if (StringUtils.isNotEmpty(auditWaitUrl)) {
            txtParams.put("auditWaitUrl", auditWaitUrl);
        }
        if (StringUtils.isNotEmpty(auditNoticeUrl)) {
            txtParams.put("auditNoticeUrl", auditNoticeUrl);
        }
        if (StringUtils.isNotEmpty(redirectUrl)) {
            txtParams.put("redirectUrl", redirectUrl);
        }
        if (StringUtils.isNotEmpty(authCertFile)) {
            txtParams.put("authCertFile", authCertFile);
        }
        if (StringUtils.isNotEmpty(businessLicenseFile)) {
            txtParams.put("businessLicenseFile", businessLicenseFile);
        }
        if (personVerifyMode != null) {
            // The enum value is handed to an ApiHashMap put overload that takes a non-String
            // value.
            txtParams.put("personVerifyMode", personVerifyMode);
        }
        if (StringUtils.isNotEmpty(businessDescribe)) {
            txtParams.put("businessDescribe", businessDescribe);
        }
        if (this.businessExtensions != null) {
            for (Map.Entry<String, String> entry : this.businessExtensions.entrySet()) {
                // Business extensions use the same bracketed key scheme, for example
                // businessExtensions[k].
                txtParams.put("businessExtensions[" + entry.getKey() + "]", entry.getValue());
            }
        }
        return txtParams;
    }

    @Override
    public Class<CertApplicationEnterpriseResponse> getResponseClass() {
        return CertApplicationEnterpriseResponse.class;
    }

    /**
     * Runs the validations in sequence and stops at the first ApiRuleException.
     */
    @Override
    public void check() throws ApiRuleException {
        // There is no P10 to copy, so the certificate's own check runs first on the DTO as given.
        // A missing enterpriseSeniorCertificate or legalInfo is reported by name.
        RequestCheckUtils.checkNotEmpty(this.enterpriseSeniorCertificate, "enterpriseSeniorCertificate");
        this.enterpriseSeniorCertificate.check();
        RequestCheckUtils.checkNotEmpty(this.legalInfo, "legalInfo");
        this.legalInfo.check();
        // The enterprise block of the certificate is required in addition to the certificate's own
        // check.
        RequestCheckUtils.checkNotEmpty(this.enterpriseSeniorCertificate.getEnterprise(), "enterpriseSeniorCertificate.enterprise");
        // agentInfo is tested for null before getAgentId and getAgentName are called, so its
        // absence is reported as agentInfo.
        RequestCheckUtils.checkNotEmpty(this.agentInfo, "agentInfo");
        RequestCheckUtils.checkNotEmpty(this.agentInfo.getAgentId(), "agentInfo.agentId");
        RequestCheckUtils.checkNotEmpty(this.agentInfo.getAgentName(), "agentInfo.agentName");
        this.agentInfo.check();
        // The optional duration is format-checked only when it is supplied.
        if (StringUtils.isNotEmpty(duration)) {
            RequestCheckUtils.checkDuration(duration, "duration");
        }
        // Jump addresses use checkWebUrl, while the notice and audit addresses below use checkUrl.
        if (StringUtils.isNotEmpty(webBaseUrl)) {
            RequestCheckUtils.checkWebUrl(webBaseUrl, "webBaseUrl");
        }
        if (StringUtils.isNotEmpty(successUrl)) {
            RequestCheckUtils.checkWebUrl(successUrl, "successUrl");
        }
        if (StringUtils.isNotEmpty(failUrl)) {
            RequestCheckUtils.checkWebUrl(failUrl, "failUrl");
        }
        if (StringUtils.isNotEmpty(noticeUrl)) {
            RequestCheckUtils.checkUrl(noticeUrl, "noticeUrl");
        }
        if (StringUtils.isNotEmpty(auditWaitUrl)) {
            RequestCheckUtils.checkUrl(auditWaitUrl, "auditWaitUrl");
        }
        if (StringUtils.isNotEmpty(auditNoticeUrl)) {
            RequestCheckUtils.checkUrl(auditNoticeUrl, "auditNoticeUrl");
        }
        // Base64 format is enforced only for non-empty file fields, which are the same cases in
        // which getTextParams includes them.
        if (StringUtils.isNotEmpty(authCertFile)) {
            RequestCheckUtils.checkBase64(authCertFile, "authCertFile");
        }
        if (StringUtils.isNotEmpty(businessLicenseFile)) {
            RequestCheckUtils.checkBase64(businessLicenseFile, "businessLicenseFile");
        }
    }

    @Override
    public String getExecuteMethod() {
        return "POST";
    }

    public EnterpriseSeniorCertificate getEnterpriseSeniorCertificate() {
        return enterpriseSeniorCertificate;
    }

    public void setEnterpriseSeniorCertificate(EnterpriseSeniorCertificate enterpriseSeniorCertificate) {
        this.enterpriseSeniorCertificate = enterpriseSeniorCertificate;
    }

    public Map<String, String> getExtensions() {
        return extensions;
    }

    public void setExtensions(Map<String, String> extensions) {
        // Stored by reference, not copied, so later edits by the caller appear in the next
        // getTextParams().
        this.extensions = extensions;
    }

    public AgentInfo getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(AgentInfo agentInfo) {
        this.agentInfo = agentInfo;
    }

    public LegalInfo getLegalInfo() {
        return legalInfo;
    }

    public void setLegalInfo(LegalInfo legalInfo) {
        this.legalInfo = legalInfo;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getWebBaseUrl() {
        return webBaseUrl;
    }

    public void setWebBaseUrl(String webBaseUrl) {
        this.webBaseUrl = webBaseUrl;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public String getFailUrl() {
        return failUrl;
    }

    public void setFailUrl(String failUrl) {
        this.failUrl = failUrl;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public String getAuditWaitUrl() {
        return auditWaitUrl;
    }

    public void setAuditWaitUrl(String auditWaitUrl) {
        this.auditWaitUrl = auditWaitUrl;
    }

    public String getAuditNoticeUrl() {
        return auditNoticeUrl;
    }

    public void setAuditNoticeUrl(String auditNoticeUrl) {
        this.auditNoticeUrl = auditNoticeUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public PersonVerifyMode getPersonVerifyMode() {
        return personVerifyMode;
    }

    public void setPersonVerifyMode(PersonVerifyMode personVerifyMode) {
        this.personVerifyMode = personVerifyMode;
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

    public String getBusinessDescribe() {
        return businessDescribe;
    }

    public void setBusinessDescribe(String businessDescribe) {
        this.businessDescribe = businessDescribe;
    }

    public Map<String, String> getBusinessExtensions() {
        return businessExtensions;
    }

    public void setBusinessExtensions(Map<String, String> businessExtensions) {
        this.businessExtensions = businessExtensions;
    }

}
