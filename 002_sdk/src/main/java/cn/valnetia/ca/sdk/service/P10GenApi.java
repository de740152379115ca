/*
 * Declares one call that turns a P10GenRequest into a P10AndSecretResponseApi; any exception may
 * escape.
 */
package cn.valnetia.ca.sdk.service;

import cn.valnetia.ca.sdk.request.p10.P10GenRequest;
import cn.valnetia.ca.sdk.response.p10.P10AndSecretResponseApi;

public interface P10GenApi {
    public P10AndSecretResponseApi genP10(P10GenRequest request) throws Exception;
}
