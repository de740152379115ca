/*
 * Runs each `CertApplicationDistributrdSopApiImpl` call against the server at the inherited `url`,
 * signed with the inherited KEY and SECRET. Every test first opens a personal or enterprise
 * application and then uses the returned code as the handle for later steps. Those steps are
 * agreement, manual review, company bank transfer, legal-person check, SMS, bank card,
 * verification URL and video URL. Private helpers build each request and unwrap `getData()`, so a
 * test reads as a sequence of steps on one code. Several flags answer false until the step that
 * sets them has run for the same code, so the order of calls inside a test matters. The API never
 * returns SMS codes, so `smsCode` captures `System.out` during a call and parses the code from it.
 */
package cn.valnetia.ca.sdk.service.impl;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.request.sop.certApplicationDistributed.*;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

class CertApplicationDistributrdSopApiImplTest extends StandInBase {

    /**
     * Sent as `domainUrl`; the URL tests expect the returned addresses to be this value followed
     * by `/verification/` or `/video/` and the application code.
     */
    private static final String DOMAIN = "https://verify.example";

    /**
     * JUnit's default lifecycle creates a new test instance, and so a new client, for each test
     * method; applications persist only through the codes a test keeps.
     */
    private final CertApplicationDistributrdSopApiImpl api = new CertApplicationDistributrdSopApiImpl(url, KEY, SECRET);

    /**
     * Returns the whole result rather than the code because the application test also checks
     * `expireTime`; every other caller takes `getCode()` from it.
     */
    private CertApplicationDistributedResponse.Result applyPersonal(String name) throws Exception {
        CertApplicationDistributedPersonalRequest r = new CertApplicationDistributedPersonalRequest();
        r.setPersonalSeniorCertificate(person(name));
        r.setDuration("1Y");
        r.setNoticeUrl("https://app.example/notice");
        return api.personalCertApplication(r).getData();
    }

    /**
     * Enterprise applications also carry agent and legal-person data, which later legal checks
     * compare against; only the code is returned, since that is all the steps need.
     */
    private String applyEnterprise(String name) throws Exception {
        CertApplicationDistributedEnterpriseRequest r = new CertApplicationDistributedEnterpriseRequest();
        r.setEnterpriseSeniorCertificate(enterprise(name));
        r.setAgentInfo(agent());
        r.setLegalInfo(legal());
        return api.entCertApplication(r).getData().getCode();
    }

    /** Runs the call and returns the SMS code the stand-in printed for the application code. */
    private static String smsCode(String code, Callable<?> send) throws Exception {
        // The original stream is kept so it can be restored; the replacement uses UTF-8 with
        // autoflush, so output with Chinese text is complete in `buf` when the call returns.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, UTF_8));
        try {
            send.call();
        } finally {
            // Restoring in finally means a call that throws cannot leave `System.out` redirected
            // for the tests that follow.
            System.setOut(out);
        }
        // `find()` takes the first match, so if several codes were printed for this application
        // during the call, the earliest is used. `assertTrue` fails the test when none was
        // printed.
        Matcher m = Pattern.compile("sms code (\\d{6}) for " + code).matcher(buf.toString(UTF_8));
        assertTrue(m.find());
        return m.group(1);
    }

    /**
     * Returns the response so the method can serve as the Callable body passed to `smsCode`.
     */
    private CertApplicationSendSmsResponse smsSend(String code) throws Exception {
        CertApplicationSmsSendRequest r = new CertApplicationSmsSendRequest();
        r.setCode(code);
        r.setPhone("13800138000");
        return api.smsSend(r);
    }

    private boolean smsVerify(String code, String smsCode) throws Exception {
        CertApplicationSmsVerifyRequest r = new CertApplicationSmsVerifyRequest();
        r.setCode(code);
        r.setSmsCode(smsCode);
        return api.smsVerify(r).getData().getVerified();
    }

    /**
     * Besides checking the card, this call also sends an SMS code (see `getSmsSent`). Callers
     * therefore run it inside `smsCode` to collect that code for `bankCardSmsVerify`.
     */
    private CertApplicationBankCardVerifyResponse.Result bankCardVerify(String code) throws Exception {
        CertApplicationBankCardVerifyRequest r = new CertApplicationBankCardVerifyRequest();
        r.setCode(code);
        r.setBankCardNo("6222020200112233445");
        r.setPhone("13800138000");
        return api.bankCardVerify(r).getData();
    }

    /**
     * The result is checked for payee name, purpose and amount. Calling this is also what makes
     * `entBankPayResult` report true for the same code.
     */
    private CertApplicationEntBankPayResponse.Result entBankPay(String code) throws Exception {
        CertApplicationEntBankPayRequest r = new CertApplicationEntBankPayRequest();
        r.setCode(code);
        r.setEntBankNumber("1202020209000012345");
        return api.applyEntBankPay(r).getData();
    }

