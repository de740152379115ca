/*
 * Adds an enterprise issue call to the inherited certificate operations.
 */
package cn.valnetia.ca.sdk.service;

import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.request.sop.enterprise.EnterpriseIssueRequest;
import cn.valnetia.ca.sdk.response.sop.enterprise.EnterpriseIssueResponse;

import java.io.IOException;

public interface EnterpriseCertSopApi extends CertSopApi {
    /**
     * Overloads the inherited issue; the argument's declared type picks which one runs.
     */
    EnterpriseIssueResponse issue(final EnterpriseIssueRequest request) throws ApiException, IOException;
}
