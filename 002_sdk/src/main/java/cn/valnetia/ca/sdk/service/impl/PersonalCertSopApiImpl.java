/*
 * Personal certificate SOP service. The constructors pass the client, or the url and keys, to
 * CertSopApiImpl, and issue forwards the request to the inherited apiClient, letting its
 * exceptions reach the caller.
 */
package cn.valnetia.ca.sdk.service.impl;

import cn.valnetia.ca.sdk.ApiClient;
import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.request.sop.personal.PersonalIssueRequest;
import cn.valnetia.ca.sdk.response.sop.personal.PersonalIssueResponse;
import cn.valnetia.ca.sdk.service.PersonalCertSopApi;

import java.io.IOException;

public class PersonalCertSopApiImpl extends CertSopApiImpl implements PersonalCertSopApi {

    public PersonalCertSopApiImpl(ApiClient apiClient) {
        super(apiClient);
    }

    public PersonalCertSopApiImpl(String url, String appKey, String secretKey) {
        super(url, appKey, secretKey);
    }

    @Override
    public PersonalIssueResponse issue(final PersonalIssueRequest request) throws ApiException, IOException {
        // The request is passed on as given, with no further check here.
        return apiClient.execute(request);
    }
}
