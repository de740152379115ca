/*
 * Builds PKCS#10 certificate requests over freshly generated SM2 key pairs, and reads subject
 * fields back out of a Base64 request. The subject is either a DN string or is assembled from a
 * BaseCertificate by genDn, which requires six fields and escapes each one through dnValue. The
 * BaseCertificate overloads only build that string and then delegate to the String overloads.
 * Results come back in P10Info, which holds the Base64 text, the parsed request and both keys. The
 * reverse path decodes the request, maps six RDN types onto BaseCertificate setters and derives
 * algo and length from the signature algorithm OID.
 */
package cn.valnetia.ca.sdk.utils;

import cn.valnetia.ca.sdk.dto.cert.BaseCertificate;
import cn.valnetia.ca.sdk.internal.util.StringUtils;
import cn.valnetia.easypki.pkcs10.PKCS10CertificateRequestBuilder;
import cn.valnetia.easypki.security.SM2BCKeyPair;
import cn.valnetia.easypki.security.SM2BCKeyPairGenerator;

import org.apache.commons.codec.binary.Base64;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

/**
 * 生成P10相关信息的工具类
 */
public class P10Util {

    /**
     * 生成P10信息
     *
     * @param subject
     * @return
     * @throws Exception
     */
    public static P10Info p10Structure(String subject) throws Exception {
        // Each call generates a new key pair, so two calls with the same subject give different
        // keys and different requests; the private key reaches the caller only through the
        // returned objects.
        SM2BCKeyPair kp = SM2BCKeyPairGenerator.generateKeyPair();
        BCECPublicKey sm2PublicKey = kp.getBCECPublicKey();
        BCECPrivateKey sm2PrivateKey = kp.getBCECPrivateKey();

        // The X500Name string constructor parses the DN with BouncyCastle's default style, e.g.
        // "CN=Test,O=Org,C=CN"; a malformed DN fails here, after the keys are generated but before
        // any request is built.
        X500Name subjectX500Name = new X500Name(subject);
        PKCS10CertificationRequest p10 = PKCS10CertificateRequestBuilder.buildPKCS10CertificationRequest(subjectX500Name, sm2PublicKey, sm2PrivateKey);
        // Base64 output is plain ASCII, so turning it into a String with the platform charset
        // loses nothing; getBaseCertificateFromP10 accepts this same text.
        return new P10Info(new String(Base64.encodeBase64(p10.getEncoded())), p10, sm2PublicKey, sm2PrivateKey);
    }

    /**
     * 获取p10及sm2密钥对
     *
     * @param subject
     * @return
     * @throws Exception
     */
    public static Object[] p10AndSM2KeyPair(String subject) throws Exception {
        SM2BCKeyPair kp = SM2BCKeyPairGenerator.generateKeyPair();
        BCECPublicKey sm2PublicKey = kp.getBCECPublicKey();
        BCECPrivateKey sm2PrivateKey = kp.getBCECPrivateKey();

        X500Name subjectX500Name = new X500Name(subject);
        PKCS10CertificationRequest p10 = PKCS10CertificateRequestBuilder.buildPKCS10CertificationRequest(subjectX500Name, sm2PublicKey, sm2PrivateKey);
        P10Info p10Info = new P10Info(new String(Base64.encodeBase64(p10.getEncoded())), p10, sm2PublicKey, sm2PrivateKey);

        // Callers must cast by position: index 0 is the BCECPublicKey, index 1 the BCECPrivateKey
        // and index 2 the P10Info, which refers to the same two key objects.
        return new Object[]{sm2PublicKey, sm2PrivateKey, p10Info};
    }

    /**
     * 生成P10信息
     *
     * @param certificate
     * @return P10Info
     * @throws Exception
     */
    public static P10Info p10Structure(BaseCertificate certificate) throws Exception {
        String subject = genDn(certificate);
        return p10Structure(subject);
    }

    /**
     * 获取p10及sm2密钥对
     *
     * @param certificate
     * @return
     * @throws Exception
     */
    public static Object[] p10AndSM2KeyPair(BaseCertificate certificate) throws Exception {
        String subject = genDn(certificate);
        return p10AndSM2KeyPair(subject);
    }

