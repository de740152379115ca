/*
 * Builds the request for "cert.application.distributed.video.record.url" from an application code
 * and an optional redirect page, result callback address and URL host. The reply is typed as
 * CertApplicationVideoRecordUrlResponse. getTextParams() and check() apply one rule to the
 * optional fields: StringUtils.isNotEmpty decides, so a null or empty value is neither sent nor
 * validated.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationVideoRecordUrlResponse;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CertApplicationVideoRecordUrlRequest extends BaseApiRequest<CertApplicationVideoRecordUrlResponse> {

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.video.record.url";
    }

    /**
     * 证书申请编号
     */
    private String code;
    /**
     * 重定向url：网页地址，用于实名认证完成后重定向到用户端页面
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
     * code is always put. Example: code "C1" with only noticeUrl set gives two entries, code and
     * noticeUrl, while a redirectUrl of "" adds nothing.
     */
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("code", code);
        if (StringUtils.isNotEmpty(redirectUrl)) {
            txtParams.put("redirectUrl", redirectUrl);
        }
        if (StringUtils.isNotEmpty(noticeUrl)) {
            txtParams.put("noticeUrl", noticeUrl);
        }
        if (StringUtils.isNotEmpty(domainUrl)) {
            txtParams.put("domainUrl", domainUrl);
        }
        return txtParams;
    }

    @Override
    public Class<CertApplicationVideoRecordUrlResponse> getResponseClass() {
        return CertApplicationVideoRecordUrlResponse.class;
    }

    /**
     * If one check throws, the later ones do not run, so the first bad field in this order is the
     * one reported.
     */
    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(code, "code");
        // redirectUrl uses checkWebUrl, while noticeUrl and domainUrl use checkUrl. A blank
        // optional URL skips validation and is also left out of the map.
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
}
