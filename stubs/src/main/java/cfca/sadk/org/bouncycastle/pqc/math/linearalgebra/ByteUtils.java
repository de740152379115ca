// Stand-in replacing CFCA SADK's repackaged ByteUtils (not served by any registry), written from the SDK's calls, on BouncyCastle.
package cfca.sadk.org.bouncycastle.pqc.math.linearalgebra;

import org.bouncycastle.util.encoders.Hex;

public class ByteUtils {

    public static byte[] fromHexString(String s) {
        return Hex.decode(s);
    }

    public static String toHexString(byte[] data) {
        return Hex.toHexString(data);
    }
}
