package cn.valnetia.ca.sdk.service;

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

import java.io.IOException;

/**
 * @ClassName CertApplicationDistributrdSopApi
 * @Description 证书申请接口（分发模式）
 */
public interface CertApplicationDistributrdSopApi extends CertSopApi {
    /**
     * 个人证书申请
     * @param certApplicationDistributedPersonalRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationDistributedResponse personalCertApplication(CertApplicationDistributedPersonalRequest certApplicationDistributedPersonalRequest) throws ApiException, IOException;

    /**
     * 机构证书申请
     * @param certApplicationDistributedEnterpriseRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationDistributedResponse entCertApplication(CertApplicationDistributedEnterpriseRequest certApplicationDistributedEnterpriseRequest) throws ApiException, IOException;

    /**
     * 协议确认
     * @param certApplicationConfirmRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationConfirmResponse confirmAgreement(CertApplicationConfirmRequest certApplicationConfirmRequest) throws ApiException, IOException;

    /**
     * 人工审核
     * @param certApplicationManualReviewRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationManualReviewResponse applyManualReview(CertApplicationManualReviewRequest certApplicationManualReviewRequest) throws ApiException, IOException;

    /**
     * 获取人工审核结果
     * @param certApplicationManualReviewResultRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationManualReviewResultResponse getManualReviewResult(CertApplicationManualReviewResultRequest certApplicationManualReviewResultRequest) throws ApiException, IOException;

    /**
     * 机构银行打款请求
     * @param certApplicationEntBankPayRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationEntBankPayResponse applyEntBankPay(CertApplicationEntBankPayRequest certApplicationEntBankPayRequest) throws ApiException, IOException;

    /**
     * 获取机构银行打款结果
     * @param certApplicationEntBankPayResultRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationEntBankPayResultResponse getEntBankPayResult(CertApplicationEntBankPayResultRequest certApplicationEntBankPayResultRequest) throws ApiException, IOException;

    /**
     * 机构/个体户法人验证
     * @param certApplicationEntLegalVerifyRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationEntLegalVerifyResponse applyEntLegalVerify(CertApplicationEntLegalVerifyRequest certApplicationEntLegalVerifyRequest) throws ApiException, IOException;

    /**
     * 发送短信验证码
     * @param certApplicationSmsSendRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationSendSmsResponse smsSend(CertApplicationSmsSendRequest certApplicationSmsSendRequest) throws ApiException, IOException;

    /**
     * 短信验证码认证
     * @param certApplicationSmsVerifyRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationSmsVerifyResponse smsVerify(CertApplicationSmsVerifyRequest certApplicationSmsVerifyRequest) throws ApiException, IOException;

    /**
     * 银行卡信息认证
     * @param certApplicationBankCardVerifyRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationBankCardVerifyResponse bankCardVerify(CertApplicationBankCardVerifyRequest certApplicationBankCardVerifyRequest) throws ApiException, IOException;

    /**
     * 银行卡短信验证码认证
     * @param certApplicationBankCardSmsVerifyRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationSmsVerifyResponse bankCardSmsVerify(CertApplicationBankCardSmsVerifyRequest certApplicationBankCardSmsVerifyRequest) throws ApiException, IOException;

    /**
     * 获取身份认证 URL，进行身份认证
     * @param certApplicationVerificationUrlRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationVerificationUrlResponse getVerificationUrl(CertApplicationVerificationUrlRequest certApplicationVerificationUrlRequest) throws ApiException, IOException;

    /**
     * 获取身份认证结果
     * @param certApplicationVerificationResultRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationVerificationResultResponse getVerificationResult(CertApplicationVerificationResultRequest certApplicationVerificationResultRequest) throws ApiException, IOException;

    /**
     * 获取视频录制 URL，录制视频
     * @param certApplicationVideoRecordUrlRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationVideoRecordUrlResponse getVideoRecordUrl(CertApplicationVideoRecordUrlRequest certApplicationVideoRecordUrlRequest) throws ApiException, IOException;

    /**
     * 获取视频录制结果
     * @param certApplicationVideoRecordResultRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationVideoRecordResultResponse getVideoRecordResult(CertApplicationVideoRecordResultRequest certApplicationVideoRecordResultRequest) throws ApiException, IOException;
}
