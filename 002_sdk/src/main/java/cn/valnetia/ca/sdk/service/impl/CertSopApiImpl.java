/*
 * Implements the certificate operations (batch and single query, revoke, postpone, reissue,
 * recover and issue) by passing each request unchanged to one ApiClient and returning its result.
 * The client is either supplied or built from an endpoint and key pair. Subclasses reuse it
 * through the protected field.
 */
package cn.valnetia.ca.sdk.service.impl;

import cn.valnetia.ca.sdk.ApiClient;
import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.DefaultApiClient;
import cn.valnetia.ca.sdk.request.sop.CertIssueRequest;
import cn.valnetia.ca.sdk.request.sop.CertListQueryRequest;
import cn.valnetia.ca.sdk.request.sop.CertQueryByIdRequest;
import cn.valnetia.ca.sdk.request.sop.PostponeRequest;
import cn.valnetia.ca.sdk.request.sop.RecoverRequest;
import cn.valnetia.ca.sdk.request.sop.ReissueRequest;
import cn.valnetia.ca.sdk.request.sop.RevokeRequest;
import cn.valnetia.ca.sdk.response.sop.CertIssueResponse;
import cn.valnetia.ca.sdk.response.sop.CertListQueryResponse;
import cn.valnetia.ca.sdk.response.sop.CertQueryByIdResponse;
import cn.valnetia.ca.sdk.response.sop.PostponeResponse;
import cn.valnetia.ca.sdk.response.sop.RecoverResponse;
import cn.valnetia.ca.sdk.response.sop.ReissueResponse;
import cn.valnetia.ca.sdk.response.sop.RevokeResponse;
import cn.valnetia.ca.sdk.service.CertSopApi;

import java.io.IOException;

public class CertSopApiImpl implements CertSopApi {

    /**
     * Protected so subclasses such as EnterpriseCertSopApiImpl send their own request types
     * through the same client.
     */
    protected ApiClient apiClient;

    /**
     * Lets several API objects share one configured client.
     */
    public CertSopApiImpl(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Creates a DefaultApiClient of its own from the endpoint URL, app key and secret key.
     */
    public CertSopApiImpl(String url, String appKey, String secretKey) {
        this.apiClient = new DefaultApiClient(url, appKey, secretKey);
    }

    @Override
    public CertListQueryResponse queryByIds(final CertListQueryRequest request) throws ApiException, IOException {
        // No method here validates its input; ApiException or IOException from the client reaches
        // the caller unchanged.
        return apiClient.execute(request);
    }

    @Override
    public CertQueryByIdResponse queryById(final CertQueryByIdRequest request) throws ApiException, IOException {
        return apiClient.execute(request);
    }

    @Override
    public RevokeResponse revoke(final RevokeRequest request) throws ApiException, IOException {
        return apiClient.execute(request);
    }

    @Override
    public PostponeResponse postpone(final PostponeRequest request) throws ApiException, IOException {
        return apiClient.execute(request);
    }

    @Override
    public ReissueResponse reissue(final ReissueRequest request) throws ApiException, IOException {
        return apiClient.execute(request);
    }

    @Override
    public RecoverResponse recover(final RecoverRequest request) throws ApiException, IOException {
        return apiClient.execute(request);
    }

    /**
     * Accepts only CertIssueRequest; subclasses add overloads for their own request types instead
     * of replacing this method.
     */
    @Override
    public CertIssueResponse issue(final CertIssueRequest request) throws ApiException, IOException {
        return apiClient.execute(request);
    }
}
