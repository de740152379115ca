// Stand-in replacing CFCA SADK's cfca.sadk.util.Base64 (not served by any registry), written from the SDK's calls, on BouncyCastle.
package cfca.sadk.util;

public class Base64 {

    public static String toBase64String(byte[] data) {
        return org.bouncycastle.util.encoders.Base64.toBase64String(data);
    }
}
