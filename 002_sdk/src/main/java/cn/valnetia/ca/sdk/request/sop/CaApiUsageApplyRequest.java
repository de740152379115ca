/*
 * Assembles a "usage.apply" request from a CertOpsSpec, an optional AgentInfo, a BizOperation and
 * an optional extension map. getTextParams() sends the certificate id whenever a base certificate
 * is present, but sends its full field set only for OP_ISSUE and OP_UPDATE. CA spec fields go out
 * unprefixed, agent fields come from getMapParamDto(), and mapExt is written as one JSON string.
 * check() requires certOpsSpec and bizOperation, and for OP_ISSUE also a valid base certificate;
 * jsonExt is stored but not sent.
 */
package cn.valnetia.ca.sdk.request.sop;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.constant.BizOperation;
import cn.valnetia.ca.sdk.dto.cert.AgentInfo;
import cn.valnetia.ca.sdk.dto.cert.CertOpsSpec;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.CaApiUsageResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * @Description 用量申请请求体
 */
public class CaApiUsageApplyRequest extends BaseApiRequest<CaApiUsageResponse> {

	//原用量流水单，申请时可用的参数
	private JSONObject jsonExt;

	private Map<String, String> mapExt;

	//业务操作对象
	private CertOpsSpec certOpsSpec;

	//代理人信息
	private AgentInfo agentInfo;

	//业务操作
	private BizOperation bizOperation;

	@Override
	public String getApiMethodName() {
		return "usage.apply";
	}

	@Override
	public Map<String, String> getTextParams() {
		ApiHashMap txtParams = new ApiHashMap();

		// certOpsSpec and bizOperation are dereferenced without null tests here, so a null value
		// ends in a NullPointerException unless check() has already rejected it.
		if (null != certOpsSpec.getBaseCertificate()) {
			txtParams.put("certOpsSpec.baseCertificate.id", certOpsSpec.getBaseCertificate().getCertId());
			if (bizOperation.equals(BizOperation.OP_ISSUE) || bizOperation.equals(BizOperation.OP_UPDATE)) {
				// The full certificate fields carry the "certOpsSpec.baseCertificate." prefix,
				// alongside the id key put just above.
				txtParams.putAll(certOpsSpec.getBaseCertificate().getMapParam("certOpsSpec.baseCertificate."));
			}
		}
		if (null != certOpsSpec.getCaSpec()) {
			txtParams.putAll(certOpsSpec.getCaSpec().getMapParam(""));
		}
		if (null != agentInfo) {
			txtParams.putAll(agentInfo.getMapParamDto());
		}
		// bizOperation is sent on every request as its toString() form.
		txtParams.put("bizOperation", bizOperation.toString());


		if (mapExt != null) {
			//自定义扩展字段，JSON格式，Map to JSON
			txtParams.put("mapExtJson", JSON.toJSONString(mapExt));
		}


		return txtParams;
	}

	@Override
	public Class<CaApiUsageResponse> getResponseClass() {
		return CaApiUsageResponse.class;
	}

	@Override
	public void check() throws ApiRuleException {
		// The agent is validated only when one was supplied.
		if (null != agentInfo) {
			agentInfo.check();
		}
		RequestCheckUtils.checkNotEmpty(certOpsSpec, "certOpsSpec");
		RequestCheckUtils.checkNotEmpty(bizOperation, "bizOperation");

		//证书

		if (bizOperation.equals(BizOperation.OP_ISSUE)) {
			// Only OP_ISSUE validates the certificate here; OP_UPDATE still sends the full
			// certificate fields but does not check them.
			RequestCheckUtils.checkNotEmpty(certOpsSpec.getBaseCertificate(), "BaseCertificate");
			certOpsSpec.getBaseCertificate().check();
		}
	}


	public CertOpsSpec getCertOpsSpec() {
		return certOpsSpec;
	}

	public void setCertOpsSpec(CertOpsSpec certOpsSpec) {
		this.certOpsSpec = certOpsSpec;
	}

	public AgentInfo getAgentInfo() {
		return agentInfo;
	}

	public void setAgentInfo(AgentInfo agentInfo) {
		this.agentInfo = agentInfo;
	}

	public BizOperation getBizOperation() {
		return bizOperation;
	}

	public void setBizOperation(BizOperation bizOperation) {
		this.bizOperation = bizOperation;
	}

	public JSONObject getJsonExt() {
		return jsonExt;
	}

	public void setJsonExt(JSONObject jsonExt) {
		this.jsonExt = jsonExt;
	}

	public Map getMapExt() {
		return mapExt;
	}

	public void setMapExt(Map mapExt) {
		this.mapExt = mapExt;
	}
}
