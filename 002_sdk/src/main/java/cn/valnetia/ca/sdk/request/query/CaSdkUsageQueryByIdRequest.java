/*
 * Looks up one usage application by its bizId through "usage.detail". check() rejects an empty
 * bizId, and getTextParams() sends bizId as the only parameter.
 */
package cn.valnetia.ca.sdk.request.query;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.query.CaSdkUsageQueryByIdResponse;

import java.util.Map;

/**
 * @Description CASDK请求体
 */
public class CaSdkUsageQueryByIdRequest extends BaseApiRequest<CaSdkUsageQueryByIdResponse> {
	//用量申请唯一标识
	private String bizId;


	@Override
	public String getApiMethodName() {
		return "usage.detail";
	}

	@Override
	public Map<String, String> getTextParams() {
		ApiHashMap txtParams = new ApiHashMap();
		// bizId is put without any test of its own, so check() is the only guard against a missing
		// value.
		txtParams.put("bizId", bizId);
		return txtParams;
	}

	@Override
	public Class<CaSdkUsageQueryByIdResponse> getResponseClass() {
		return CaSdkUsageQueryByIdResponse.class;
	}

	@Override
	public void check() throws ApiRuleException {
		RequestCheckUtils.checkNotEmpty(bizId, "bizId");
	}


	public String getBizId() {
		return bizId;
	}

	public void setBizId(String bizId) {
		this.bizId = bizId;
	}
}
