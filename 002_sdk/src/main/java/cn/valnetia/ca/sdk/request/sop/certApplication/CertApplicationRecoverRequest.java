/*
 * Request to resume an earlier certificate application, identified by its serial code, under the
 * method name cert.application.recover. check() requires code and validates each optional URL only
 * when it is set. getTextParams gathers code, an optional PKCS#10, bracketed extension and
 * business-extension keys, custom parameters, URLs and the business description into one string
 * map.
 */
package cn.valnetia.ca.sdk.request.sop.certApplication;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.internal.util.StringUtils;
import cn.valnetia.ca.sdk.response.sop.certApplication.CertApplicationRecoverResponse;

import java.util.Map;

/**
 * 恢复证书申请
 *
 */
public class CertApplicationRecoverRequest extends BaseApiRequest<CertApplicationRecoverResponse> {

    /**
     * 流水号,之前申请证书的流水号
     *
     */
    private String code;

    /**
     * 证书请求文件.Base64编码格式
     *
     */
    private String pkCS10;

    /**
     * 扩展信息
     *
     */
    private Map<String, String> extensions;

    /**
     * 业务描述
     *
     */
    private String businessDescribe;

    /**
     * 业务扩展信息
     *
     */
    private Map<String, String> businessExtensions;

    /**
     * Web网站域名地址
     *
     */
    private String  webBaseUrl;

    /**
     * 成功回调URL地址
     *
     */
    private String successUrl;

    /**
     * 失败回调URL地址
     *
     */
    private String failUrl;

    /**
     * 异步通知地址
     *
     */
    private String noticeUrl;

    /**
     * 商家审核成功通知地址
     *
     */
    private String auditNoticeUrl;

    /**
     * 跳转地址，给商家展示的业务页面
     *
     */
    private String redirectUrl;

    /**
     * 恢复证书申请
     *
     */
    public CertApplicationRecoverRequest(){}

    @Override
    public String getApiMethodName() {
        // Sent as the method parameter and included in the signature.
        return "cert.application.recover";
    }

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // Added even when null, because the String put is chosen; DefaultApiClient then drops the
        // null, and check() has already rejected a missing code before that.
        txtParams.put("code", code);
        if(!StringUtils.isEmpty(pkCS10)){
            // Sent only when it is neither null nor "".
            txtParams.put("pkCS10", pkCS10);
        }
        if (extensions != null) {
            for(Map.Entry<String,String> entry:extensions.entrySet()){
                // A key k1 is sent as extensions[k1]; a null value is stored here and later
                // dropped by the client.
                txtParams.put("extensions["+entry.getKey()+"]", entry.getValue());
            }
        }
        if (udfParams != null) {
            // Merged after code, pkCS10 and extensions, so a custom parameter can replace them,
            // while the URL and business entries below replace custom ones.
            txtParams.putAll(udfParams);
        }
        // These guards use the internal StringUtils.isEmpty, so null and "" are left out.
        if(!StringUtils.isEmpty(webBaseUrl)){
            txtParams.put("webBaseUrl", webBaseUrl);
        }
        if(!StringUtils.isEmpty(successUrl)){
            txtParams.put("successUrl", successUrl);
        }
        if(!StringUtils.isEmpty(failUrl)){
            txtParams.put("failUrl", failUrl);
        }
        if(!StringUtils.isEmpty(noticeUrl)){
            txtParams.put("noticeUrl", noticeUrl);
        }
        if(!StringUtils.isEmpty(auditNoticeUrl)){
            txtParams.put("auditNoticeUrl", auditNoticeUrl);
        }
        if(!StringUtils.isEmpty(redirectUrl)){
            txtParams.put("redirectUrl", redirectUrl);
        }
        if(!StringUtils.isEmpty(businessDescribe)){
            // The description is sent as given when non-empty; check() does not inspect it.
            txtParams.put("businessDescribe", businessDescribe);
        }
        if (businessExtensions != null) {
            for(Map.Entry<String,String> entry:businessExtensions.entrySet()){
                // Uses the same bracket scheme as extensions: k1 becomes businessExtensions[k1].
                txtParams.put("businessExtensions["+entry.getKey()+"]", entry.getValue());
            }
        }
        return txtParams;
    }

    @Override
    public Class<CertApplicationRecoverResponse> getResponseClass() {
        return CertApplicationRecoverResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // The only required field; null or "" fails with code 40.
        RequestCheckUtils.checkNotEmpty(code, "code");
        if(!StringUtils.isEmpty(webBaseUrl)){
            // Browser-facing addresses (webBaseUrl, successUrl, failUrl, redirectUrl) need an http
            // or https scheme, checked through checkWebUrl.
            RequestCheckUtils.checkWebUrl(webBaseUrl, "webBaseUrl");
        }
        if(!StringUtils.isEmpty(successUrl)){
            RequestCheckUtils.checkWebUrl(successUrl, "successUrl");
        }
        if(!StringUtils.isEmpty(failUrl)){
            RequestCheckUtils.checkWebUrl(failUrl, "failUrl");
        }
        if(!StringUtils.isEmpty(noticeUrl)){
            // Notification addresses use checkUrl, so "example.com/notify" passes here but would
            // fail as a successUrl.
            RequestCheckUtils.checkUrl(noticeUrl, "noticeUrl");
        }
        if(!StringUtils.isEmpty(auditNoticeUrl)){
            RequestCheckUtils.checkUrl(auditNoticeUrl, "auditNoticeUrl");
        }
        if(!StringUtils.isEmpty(redirectUrl)){
            RequestCheckUtils.checkWebUrl(redirectUrl, "redirectUrl");
        }
    }

    @Override
    public String getExecuteMethod() {
        // Same value as the inherited default.
        return "POST";
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setExtensions(Map<String, String> extensions) {
        // Stored by reference, so the map's contents at the time getTextParams runs are what gets
        // sent.
        this.extensions = extensions;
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
        // Stored by reference, like extensions.
        this.businessExtensions = businessExtensions;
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

}
