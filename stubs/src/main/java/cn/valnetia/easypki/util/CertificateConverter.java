// Stand-in replacing easypki's CertificateConverter (not served by any registry), written from the SDK's calls
// (AdapteBaseCertificate), on BouncyCastle: reads an X.509 certificate from DER bytes.
package cn.valnetia.easypki.util;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class CertificateConverter {

    public static X509Certificate fromBinary(byte[] der) throws CertificateException {
        return (X509Certificate) CertificateFactory.getInstance("X.509", new BouncyCastleProvider())
                .generateCertificate(new ByteArrayInputStream(der));
    }
}
