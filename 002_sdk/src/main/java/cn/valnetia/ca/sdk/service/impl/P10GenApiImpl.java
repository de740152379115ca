/*
 * Produces a P10 and its private key inside the SDK. genP10 checks the request and picks the RSA
 * helper or the SM2 helper based on the certificate's algo. It then wraps the P10, with the base64
 * of the key's encoded bytes, in a response marked as success.
 */
package cn.valnetia.ca.sdk.service.impl;

import cn.valnetia.ca.sdk.dto.cert.BaseCertificate;
import cn.valnetia.ca.sdk.internal.util.ApiUUID;
import cn.valnetia.ca.sdk.request.p10.P10GenRequest;
import cn.valnetia.ca.sdk.response.p10.P10AndSecretResponseApi;
import cn.valnetia.ca.sdk.service.P10GenApi;
import cn.valnetia.ca.sdk.utils.P10Util;
import cn.valnetia.ca.sdk.utils.P10UtilWithRSA;

import org.bouncycastle.util.encoders.Base64;

/**
 * 本地生成P10及私钥: algo为RSA时用RSA, 否则用SM2
 */
public class P10GenApiImpl implements P10GenApi {

    @Override
    public P10AndSecretResponseApi genP10(P10GenRequest request) throws Exception {
        request.check();
        BaseCertificate certificate = request.getBaseCertificate();
        P10AndSecretResponseApi.Data data = new P10AndSecretResponseApi.Data();
        // The test is case-sensitive and null-safe, so "rsa", null or any other value takes the
        // SM2 branch.
        if ("RSA".equals(certificate.getAlgo())) {
            P10UtilWithRSA.RsaP10Info info = P10UtilWithRSA.p10Structure(certificate);
            data.setP10(info.getP10());
            data.setBase64PrivateKey(Base64.toBase64String(info.getRsaPrivateKey().getEncoded()));
        } else {
            P10Util.P10Info info = P10Util.p10Structure(certificate);
            data.setP10(info.getP10());
            data.setBase64PrivateKey(Base64.toBase64String(info.getSm2PrivateKey().getEncoded()));
        }
        P10AndSecretResponseApi response = new P10AndSecretResponseApi();
        // The response is assembled here rather than received, so a fresh request id, msg
        // "success" and errorCode 0 are set by hand.
        response.setRequestId(ApiUUID.uuid());
        response.setMsg("success");
        response.setErrorCode(0);
        response.setData(data);
        return response;
    }
}
