/*
 * Hashes a string with Bouncy Castle's SM3.
 */
package cn.valnetia.ca.sdk.utils;

import org.bouncycastle.crypto.digests.SM3Digest;

import java.nio.charset.StandardCharsets;

/**
 * SM3摘要
 */
public class Sm3Utils {

    /** UTF-8 字节的 32 字节 SM3 摘要 */
    public static byte[] sm3Digest(String data) {
        byte[] in = data.getBytes(StandardCharsets.UTF_8);
        SM3Digest digest = new SM3Digest();
        digest.update(in, 0, in.length);
        // getDigestSize sizes the buffer that doFinal fills, and a null data throws at getBytes.
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }
}
