/*
 * Enterprise certificate issuance reply, with every field taken unchanged from CertIssueResponse.
 */
package cn.valnetia.ca.sdk.response.sop.enterprise;

import cn.valnetia.ca.sdk.response.sop.CertIssueResponse;

/**
 * 机构证书签发 响应体
 */
public class EnterpriseIssueResponse extends CertIssueResponse {
    private static final long serialVersionUID = 2931862075120347413L;
}
