/*
 * Declares the SDK calls that save authorization log entries, one for personal and one for
 * enterprise records. Each takes its own request type and returns its own response type, and
 * either may fail with IOException or ApiException.
 */
package cn.valnetia.ca.sdk.service;

import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.request.logs.EnterpriseAuthorizationLogsRequest;
import cn.valnetia.ca.sdk.request.logs.PersonalAuthorizationLogsRequest;
import cn.valnetia.ca.sdk.response.logs.EnterpriseAuthorizationLogsResponse;
import cn.valnetia.ca.sdk.response.logs.PersonalAuthorizationLogsResponse;

import java.io.IOException;

public interface AuthorizationLogsApi {

    public PersonalAuthorizationLogsResponse savePersonalLog(PersonalAuthorizationLogsRequest personalAuthorizationLogsRequest) throws IOException, ApiException;

    public EnterpriseAuthorizationLogsResponse saveEnterpriseLog(EnterpriseAuthorizationLogsRequest enterpriseAuthorizationLogsRequest) throws IOException, ApiException;
}
