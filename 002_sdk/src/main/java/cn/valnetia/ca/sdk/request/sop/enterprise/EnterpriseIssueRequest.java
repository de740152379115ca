/*
 * Builds the request for the "issue.enterprise.senior" API call, which is sent by POST and whose
 * reply is read as EnterpriseIssueResponse. Callers set a PKCS#10 string and the enterprise
 * certificate details, and may also set extensions, agent info and a duration. check() validates
 * these values, and getTextParams() flattens them into one string map. check() also copies pkCS10
 * into the certificate through setExtend, so it changes that object as well as validating it.
 */
package cn.valnetia.ca.sdk.request.sop.enterprise;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.dto.cert.AgentInfo;
import cn.valnetia.ca.sdk.dto.cert.EnterpriseSeniorCertificate;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.enterprise.EnterpriseIssueResponse;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class EnterpriseIssueRequest extends BaseApiRequest<EnterpriseIssueResponse> {

    private EnterpriseSeniorCertificate enterpriseSeniorCertificate;
    private String pkCS10;
    private Map<String, String> extensions;
    /** 代理信息 */
    private AgentInfo agentInfo;
    /** 证书有效期 */
    private String duration;


    public String getApiMethodName() {

        return "issue.enterprise.senior";


    }

    public Map<String, String> getTextParams() {

        // Entries go in in a fixed order, and under Map put semantics a later entry replaces an
        // earlier one with the same key. So udfParams can override certificate and extension keys,
        // and agent info keys override all of them.
        ApiHashMap txtParams = new ApiHashMap();

        txtParams.put("pkCS10",pkCS10);
        // duration is added even when it is null or empty, because check() only validates it when
        // it is non-empty.
        txtParams.put("duration",this.duration);
        if(null != enterpriseSeniorCertificate) {
            txtParams.putAll(this.enterpriseSeniorCertificate.getMapParam(""));
        }
        if (extensions != null) {
            for (Map.Entry<String, String> entry : extensions.entrySet()) {
                // Each extension becomes its own key: an entry ("ou", "Sales") becomes
                // "extensions[ou]" -> "Sales".
                txtParams.put("extensions["+entry.getKey()+"]",entry.getValue());
            }
        }
        if (udfParams != null) {
            txtParams.putAll(this.udfParams);
        }
        if (agentInfo != null) {
            // Agent fields get the "agentInfo." prefix, while the certificate fields use an empty
            // prefix and so sit at the top level of the map.
            txtParams.putAll(this.agentInfo.getMapParam("agentInfo."));
        }
        return txtParams;
    }

    public Class<EnterpriseIssueResponse> getResponseClass() {
        return EnterpriseIssueResponse.class;
    }

    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(pkCS10, "pkCS10");
        // This must pass before the next line, which dereferences the certificate and overwrites
        // its extend value with pkCS10.
        RequestCheckUtils.checkNotEmpty(enterpriseSeniorCertificate, "enterpriseSeniorCertificate");
        enterpriseSeniorCertificate.setExtend(pkCS10);
        enterpriseSeniorCertificate.check();
        if(agentInfo != null){
            agentInfo.check();
        }
        // A null or empty duration is accepted with no format check.
        if(StringUtils.isNotEmpty(duration)) {
            RequestCheckUtils.checkDuration(duration, "duration");
        }
    }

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

    public void setExtensions(Map<String, String> extensions) {
        this.extensions = extensions;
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
}
