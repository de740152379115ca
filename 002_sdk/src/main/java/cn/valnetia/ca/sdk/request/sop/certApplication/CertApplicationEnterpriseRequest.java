/*
 * Builds the enterprise certificate application call that carries a caller-supplied P10 request.
 * Callers fill the fields through setters. check() then validates them, and getTextParams()
 * flattens them into one string map under a fixed method name, POST verb and response class. The
 * certificate, agent and legal-representative DTOs validate and flatten themselves, and this class
 * adds prefixes and checks around them. check() also writes the P10 into the certificate DTO
 * through setExtend, so it changes the same object that getTextParams() later reads through
 * getMapParam.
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
 * Required fields are enforced only in check(); the setters accept any value, including null.
 */
public class CertApplicationEnterpriseRequest extends BaseApiRequest<CertApplicationEnterpriseResponse> {
    //证书使用者信息(必填)
    private EnterpriseSeniorCertificate enterpriseSeniorCertificate;
    //P10 证书请求(必填)
    private String pkCS10;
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
        // Operation name reported to the base request; the without-P10 variant uses a different
        // name but returns the same response class.
        return "cert.application.enterprise";
    }

    /**
     * Fills one flat map in a fixed order: pkCS10 and duration, certificate fields, extensions,
     * user-defined params, agent and legal fields, then the optional strings and business
     * extensions.
     */
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();

        // Unlike the optional strings below, these two are put with no emptiness test, so a null
        // or empty value is handed to ApiHashMap as is.
        txtParams.put("pkCS10", this.pkCS10);
        txtParams.put("duration", this.duration);
        if (null != this.enterpriseSeniorCertificate) {
            // The empty prefix places the certificate's own keys at the top level of the map, next
            // to pkCS10 and duration.
            txtParams.putAll(this.enterpriseSeniorCertificate.getMapParam(""));
        }
        if (this.extensions != null) {
            for (Map.Entry<String, String> entry : this.extensions.entrySet()) {
                // Each entry gets a bracketed key; for example an entry a=1 is sent as
                // extensions[a]=1.
                txtParams.put("extensions[" + entry.getKey() + "]", entry.getValue());
            }
        }
        // udfParams comes from BaseApiRequest and is merged after the certificate and extension
        // entries but before the agent, legal and URL entries. Under the usual Map put rule, a
        // user-defined key replaces an earlier key of the same name and is replaced by a later
        // one.
        if (this.udfParams != null) {
            txtParams.putAll(this.udfParams);
        }
        if (this.agentInfo != null) {
            // The agent and the legal representative are each flattened by their own getMapParam
            // with a distinct prefix, so their fields stay apart in the single map.
            txtParams.putAll(this.agentInfo.getMapParam("agentInfo."));
        }

        if (this.legalInfo != null) {
            txtParams.putAll(this.legalInfo.getMapParam("legalInfo."));
        }

        // isNotEmpty is false for both null and the empty string, so an unset optional value adds
        // no key at all rather than a blank one.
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
            // The enum is passed directly, which relies on an ApiHashMap put overload that accepts
            // a non-String value.
            txtParams.put("personVerifyMode", personVerifyMode);
        }
        if (StringUtils.isNotEmpty(businessDescribe)) {
            txtParams.put("businessDescribe", businessDescribe);
        }
        if (this.businessExtensions != null) {
            for (Map.Entry<String, String> entry : this.businessExtensions.entrySet()) {
                // Same bracketed key scheme as extensions, under businessExtensions[key].
                txtParams.put("businessExtensions[" + entry.getKey() + "]", entry.getValue());
            }
        }
        return txtParams;
    }

    @Override
    public Class<CertApplicationEnterpriseResponse> getResponseClass() {
        // Both enterprise application requests parse into this one response type.
        return CertApplicationEnterpriseResponse.class;
    }

    /**
     * Runs the validations in order and stops at the first ApiRuleException raised by
     * RequestCheckUtils or by a DTO check. A missing certificate or legal info is reported by name
     * before either is used.
     */
    @Override
    public void check() throws ApiRuleException {
        // The P10 is tested before it is used, so an empty value is reported as pkCS10 instead of
        // being copied into the certificate.
        RequestCheckUtils.checkNotEmpty(this.pkCS10, "pkCS10");
        RequestCheckUtils.checkNotEmpty(this.enterpriseSeniorCertificate, "enterpriseSeniorCertificate");
        // The P10 is copied into the certificate before the certificate's own check. The write
        // stays in the caller's DTO afterwards.
        this.enterpriseSeniorCertificate.setExtend(this.pkCS10);
        this.enterpriseSeniorCertificate.check();
        RequestCheckUtils.checkNotEmpty(this.legalInfo, "legalInfo");
        this.legalInfo.check();
        // The enterprise part of the certificate is required here in addition to whatever the
        // certificate's own check enforces.
        RequestCheckUtils.checkNotEmpty(this.enterpriseSeniorCertificate.getEnterprise(), "enterpriseSeniorCertificate.enterprise");
        // The null test on agentInfo comes before its getters, so a missing agent is reported by
        // name instead of failing on dereference.
        RequestCheckUtils.checkNotEmpty(this.agentInfo, "agentInfo");
        RequestCheckUtils.checkNotEmpty(this.agentInfo.getAgentId(), "agentInfo.agentId");
        RequestCheckUtils.checkNotEmpty(this.agentInfo.getAgentName(), "agentInfo.agentName");
        this.agentInfo.check();
        // Duration is optional; its format is checked only when a value is present.
        if (StringUtils.isNotEmpty(duration)) {
            RequestCheckUtils.checkDuration(duration, "duration");
        }
        // Jump addresses (plugin base, success and fail) go through checkWebUrl.
        if (StringUtils.isNotEmpty(webBaseUrl)) {
            RequestCheckUtils.checkWebUrl(webBaseUrl, "webBaseUrl");
        }
        if (StringUtils.isNotEmpty(successUrl)) {
            RequestCheckUtils.checkWebUrl(successUrl, "successUrl");
        }
        if (StringUtils.isNotEmpty(failUrl)) {
            RequestCheckUtils.checkWebUrl(failUrl, "failUrl");
        }
        // Notice and audit addresses go through checkUrl, a different validator from the one used
        // for the jump addresses.
        if (StringUtils.isNotEmpty(noticeUrl)) {
            RequestCheckUtils.checkUrl(noticeUrl, "noticeUrl");
        }
        if (StringUtils.isNotEmpty(auditWaitUrl)) {
            RequestCheckUtils.checkUrl(auditWaitUrl, "auditWaitUrl");
        }
        if (StringUtils.isNotEmpty(auditNoticeUrl)) {
            RequestCheckUtils.checkUrl(auditNoticeUrl, "auditNoticeUrl");
        }
        // File fields must be base64 when present; an empty value skips this check and is also
        // left out by getTextParams.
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

    public String getPkCS10() {
        return pkCS10;
    }

    public void setPkCS10(String pkCS10) {
        this.pkCS10 = pkCS10;
    }

    public Map<String, String> getExtensions() {
        return extensions;
    }

    /**
     * The map is stored by reference, not copied, so changes the caller makes after setting it
     * show up in the next getTextParams().
     */
    public void setExtensions(Map<String, String> extensions) {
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
