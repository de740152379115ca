/*
 * Assembles a personal certificate application for cert.application.distributed.personal from a
 * personal certificate object, an optional validity duration, extension fields and a notice URL.
 * getTextParams() flattens the certificate object through getMapParam with an empty prefix and
 * merges it with the other fields into one map sent by POST. check() defers to the certificate
 * object's own check() and validates duration and noticeUrl only when they are present. The reply
 * is read as CertApplicationDistributedResponse.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.dto.cert.PersonalSeniorCertificate;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationDistributedResponse;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 申请个人证书
 */
public class CertApplicationDistributedPersonalRequest extends BaseApiRequest<CertApplicationDistributedResponse> {

    /**
     * 个人证书信息
     */
    private PersonalSeniorCertificate personalSeniorCertificate;
    /**
     * 扩展信息
     */
    private Map<String, String> extensions;

    /**
     * 证书有效期
     */
    private String duration;

    /**
     * 异步通知地址
     */
    private String noticeUrl;


    /**
     * 申请个人证书
     */
    public CertApplicationDistributedPersonalRequest(){}

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.personal";
    }


    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // duration goes in even when null or empty, unlike noticeUrl, which is left out unless it
        // is non-empty.
        txtParams.put("duration", duration);
        if (null != personalSeniorCertificate) {
            txtParams.putAll(personalSeniorCertificate.getMapParam(""));
        }
        if (extensions != null) {
            for(Map.Entry<String,String> entry:extensions.entrySet()){
                // An entry channel=web becomes the key extensions[channel] with value web; a null
                // map adds nothing.
                txtParams.put("extensions["+entry.getKey()+"]", entry.getValue());
            }
        }
        if (udfParams != null) {
            txtParams.putAll(udfParams);
        }
        if (StringUtils.isNotEmpty(noticeUrl)) {
            txtParams.put("noticeUrl", noticeUrl);
        }
        return txtParams;
    }

    @Override
    public Class<CertApplicationDistributedResponse> getResponseClass() {
        return CertApplicationDistributedResponse.class;
    }

    /**
     * personalSeniorCertificate is required, and reported by name when missing; getTextParams()
     * just skips it when null. duration goes to checkDuration and noticeUrl to
     * checkUrl only when commons-lang3 isNotEmpty holds for them.
     */
    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(personalSeniorCertificate, "personalSeniorCertificate");
        personalSeniorCertificate.check();
        if (StringUtils.isNotEmpty(duration)) {
            RequestCheckUtils.checkDuration(duration,"duration");
        }
        if (StringUtils.isNotEmpty(noticeUrl)) {
            RequestCheckUtils.checkUrl(noticeUrl, "noticeUrl");
        }
    }

    @Override
    public String getExecuteMethod() {
        return "POST";
    }

    public void setPersonalSeniorCertificate(PersonalSeniorCertificate personalSeniorCertificate) {
        this.personalSeniorCertificate = personalSeniorCertificate;
    }

    public void setExtensions(Map<String, String> extensions) {
        this.extensions = extensions;
    }

    public PersonalSeniorCertificate getPersonalSeniorCertificate() {
        return personalSeniorCertificate;
    }

    public Map<String, String> getExtensions() {
        return extensions;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }
}
