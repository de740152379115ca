/*
 * Fetches certificate revocation lists in two ways: getCrl forwards a request through the
 * ApiClient, while getRaCrl downloads a CRL directly from a fixed URL chosen by RA type and
 * environment. getRaCrl wraps the Base64 of the downloaded bytes in a locally built
 * CertCrlResponse with a fresh request id and error code 0. getRaCrl never touches apiClient, so
 * the constructor's URL and keys do not affect it.
 */
package cn.valnetia.ca.sdk.service.impl;

import cfca.sadk.util.Base64;

import cn.valnetia.ca.sdk.ApiClient;
import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.DefaultApiClient;
import cn.valnetia.ca.sdk.constant.Environment;
import cn.valnetia.ca.sdk.constant.EnvironmentUrl;
import cn.valnetia.ca.sdk.constant.RaType;
import cn.valnetia.ca.sdk.internal.util.ApiUUID;
import cn.valnetia.ca.sdk.request.crl.CertCrlRequest;
import cn.valnetia.ca.sdk.request.crl.RaCrlRequest;
import cn.valnetia.ca.sdk.response.crl.CertCrlResponse;
import cn.valnetia.ca.sdk.service.CertCrlApi;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CertCrlApiImpl implements CertCrlApi {

    protected ApiClient apiClient;

    public CertCrlApiImpl(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Builds its own DefaultApiClient from the endpoint and key pair.
     */
    public CertCrlApiImpl(String url, String appKey, String secretKey) {
        this.apiClient = new DefaultApiClient(url, appKey, secretKey);
    }

    @Override
    public CertCrlResponse getCrl(CertCrlRequest request) throws ApiException, IOException{
        return apiClient.execute(request);
    }

    @Override
    public CertCrlResponse getRaCrl(RaCrlRequest raCrlRequest) throws Exception {
        // Only a UNI RA in PRODUCTION or TEST gets a URL. For example, UNI with TEST takes
        // UNI_TEST_URL, while any other RA type or environment leaves the URL empty.
        String url = "";
        if(raCrlRequest.getRaType().equals(RaType.UNI)){
            if(raCrlRequest.getEnvironment().equals(Environment.PRODUCTION)){
                url = EnvironmentUrl.UNI_PRODUCTION_URL.getEnvironmentUrl();
            }else if(raCrlRequest.getEnvironment().equals(Environment.TEST)){
                url = EnvironmentUrl.UNI_TEST_URL.getEnvironmentUrl();
            }
        }
        // An empty URL means there is no CRL source for this pair, reported as error 2050001
        // before any network call.
        if(url.length() <= 0){
            throw new ApiException(2050001, "NO CRL IS GENERATED FOR RA IN CURRENT ENVIRONMENT!");
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().get().url(url).build();
        byte[] crlBytes;
        // Try-with-resources closes the response. A non-success status and every other failure
        // inside the block are rethrown as ApiException 2050002.
        try (Response crlResponse = client.newCall(request).execute()) {
            if (!crlResponse.isSuccessful()) {
                throw new IOException("HTTP " + crlResponse.code());
            }
            crlBytes = crlResponse.body().bytes();
        }catch (Exception e){
            throw new ApiException(2050002, "调用接口出错，请检查！");
        }
        String base64String = Base64.toBase64String(crlBytes);
        CertCrlResponse response = new CertCrlResponse();
        CertCrlResponse.Data data = new CertCrlResponse.Data();
        data.setCrlBase64String(base64String);
        response.setRequestId(ApiUUID.uuid());
        response.setMsg("success");
        response.setErrorCode(0);
        response.setData(data);
        return response;
    }
}
