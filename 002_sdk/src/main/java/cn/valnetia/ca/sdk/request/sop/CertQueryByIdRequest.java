/*
 * Fetches one certificate by id with a GET on "query.by.id". check() rejects an empty certId, and
 * getTextParams() sends certId as the sole parameter.
 */
package cn.valnetia.ca.sdk.request.sop;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.CertQueryByIdResponse;

import java.util.Map;

public class CertQueryByIdRequest extends BaseApiRequest<CertQueryByIdResponse> {
	private String certId;

	@Override
	public String getApiMethodName() {
		return "query.by.id";
	}

	@Override
	public Map<String, String> getTextParams() {
		ApiHashMap txtParams = new ApiHashMap();
		// certId is put with no test of its own, relying on check() to have rejected an empty
		// value.
		txtParams.put("certId", certId);

		return txtParams;
	}

	@Override
	public Class<CertQueryByIdResponse> getResponseClass() {
		return CertQueryByIdResponse.class;
	}

	@Override
	public void check() throws ApiRuleException {
		RequestCheckUtils.checkNotEmpty(certId, "certId");
	}

	@Override
	public String getExecuteMethod() {
		return "GET";
	}


	public String getCertId() {
		return certId;
	}

	public void setCertId(String certId) {
		this.certId = certId;
	}
}
