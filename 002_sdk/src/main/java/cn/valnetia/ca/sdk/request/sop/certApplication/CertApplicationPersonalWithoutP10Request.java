/*
 * Request for a personal certificate application where no PKCS#10 is supplied, sent under the
 * method name cert.application.personal.without.p10 and expecting a
 * CertApplicationPersonalResponse. check() requires the certificate details and validates the
 * optional fields only when they are set. getTextParams flattens the certificate details,
 * extensions, custom parameters, agent details, URLs and verify mode into one string map, where
 * later entries overwrite earlier ones with the same key.
 */
package cn.valnetia.ca.sdk.request.sop.certApplication;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.constant.PersonVerifyMode;
import cn.valnetia.ca.sdk.dto.cert.AgentInfo;
import cn.valnetia.ca.sdk.dto.cert.PersonalSeniorCertificate;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplication.CertApplicationPersonalResponse;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 个人证书申请SDK 无P10
 *
 */
public class CertApplicationPersonalWithoutP10Request extends BaseApiRequest<CertApplicationPersonalResponse> {
    /**
     * 个人证书高级版信息
     */
    private PersonalSeniorCertificate personalSeniorCertificate;

    /**
     * 自定义对象,ID=VLAUE
     */
    private Map<String,String> extensions;

    /**
     * 经办人信息
     */
    private AgentInfo agentInfo;

    /**
     * 证书申请时长, 一年：1Y，两年： 2Y，三年： 3Y
     */
    private String duration;

    /**
     * 个人验证模式[开放]
     */
    private PersonVerifyMode personVerifyMode;

    /**
     * 申请成功跳转地址
     */
    private String successUrl;

    /**
     * 通知地址
     */
    private String noticeUrl;

    /**
     * 用户需要去后台审核，跳转地址
     */
    private String auditWaitUrl;

    /**
     * 授权码、获取授权码的时候用户点击了拒绝、或者认证过程中出现未知异常时会向通知地址发送相关数据，并且在跳转到此地址的时候携带相关信息
     */
    private String auditNoticeUrl;


    @Override
    public String getApiMethodName() {
        // Sent as the method parameter and covered by the signature.
        return "cert.application.personal.without.p10";
    }

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // duration is a String, so the inherited put runs and a null is stored as a null value,
        // which DefaultApiClient drops before signing.
        txtParams.put("duration", duration);
        if (null != personalSeniorCertificate) {
            // Passes an empty prefix to getMapParam, whereas the agent details below pass
            // "agentInfo.".
            txtParams.putAll(personalSeniorCertificate.getMapParam(""));
        }

        if (extensions != null) {
            for (Map.Entry<String, String> entry : extensions.entrySet()) {
                // Each entry becomes a bracketed key, so key k1 is sent as extensions[k1].
                txtParams.put("extensions["+ entry.getKey() + "]", entry.getValue());
            }
        }

        if (udfParams != null) {
            // Merged after the duration, certificate and extension keys, so a custom parameter
            // with the same name replaces them; the agent, URL and mode entries below replace
            // custom ones in turn.
            txtParams.putAll(udfParams);
        }

        if (agentInfo != null) {
            txtParams.putAll(agentInfo.getMapParam("agentInfo."));
        }

        // With the commons-lang3 isNotEmpty check, null and "" are left out of the map.
        if (StringUtils.isNotEmpty(successUrl)) {
            txtParams.put("successUrl", successUrl);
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
        if (personVerifyMode != null) {
            // Sent as the enum's toString() value.
            txtParams.put("personVerifyMode", personVerifyMode.toString());
        }
        return txtParams;

    }

    @Override
    public Class<CertApplicationPersonalResponse> getResponseClass() {
        return CertApplicationPersonalResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // Tested for null first, so a missing value fails with code 40 instead of reaching the
        // method call below.
        RequestCheckUtils.checkNotEmpty(personalSeniorCertificate, "personalSeniorCertificate");
        personalSeniorCertificate.check();
        if (agentInfo != null) {
            // The agent details are optional, but when given they must pass their own check.
            agentInfo.check();
        }
        // When set, only 1Y, 2Y or 3Y are accepted.
        if (StringUtils.isNotEmpty(duration)) {
            RequestCheckUtils.checkDuration(duration,"duration");
        }
        if (StringUtils.isNotEmpty(successUrl)) {
            RequestCheckUtils.checkUrl(successUrl, "successUrl");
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
    }

    @Override
    public String getExecuteMethod() {
        // Same value as the inherited default.
        return "POST";
    }

    public void setPersonalSeniorCertificate(PersonalSeniorCertificate personalSeniorCertificate) {
        this.personalSeniorCertificate = personalSeniorCertificate;
    }

    /**
     * The map is stored by reference and read when getTextParams runs, so later changes to it are
     * sent.
     */
    public void setExtensions(Map<String, String> extensions) {
        this.extensions = extensions;
    }

    public PersonalSeniorCertificate getPersonalSeniorCertificate() {
        return personalSeniorCertificate;
    }

    public Map<String, String> getExtensions() {
        return extensions;
    }

    public AgentInfo getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(AgentInfo agentInfo) {
        this.agentInfo = agentInfo;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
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

    public PersonVerifyMode getPersonVerifyMode() {
        return personVerifyMode;
    }

    public void setPersonVerifyMode(PersonVerifyMode personVerifyMode) {
        this.personVerifyMode = personVerifyMode;
    }
}
