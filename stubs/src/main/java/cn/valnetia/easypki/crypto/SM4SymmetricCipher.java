// Stand-in replacing easypki's SM4SymmetricCipher (not served by any registry), written from the SDK's calls (Sm4Utils),
// on BouncyCastle: SM4 in the given mode with PKCS#7 padding; update() gathers the input, doFinal() returns the whole result.
package cn.valnetia.easypki.crypto;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class SM4SymmetricCipher {
    private static final BouncyCastleProvider BC = new BouncyCastleProvider();
    private final String mode;
    private final ByteArrayOutputStream input = new ByteArrayOutputStream();
    private Cipher cipher;

    public SM4SymmetricCipher(String mode) {
        this.mode = mode;
    }

    public void init(int opmode, byte[] key) throws GeneralSecurityException {
        cipher = Cipher.getInstance("SM4/" + mode + "/PKCS7Padding", BC);
        cipher.init(opmode, new SecretKeySpec(key, "SM4"));
        input.reset();
    }

    public void update(byte[] data) {
        input.writeBytes(data);
    }

    public byte[] doFinal() throws GeneralSecurityException {
        return cipher.doFinal(input.toByteArray());
    }
}
