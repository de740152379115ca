// Stand-in replacing easypki's SM2BCKeyPair (not served by any registry), written from the SDK's calls (P10Util): an SM2 key pair.
package cn.valnetia.easypki.security;

import java.security.KeyPair;

import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;

public class SM2BCKeyPair {
    private final KeyPair keyPair;

    public SM2BCKeyPair(KeyPair keyPair) {
        this.keyPair = keyPair;
    }

    public BCECPublicKey getBCECPublicKey() {
        return (BCECPublicKey) keyPair.getPublic();
    }

    public BCECPrivateKey getBCECPrivateKey() {
        return (BCECPrivateKey) keyPair.getPrivate();
    }
}
