package cn.valnetia.ca.sdk.service.impl;

import cn.valnetia.ca.sdk.constant.IdType;
import cn.valnetia.ca.sdk.dto.cert.*;
import cn.valnetia.ca.sdk.internal.util.ApiUUID;
import cn.valnetia.ca.sdk.request.sop.CertIssueRequest;
import cn.valnetia.ca.sdk.response.sop.CertIssueResponse;
import cn.valnetia.ca.sdk.utils.P10Util;

import org.bouncycastle.cert.X509CRLHolder;
import org.bouncycastle.util.encoders.Base64;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import stubs.CaServiceStandIn;

/** The CA service stand-in, started once per test class, and the request parts the tests share. */
abstract class StandInBase {

    static final String KEY = "app-key", SECRET = "app-secret";
    static CaServiceStandIn standIn;
    static int port;
    static String url;

    @BeforeAll
    static void startStandIn() {
        standIn = new CaServiceStandIn(0, KEY, SECRET);
        port = standIn.start();
        url = "http://127.0.0.1:" + port;
    }

    @AfterAll
    static void stopStandIn() {
        standIn.stop();
    }

    static String p10(String cn) throws Exception {
        return P10Util.p10Structure("CN=" + cn + ",O=Valnetia,C=CN").getP10();
    }

    static String cn(String base64Cert) throws Exception {
        return new AdapteBaseCertificate(base64Cert).getCn();
    }

    /** Whether the CRL (DER, base64) lists the certificate's serial. */
    static boolean lists(String crlBase64, String base64Cert) throws Exception {
        return new X509CRLHolder(Base64.decode(crlBase64))
                .getRevokedCertificate(new java.math.BigInteger(new AdapteBaseCertificate(base64Cert).getSerial())) != null;
    }

    /** Issues a certificate for CN=cn through the SDK; returns the reply's data. */
    static CertIssueResponse.Data issue(String cn) throws Exception {
        CertIssueRequest r = new CertIssueRequest();
        r.setCertId(ApiUUID.uuid());
        r.setPkCS10(p10(cn));
        return new CertSopApiImpl(url, KEY, SECRET).issue(r).getData();
    }

    static PersonalSeniorCertificate person(String name) {
        PersonalSeniorCertificate c = new PersonalSeniorCertificate();
        c.setCommonName(name);
        c.setOwnerName(name);
        c.setIdType(IdType.ID);
        c.setIdNumber("11010519491231002X");
        c.setPhoneNumber("13800138000");
        c.setEmail("zs@example.com");
        return c;
    }

    static EnterpriseSeniorCertificate enterprise(String name) {
        EnterpriseSeniorCertificate c = new EnterpriseSeniorCertificate();
        c.setCommonName(name);
        c.setEnterprise(name);
        c.setIdType(IdType.UNIFIED_SOCIAL_CERT);
        c.setIdNumber("91330100MA2B3C4D5E");
        return c;
    }

    static AgentInfo agent() {
        AgentInfo a = new AgentInfo();
        a.setAgentName("李四");
        a.setAgentId("110105194912310037");
        a.setAgentPhone("13900139000");
        a.setAgentEmail("ls@example.com");
        return a;
    }

    static LegalInfo legal() {
        LegalInfo l = new LegalInfo();
        l.setLegalName("王五");
        l.setLegalIdCard("110105194912310045");
        l.setLegalPhone("13700137000");
        return l;
    }
}
