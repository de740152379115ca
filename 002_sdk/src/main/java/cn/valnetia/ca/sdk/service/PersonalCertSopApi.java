/*
 * Adds a personal issue call to the inherited certificate operations.
 */
package cn.valnetia.ca.sdk.service;

import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.request.sop.personal.PersonalIssueRequest;
import cn.valnetia.ca.sdk.response.sop.personal.PersonalIssueResponse;

import java.io.IOException;

public interface PersonalCertSopApi extends CertSopApi {

	/**
	 * Overloads the inherited issue; which one runs follows the argument's declared type.
	 */
	PersonalIssueResponse issue(final PersonalIssueRequest request) throws ApiException, IOException;

}
