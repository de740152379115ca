/*
 * Builds the "postpone" request that extends a certificate, identified by certId. getTextParams()
 * sends non-empty certId and pkCS10, days when set, duration always, userOldKey when non-null,
 * each extension as "extensions[key]", and udfParams last. check() requires certId and userOldKey,
 * holds days to 1..1825 when set, and validates duration only when it is non-empty.
 */
package cn.valnetia.ca.sdk.request.sop;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.internal.util.StringUtils;
import cn.valnetia.ca.sdk.response.sop.PostponeResponse;

import java.util.Map;

/**
 * @Description 延期
 */
public class PostponeRequest extends BaseApiRequest<PostponeResponse> {
	private String certId;
	//证书有效期，单位：天
	private Integer days;
	private String pkCS10;
	/**
	 * Starts as true, so the flag is sent by default; setting it to null makes check() fail.
	 */
	private Boolean userOldKey = true;
	private Map<String, String> extensions;
	private String duration;

	@Override
	public String getApiMethodName() {
		return "postpone";
	}

	@Override
	public Map<String, String> getTextParams() {
		ApiHashMap txtParams = new ApiHashMap();
		if (!StringUtils.isEmpty(certId)) {
			txtParams.put("certId", certId);
		}
		if (null != days) {
			txtParams.put("days", days);
		}
		if (!StringUtils.isEmpty(pkCS10)) {
			txtParams.put("pkCS10", pkCS10);
		}
		// Unlike the other optional fields, duration is put even when null or empty.
		txtParams.put("duration", duration);
		if (null != userOldKey) {
			txtParams.put("userOldKey", userOldKey);
		}
		if (extensions != null) {
			for (Map.Entry<String, String> entry : extensions.entrySet()) {
				txtParams.put("extensions[" + entry.getKey() + "]", entry.getValue());
			}
		}
		if (udfParams != null) {
			txtParams.putAll(udfParams);
		}

		return txtParams;
	}

	@Override
	public Class<PostponeResponse> getResponseClass() {
		return PostponeResponse.class;
	}

	@Override
	public void check() throws ApiRuleException {
		RequestCheckUtils.checkNotEmpty(certId, "certId");
		RequestCheckUtils.checkNotEmpty(userOldKey, "userOldKey");
		if (null != days) {
			// days is widened to long for the range checks: 0 fails the minimum, 1826 fails the
			// maximum, and 365 passes both.
			RequestCheckUtils.checkMaxValue((long) days, 1825L, "days");
			RequestCheckUtils.checkMinValue((long) days, 1L, "days");
		}
		if (!StringUtils.isEmpty(duration)) {
			// An empty duration skips format validation but is still sent by getTextParams().
			RequestCheckUtils.checkDuration(duration, "duration");
		}


	}

	public String getCertId() {
		return certId;
	}

	public void setCertId(String certId) {
		this.certId = certId;
	}

	public Integer getDays() {
		return days;
	}

	@Deprecated
	public void setDays(int days) {
		this.days = days;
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

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}
}
