/*
 * Builds the "revoke" call, which asks for a certificate to be revoked by its serial number. check
 * requires a non-empty certId. getTextParams then flattens certId, the extensions and udfParams
 * into one string map, and replies map to RevokeResponse.
 */
package cn.valnetia.ca.sdk.request.sop;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.internal.util.StringUtils;
import cn.valnetia.ca.sdk.response.sop.RevokeResponse;

import java.util.Map;

/**
 * 吊销证书SDK
 *
 */
public class RevokeRequest extends BaseApiRequest<RevokeResponse> {
    /**
     * 证书序列号
     */
    private String certId;

    /**
     * 扩展参数
     */
    private Map<String, String> extensions;

    @Override
    public String getApiMethodName() {
        return "revoke";
    }

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // A blank certId is left out here rather than sent as an empty value.
        if (!StringUtils.isEmpty(certId)) {
            txtParams.put("certId", certId);
        }
        if (extensions != null) {
            for (Map.Entry<String, String> entry : extensions.entrySet()) {
                // Each extension gets a bracketed key, so the entry "a" -> "1" becomes
                // "extensions[a]" = "1".
                txtParams.put("extensions[" + entry.getKey() + "]", entry.getValue());
            }
        }
        if (udfParams != null) {
            // udfParams go in last, so a key there with the same name replaces the certId or
            // extensions[...] value set above.
            txtParams.putAll(udfParams);
        }
        return txtParams;
    }

    @Override
    public Class<RevokeResponse> getResponseClass() {
        return RevokeResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(certId, "certId");
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public Map<String, String> getExtensions() {
        return extensions;
    }

    public void setExtensions(Map<String, String> extensions) {
        this.extensions = extensions;
    }
}