    private boolean entBankPayResult(String code) throws Exception {
        CertApplicationEntBankPayResultRequest r = new CertApplicationEntBankPayResultRequest();
        r.setCode(code);
        return api.getEntBankPayResult(r).getData().getVerified();
    }

    private boolean legalVerify(String code, String idCard) throws Exception {
        CertApplicationEntLegalVerifyRequest r = new CertApplicationEntLegalVerifyRequest();
        r.setCode(code);
        r.setLegalIdCard(idCard);
        return api.applyEntLegalVerify(r).getData().getVerified();
    }

    /**
     * The audit comment is compared against status strings such as ISSUE_APPLICATION_TO_AUDIT
     * rather than free text.
     */
    private String manualReviewResult(String code) throws Exception {
        CertApplicationManualReviewResultRequest r = new CertApplicationManualReviewResultRequest();
        r.setCode(code);
        return api.getManualReviewResult(r).getData().getAuditComment();
    }

    private CertApplicationConfirmRequest confirm(String code) {
        CertApplicationConfirmRequest r = new CertApplicationConfirmRequest();
        r.setCode(code);
        // The read window starts 60_000 ms (one minute) before it ends, so the start always
        // precedes the end.
        r.setStartReadTime(new Date(System.currentTimeMillis() - 60_000));
        r.setEndReadTime(new Date());
        return r;
    }

    private CertApplicationVerificationUrlResponse.Result verificationUrl(String code) throws Exception {
        CertApplicationVerificationUrlRequest r = new CertApplicationVerificationUrlRequest();
        r.setCode(code);
        r.setDomainUrl(DOMAIN);
        r.setRedirectUrl("https://app.example/back");
        return api.getVerificationUrl(r).getData();
    }

    private CertApplicationVideoRecordUrlResponse.Result videoRecordUrl(String code) throws Exception {
        CertApplicationVideoRecordUrlRequest r = new CertApplicationVideoRecordUrlRequest();
        r.setCode(code);
        r.setDomainUrl(DOMAIN);
        return api.getVideoRecordUrl(r).getData();
    }

    private boolean videoRecordResult(String code) throws Exception {
        CertApplicationVideoRecordResultRequest r = new CertApplicationVideoRecordResultRequest();
        r.setCode(code);
        return api.getVideoRecordResult(r).getData().getVerified();
    }

    @Test
    void personalCertApplication() throws Exception {
        // `now` is taken before the call, so requiring `expireTime` of at least now + 1_800_000 ms
        // (30 minutes) holds however long the call itself takes.
        long now = System.currentTimeMillis();
        CertApplicationDistributedResponse.Result res = applyPersonal("张三");
        assertTrue(res.getExpireTime() >= now + 1_800_000L);
        assertEquals("ISSUE_APPLICATION_TO_AUDIT", manualReviewResult(res.getCode()));
    }

    @Test
    void entCertApplication() throws Exception {
        String code = applyEnterprise("Acme Ltd");
        assertEquals("Acme Ltd", entBankPay(code).getCompanyName());
        assertTrue(legalVerify(code, legal().getLegalIdCard()));
    }

    @Test
    void confirmAgreement() throws Exception {
        // A known code gets error code 0 in the response; an unknown code gets no response at all,
        // only an ApiException whose errCode is 40400.
        assertEquals(0, api.confirmAgreement(confirm(applyPersonal("李四").getCode())).getErrorCode());
        ApiException e = assertThrows(ApiException.class, () -> api.confirmAgreement(confirm("SN-unknown")));
        assertEquals(40400, e.getErrCode());
    }

    @Test
    void applyManualReview() throws Exception {
        CertApplicationManualReviewRequest r = new CertApplicationManualReviewRequest();
        r.setCode(applyEnterprise("Beta Co"));
        // The authorization file is passed as a base64 string.
        r.setAuthCertFile("QXV0aG9yaXphdGlvbg==");
        assertEquals(0, api.applyManualReview(r).getErrorCode());
        assertEquals("ISSUE_APPLICATION_TO_AUDIT", manualReviewResult(r.getCode()));
    }

    @Test
    void getManualReviewResult() throws Exception {
        assertEquals("ISSUE_APPLICATION_TO_AUDIT", manualReviewResult(applyPersonal("王五").getCode()));
        // An unknown code fails the query with ApiException rather than returning an empty
        // comment.
        assertThrows(ApiException.class, () -> manualReviewResult("SN-unknown"));
    }

