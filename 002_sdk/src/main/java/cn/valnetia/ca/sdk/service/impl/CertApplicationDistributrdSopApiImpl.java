/*
 * Implements the distributed-mode certificate application interface by handing each typed request
 * object to the inherited apiClient and returning what its execute call yields for that request.
 * Every method is a single pass-through with no validation, no state of its own and no exception
 * handling, so an ApiException or IOException from execute reaches the caller unchanged. The only
 * shared state is the client set up through one of the two constructors, which every call on an
 * instance goes through. Nothing here orders the calls, so any sequence, such as sending an SMS
 * code before verifying it or asking for a review before reading its result, is up to the caller.
 */
package cn.valnetia.ca.sdk.service.impl;

import cn.valnetia.ca.sdk.ApiClient;
import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationBankCardSmsVerifyRequest;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationBankCardVerifyRequest;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationConfirmRequest;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationDistributedEnterpriseRequest;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationDistributedPersonalRequest;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationEntBankPayRequest;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationEntBankPayResultRequest;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationEntLegalVerifyRequest;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationManualReviewRequest;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationManualReviewResultRequest;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationSmsSendRequest;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationSmsVerifyRequest;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationVerificationResultRequest;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationVerificationUrlRequest;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationVideoRecordResultRequest;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.CertApplicationVideoRecordUrlRequest;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationBankCardVerifyResponse;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationConfirmResponse;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationDistributedResponse;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationEntBankPayResponse;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationEntBankPayResultResponse;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationEntLegalVerifyResponse;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationManualReviewResponse;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationManualReviewResultResponse;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationSendSmsResponse;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationSmsVerifyResponse;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationVerificationResultResponse;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationVerificationUrlResponse;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationVideoRecordResultResponse;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationVideoRecordUrlResponse;
import cn.valnetia.ca.sdk.service.CertApplicationDistributrdSopApi;

import java.io.IOException;

/**
 * @ClassName CertApplicationDistributrdSopApiImpl
 * @Description 证书申请接口（分发模式）
 */
public class CertApplicationDistributrdSopApiImpl extends CertSopApiImpl implements CertApplicationDistributrdSopApi {

    /**
     * 构造方法，手动创建client的时候使用。
     * @param apiClient
     */
    public CertApplicationDistributrdSopApiImpl(ApiClient apiClient) {
        // Hands an existing client to the superclass so that every method below sends through it;
        // any other object given the same client shares it with this instance.
        super(apiClient);
    }

    /**
     * 构造方法，自动创建client的时候使用。
     * @param url
     * @param appKey
     * @param secretKey
     */
    public CertApplicationDistributrdSopApiImpl(String url, String appKey, String secretKey) {
        // Lets the superclass build the client from the service address and the key pair; this
        // class passes the three strings on as they are and checks none of them itself.
        super(url, appKey, secretKey);
    }