    /**
     * 生成dn (SM2)
     *
     * @param certificate
     * @return
     */
    private static String genDn(BaseCertificate certificate) {
        String commonName = certificate.getCommonName();
        String organization = certificate.getOrganization();
        String organizationUnit = certificate.getOrganizationUnit();
        String province = certificate.getProvince();
        String city = certificate.getCity();
        String country = certificate.getCountry();

        // All six fields are required, and the exception message names all six attributes together
        // rather than the one that was empty.
        if (StringUtils.isEmpty(commonName) ||
                StringUtils.isEmpty(organization) ||
                StringUtils.isEmpty(organizationUnit) ||
                StringUtils.isEmpty(province) ||
                StringUtils.isEmpty(city) ||
                StringUtils.isEmpty(country)) {
            throw new IllegalArgumentException("CN, OU, O, ST, L, C 不能为空");
        }

        // The DN is always written in the order CN, OU, O, ST, L, C, each value escaped; a common
        // name "A,B" becomes "CN=A\,B,...", which X500Name parses back as one CN value.
        StringBuilder subjectNew = new StringBuilder();
        subjectNew.append("CN=");
        subjectNew.append(dnValue(commonName));
        subjectNew.append(",");
        subjectNew.append("OU=");
        subjectNew.append(dnValue(organizationUnit));
        subjectNew.append(",");
        subjectNew.append("O=");
        subjectNew.append(dnValue(organization));
        subjectNew.append(",");
        subjectNew.append("ST=");
        subjectNew.append(dnValue(province));
        subjectNew.append(",");
        subjectNew.append("L=");
        subjectNew.append(dnValue(city));
        subjectNew.append(",");
        subjectNew.append("C=");
        subjectNew.append(dnValue(country));

        return subjectNew.toString();
    }

    /**
     * 转义dn中的值, 使其中的逗号、加号、等号等不改变dn结构
     */
    static String dnValue(String value) {
        // IETFUtils.valueToString escapes characters such as ',', '+' and '=', as well as a
        // leading '#' or space, so "x=1" becomes "x\=1".
        return IETFUtils.valueToString(new DERUTF8String(value));
    }

    /**
     * 根据p10 逆向获取
     *
     * @param p10
     * @return
     */
    public static BaseCertificate getBaseCertificateFromP10(String p10) throws Exception {
        // Decoding and DER parsing failures propagate unchanged to the caller as the declared
        // Exception.
        PKCS10CertificationRequest pkcs10 = new PKCS10CertificationRequest(Base64.decodeBase64(p10));
        X500Name x500Subject = pkcs10.getSubject();
        RDN[] kvs = x500Subject.getRDNs();
        BaseCertificate baseCertificate = new BaseCertificate();
        int size = kvs.length;
        // A subject with no RDNs returns at once, so algo and length stay unset only in this case.
        if (size < 1) return baseCertificate;
        for (int i = 0; i < size; i++) {
            // Only the first attribute of each RDN is read. Types outside the six handled names
            // are skipped, and a repeated type overwrites the earlier value.
            String name = BCStyle.INSTANCE.oidToDisplayName(kvs[i].getFirst().getType());
            String value = kvs[i].getFirst().getValue().toString();
            if ("CN".equals(name)) {
                baseCertificate.setCommonName(value);
            } else if ("C".equals(name)) {
                baseCertificate.setCountry(value);
            } else if ("OU".equals(name)) {
                baseCertificate.setOrganizationUnit(value);
            } else if ("ST".equals(name)) {
                baseCertificate.setProvince(value);
            } else if ("L".equals(name)) {
                baseCertificate.setCity(value);
            } else if ("O".equals(name)) {
                baseCertificate.setOrganization(value);
            }
        }
        AlgorithmIdentifier algorithm = pkcs10.getSignatureAlgorithm();
        // The key type is taken from the signature algorithm OID alone: this OID gives SM2 and
        // 256, and any other gives RSA and 1024, without inspecting the key itself.
        if ("1.2.156.10197.1.501".equals(algorithm.getAlgorithm().getId())) {
            baseCertificate.setAlgo("SM2");
            baseCertificate.setLength("256");
        } else {
            baseCertificate.setAlgo("RSA");
            baseCertificate.setLength("1024");
        }
        return baseCertificate;

    }

    /**
     * Bundles the Base64 request, the parsed request and the SM2 key pair that produced it; in the
     * code shown, the fields are set only through the constructor.
     */
    public static class P10Info {
        String p10;
        PKCS10CertificationRequest pkCs10;
        BCECPublicKey sm2PublicKey;
        BCECPrivateKey sm2PrivateKey;

        public String getP10() {
            return p10;
        }

        public PKCS10CertificationRequest getPkCs10() {
            return pkCs10;
        }

        public BCECPublicKey getSm2PublicKey() {
            return sm2PublicKey;
        }

        public BCECPrivateKey getSm2PrivateKey() {
            return sm2PrivateKey;
        }

        public P10Info(String p10, PKCS10CertificationRequest pkCs10, BCECPublicKey sm2PublicKey, BCECPrivateKey sm2PrivateKey) {
            this.p10 = p10;
            this.pkCs10 = pkCs10;
            this.sm2PublicKey = sm2PublicKey;
            this.sm2PrivateKey = sm2PrivateKey;
        }

        @Override
        public String toString() {
            return "P10Info{" +
                    "p10='" + p10 + '\'' +
                    ", pkCs10=" + pkCs10 +
                    ", sm2PublicKey=" + sm2PublicKey +
                    ", sm2PrivateKey=" + sm2PrivateKey +
                    '}';
        }
    }
}