    @Test
    void applyEntBankPay() throws Exception {
        String code = applyEnterprise("Gamma Co");
        CertApplicationEntBankPayResponse.Result pay = entBankPay(code);
        assertEquals("Gamma Co", pay.getCompanyName());
        // The transfer purpose is the application code itself.
        assertEquals(code, pay.getPurpose());
        // The amount varies, so only its shape is checked: a zero integer part and exactly two
        // decimals, e.g. "0.37".
        assertTrue(pay.getAmount().matches("0\\.\\d\\d"));
    }

    @Test
    void getEntBankPayResult() throws Exception {
        String code = applyEnterprise("Delta Co");
        // False before any transfer is requested, then true right after `entBankPay` for the same
        // code.
        assertFalse(entBankPayResult(code));
        entBankPay(code);
        assertTrue(entBankPayResult(code));
    }

    @Test
    void applyEntLegalVerify() throws Exception {
        String code = applyEnterprise("Epsilon Co");
        // The first ID number is accepted; a second one that differs only in its last two digits
        // is rejected for the same application.
        assertTrue(legalVerify(code, "110105194912310045"));
        assertFalse(legalVerify(code, "110105194912310053"));
    }

    @Test
    void smsSend() throws Exception {
        String code = applyPersonal("赵六").getCode();
        assertEquals(6, smsCode(code, () -> smsSend(code)).length());
    }

    @Test
    void smsVerify() throws Exception {
        // `sms` is read from the output of the send call, which must run first because no code
        // exists before it.
        String code = applyPersonal("钱七").getCode(), sms = smsCode(code, () -> smsSend(code));
        // The wrong code is the real one with a 0 appended, giving seven digits. It is tried first
        // to show that a failed attempt still leaves the real code usable.
        assertFalse(smsVerify(code, sms + "0"));
        assertTrue(smsVerify(code, sms));
    }

    @Test
    void bankCardVerify() throws Exception {
        String code = applyPersonal("孙八").getCode();
        // A one-element array lets the lambda hand back its result, because a lambda may only read
        // effectively final locals, not assign them.
        CertApplicationBankCardVerifyResponse.Result[] res = new CertApplicationBankCardVerifyResponse.Result[1];
        smsCode(code, () -> res[0] = bankCardVerify(code));
        // One bank card call both verifies the card and reports that an SMS was sent.
        assertTrue(res[0].getVerified() && res[0].getSmsSent());
    }

    @Test
    void bankCardSmsVerify() throws Exception {
        String code = applyPersonal("周九").getCode();
        CertApplicationBankCardSmsVerifyRequest r = new CertApplicationBankCardSmsVerifyRequest();
        r.setCode(code);
        // The SMS code sent by the bank card check, not by `smsSend`, is what `bankCardSmsVerify`
        // accepts.
        r.setSmsCode(smsCode(code, () -> bankCardVerify(code)));
        assertTrue(api.bankCardSmsVerify(r).getData().getVerified());
    }

    @Test
    void getVerificationUrl() throws Exception {
        String code = applyPersonal("吴十").getCode();
        CertApplicationVerificationUrlResponse.Result res = verificationUrl(code);
        assertEquals(DOMAIN + "/verification/" + code, res.getVerificationUrl());
        // Expiry is only required to lie in the future; no exact lifetime is pinned.
        assertTrue(res.getExpireTime() > System.currentTimeMillis());
    }

    @Test
    void getVerificationResult() throws Exception {
        String code = applyPersonal("郑一").getCode();
        CertApplicationVerificationResultRequest r = new CertApplicationVerificationResultRequest();
        r.setCode(code);
        CertApplicationVerificationResultResponse.Result res = api.getVerificationResult(r).getData();
        // The person verification result arrives encrypted and is decrypted with the client's own
        // key and secret before being parsed as JSON.
        JSONObject v = JSON.parseObject(res.decryptPersonVerificationResult(KEY, SECRET));
        assertEquals(code + "/郑一", v.getString("code") + "/" + v.getString("ownerName"));
        assertEquals("ISSUE_APPLICATION_TO_AUDIT", res.getAuditComment());
    }

    @Test
    void getVideoRecordUrl() throws Exception {
        String code = applyPersonal("冯二").getCode();
        assertEquals(DOMAIN + "/video/" + code, videoRecordUrl(code).getVerificationUrl());
    }

    @Test
    void getVideoRecordResult() throws Exception {
        String code = applyPersonal("陈三").getCode();
        // The video result is false until `videoRecordUrl` has been requested for the code, and
        // true afterwards.
        assertFalse(videoRecordResult(code));
        videoRecordUrl(code);
        assertTrue(videoRecordResult(code));
    }
}
