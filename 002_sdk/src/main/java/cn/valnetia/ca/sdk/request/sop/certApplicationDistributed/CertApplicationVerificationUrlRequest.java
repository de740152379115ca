/*
 * Builds the request for "cert.application.distributed.verification.url". It takes an application
 * code plus optional ID photo URLs, a redirect page, a result callback address, a host for the
 * generated URL and free-form extension pairs; the reply is typed as
 * CertApplicationVerificationUrlResponse. Both getTextParams() and check() test the optional
 * strings with StringUtils.isNotEmpty, so null and "" are handled alike: they are neither sent nor
 * validated. The extensions are flattened into bracketed keys, so one flat string map can carry
 * the fixed fields and the pairs together.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationVerificationUrlResponse;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CertApplicationVerificationUrlRequest extends BaseApiRequest<CertApplicationVerificationUrlResponse> {

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.verification.url";
    }

    /**
     * 证书申请编号
     */
    private String code;
    /**
     * 自定义携带身份证正面url
     */
    private String idPhoto;
    /**
     * 自定义携带身份证反面url
     */
    private String idPhotoBack;
    /**
     * 重定向url：网页地址，用于实人认证完成后重定向到用户端页面
     */
    private String redirectUrl;
    /**
     * 认证结果回调地址
     */
    private String noticeUrl;
    /**
     * client接入域名：生成的URL Host
     */
    private String domainUrl;
    /**
     * 业务发起方自定义后续信息：扩展键值对，以 businessExtensions[键] 形式提交
     */
    private Map<String, String> businessExtensions;


    /**
     * The fixed fields are written first, then one entry for each extension pair.
     */
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("code", code);
        // StringUtils.isNotEmpty drops both null and "", so clearing a field with an empty string
        // removes it from the request.
        if (StringUtils.isNotEmpty(idPhoto)) {
            txtParams.put("idPhoto", idPhoto);
        }
        if (StringUtils.isNotEmpty(idPhotoBack)) {
            txtParams.put("idPhotoBack", idPhotoBack);
        }
        if (StringUtils.isNotEmpty(redirectUrl)) {
            txtParams.put("redirectUrl", redirectUrl);
        }
        if (StringUtils.isNotEmpty(noticeUrl)) {
            txtParams.put("noticeUrl", noticeUrl);
        }
        if (StringUtils.isNotEmpty(domainUrl)) {
            txtParams.put("domainUrl", domainUrl);
        }

        // A null map and an empty map both add nothing. Each key is wrapped in brackets: key
        // "orderNo" with value "A1" becomes the parameter "businessExtensions[orderNo]" = "A1".
        // Keys and values pass through with no emptiness test or escaping. Entries come in the
        // iteration order of the supplied map.
        if (businessExtensions != null) {
            for (Map.Entry<String, String> entry : businessExtensions.entrySet()) {
                txtParams.put("businessExtensions[" + entry.getKey() + "]", entry.getValue());
            }
        }
        return txtParams;
    }

    @Override
    public Class<CertApplicationVerificationUrlResponse> getResponseClass() {
        return CertApplicationVerificationUrlResponse.class;
    }

    /**
     * Only code is mandatory. redirectUrl goes through checkWebUrl, while noticeUrl and domainUrl
     * go through checkUrl, so the redirect target meets a separate checker. The photo URLs and the
     * extensions are never validated.
     */
    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(code, "code");
        // Each URL check runs only when its field is non-empty. This mirrors the filter in
        // getTextParams(), so every value that is validated is also sent.
        if (StringUtils.isNotEmpty(redirectUrl)) {
            RequestCheckUtils.checkWebUrl(redirectUrl, "redirectUrl");
        }
        if (StringUtils.isNotEmpty(noticeUrl)) {
            RequestCheckUtils.checkUrl(noticeUrl, "noticeUrl");
        }
        if (StringUtils.isNotEmpty(domainUrl)) {
            RequestCheckUtils.checkUrl(domainUrl, "domainUrl");
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIdPhoto() {
        return idPhoto;
    }

    public void setIdPhoto(String idPhoto) {
        this.idPhoto = idPhoto;
    }

    public String getIdPhotoBack() {
        return idPhotoBack;
    }

    public void setIdPhotoBack(String idPhotoBack) {
        this.idPhotoBack = idPhotoBack;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }

    public Map<String, String> getBusinessExtensions() {
        return businessExtensions;
    }

    public void setBusinessExtensions(Map<String, String> businessExtensions) {
        this.businessExtensions = businessExtensions;
    }
}
