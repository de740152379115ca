// Stand-in replacing easypki's PKCS10CertificateRequestBuilder (not served by any registry), written from the SDK's calls
// (P10Util, P10UtilWithRSA), on BouncyCastle: SM3withSM2 for an EC (SM2) key, SHA256withRSA otherwise.
package cn.valnetia.easypki.pkcs10;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

public class PKCS10CertificateRequestBuilder {

    public static PKCS10CertificationRequest buildPKCS10CertificationRequest(X500Name subject, PublicKey publicKey,
                                                                             PrivateKey privateKey) throws OperatorCreationException {
        String alg = publicKey instanceof ECPublicKey ? "SM3withSM2" : "SHA256withRSA";
        return new JcaPKCS10CertificationRequestBuilder(subject, publicKey)
                .build(new JcaContentSignerBuilder(alg).setProvider(new BouncyCastleProvider()).build(privateKey));
    }
}
