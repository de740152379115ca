/*
 * Implements the certificate application interface by forwarding each typed request to the
 * inherited apiClient and returning what execute yields for it. Each method is one pass-through
 * call with no checks of its own, so an ApiException or IOException from execute reaches the
 * caller unchanged. The instance holds no state beyond the client set up by a constructor, and no
 * call order is enforced here.
 */
package cn.valnetia.ca.sdk.service.impl;

import cn.valnetia.ca.sdk.ApiClient;
import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.request.sop.certApplication.CertApplicationEnterpriseRequest;
import cn.valnetia.ca.sdk.request.sop.certApplication.CertApplicationEnterpriseWithoutP10Request;
import cn.valnetia.ca.sdk.request.sop.certApplication.CertApplicationIssueByCodeRequest;
import cn.valnetia.ca.sdk.request.sop.certApplication.CertApplicationPersonalRequest;
import cn.valnetia.ca.sdk.request.sop.certApplication.CertApplicationPersonalWithoutP10Request;
import cn.valnetia.ca.sdk.request.sop.certApplication.CertApplicationRecoverRequest;
import cn.valnetia.ca.sdk.request.sop.certApplication.CertApplicationReissueRequest;
import cn.valnetia.ca.sdk.request.sop.certApplication.CertApplicationResultRequest;
import cn.valnetia.ca.sdk.request.sop.certApplication.CertApplicationStateRequest;
import cn.valnetia.ca.sdk.response.sop.certApplication.CertApplicationEnterpriseResponse;
import cn.valnetia.ca.sdk.response.sop.certApplication.CertApplicationIssueByCodeResponse;
import cn.valnetia.ca.sdk.response.sop.certApplication.CertApplicationPersonalResponse;
import cn.valnetia.ca.sdk.response.sop.certApplication.CertApplicationRecoverResponse;
import cn.valnetia.ca.sdk.response.sop.certApplication.CertApplicationReissueResponse;
import cn.valnetia.ca.sdk.response.sop.certApplication.CertApplicationResultResponse;
import cn.valnetia.ca.sdk.response.sop.certApplication.CertApplicationStateResponse;
import cn.valnetia.ca.sdk.service.CertApplicationSopApi;

import java.io.IOException;

/**
 * @ClassName CertApplicationSopApiImpl
 * @Description 证书申请接口
 */
public class CertApplicationSopApiImpl extends CertSopApiImpl implements CertApplicationSopApi {

    /**
     * 构造方法，手动创建client的时候使用。
     * @param apiClient
     */
    public CertApplicationSopApiImpl(ApiClient apiClient) {
        // Passes an existing client to the superclass; every method below then sends through that
        // same client.
        super(apiClient);
    }

    /**
     * 构造方法，自动创建client的时候使用。
     * @param url
     * @param appKey
     * @param secretKey
     */
    public CertApplicationSopApiImpl(String url, String appKey, String secretKey) {
        // Lets the superclass build the client from the address and keys, which this class passes
        // on unchecked.
        super(url, appKey, secretKey);
    }

    /**
     * Shares CertApplicationPersonalResponse with personalCertApplicationWithoutP10, so both
     * personal paths give the caller one result type.
     */
    @Override
    public CertApplicationPersonalResponse personalCertApplication(CertApplicationPersonalRequest certApplicationPersonalRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationPersonalRequest);
    }

    /**
     * Shares CertApplicationEnterpriseResponse with entCertApplicationWithoutP10, in the same way
     * as the personal pair.
     */
    @Override
    public CertApplicationEnterpriseResponse entCertApplication(CertApplicationEnterpriseRequest certApplicationEnterpriseRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationEnterpriseRequest);
    }

    @Override
    public CertApplicationStateResponse certApplicationState(CertApplicationStateRequest certApplicationStateRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationStateRequest);
    }

    /**
     * Result retrieval is a separate call from the progress query above; nothing here waits for
     * the application to finish.
     */
    @Override
    public CertApplicationResultResponse certApplicationResult(CertApplicationResultRequest certApplicationResultRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationResultRequest);
    }

    /**
     * Differs from personalCertApplication only in the request class it takes; the forwarding and
     * the response type are the same.
     */
    @Override
    public CertApplicationPersonalResponse personalCertApplicationWithoutP10(CertApplicationPersonalWithoutP10Request certApplicationPersonalWithoutP10Request) throws ApiException, IOException {
        return apiClient.execute(certApplicationPersonalWithoutP10Request);
    }

    @Override
    public CertApplicationEnterpriseResponse entCertApplicationWithoutP10(CertApplicationEnterpriseWithoutP10Request certApplicationEnterpriseWithoutP10Request) throws ApiException, IOException {
        return apiClient.execute(certApplicationEnterpriseWithoutP10Request);
    }

    /**
     * Plain pass-through; the request goes to execute as given.
     */
    @Override
    public CertApplicationIssueByCodeResponse certApplicationIssueByCode(CertApplicationIssueByCodeRequest certApplicationIssueByCodeRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationIssueByCodeRequest);
    }

    /**
     * Reissue and recover are independent requests; this class does not check the state of the
     * earlier application before either one.
     */
    @Override
    public CertApplicationReissueResponse certApplicationReissue(CertApplicationReissueRequest certApplicationReissueRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationReissueRequest);
    }

    @Override
    public CertApplicationRecoverResponse certApplicationRecover(CertApplicationRecoverRequest certApplicationRecoverRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationRecoverRequest);
    }
}
