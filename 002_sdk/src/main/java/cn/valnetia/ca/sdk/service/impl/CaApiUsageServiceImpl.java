/*
 * Implements usage apply, enable/disable and lookup by passing each request unchanged to the
 * ApiClient supplied at construction and returning whatever the client yields.
 */
package cn.valnetia.ca.sdk.service.impl;

import cn.valnetia.ca.sdk.ApiClient;
import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.request.query.CaSdkUsageQueryByIdRequest;
import cn.valnetia.ca.sdk.request.sop.CaApiUsageApplyRequest;
import cn.valnetia.ca.sdk.request.sop.CaApiUsageOpsRequest;
import cn.valnetia.ca.sdk.response.query.CaSdkUsageQueryByIdResponse;
import cn.valnetia.ca.sdk.response.sop.CaApiUsageResponse;
import cn.valnetia.ca.sdk.service.CaApiUsageService;

import java.io.IOException;

/**
 * Silences duplicate-code inspection warnings, since the three methods share one body.
 */
@SuppressWarnings("Duplicates")
public class CaApiUsageServiceImpl implements CaApiUsageService {

    /**
     * Stored without a null check, so a null client only shows up as a NullPointerException on the
     * first call.
     */
    protected ApiClient apiClient;

    public CaApiUsageServiceImpl(ApiClient apiClient){
        this.apiClient = apiClient;
    }

    @Override
    public CaApiUsageResponse apply(CaApiUsageApplyRequest request) throws ApiException, IOException {
        return apiClient.execute(request);
    }

    @Override
    public CaApiUsageResponse ops(CaApiUsageOpsRequest request) throws ApiException, IOException {
        // The request object decides whether usage is switched on or off; this method only
        // forwards it.
        return apiClient.execute(request);
    }

    @Override
    public CaSdkUsageQueryByIdResponse getById(CaSdkUsageQueryByIdRequest request) throws ApiException, IOException {
        return apiClient.execute(request);
    }
}
