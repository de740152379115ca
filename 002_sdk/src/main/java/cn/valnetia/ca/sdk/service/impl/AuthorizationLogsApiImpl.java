/*
 * Implements the authorization-log calls by handing each request to one ApiClient given at
 * construction and returning the client's result as is; this class adds no checks or state of its
 * own.
 */
package cn.valnetia.ca.sdk.service.impl;

import cn.valnetia.ca.sdk.ApiClient;
import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.request.logs.EnterpriseAuthorizationLogsRequest;
import cn.valnetia.ca.sdk.request.logs.PersonalAuthorizationLogsRequest;
import cn.valnetia.ca.sdk.response.logs.EnterpriseAuthorizationLogsResponse;
import cn.valnetia.ca.sdk.response.logs.PersonalAuthorizationLogsResponse;
import cn.valnetia.ca.sdk.service.AuthorizationLogsApi;

import java.io.IOException;

/**
 * 授权日志接口实现类
 *
 */
public class AuthorizationLogsApiImpl implements AuthorizationLogsApi {

    /**
     * Set once by the constructor and shared by both save calls; protected, so subclasses can
     * reach it.
     */
    protected ApiClient apiClient;

    public AuthorizationLogsApiImpl(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public PersonalAuthorizationLogsResponse savePersonalLog(PersonalAuthorizationLogsRequest personalAuthorizationLogsRequest) throws IOException, ApiException{
        // Exceptions from execute reach the caller unchanged.
        return apiClient.execute(personalAuthorizationLogsRequest);
    }

    @Override
    public EnterpriseAuthorizationLogsResponse saveEnterpriseLog(EnterpriseAuthorizationLogsRequest enterpriseAuthorizationLogsRequest) throws IOException, ApiException{
        return apiClient.execute(enterpriseAuthorizationLogsRequest);
    }
}
