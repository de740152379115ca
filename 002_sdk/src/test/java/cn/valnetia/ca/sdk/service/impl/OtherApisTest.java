/*
 * Runs the remaining client classes against the server at the inherited `url`: API-usage apply,
 * ops and lookup, personal and enterprise authorization logs, the RA CRL download, and local P10
 * generation. Usage calls go through `CaApiUsageServiceImpl`, which wraps a `DefaultApiClient`. A
 * `bizId` returned by `apply` is the key for `getById`. The RA CRL test routes the client's fixed
 * CRL address through the server via JVM proxy properties and clears them afterwards. P10
 * generation needs no server and is checked by parsing its own output back.
 */
package cn.valnetia.ca.sdk.service.impl;

import static org.junit.jupiter.api.Assertions.*;

import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.DefaultApiClient;
import cn.valnetia.ca.sdk.constant.BizOperation;
import cn.valnetia.ca.sdk.constant.BizStatus;
import cn.valnetia.ca.sdk.constant.Environment;
import cn.valnetia.ca.sdk.constant.IdType;
import cn.valnetia.ca.sdk.constant.RaType;
import cn.valnetia.ca.sdk.dto.cert.*;
import cn.valnetia.ca.sdk.request.crl.RaCrlRequest;
import cn.valnetia.ca.sdk.request.logs.EnterpriseAuthorizationLogsRequest;
import cn.valnetia.ca.sdk.request.logs.PersonalAuthorizationLogsRequest;
import cn.valnetia.ca.sdk.request.p10.P10GenRequest;
import cn.valnetia.ca.sdk.request.query.CaSdkUsageQueryByIdRequest;
import cn.valnetia.ca.sdk.request.sop.CaApiUsageApplyRequest;
import cn.valnetia.ca.sdk.request.sop.CaApiUsageOpsRequest;
import cn.valnetia.ca.sdk.request.sop.RevokeRequest;
import cn.valnetia.ca.sdk.response.p10.P10AndSecretResponseApi;
import cn.valnetia.ca.sdk.response.sop.CaApiUsageResponse;
import cn.valnetia.ca.sdk.response.sop.CertIssueResponse;
import cn.valnetia.ca.sdk.utils.P10Util;
import cn.valnetia.ca.sdk.utils.P10UtilWithRSA;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;
import org.junit.jupiter.api.Test;

class OtherApisTest extends StandInBase {

    /**
     * These two services take a ready `DefaultApiClient` instead of url, key and secret; each gets
     * its own client instance.
     */
    private final CaApiUsageServiceImpl usage = new CaApiUsageServiceImpl(new DefaultApiClient(url, KEY, SECRET));
    private final AuthorizationLogsApiImpl logs = new AuthorizationLogsApiImpl(new DefaultApiClient(url, KEY, SECRET));

    /**
     * Wraps a certificate and its CA parameters (P10 and a one-year duration) into the spec shape
     * that both apply and ops requests carry.
     */
    private static CertOpsSpec spec(BaseCertificate cert, String p10) {
        CaSpec ca = new CaSpec();
        ca.setP10(p10);
        ca.setDuration("1Y");
        CertOpsSpec s = new CertOpsSpec();
        s.setBaseCertificate(cert);
        s.setCaSpec(ca);
        return s;
    }

    private CaApiUsageApplyRequest applyRequest(String name) throws Exception {
        CaApiUsageApplyRequest r = new CaApiUsageApplyRequest();
        r.setCertOpsSpec(spec(person(name), p10(name)));
        r.setAgentInfo(agent());
        r.setBizOperation(BizOperation.OP_ISSUE);
        // The extra map is sent opaquely, and `usageApply` expects it back unchanged.
        r.setMapExt(Map.of("orderNo", "42"));
        return r;
    }

    @Test
    void usageApply() throws Exception {
        CaApiUsageResponse.Data d = usage.apply(applyRequest("张三")).getData();
        // The certificate is typed as the base class, so the cast relies on a personal subtype
        // coming back for a personal application; any other type fails the test with
        // ClassCastException.
        PersonalSeniorCertificate c = (PersonalSeniorCertificate) d.getCertificate();
        assertEquals("张三/11010519491231002X", c.getCommonName() + "/" + c.getIdNumber());
        assertEquals(Map.of("orderNo", "42"), d.getMapExt());
        assertNotNull(d.getBizId());
    }

    @Test
    void usageOps() throws Exception {
        CertIssueResponse.Data issued = issue("Olga");
        BaseCertificate cert = new BaseCertificate();
        // Only the certId is set; ops must return the stored name and signature certificate of the
        // issued certificate.
        cert.setCertId(issued.getCertId());
        CaApiUsageOpsRequest r = new CaApiUsageOpsRequest();
        r.setCertOpsSpec(spec(cert, p10("Olga")));
        BaseCertificate c = usage.ops(r).getData().getCertificate();
        assertEquals(issued.getCertId() + "/Olga", c.getCertId() + "/" + c.getCommonName());
        assertEquals(issued.getSignatureCert(), c.getSigCertificate());
    }

