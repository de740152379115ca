/*
 * Feeds fixed pseudo-random key material through two encodings of one SM2 encrypted private key.
 * Both response classes must normalise either encoding to the ASN.1 base64.
 */
package cn.valnetia.ca.sdk.response.sop;

import static org.junit.jupiter.api.Assertions.*;

import cn.valnetia.ca.sdk.response.sop.certApplication.CertApplicationResultResponse;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Base64;
import org.junit.jupiter.api.Test;

class CertIssueResponseTest {

    /**
     * A fixed seed gives the same bytes on every run, and different seeds give each field its own
     * bytes.
     */
    private static byte[] bytes(int n, int seed) {
        byte[] b = new byte[n];
        new Random(seed).nextBytes(b);
        return b;
    }

    /** SM2EnvelopedKey in ASN.1 and the same key as an SKF ENVELOPEDKEYBLOB give the same base64 DER. */
    @Test
    void sm2EncryptionPrivateKeyFromBothForms() throws Exception {
        byte[] priv = bytes(32, 1), px = bytes(32, 2), py = bytes(32, 3), cx = bytes(32, 4), cy = bytes(32, 5),
                hash = bytes(32, 6), cipher = bytes(16, 7), pad = new byte[32];
        // The sequence order is: algorithm id, the (x, y, hash, cipher) sequence, the public key
        // as 0x04 followed by x and y, then the private key.
        String asn1 = Base64.toBase64String(new DERSequence(new ASN1Encodable[]{
                new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.156.10197.1.104.1")),
                new DERSequence(new ASN1Encodable[]{new ASN1Integer(new BigInteger(1, cx)),
                        new ASN1Integer(new BigInteger(1, cy)), new DEROctetString(hash), new DEROctetString(cipher)}),
                new DERBitString(Arrays.concatenate(new byte[]{4}, px, py)),
                new DERBitString(priv)}).getEncoded());
        // The buffer holds 372 fixed bytes plus the ciphertext. These are three ints (12), pad and
        // private key (64), an int (4), padded x and y (128), padded cx and cy (128), the hash
        // (32) and the length int (4). The buffer is little-endian, with each 32-byte value
        // left-padded to 64.
        ByteBuffer blob = ByteBuffer.allocate(372 + cipher.length).order(ByteOrder.LITTLE_ENDIAN);
        blob.putInt(1).putInt(0x401).putInt(256).put(pad).put(priv)
                .putInt(256).put(pad).put(px).put(pad).put(py)
                .put(pad).put(cx).put(pad).put(cy).put(hash).putInt(cipher.length).put(cipher);
        CertIssueResponse.Data d = new CertIssueResponse.Data();
        CertApplicationResultResponse.Result r = new CertApplicationResultResponse.Result();
        // The ASN.1 form must pass through unchanged, and the blob form must be converted into it.
        for (String in : new String[]{asn1, Base64.toBase64String(blob.array())}) {
            d.setEncryptionPrivateKey(in);
            r.setEncryptionPrivateKey(in);
            assertEquals(asn1, d.getSM2EncryptionPrivateKey());
            assertEquals(asn1, r.getSM2EncryptionPrivateKey());
        }
    }
}
