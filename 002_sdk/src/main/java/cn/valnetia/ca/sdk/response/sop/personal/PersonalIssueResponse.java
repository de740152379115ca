/*
 * Personal certificate issuance reply, which only narrows CertIssueResponse to a distinct type.
 */
package cn.valnetia.ca.sdk.response.sop.personal;

import cn.valnetia.ca.sdk.response.sop.CertIssueResponse;

/**
 * 个人证书签发 响应体
 */
public class PersonalIssueResponse extends CertIssueResponse {
    private static final long serialVersionUID = -6207793264418851752L;
}
