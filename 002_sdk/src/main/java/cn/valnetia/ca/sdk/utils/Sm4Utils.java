/*
 * Encrypts and decrypts with SM4 in ECB mode, taking the key either as raw bytes or as a hex
 * string. The hex-key overloads decode the key and pass it to the byte-key encrypt and decrypt,
 * where all other methods end up. Text methods turn plain text into UTF-8 bytes and carry
 * ciphertext as Base64 or hex. generateSymmetricKey returns a key in the hex form that those
 * overloads expect.
 */
package cn.valnetia.ca.sdk.utils;

import cfca.sadk.org.bouncycastle.pqc.math.linearalgebra.ByteUtils;

import cn.valnetia.easypki.crypto.SM4SymmetricCipher;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;

public class Sm4Utils {

    public static String encryptToString(String data, String pwd) {

        return Base64.encodeBase64String(encrypt(data.getBytes(StandardCharsets.UTF_8), pwd));
    }

    public static String encryptToString(String data, byte[] pwd) {
        // A null input yields null instead of being encrypted.
        if (data == null)
            return null;
        return Base64.encodeBase64String(encrypt(data.getBytes(StandardCharsets.UTF_8), pwd));
    }

    public static String encryptToHexString(String data, String pwd) {

        return Hex.encodeHexString(encrypt(data.getBytes(StandardCharsets.UTF_8), pwd));
    }

    public static byte[] encrypt(byte[] data, String pwd) {
        return encrypt(data, ByteUtils.fromHexString(pwd));
    }

    public static byte[] encrypt(byte[] data, byte[] pwd) {
        try {
            // A fresh cipher is built on each call, so no cipher state is shared between calls or
            // threads.
            SM4SymmetricCipher cipher = new SM4SymmetricCipher("ECB");
            cipher.init(Cipher.ENCRYPT_MODE, pwd);
            cipher.update(data);
            // Any exception from init, update or doFinal is rethrown as IllegalStateException with
            // the original cause kept.
            return cipher.doFinal();
        } catch (Exception e) {
            throw new IllegalStateException("数据加密失败", e);
        }
    }

    public static String decryptToString(String data, String pwd) {
        // Null, empty or whitespace-only input is returned unchanged without trying to decrypt it.
        if (StringUtils.isNotBlank(data)) {
            byte[] decryptData = decrypt(Base64.decodeBase64(data), pwd);
            return new String(decryptData, StandardCharsets.UTF_8);
        }
        return data;
    }

    public static String decryptToString(String data, byte[] pwd) {
        if (data == null)
            return null;
        byte[] decryptData = decrypt(Base64.decodeBase64(data), pwd);
        return new String(decryptData, StandardCharsets.UTF_8);
    }

    public static String decryptHexToString(String data, String pwd) {
        if (StringUtils.isNotBlank(data)) {
            byte[] decryptData = null;
            try {
                decryptData = decrypt(Hex.decodeHex(data), pwd);
            } catch (DecoderException e) {
                // Malformed hex input comes out as an unchecked RuntimeException that wraps the
                // DecoderException.
                throw new RuntimeException(e);
            }
            return new String(decryptData, StandardCharsets.UTF_8);
        }
        return data;
    }

    public static byte[] decrypt(byte[] data, String pwd) {
        return decrypt(data, ByteUtils.fromHexString(pwd));
    }

    public static byte[] decrypt(byte[] data, byte[] pwd) {
        try {
            SM4SymmetricCipher cipher = new SM4SymmetricCipher("ECB");
            // Uses the same ECB setup as encrypt, so it only reverses ciphertext made with the
            // same key bytes.
            cipher.init(Cipher.DECRYPT_MODE, pwd);
            cipher.update(data);
            return cipher.doFinal();
        } catch (Exception e) {
            throw new IllegalStateException("数据解密失败", e);
        }
    }

    public static String generateSymmetricKey() {
        Random rd = new SecureRandom();
        // SM4 keys are 128 bits, so 16 random bytes give a 32-character hex key.
        byte[] key = new byte[16];
        rd.nextBytes(key);
        return ByteUtils.toHexString(key);
    }
}
