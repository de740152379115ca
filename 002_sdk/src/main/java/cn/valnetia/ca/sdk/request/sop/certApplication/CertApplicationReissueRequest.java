/*
 * Builds the parameters for the cert.application.reissue call, which asks for a certificate to be
 * issued again against the serial number of an earlier application. A caller fills the fields
 * through the setters, check() validates them, and getTextParams() flattens them into one string
 * map sent by POST. Only code is required. Every other field is optional and is left out of the
 * map when empty, while the two extension maps are spread into bracketed keys. The reply is read
 * as CertApplicationReissueResponse.
 */
package cn.valnetia.ca.sdk.request.sop.certApplication;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.internal.util.StringUtils;
import cn.valnetia.ca.sdk.response.sop.certApplication.CertApplicationReissueResponse;

import java.util.Map;

/**
 * 补发证书申请
 *
 */
public class CertApplicationReissueRequest extends BaseApiRequest<CertApplicationReissueResponse> {
    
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
     * 补发证书申请
     *
     */
    public CertApplicationReissueRequest(){}
    
    /**
     * Fixed name that identifies this call; every instance returns the same string.
     */
    @Override
    public String getApiMethodName() {
        return "cert.application.reissue";
    }
    
    @Override
    public Map<String, String> getTextParams() {
        // A new ApiHashMap is built on each call, so values changed through the setters after an
        // earlier call show up the next time this runs.
        ApiHashMap txtParams = new ApiHashMap();
        // code is put without a null test; check() is where checkNotEmpty is applied to it.
        txtParams.put("code", code);
        if(!StringUtils.isEmpty(pkCS10)){
            txtParams.put("pkCS10", pkCS10);
        }
        if (extensions != null) {
            // Each extension entry becomes its own key wrapped in brackets, so an entry
            // region=east becomes extensions[region]=east; a null map adds no keys.
            for(Map.Entry<String,String> entry:extensions.entrySet()){
                txtParams.put("extensions["+entry.getKey()+"]", entry.getValue());
            }
        }
        // udfParams is inherited from BaseApiRequest; its entries are merged after the extensions
        // and before the URL fields.
        if (udfParams != null) {
            txtParams.putAll(udfParams);
        }
        // Each optional field from here on is added only when StringUtils.isEmpty returns false
        // for it, so unset values leave no key behind.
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
            txtParams.put("businessDescribe", businessDescribe);
        }
        if (businessExtensions != null) {
            // Same bracket scheme as extensions but with its own prefix, so a key region becomes
            // businessExtensions[region] and cannot meet extensions[region].
            for(Map.Entry<String,String> entry:businessExtensions.entrySet()){
                txtParams.put("businessExtensions["+entry.getKey()+"]", entry.getValue());
            }
        }
        return txtParams;
    }

    /**
     * Returns the class token of the reply type, matching the generic parameter given to
     * BaseApiRequest.
     */
    @Override
    public Class<CertApplicationReissueResponse> getResponseClass() {
        return CertApplicationReissueResponse.class;
    }

    /**
     * code must pass checkNotEmpty, and each URL field is checked only when it was set.
     * webBaseUrl, successUrl, failUrl and redirectUrl go through checkWebUrl, while noticeUrl and
     * auditNoticeUrl go through checkUrl. pkCS10, businessDescribe and both extension maps get no
     * check here. The method declares ApiRuleException for a broken rule.
     */
    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(code, "code");
        if(!StringUtils.isEmpty(webBaseUrl)){
            RequestCheckUtils.checkWebUrl(webBaseUrl, "webBaseUrl");
        }
        if(!StringUtils.isEmpty(successUrl)){
            RequestCheckUtils.checkWebUrl(successUrl, "successUrl");
        }
        if(!StringUtils.isEmpty(failUrl)){
            RequestCheckUtils.checkWebUrl(failUrl, "failUrl");
        }
        if(!StringUtils.isEmpty(noticeUrl)){
            RequestCheckUtils.checkUrl(noticeUrl, "noticeUrl");
        }
        if(!StringUtils.isEmpty(auditNoticeUrl)){
            RequestCheckUtils.checkUrl(auditNoticeUrl, "auditNoticeUrl");
        }
        if(!StringUtils.isEmpty(redirectUrl)){
            RequestCheckUtils.checkWebUrl(redirectUrl, "redirectUrl");
        }
    }

    /**
     * Sends this request with POST.
     */
    @Override
    public String getExecuteMethod() {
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

    /**
     * Returns the stored map itself, not a copy, so edits to it change what getTextParams emits.
     */
    public Map<String, String> getExtensions() {
        return extensions;
    }

    /**
     * Keeps the caller's map by reference, so later changes to that map are picked up on the next
     * getTextParams call.
     */
    public void setExtensions(Map<String, String> extensions) {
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
