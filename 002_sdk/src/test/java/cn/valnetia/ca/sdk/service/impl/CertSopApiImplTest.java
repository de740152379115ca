/*
 * Runs direct certificate operations through `CertSopApiImpl` against the server at the inherited
 * `url`: issue, query by one or many ids, revoke, postpone, reissue and recover. It also runs the
 * enterprise and personal issue clients and `CertCrlApiImpl` for the CRL. Most tests issue a fresh
 * certificate with the inherited `issue` helper and then act on its certId. Results are checked by
 * decoding the returned base64 certificates with `AdapteBaseCertificate` for CN, validity span,
 * algorithm and serial. The last two tests pin the two failure paths: a server-side rejection
 * gives ApiException, and a client-side rule check gives ApiRuleException.
 */
package cn.valnetia.ca.sdk.service.impl;

import static org.junit.jupiter.api.Assertions.*;

import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.dto.cert.AdapteBaseCertificate;
import cn.valnetia.ca.sdk.dto.cert.BaseCertificate;
import cn.valnetia.ca.sdk.dto.cert.PersonalSeniorCertificate;
import cn.valnetia.ca.sdk.internal.util.ApiUUID;
import cn.valnetia.ca.sdk.request.crl.CertCrlRequest;
import cn.valnetia.ca.sdk.request.sop.*;
import cn.valnetia.ca.sdk.request.sop.enterprise.EnterpriseIssueRequest;
import cn.valnetia.ca.sdk.request.sop.personal.PersonalIssueRequest;
import cn.valnetia.ca.sdk.response.crl.CertCrlResponse;
import cn.valnetia.ca.sdk.response.sop.CertIssueResponse;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class CertSopApiImplTest extends StandInBase {

    /**
     * Milliseconds in one day, used to turn validity spans into day counts.
     */
    private static final long DAY = 86_400_000L;

    private final CertSopApiImpl api = new CertSopApiImpl(url, KEY, SECRET);

    /**
     * Integer division truncates, so a span must be whole days to compare exactly. For example,
     * two years is 63_072_000_000 ms / 86_400_000 = 730.
     */
    private static long days(String base64Cert) throws Exception {
        AdapteBaseCertificate a = new AdapteBaseCertificate(base64Cert);
        return (a.getNotAfter().getTime() - a.getNotBefore().getTime()) / DAY;
    }

    @Test
    void issue() throws Exception {
        CertIssueRequest r = new CertIssueRequest();
        r.setCertId(ApiUUID.uuid());
        r.setPkCS10(p10("Alice"));
        // `Map.of` gives an immutable map; the response's extensions must equal it by content.
        r.setExtensions(Map.of("dept", "IT"));
        CertIssueResponse.Data d = api.issue(r).getData();
        assertEquals("Alice", cn(d.getSignatureCert()));
        // The caller-chosen certId (a fresh UUID) is kept by the server, not replaced.
        assertEquals(r.getCertId(), d.getCertId());
        assertEquals(Map.of("dept", "IT"), d.getExtensions());
    }

    @Test
    void queryById() throws Exception {
        CertIssueResponse.Data issued = issue("Bob");
        CertQueryByIdRequest r = new CertQueryByIdRequest();
        r.setCertId(issued.getCertId());
        BaseCertificate c = api.queryById(r).getData().getCertificate();
        assertEquals(issued.getCertId(), c.getCertId());
        assertEquals("Bob", c.getCommonName());
        assertEquals(issued.getSignatureCert(), c.getSigCertificate());
    }

    @Test
    void queryByIds() throws Exception {
        List<String> ids = List.of(issue("Carol").getCertId(), issue("Dave").getCertId());
        CertListQueryRequest r = new CertListQueryRequest();
        r.setCertIds(ids);
        List<BaseCertificate> list = api.queryByIds(r).getData().getCertificate();
        // The list must come back in the same order as the requested ids, since whole lists are
        // compared.
        assertEquals(ids, list.stream().map(BaseCertificate::getCertId).collect(Collectors.toList()));
        assertEquals(List.of("Carol", "Dave"), list.stream().map(BaseCertificate::getCommonName).collect(Collectors.toList()));
    }

    /** revoke, then getCrl (CertCrlApiImpl) lists the revoked serial; the CRL read through getFile. */
    @Test
    void revokeThenCrlListsSerial() throws Exception {
        CertIssueResponse.Data issued = issue("Eve");
        RevokeRequest r = new RevokeRequest();
        r.setCertId(issued.getCertId());
        assertEquals(issued.getCertId(), api.revoke(r).getData().getCertId());
        CertCrlResponse crl = new CertCrlApiImpl(url, KEY, SECRET).getCrl(new CertCrlRequest());
        // The CRL is read here from the file content as text, while the next line uses the base64
        // string in the data; both carry the same list.
        assertTrue(lists(new String(crl.getFile().getContent()), issued.getSignatureCert()));
        // This certificate is issued after the CRL was fetched and is never revoked, so it must
        // not appear in it.
        assertFalse(lists(crl.getData().getCrlBase64String(), issue("Frank").getSignatureCert()));
    }

    @Test
    void postpone() throws Exception {
        CertIssueResponse.Data issued = issue("Grace");
        PostponeRequest r = new PostponeRequest();
        r.setCertId(issued.getCertId());
        r.setDuration("2Y");
        String cert = api.postpone(r).getData().getSignatureCert();
        assertEquals("Grace", cn(cert));
        // 730 is 2 × 365 days, so the "2Y" duration is counted as whole 365-day years from the new
        // notBefore.
        assertEquals(730, days(cert));
        // Postponing keeps the key algorithm of the original certificate.
        assertEquals(new AdapteBaseCertificate(issued.getSignatureCert()).getAlgorithm(), new AdapteBaseCertificate(cert).getAlgorithm());
    }

    @Test
    void reissue() throws Exception {
        CertIssueResponse.Data issued = issue("Heidi");
        ReissueRequest r = new ReissueRequest();
        r.setCertId(issued.getCertId());
        r.setPkCS10(p10("Heidi Reissued"));
        // With `userOldKey` false the new P10's key and CN are used, and the serial changes.
        r.setUserOldKey(false);
        String cert = api.reissue(r).getData().getSignatureCert();
        assertEquals("Heidi Reissued", cn(cert));
        assertNotEquals(new AdapteBaseCertificate(issued.getSignatureCert()).getSerial(), new AdapteBaseCertificate(cert).getSerial());
    }

    @Test
    void recover() throws Exception {
        String certId = issue("Ivan").getCertId();
        RecoverRequest r = new RecoverRequest();
        r.setCertId(certId);
        r.setPkCS10(p10("Ivan Recovered"));
        assertEquals("Ivan Recovered", cn(api.recover(r).getData().getSignatureCert()));
    }

    @Test
    void enterpriseIssue() throws Exception {
        EnterpriseIssueRequest r = new EnterpriseIssueRequest();
        r.setEnterpriseSeniorCertificate(enterprise("Acme Ltd"));
        r.setPkCS10(p10("Acme Ltd"));
        r.setDuration("3Y");
        // Enterprise issue uses its own client class, with the same url, key and secret.
        CertIssueResponse.Data d = new EnterpriseCertSopApiImpl(url, KEY, SECRET).issue(r).getData();
        assertEquals("Acme Ltd", cn(d.getSignatureCert()));
        // 1095 = 3 × 365 days for the "3Y" duration.
        assertEquals(1095, days(d.getSignatureCert()));
        assertEquals(r.getEnterpriseSeniorCertificate().getCertId(), d.getCertId());
    }

    @Test
    void personalIssue() throws Exception {
        PersonalIssueRequest r = new PersonalIssueRequest();
        PersonalSeniorCertificate person = person("张三");
        r.setPersonalSeniorCertificate(person);
        r.setPkCS10(p10("张三"));
        r.setAgentInfo(agent());
        CertIssueResponse.Data d = new PersonalCertSopApiImpl(url, KEY, SECRET).issue(r).getData();
        assertEquals("张三", cn(d.getSignatureCert()));
        // As with enterprise issue, the certId comes from the subject data.
        assertEquals(person.getCertId(), d.getCertId());
    }

    @Test
    void wrongSecretGivesApiException() {
        CertQueryByIdRequest r = new CertQueryByIdRequest();
        r.setCertId("any");
        // The secret is wrong, so the server rejects the request; the failure surfaces as
        // ApiException with errCode 40002.
        ApiException e = assertThrows(ApiException.class, () -> new CertSopApiImpl(url, KEY, "wrong").queryById(r));
        assertEquals(40002, e.getErrCode());
    }

    /** The rule check fails before any call: the address given is not served, so a call would be an IOException. */
    @Test
    void failedCheckGivesApiRuleException() {
        RevokeRequest r = new RevokeRequest();
        // An empty certId fails the request's rule check.
        r.setCertId("");
        assertThrows(ApiRuleException.class, () -> new CertSopApiImpl("http://127.0.0.1:1", KEY, SECRET).revoke(r));
    }
}
