/*
 * Runs `CertApplicationSopApiImpl` calls against the server at the inherited `url` and reads each
 * outcome back through `certApplicationState` and `certApplicationResult`. Applications that carry
 * a P10 come back as AUDITED_TO_ISSUE with a signature certificate whose CN matches the name.
 * Applications without a P10 wait at ISSUE_APPLICATION_TO_AUDIT until `certApplicationIssueByCode`
 * supplies one. Reissue and recover each return a new code with its own state, so the tests always
 * query the returned code, not the original.
 */
package cn.valnetia.ca.sdk.service.impl;

import static org.junit.jupiter.api.Assertions.*;

import cn.valnetia.ca.sdk.constant.PersonVerifyMode;
import cn.valnetia.ca.sdk.dto.cert.EnterpriseSeniorCertificate;
import cn.valnetia.ca.sdk.request.sop.certApplication.*;
import cn.valnetia.ca.sdk.response.sop.certApplication.CertApplicationResultResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

class CertApplicationSopApiImplTest extends StandInBase {

    private final CertApplicationSopApiImpl api = new CertApplicationSopApiImpl(url, KEY, SECRET);

    /** A personal application with a P10 for CN=name; returns its code. */
    private String applyPersonal(String name) throws Exception {
        CertApplicationPersonalRequest r = new CertApplicationPersonalRequest();
        r.setPersonalSeniorCertificate(person(name));
        r.setPkCS10(p10(name));
        r.setDuration("1Y");
        // SMS_VERIFY is the mode these tests use; results are checked only through state and the
        // returned certificate.
        r.setPersonVerifyMode(PersonVerifyMode.SMS_VERIFY);
        r.setSuccessUrl("https://app.example/ok");
        return api.personalCertApplication(r).getData().getCode();
    }

    /**
     * No P10 is sent, so the application cannot issue yet; the tests expect it to wait for audit
     * with no signature certificate.
     */
    private String applyPersonalWithoutP10(String name) throws Exception {
        CertApplicationPersonalWithoutP10Request r = new CertApplicationPersonalWithoutP10Request();
        r.setPersonalSeniorCertificate(person(name));
        r.setNoticeUrl("https://app.example/notice");
        return api.personalCertApplicationWithoutP10(r).getData().getCode();
    }

    /**
     * Returns the status as its string name, which the tests compare with literals such as
     * AUDITED_TO_ISSUE.
     */
    private String state(String code) throws Exception {
        CertApplicationStateRequest r = new CertApplicationStateRequest();
        r.setCode(code);
        return api.certApplicationState(r).getData().getStatus();
    }

    private CertApplicationResultResponse.Result result(String code) throws Exception {
        CertApplicationResultRequest r = new CertApplicationResultRequest();
        r.setCode(code);
        return api.certApplicationResult(r).getData();
    }

    @Test
    void personalCertApplication() throws Exception {
        // The CN read from the issued signature certificate must equal the name used both in the
        // subject data and in the P10.
        assertEquals("张三", cn(result(applyPersonal("张三")).getSignatureCert()));
    }

    @Test
    void entCertApplication() throws Exception {
        CertApplicationEnterpriseRequest r = new CertApplicationEnterpriseRequest();
        EnterpriseSeniorCertificate ent = enterprise("Acme Ltd");
        r.setEnterpriseSeniorCertificate(ent);
        r.setPkCS10(p10("Acme Ltd"));
        r.setAgentInfo(agent());
        r.setLegalInfo(legal());
        r.setWebBaseUrl("https://app.example");
        CertApplicationResultResponse.Result res = result(api.entCertApplication(r).getData().getCode());
        assertEquals("Acme Ltd", cn(res.getSignatureCert()));
        // The certId given in the enterprise data is kept as the application's certId.
        assertEquals(ent.getCertId(), res.getCertId());
    }

    @Test
    void certApplicationState() throws Exception {
        // The same name gives different states depending only on whether a P10 was included.
        assertEquals("AUDITED_TO_ISSUE", state(applyPersonal("张三")));
        assertEquals("ISSUE_APPLICATION_TO_AUDIT", state(applyPersonalWithoutP10("张三")));
    }

    @Test
    void certApplicationResult() throws Exception {
        String code = applyPersonal("赵六");
        // The encrypted verification result decrypts with the client's key and secret to JSON
        // holding the application code, the owner's name and the ID number from `person`.
        JSONObject v = JSON.parseObject(result(code).decryptPersonVerificationResult(KEY, SECRET));
        assertEquals(code, v.getString("code"));
        assertEquals("赵六", v.getString("ownerName"));
        assertEquals("11010519491231002X", v.getString("idNumber"));
    }

    @Test
    void personalCertApplicationWithoutP10() throws Exception {
        String code = applyPersonalWithoutP10("钱七");
        assertEquals("ISSUE_APPLICATION_TO_AUDIT", state(code));
        // Without a P10 no signature certificate exists yet, so the result's field is null.
        assertNull(result(code).getSignatureCert());
    }

    @Test
    void entCertApplicationWithoutP10() throws Exception {
        CertApplicationEnterpriseWithoutP10Request r = new CertApplicationEnterpriseWithoutP10Request();
        r.setEnterpriseSeniorCertificate(enterprise("Beta Co"));
        r.setAgentInfo(agent());
        r.setLegalInfo(legal());
        r.setDuration("2Y");
        String code = api.entCertApplicationWithoutP10(r).getData().getCode();
        assertEquals("ISSUE_APPLICATION_TO_AUDIT", state(code));
        assertEquals(r.getEnterpriseSeniorCertificate().getCertId(), result(code).getCertId());
    }

    @Test
    void certApplicationIssueByCode() throws Exception {
        CertApplicationIssueByCodeRequest r = new CertApplicationIssueByCodeRequest();
        r.setCode(applyPersonalWithoutP10("孙八"));
        r.setP10(p10("孙八"));
        // Supplying the P10 later issues the certificate immediately and moves the state from
        // ISSUE_APPLICATION_TO_AUDIT to AUDITED_TO_ISSUE.
        assertEquals("孙八", cn(api.certApplicationIssueByCode(r).getData().getSignatureCert()));
        assertEquals("AUDITED_TO_ISSUE", state(r.getCode()));
    }

    @Test
    void certApplicationReissue() throws Exception {
        CertApplicationReissueRequest r = new CertApplicationReissueRequest();
        r.setCode(applyPersonal("周九"));
        r.setPkCS10(p10("周九 New"));
        r.setSuccessUrl("https://app.example/ok");
        String code = api.certApplicationReissue(r).getData().getCode();
        // Reissue creates a new application code, which then has its own state.
        assertNotEquals(r.getCode(), code);
        assertEquals("AUDITED_TO_REISSUE", state(code));
        // The new certificate takes its CN from the new P10, not from the original application.
        assertEquals("周九 New", cn(result(code).getSignatureCert()));
    }

    @Test
    void certApplicationRecover() throws Exception {
        CertApplicationRecoverRequest r = new CertApplicationRecoverRequest();
        r.setCode(applyPersonal("吴十"));
        r.setPkCS10(p10("吴十"));
        String code = api.certApplicationRecover(r).getData().getCode();
        assertNotEquals(r.getCode(), code);
        // Recovery also creates a new code, with its own AUDITED_TO_RECOVER state.
        assertEquals("AUDITED_TO_RECOVER", state(code));
    }
}
