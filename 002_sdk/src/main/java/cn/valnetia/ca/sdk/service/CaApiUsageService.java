package cn.valnetia.ca.sdk.service;

import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.request.query.CaSdkUsageQueryByIdRequest;
import cn.valnetia.ca.sdk.request.sop.CaApiUsageApplyRequest;
import cn.valnetia.ca.sdk.request.sop.CaApiUsageOpsRequest;
import cn.valnetia.ca.sdk.response.query.CaSdkUsageQueryByIdResponse;
import cn.valnetia.ca.sdk.response.sop.CaApiUsageResponse;

import java.io.IOException;

@SuppressWarnings("Duplicates")
public interface CaApiUsageService {

    /**
     * 用量申请
     * @param request
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CaApiUsageResponse apply(CaApiUsageApplyRequest request) throws ApiException, IOException;

    /**
     * 用量启停用
     * @param request
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CaApiUsageResponse ops(CaApiUsageOpsRequest request) throws ApiException, IOException;

    /**
     * 查询用量信息
     * @param request
     * @return
     * @throws ApiException
     * @throws IOException
     */
    CaSdkUsageQueryByIdResponse getById(CaSdkUsageQueryByIdRequest request) throws ApiException, IOException;

}
