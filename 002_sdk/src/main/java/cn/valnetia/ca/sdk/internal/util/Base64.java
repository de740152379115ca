/*
 * Decodes with the MIME decoder, which skips characters outside the Base64 alphabet.
 */
package cn.valnetia.ca.sdk.internal.util;

/**
 * Base64解码（忽略换行）
 */
public class Base64 {

    public static byte[] decode(String data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
