/*
 * Exercises the static RequestCheckUtils checks with passing and failing inputs. Every failure
 * must be an ApiRuleException whose message names the checked field.
 */
package cn.valnetia.ca.sdk.internal.util;

import static cn.valnetia.ca.sdk.internal.util.RequestCheckUtils.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.valnetia.ca.sdk.ApiRuleException;

import java.util.Collections;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class RequestCheckUtilsTest {

    private static final long DAY = 86400000L;

    /**
     * The message is passed as the assertion text, so a failing check shows what the exception
     * actually said.
     */
    private static void fails(String field, Executable e) {
        ApiRuleException ex = assertThrows(ApiRuleException.class, e);
        assertTrue(ex.getErrMsg().contains(field), ex.getErrMsg());
    }

    @Test
    void notEmpty() throws Exception {
        fails("certId", () -> checkNotEmpty(null, "certId"));
        fails("certId", () -> checkNotEmpty("", "certId"));
        fails("certIds", () -> checkNotEmpty(Collections.emptyList(), "certIds"));
        checkNotEmpty("c1", "certId");
    }

    @Test
    void duration() throws Exception {
        checkDuration("1Y", "duration");
        checkDuration("2Y", "duration");
        checkDuration("3Y", "duration");
        fails("duration", () -> checkDuration("4Y", "duration"));
    }

    @Test
    void algoLength() throws Exception {
        checkAlgoLength("SM2", "256");
        checkAlgoLength("RSA", "1024");
        checkAlgoLength("RSA", "2048");
        // SM2 pairs only with 256, and RSA with 1024 or 2048. A wrong length must name length, and
        // an unknown algorithm must name algo even though no field name is passed in.
        fails("length", () -> checkAlgoLength("SM2", "1024"));
        fails("length", () -> checkAlgoLength("RSA", "256"));
        fails("algo", () -> checkAlgoLength("ECC", "256"));
    }

    @Test
    void formats() throws Exception {
        checkEmail("zs@example.com", "email");
        fails("email", () -> checkEmail("zs@example", "email"));
        checkPhone("13800138000", "phone");
        // A number one digit shorter than the passing one fails.
        fails("phone", () -> checkPhone("1380013800", "phone"));
        checkIdNumber("11010519491231002X", "idNumber");
        // The passing and failing ID numbers differ only in the last character, so that character
        // is validated, not just the length.
        fails("idNumber", () -> checkIdNumber("11010519491231002Y", "idNumber"));
        checkBase64("aGVsbG8=", "authCertFile");
        fails("authCertFile", () -> checkBase64("aGVsbG8*", "authCertFile"));
    }

    @Test
    void urls() throws Exception {
        checkUrl("https://ra.example.com/notify", "noticeUrl");
        checkUrl("ra.example.com:8080/notify", "noticeUrl");
        fails("noticeUrl", () -> checkUrl("not a url", "noticeUrl"));
        checkWebUrl("https://ra.example.com/ok?x=1", "successUrl");
        fails("successUrl", () -> checkWebUrl("ra.example.com/ok", "successUrl"));
    }

    @Test
    void time() throws Exception {
        Date now = new Date();
        checkTime(now, "notBefore");
        // A start time one day in the past is refused.
        fails("notBefore", () -> checkTime(new Date(now.getTime() - DAY), "notBefore"));
        checkTime(now, new Date(now.getTime() + DAY), "notBefore", "notAfter");
        // Equal start and end fail, and the error names the end field, so notAfter must be
        // strictly later.
        fails("notAfter", () -> checkTime(now, now, "notBefore", "notAfter"));
    }

    @Test
    void range() throws Exception {
        // Both bounds are inclusive: 1825 meets a maximum of 1825 and 1 meets a minimum of 1,
        // while one step past either fails.
        checkMaxValue(1825L, 1825L, "days");
        fails("days", () -> checkMaxValue(1826L, 1825L, "days"));
        checkMinValue(1L, 1L, "days");
        fails("days", () -> checkMinValue(0L, 1L, "days"));
    }
}