    /**
     * Personal and enterprise applications both come back as CertApplicationDistributedResponse,
     * so a caller reads one response type whichever of the two paths it used.
     */
    @Override
    public CertApplicationDistributedResponse personalCertApplication(CertApplicationDistributedPersonalRequest certApplicationDistributedPersonalRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationDistributedPersonalRequest);
    }

    @Override
    public CertApplicationDistributedResponse entCertApplication(CertApplicationDistributedEnterpriseRequest certApplicationDistributedEnterpriseRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationDistributedEnterpriseRequest);
    }

    /**
     * This class keeps no record between calls, so whatever ties this confirmation to an earlier
     * application has to be carried by the request or the client.
     */
    @Override
    public CertApplicationConfirmResponse confirmAgreement(CertApplicationConfirmRequest certApplicationConfirmRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationConfirmRequest);
    }

    /**
     * Submitting a manual review and reading its outcome are separate calls, and this method
     * returns as soon as execute does.
     */
    @Override
    public CertApplicationManualReviewResponse applyManualReview(CertApplicationManualReviewRequest certApplicationManualReviewRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationManualReviewRequest);
    }

    /**
     * Nothing here waits or polls; a caller that needs a final review outcome has to call this
     * again itself.
     */
    @Override
    public CertApplicationManualReviewResultResponse getManualReviewResult(CertApplicationManualReviewResultRequest certApplicationManualReviewResultRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationManualReviewResultRequest);
    }

    /**
     * Asking for the bank payment and reading its result are split the same way as manual review;
     * this method only submits the request.
     */
    @Override
    public CertApplicationEntBankPayResponse applyEntBankPay(CertApplicationEntBankPayRequest certApplicationEntBankPayRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationEntBankPayRequest);
    }

    /**
     * Reads the payment result on demand; no state links it to an earlier applyEntBankPay call on
     * this instance.
     */
    @Override
    public CertApplicationEntBankPayResultResponse getEntBankPayResult(CertApplicationEntBankPayResultRequest certApplicationEntBankPayResultRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationEntBankPayResultRequest);
    }

    /**
     * Plain pass-through: the request is sent as given, and the response type is whatever execute
     * returns for it.
     */
    @Override
    public CertApplicationEntLegalVerifyResponse applyEntLegalVerify(CertApplicationEntLegalVerifyRequest certApplicationEntLegalVerifyRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationEntLegalVerifyRequest);
    }

    /**
     * Sending the code and verifying it are independent calls here; no check stops smsVerify from
     * running before smsSend.
     */
    @Override
    public CertApplicationSendSmsResponse smsSend(CertApplicationSmsSendRequest certApplicationSmsSendRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationSmsSendRequest);
    }

    /**
     * The returned response type is the same one bankCardSmsVerify returns.
     */
    @Override
    public CertApplicationSmsVerifyResponse smsVerify(CertApplicationSmsVerifyRequest certApplicationSmsVerifyRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationSmsVerifyRequest);
    }

    /**
     * Bank card verification has its own SMS check below, which takes a different request class
     * but gives back the same response type as smsVerify.
     */
    @Override
    public CertApplicationBankCardVerifyResponse bankCardVerify(CertApplicationBankCardVerifyRequest certApplicationBankCardVerifyRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationBankCardVerifyRequest);
    }

    /**
     * Reuses CertApplicationSmsVerifyResponse, so callers can handle the results of both SMS
     * checks with one piece of code.
     */
    @Override
    public CertApplicationSmsVerifyResponse bankCardSmsVerify(CertApplicationBankCardSmsVerifyRequest certApplicationBankCardSmsVerifyRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationBankCardSmsVerifyRequest);
    }

    /**
     * Only returns the verification URL; nothing here opens it or tracks whether it was used.
     */
    @Override
    public CertApplicationVerificationUrlResponse getVerificationUrl(CertApplicationVerificationUrlRequest certApplicationVerificationUrlRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationVerificationUrlRequest);
    }

    /**
     * Fetches the verification outcome on demand; calling it before the URL step is not blocked
     * here.
     */
    @Override
    public CertApplicationVerificationResultResponse getVerificationResult(CertApplicationVerificationResultRequest certApplicationVerificationResultRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationVerificationResultRequest);
    }

    /**
     * Like getVerificationUrl, this only returns the recording URL; the recording itself happens
     * outside this class.
     */
    @Override
    public CertApplicationVideoRecordUrlResponse getVideoRecordUrl(CertApplicationVideoRecordUrlRequest certApplicationVideoRecordUrlRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationVideoRecordUrlRequest);
    }

    /**
     * Reads the recording outcome; as with the other result queries, any repeat or wait is up to
     * the caller.
     */
    @Override
    public CertApplicationVideoRecordResultResponse getVideoRecordResult(CertApplicationVideoRecordResultRequest certApplicationVideoRecordResultRequest) throws ApiException, IOException {
        return apiClient.execute(certApplicationVideoRecordResultRequest);
    }
}