    @Test
    void usageGetById() throws Exception {
        CaApiUsageApplyRequest apply = applyRequest("李雷");
        CaSdkUsageQueryByIdRequest r = new CaSdkUsageQueryByIdRequest();
        r.setBizId(usage.apply(apply).getData().getBizId());
        CaSdkUsageApi u = usage.getById(r).getData().getCaSdkUsageApi();
        assertEquals("李雷", u.getBaseCertificate().getCommonName());
        // The stored record keeps the exact P10, agent identifier and subject sent with `apply`,
        // and its status is AUDITED_TO_ISSUE.
        assertEquals(apply.getCertOpsSpec().getCaSpec().getP10(), u.getCaSpec().getP10());
        assertEquals(agent().getAgentId(), u.getAgentDto().getIdentifier());
        assertEquals(BizStatus.AUDITED_TO_ISSUE, u.getBizStatus());
    }

    @Test
    void savePersonalLog() throws Exception {
        PersonalAuthorizationLogsRequest r = new PersonalAuthorizationLogsRequest();
        r.setIdType(IdType.ID);
        r.setIdNumber("11010519491231002X");
        r.setName("张三");
        r.setFaceImage("RmFjZQ==");
        long t = System.currentTimeMillis();
        // The four times are one second apart, in order: announcement read start, announcement
        // confirm, verification, then agreement confirm.
        r.setAnnouncementReadStartTime(t - 3000);
        r.setAnnouncementConfirmTime(t - 2000);
        r.setVerificationTime(t - 1000);
        r.setAgreementConfirmTime(t);
        assertEquals("success", logs.savePersonalLog(r).getMsg());
    }

    @Test
    void saveEnterpriseLog() throws Exception {
        EnterpriseAuthorizationLogsRequest r = new EnterpriseAuthorizationLogsRequest();
        r.setIdType(IdType.UNIFIED_SOCIAL_CERT);
        r.setIdNumber("91330100MA2B3C4D5E");
        r.setName("Acme Ltd");
        r.setLegalName("王五");
        long t = System.currentTimeMillis();
        r.setAnnouncementReadStartTime(t - 3000);
        r.setAnnouncementConfirmTime(t - 2000);
        r.setVerificationTime(t - 1000);
        r.setAgreementConfirmTime(t);
        r.setAgentName("李四");
        r.setAgentIdCard("110105194912310037");
        r.setAgentFaceImage("RmFjZQ==");
        assertEquals("success", logs.saveEnterpriseLog(r).getMsg());
    }

    /** getRaCrl GETs the fixed CRL address; the stand-in serves it as an HTTP proxy. */
    @Test
    void getRaCrl() throws Exception {
        CertIssueResponse.Data issued = issue("Mallory");
        RevokeRequest revoke = new RevokeRequest();
        revoke.setCertId(issued.getCertId());
        new CertSopApiImpl(url, KEY, SECRET).revoke(revoke);
        RaCrlRequest r = new RaCrlRequest();
        r.setRaType(RaType.UNI);
        r.setEnvironment(Environment.TEST);
        // These JVM-wide properties send plain-HTTP requests made through the JDK's URL
        // connections to the proxy at `port`; they are cleared in the outer finally so later tests
        // connect directly.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        try {
            assertTrue(lists(new CertCrlApiImpl(url, KEY, SECRET).getRaCrl(r).getData().getCrlBase64String(), issued.getSignatureCert()));
            // a server that answers 404 at the CRL address gives an error, not its error page as the CRL
            HttpServer notFound = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // No context is registered, so the JDK server answers every request with 404.
            notFound.start();
            // Only the port is switched; the host property set above still points to 127.0.0.1.
            System.setProperty("http.proxyPort", String.valueOf(notFound.getAddress().getPort()));
            try {
                // The 404 response surfaces as ApiException with errCode 2050002.
                assertEquals(2050002, assertThrows(ApiException.class, () -> new CertCrlApiImpl(url, KEY, SECRET).getRaCrl(r)).getErrCode());
            } finally {
                // Stopping with delay 0 releases the port at once, even when the assertion fails.
                notFound.stop(0);
            }
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    void genP10() throws Exception {
        // The two pairs split at fixed positions, e.g. "RSA/2048" becomes algo "RSA" and length
        // "2048"; this works because both algorithm names have three letters.
        for (String algo : new String[]{"SM2/256", "RSA/2048"}) {
            BaseCertificate c = new BaseCertificate();
            c.setCommonName("Ann " + algo);
            c.setOrganization("Valnetia");
            c.setOrganizationUnit("IT");
            c.setProvince("Zhejiang");
            c.setCity("Hangzhou");
            c.setAlgo(algo.substring(0, 3));
            c.setLength(algo.substring(4));
            P10GenRequest r = new P10GenRequest();
            r.setBaseCertificate(c);
            // P10 generation runs locally, with no url or credentials.
            P10AndSecretResponseApi res = new P10GenApiImpl().genP10(r);
            // RSA requests are read back with the RSA parser and SM2 requests with the default
            // parser; CN, algorithm and length must match what was requested.
            BaseCertificate back = c.getAlgo().equals("RSA") ? P10UtilWithRSA.getBaseCertificateFromP10(res.getData().getP10())
                    : P10Util.getBaseCertificateFromP10(res.getData().getP10());
            assertEquals(c.getCommonName() + "|" + algo, back.getCommonName() + "|" + back.getAlgo() + "/" + back.getLength());
            // The file content is the base64 PKCS#8 private key. Building it with BouncyCastle as
            // RSA, or as EC for SM2 (an elliptic-curve algorithm), throws if the key is malformed,
            // and that throw is the check.
            KeyFactory.getInstance(c.getAlgo().equals("RSA") ? "RSA" : "EC", new BouncyCastleProvider())
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(res.getFile().getContent())));
        }
    }
}
