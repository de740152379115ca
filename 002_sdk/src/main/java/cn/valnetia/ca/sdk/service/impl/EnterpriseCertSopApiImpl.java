/*
 * Provides the inherited certificate operations plus an enterprise issue call, reusing the
 * parent's client setup and sending enterprise requests through the same apiClient.
 */
package cn.valnetia.ca.sdk.service.impl;

import cn.valnetia.ca.sdk.ApiClient;
import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.request.sop.enterprise.EnterpriseIssueRequest;
import cn.valnetia.ca.sdk.response.sop.enterprise.EnterpriseIssueResponse;
import cn.valnetia.ca.sdk.service.EnterpriseCertSopApi;

import java.io.IOException;

public class EnterpriseCertSopApiImpl extends CertSopApiImpl implements EnterpriseCertSopApi {

    public EnterpriseCertSopApiImpl(ApiClient apiClient) {
        super(apiClient);
    }

    public EnterpriseCertSopApiImpl(String url, String appKey, String secretKey) {
        super(url, appKey, secretKey);
    }

    /**
     * Implements the interface's enterprise issue, an overload beside the inherited
     * issue(CertIssueRequest); which one runs depends on the argument's declared type.
     */
    @Override
    public EnterpriseIssueResponse issue(final EnterpriseIssueRequest request) throws ApiException, IOException {
        return apiClient.execute(request);
    }
}
