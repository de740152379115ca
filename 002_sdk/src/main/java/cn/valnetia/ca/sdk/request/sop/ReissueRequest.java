/*
 * Builds the "reissue" request for an existing certificate. check() requires certId and a non-null
 * userOldKey, while pkCS10 and extensions are optional. getTextParams() sends the non-empty
 * strings, the key flag, each extension under a bracketed key, and udfParams last.
 */
package cn.valnetia.ca.sdk.request.sop;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.internal.util.StringUtils;
import cn.valnetia.ca.sdk.response.sop.ReissueResponse;

import java.util.Map;

/**
 * @Description 重新签发
 */
public class ReissueRequest extends BaseApiRequest<ReissueResponse> {
	private String certId;
	private String pkCS10;
	/**
	 * Defaults to true, so the flag is sent unless the caller sets it to null, which check() then
	 * rejects.
	 */
	private Boolean userOldKey = true;
	private Map<String, String> extensions;

	@Override
	public String getApiMethodName() {
		return "reissue";
	}

	@Override
	public Map<String, String> getTextParams() {
		ApiHashMap txtParams = new ApiHashMap();
		if (!StringUtils.isEmpty(certId)) {
			txtParams.put("certId", certId);
		}
		if (!StringUtils.isEmpty(pkCS10)) {
			txtParams.put("pkCS10", pkCS10);
		}
		if (null != userOldKey) {
			// The Boolean is handed to ApiHashMap.put directly, without being turned into a String
			// first.
			txtParams.put("userOldKey", userOldKey);
		}
		if (extensions != null) {
			for (Map.Entry<String, String> entry : extensions.entrySet()) {
				// An entry "k" -> "v" is sent as extensions[k]=v.
				txtParams.put("extensions[" + entry.getKey() + "]", entry.getValue());
			}
		}
		if (udfParams != null) {
			txtParams.putAll(udfParams);
		}

		return txtParams;
	}

	@Override
	public Class<ReissueResponse> getResponseClass() {
		return ReissueResponse.class;
	}

	@Override
	public void check() throws ApiRuleException {
		// Unlike CertIssueRequest and RecoverRequest, no PKCS#10 is demanded here, so a reissue
		// can be sent with only the id and the flag.
		RequestCheckUtils.checkNotEmpty(certId, "certId");
		RequestCheckUtils.checkNotEmpty(userOldKey, "userOldKey");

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

	public Boolean getUserOldKey() {
		return userOldKey;
	}

	public void setUserOldKey(Boolean userOldKey) {
		this.userOldKey = userOldKey;
	}

	public Map<String, String> getExtensions() {
		return extensions;
	}

	public void setExtensions(Map<String, String> extensions) {
		this.extensions = extensions;
	}
}
