/*
 * Builds the "recover" request from a certificate id, a PKCS#10 string and optional extensions.
 * check() requires both the id and the CSR. getTextParams() sends the non-empty strings, then each
 * extension entry under a bracketed key, then udfParams.
 */
package cn.valnetia.ca.sdk.request.sop;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.internal.util.StringUtils;
import cn.valnetia.ca.sdk.response.sop.RecoverResponse;

import java.util.Map;

/**
 * @Description 恢复参数
 */
public class RecoverRequest extends BaseApiRequest<RecoverResponse> {
	private String certId;
	private String pkCS10;
	private Map<String, String> extensions;

	@Override
	public String getApiMethodName() {
		return "recover";
	}

	@Override
	public Map<String, String> getTextParams() {
		ApiHashMap txtParams = new ApiHashMap();
		// Empty strings are left out instead of being sent blank.
		if (!StringUtils.isEmpty(certId)) {
			txtParams.put("certId", certId);
		}
		if (!StringUtils.isEmpty(pkCS10)) {
			txtParams.put("pkCS10", pkCS10);
		}
		if (extensions != null) {
			for (Map.Entry<String, String> entry : extensions.entrySet()) {
				// An entry "k" -> "v" becomes the parameter extensions[k]=v.
				txtParams.put("extensions[" + entry.getKey() + "]", entry.getValue());
			}
		}
		if (udfParams != null) {
			// udfParams are added after all built-in keys.
			txtParams.putAll(udfParams);
		}

		return txtParams;
	}

	@Override
	public Class<RecoverResponse> getResponseClass() {
		return RecoverResponse.class;
	}

	@Override
	public void check() throws ApiRuleException {
		RequestCheckUtils.checkNotEmpty(certId, "certId");
		RequestCheckUtils.checkNotEmpty(pkCS10, "pkCS10");
	}

	public String getCertId() {
		return certId;
	}

	public void setCertId(String certId) {
		this.certId = certId;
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
}
