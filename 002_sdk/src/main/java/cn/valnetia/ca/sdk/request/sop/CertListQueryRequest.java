/*
 * Looks up several certificates at once with a GET on "query.by.ids". check() requires a non-empty
 * certIds list, and getTextParams() sends the whole list as one comma-joined parameter.
 */
package cn.valnetia.ca.sdk.request.sop;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.internal.util.StringUtils;
import cn.valnetia.ca.sdk.response.sop.CertListQueryResponse;

import java.util.List;
import java.util.Map;

/**
 * @Description 查询证书列表
 */
public class CertListQueryRequest extends BaseApiRequest<CertListQueryResponse> {

	private List<String> certIds;

	@Override
	public String getApiMethodName() {
		return "query.by.ids";
	}

	@Override
	public Map<String, String> getTextParams() {
		ApiHashMap txtParams = new ApiHashMap();
		// Two ids "a1" and "b2" are sent as the single value "a1,b2".
		txtParams.put("certIds", StringUtils.join(certIds, ","));

		return txtParams;
	}

	@Override
	public Class<CertListQueryResponse> getResponseClass() {
		return CertListQueryResponse.class;
	}

	@Override
	public void check() throws ApiRuleException {
		RequestCheckUtils.checkNotEmpty(certIds, "certIds");
	}

	@Override
	public String getExecuteMethod() {
		// GET is returned here in place of the base class's execute method.
		return "GET";
	}


	public List<String> getCertIds() {
		return certIds;
	}

	public void setCertIds(List<String> certIds) {
		this.certIds = certIds;
	}
}
