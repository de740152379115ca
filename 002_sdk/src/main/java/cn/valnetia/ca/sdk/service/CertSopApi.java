package cn.valnetia.ca.sdk.service;

import cn.valnetia.ca.sdk.ApiException;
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

import java.io.IOException;

public interface CertSopApi {

    /**
     * 查询证书-批量.
     *
     * @param request the request
     * @return the certificate-query response
     * @throws ApiException the api exception
     * @throws IOException  Signals that an I/O exception has occurred.
     */
    CertListQueryResponse queryByIds(final CertListQueryRequest request) throws ApiException, IOException;

    /**
     * 查询证书-单个.
     *
     * @param request the request
     * @return the certificate-query response
     * @throws ApiException the api exception
     * @throws IOException  Signals that an I/O exception has occurred.
     */
    CertQueryByIdResponse queryById(final CertQueryByIdRequest request) throws ApiException, IOException;

    /**
     * 撤销证书.
     *
     * @param request the request
     * @return the revoke response
     * @throws ApiException the api exception
     * @throws IOException  Signals that an I/O exception has occurred.
     */
    RevokeResponse revoke(final RevokeRequest request) throws ApiException, IOException;

    /**
     * 证书延期.
     *
     * @param request the request
     * @return the postpone response
     * @throws ApiException the api exception
     * @throws IOException  Signals that an I/O exception has occurred.
     */
    PostponeResponse postpone(final PostponeRequest request) throws ApiException, IOException;

    /**
     * 重新申领证书.
     *
     * @param request the request
     * @return the reissue response
     * @throws ApiException the api exception
     * @throws IOException  Signals that an I/O exception has occurred.
     */
    ReissueResponse reissue(final ReissueRequest request) throws ApiException, IOException;

    /**
     * 恢复证书.
     *
     * @param request the request
     * @return the recover cert response
     * @throws ApiException the api exception
     * @throws IOException  Signals that an I/O exception has occurred.
     */
    RecoverResponse recover(final RecoverRequest request) throws ApiException, IOException;

    /**
     * 证书申领
     *
     * @param request 证书申领请求类
     * @return 申领证书返回类
     * @throws ApiException the api exception
     * @throws IOException  Signals that an I/O exception has occurred.
     */
    CertIssueResponse issue(final CertIssueRequest request) throws ApiException, IOException;

}
