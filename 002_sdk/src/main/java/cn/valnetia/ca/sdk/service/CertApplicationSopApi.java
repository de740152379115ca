package cn.valnetia.ca.sdk.service;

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

import java.io.IOException;

/**
 * @ClassName CertApplicationSopApi
 * @Description 证书申请接口
 */
public interface CertApplicationSopApi extends CertSopApi {

    /**
     * 个人证书申请
     * @param certApplicationPersonalRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationPersonalResponse personalCertApplication(CertApplicationPersonalRequest certApplicationPersonalRequest) throws ApiException, IOException;

    /**
     * 机构证书申请
     * @param certApplicationEnterpriseRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationEnterpriseResponse entCertApplication(CertApplicationEnterpriseRequest certApplicationEnterpriseRequest) throws ApiException, IOException;

    /**
     * 查询证书申请进度
     * @param certApplicationStateRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationStateResponse certApplicationState(CertApplicationStateRequest certApplicationStateRequest) throws ApiException, IOException;

    /**
     * 获取证书申请结果
     * @param certApplicationResultRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationResultResponse certApplicationResult(CertApplicationResultRequest certApplicationResultRequest) throws ApiException, IOException;

    /**
     * 个人证书申请(无P10)
     * @param certApplicationPersonalWithoutP10Request
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationPersonalResponse personalCertApplicationWithoutP10(CertApplicationPersonalWithoutP10Request certApplicationPersonalWithoutP10Request) throws ApiException, IOException;

    /**
     * 机构证书申请(无P10)
     * @param certApplicationEnterpriseWithoutP10Request
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationEnterpriseResponse entCertApplicationWithoutP10(CertApplicationEnterpriseWithoutP10Request certApplicationEnterpriseWithoutP10Request) throws ApiException, IOException;

    /**
     * 取号申请证书
     * @param certApplicationIssueByCodeRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationIssueByCodeResponse certApplicationIssueByCode(CertApplicationIssueByCodeRequest certApplicationIssueByCodeRequest) throws ApiException, IOException;

    /**
     * 重新申请证书
     * @param certApplicationReissueRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationReissueResponse certApplicationReissue(CertApplicationReissueRequest certApplicationReissueRequest) throws ApiException, IOException;

    /**
     * 恢复申请证书
     * @param certApplicationRecoverRequest
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CertApplicationRecoverResponse certApplicationRecover(CertApplicationRecoverRequest certApplicationRecoverRequest) throws ApiException, IOException;
}
