package cn.valnetia.ca.sdk.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class Sm4UtilsTest {

    @Test
    void encryptThenDecrypt() {
        String key = "0123456789abcdeffedcba9876543210";
        String enc = Sm4Utils.encryptToString("身份核验 ok", key);
        assertEquals("身份核验 ok", Sm4Utils.decryptToString(enc, key));
        assertThrows(IllegalStateException.class, () -> Sm4Utils.decryptToString(enc, "00112233445566778899aabbccddeeff"));
    }
}
