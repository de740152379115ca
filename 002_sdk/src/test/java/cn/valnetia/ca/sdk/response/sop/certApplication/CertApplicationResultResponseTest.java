/*
 * Encrypts a JSON text with SM4 under the key that `Result.getSecretKey` derives from an app key
 * and secret. It checks that `decryptPersonVerificationResult` with the same pair returns the text
 * unchanged, and that an empty app key gives null instead of an exception.
 */
package cn.valnetia.ca.sdk.response.sop.certApplication;

import static org.junit.jupiter.api.Assertions.*;

import cn.valnetia.ca.sdk.utils.Sm4Utils;

import org.junit.jupiter.api.Test;

class CertApplicationResultResponseTest {

    @Test
    void decryptPersonVerificationResult() throws Exception {
        CertApplicationResultResponse.Result r = new CertApplicationResultResponse.Result();
        byte[] key = CertApplicationResultResponse.Result.getSecretKey("app-key", "app-secret");
        r.setPersonVerificationResult(Sm4Utils.encryptToString("{\"result\":\"一致\"}", key));
        assertEquals("{\"result\":\"一致\"}", r.decryptPersonVerificationResult("app-key", "app-secret"));
        assertNull(r.decryptPersonVerificationResult("", "app-secret"));
    }
}
