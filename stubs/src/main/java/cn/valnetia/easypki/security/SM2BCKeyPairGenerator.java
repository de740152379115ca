// Stand-in replacing easypki's SM2BCKeyPairGenerator (not served by any registry), written from the SDK's calls (P10Util),
// on BouncyCastle: key pairs on curve sm2p256v1.
package cn.valnetia.easypki.security;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class SM2BCKeyPairGenerator {

    public static SM2BCKeyPair generateKeyPair() throws GeneralSecurityException {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC", new BouncyCastleProvider());
        kpg.initialize(new ECGenParameterSpec("sm2p256v1"));
        return new SM2BCKeyPair(kpg.generateKeyPair());
    }
}
