/*
 * Builds a self-signed SM2 certificate with Bouncy Castle and passes its base64 DER to
 * AdapteBaseCertificate. The test then checks the subject parts, extra DN attributes, algorithm,
 * serial in decimal and hex, SHA-1 fingerprint and validity dates that it reports.
 */
package cn.valnetia.ca.sdk.dto.cert;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.HexFormat;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.encoders.Base64;
import org.junit.jupiter.api.Test;

class AdapteBaseCertificateTest {

    @Test
    void readsSm2Certificate() throws Exception {
        BouncyCastleProvider bc = new BouncyCastleProvider();
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC", bc);
        g.initialize(new ECGenParameterSpec("sm2p256v1"));
        KeyPair kp = g.generateKeyPair();
        // Milliseconds are dropped because certificate times are encoded to whole seconds; without
        // this the notBefore and notAfter comparisons would fail.
        Date from = new Date(System.currentTimeMillis() / 1000 * 1000), to = new Date(from.getTime() + 365 * 86400000L);
        X500Name dn = new X500Name("CN=张三,OU=IT,O=Valnetia,L=Hangzhou,ST=Zhejiang,C=CN,E=zs@example.com");
        // Subject and issuer share dn. The serial 0x1234ABCD is 305441741 in decimal and 1234abcd
        // in lowercase hex.
        byte[] der = new JcaX509v3CertificateBuilder(dn, BigInteger.valueOf(0x1234ABCDL), from, to, dn, kp.getPublic())
                .build(new JcaContentSignerBuilder("SM3withSM2").setProvider(bc).build(kp.getPrivate())).getEncoded();

        AdapteBaseCertificate a = new AdapteBaseCertificate(Base64.toBase64String(der));
        assertEquals("张三|IT|Valnetia|Hangzhou|Zhejiang|CN",
                String.join("|", a.getCn(), a.getOu(), a.getO(), a.getL(), a.getSt(), a.getC()));
        // E is not among the six named getters, so it is expected only in the extension map.
        assertEquals(Collections.singletonMap("E", "zs@example.com"), a.getDnExtensionMap());
        assertEquals("SM2", a.getAlgorithm());
        assertEquals("305441741", a.getSerial());
        assertEquals("1234abcd", a.getSerialHex());
        // The expected fingerprint is the lowercase hex SHA-1 of the whole DER.
        assertEquals(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(der)), a.getFingerprint());
        assertEquals(from, a.getNotBefore());
        assertEquals(to, a.getNotAfter());
    }
}
