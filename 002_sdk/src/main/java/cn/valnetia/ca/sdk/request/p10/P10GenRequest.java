/*
 * Builds the "get.p10" request, sent by POST, whose reply is read as P10AndSecretResponseApi.
 * check() validates the wrapped BaseCertificate before sending. getTextParams() then turns that
 * certificate into form parameters and appends any udfParams after them.
 */
package cn.valnetia.ca.sdk.request.p10;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.dto.cert.BaseCertificate;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.p10.P10AndSecretResponseApi;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description P10请求
 */
public class P10GenRequest extends BaseApiRequest<P10AndSecretResponseApi> {

	private BaseCertificate baseCertificate;

	@Override
	public String getApiMethodName() {
		return "get.p10";
	}

	@Override
	public Map<String, String> getTextParams() {
		ApiHashMap txtParams = new ApiHashMap();
		if (null != baseCertificate) {
			// An empty prefix means the certificate's fields are sent under their bare names.
			txtParams.putAll(baseCertificate.getMapParam(""));
		}
		if (udfParams != null) {
			txtParams.putAll(udfParams);
		}

		return txtParams;
	}

	@Override
	public Class<P10AndSecretResponseApi> getResponseClass() {
		return P10AndSecretResponseApi.class;
	}

	@Override
	public void check() throws ApiRuleException {
		RequestCheckUtils.checkNotEmpty(baseCertificate, "baseCertificate");
		baseCertificate.check();
		//如果算法不为空，验证算法与密钥长度
		if (!StringUtils.isEmpty(baseCertificate.getAlgo())) {
			RequestCheckUtils.checkNotEmpty(baseCertificate.getAlgo(), "algo");
			RequestCheckUtils.checkNotEmpty(baseCertificate.getLength(), "length");
			// Algorithm and key length are checked as a pair only when an algorithm is given;
			// without one, length is not required here.
			RequestCheckUtils.checkAlgoLength(baseCertificate.getAlgo(), baseCertificate.getLength());
		}
		// The common name is required in every case and is tested after the certificate's own
		// check().
		RequestCheckUtils.checkNotEmpty(baseCertificate.getCommonName(), "COMMON_NAME");
	}

	@Override
	public String getExecuteMethod() {
		return "POST";
	}

	public void setBaseCertificate(BaseCertificate baseCertificate) {
		this.baseCertificate = baseCertificate;
	}

	public BaseCertificate getBaseCertificate() {
		return baseCertificate;
	}
}
