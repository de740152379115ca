/*
 * Runs one certificate lifecycle against a live server, using the credentials given as arguments.
 * It builds a PKCS#10 request for a fixed DN and issues a certificate under a locally generated
 * id. It then queries and revokes the certificate by that id, fetches the CRL, and prints every
 * response.
 */
package cn.valnetia.ca.sdk.example;

import cn.valnetia.ca.sdk.internal.util.ApiUUID;
import cn.valnetia.ca.sdk.request.crl.CertCrlRequest;
import cn.valnetia.ca.sdk.request.sop.CertIssueRequest;
import cn.valnetia.ca.sdk.request.sop.CertQueryByIdRequest;
import cn.valnetia.ca.sdk.request.sop.RevokeRequest;
import cn.valnetia.ca.sdk.response.crl.CertCrlResponse;
import cn.valnetia.ca.sdk.service.impl.CertCrlApiImpl;
import cn.valnetia.ca.sdk.service.impl.CertSopApiImpl;
import cn.valnetia.ca.sdk.utils.P10Util;

/**
 * 示例：生成SM2 P10，签发证书，查询，吊销，获取CRL
 * 参数：服务地址 appKey secretKey
 */
public class CertSopExample {

    public static void main(String[] args) throws Exception {
        // Expects the URL, appKey and secretKey as the first three arguments; with fewer,
        // ArrayIndexOutOfBoundsException is thrown.
        String url = args[0], appKey = args[1], secretKey = args[2];
        CertSopApiImpl certSopApi = new CertSopApiImpl(url, appKey, secretKey);
        // The id is generated here and reused for the query and the revoke, so those steps refer
        // to the certificate that was just issued.
        String certId = ApiUUID.uuid();

        CertIssueRequest issueRequest = new CertIssueRequest();
        issueRequest.setCertId(certId);
        issueRequest.setPkCS10(P10Util.p10Structure("CN=Example User,OU=IT,O=Example,L=Beijing,ST=Beijing,C=CN").getP10());
        System.out.println("issue: " + certSopApi.issue(issueRequest));

        CertQueryByIdRequest queryRequest = new CertQueryByIdRequest();
        queryRequest.setCertId(certId);
        System.out.println("queryById: " + certSopApi.queryById(queryRequest));

        RevokeRequest revokeRequest = new RevokeRequest();
        revokeRequest.setCertId(certId);
        System.out.println("revoke: " + certSopApi.revoke(revokeRequest));

        CertCrlResponse crlResponse = new CertCrlApiImpl(url, appKey, secretKey).getCrl(new CertCrlRequest());
        System.out.println("getCrl: " + crlResponse + " " + crlResponse.getData());
    }
}
