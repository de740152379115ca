/*
 * Builds the "usage.ops" settlement request from a CertOpsSpec, an optional AgentInfo and an
 * optional extension map. getTextParams() sends the certificate id when a base certificate exists,
 * the CA spec's P10, agent fields prefixed "agentInfo.", and mapExt as one JSON string. check()
 * requires certOpsSpec, its caSpec and a non-empty P10. bizOperation and jsonExt are stored but
 * never sent or checked.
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
 * @Description 用量结算请求体
 */
public class CaApiUsageOpsRequest extends BaseApiRequest<CaApiUsageResponse> {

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
		return "usage.ops";
	}

	@Override
	public Map<String, String> getTextParams() {
		ApiHashMap txtParams = new ApiHashMap();

		if (null != certOpsSpec.getBaseCertificate()) {
			txtParams.put("certOpsSpec.baseCertificate.id", certOpsSpec.getBaseCertificate().getCertId());
		}
		// The P10 is put unconditionally; a null certOpsSpec or caSpec throws here, so check()
		// must pass before this runs.
		txtParams.put("certOpsSpec.caSpec.p10", certOpsSpec.getCaSpec().getP10());

		if (null != agentInfo) {
			// Unlike the apply request, this uses getMapParam with an "agentInfo." prefix and does
			// not call agentInfo.check().
			txtParams.putAll(agentInfo.getMapParam("agentInfo."));
		}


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
		// Checks run outer to inner, so each getter below is reached only after its owner was
		// tested for emptiness.
		RequestCheckUtils.checkNotEmpty(certOpsSpec, "certOpsSpec");
		RequestCheckUtils.checkNotEmpty(certOpsSpec.getCaSpec(), "caSpec");
		RequestCheckUtils.checkNotEmpty(certOpsSpec.getCaSpec().getP10(), "p10");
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
