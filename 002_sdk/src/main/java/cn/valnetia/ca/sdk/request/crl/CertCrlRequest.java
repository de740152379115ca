/*
 * Describes the request for the certificate revocation list: a GET to the API method "get.crl"
 * with no text parameters and no validation, whose reply is mapped into CertCrlResponse.
 */
package cn.valnetia.ca.sdk.request.crl;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.response.crl.CertCrlResponse;

import java.util.Map;

/**
 * 通过CA获得证书吊销列表请求
 */
public class CertCrlRequest extends BaseApiRequest<CertCrlResponse> {

    public CertCrlRequest() {
    }


    @Override
    public String getApiMethodName() {
        return "get.crl";
    }

    @Override
    public Map<String, String> getTextParams() {
        // Returns a new empty map on each call, so this request carries no parameters.
        return new ApiHashMap();
    }

    @Override
    public Class<CertCrlResponse> getResponseClass() {
        return CertCrlResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {

    }

    @Override
    public String getExecuteMethod() {
        return "GET";
    }

}
