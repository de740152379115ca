/*
 * Assembles an enterprise certificate application for the cert.application.distributed.enterprise
 * call. It draws on an enterprise certificate object, a legal representative, an agent, an
 * optional validity duration, extension fields and a notice URL. The nested objects flatten
 * themselves through getMapParam with a key prefix, and getTextParams() merges their maps with the
 * plain fields into one map sent by POST. check() runs the nested objects' own check() methods and
 * also checks the agent's id and name. The reply is read as CertApplicationDistributedResponse.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.dto.cert.AgentInfo;
import cn.valnetia.ca.sdk.dto.cert.EnterpriseSeniorCertificate;
import cn.valnetia.ca.sdk.dto.cert.LegalInfo;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationDistributedResponse;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 申请企业证书
 */
public class CertApplicationDistributedEnterpriseRequest extends BaseApiRequest<CertApplicationDistributedResponse> {
    /**
     * 企业证书信息
     */
    private EnterpriseSeniorCertificate enterpriseSeniorCertificate;
    /**
     * 扩展信息
     */
    private Map<String, String> extensions;

    /**
     * 经办人信息
     */
    private AgentInfo agentInfo;

    /**
     * 法人信息
     */
    private LegalInfo legalInfo;

    /**
     * 证书有效期
     */
    private String duration;

    /**
     * 异步通知地址
     */
    private String noticeUrl;


    /**
     * 申请企业证书
     */
    public CertApplicationDistributedEnterpriseRequest(){}

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.enterprise";
    }

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // duration is put even when unset, while check() validates it only when it is non-empty.
        txtParams.put("duration", duration);
        if (null != enterpriseSeniorCertificate) {
            // Asks for the certificate map with an empty prefix, whereas the agent and legal maps
            // below are requested with the agentInfo. and legalInfo. prefixes.
            txtParams.putAll(enterpriseSeniorCertificate.getMapParam(""));
        }
        if (extensions != null) {
            for(Map.Entry<String,String> entry:extensions.entrySet()){
                txtParams.put("extensions["+entry.getKey()+"]", entry.getValue());
            }
        }
        if (udfParams != null) {
            txtParams.putAll(udfParams);
        }
        if (agentInfo != null) {
            // Agent and legal entries are merged after udfParams and the extensions.
            txtParams.putAll(agentInfo.getMapParam("agentInfo."));
        }
        if (legalInfo != null) {
            txtParams.putAll(legalInfo.getMapParam("legalInfo."));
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
     * enterpriseSeniorCertificate and legalInfo are required, and a missing one is reported by name;
     * getTextParams() instead skips either one when null. agentInfo goes to checkNotEmpty before
     * its getters are called, and its own check() runs last, after the id and name.
     */
    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(enterpriseSeniorCertificate, "enterpriseSeniorCertificate");
        enterpriseSeniorCertificate.check();
        RequestCheckUtils.checkNotEmpty(legalInfo, "legalInfo");
        legalInfo.check();
        RequestCheckUtils.checkNotEmpty(enterpriseSeniorCertificate.getEnterprise(),"enterpriseSeniorCertificate.enterprise");
        RequestCheckUtils.checkNotEmpty(agentInfo,"agentInfo");
        RequestCheckUtils.checkNotEmpty(agentInfo.getAgentId(),"agentInfo.agentId");
        RequestCheckUtils.checkNotEmpty(agentInfo.getAgentName(),"agentInfo.agentName");
        agentInfo.check();
        // This is the commons-lang3 isNotEmpty, so both null and the empty string skip the
        // duration and URL checks.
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

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }
}
