/*
 * Builds PKCS#10 certificate requests over freshly generated RSA key pairs, and reads subject
 * fields back out of a Base64 request. The BaseCertificate overload builds the DN through genDn,
 * which uses the same six required fields and escaping as P10Util by calling its dnValue, and then
 * delegates to the String overload. Results are returned in RsaP10Info. Parsing wraps decoding
 * failures in IllegalArgumentException and matches RDN types by OID.
 */
package cn.valnetia.ca.sdk.utils;

import cn.valnetia.ca.sdk.dto.cert.BaseCertificate;
import cn.valnetia.easypki.pkcs10.PKCS10CertificateRequestBuilder;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;

import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.util.encoders.Base64;

/**
 * @Desc 生成P10相关信息的工具类
 */
public class P10UtilWithRSA {

    /**
     * 生成P10信息
     *
     * @param subject
     * @return
     * @throws Exception
     */
    public static RsaP10Info p10Structure(String subject) throws Exception {

        // This runs on every call; Security.addProvider leaves the list unchanged and returns -1
        // when a provider of that name is already installed, so no duplicates accumulate.
        Security.addProvider(new BouncyCastleProvider());

        // 目标名称
        X500Name x500Name = new X500Name(subject);

        // 密钥对
        KeyPair keyPair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The generator is never initialised with a size, so the modulus length is the default of
        // whichever provider serves "RSA".
        PublicKey rsaPublicKey = keyPair.getPublic();
        PrivateKey rsaPrivateKey = keyPair.getPrivate();

        // P10
        PKCS10CertificationRequest pkCs10 = PKCS10CertificateRequestBuilder.buildPKCS10CertificationRequest(x500Name, rsaPublicKey, rsaPrivateKey);
        // Encoding here uses BouncyCastle's Base64 while parsing below uses commons-codec; both
        // handle standard Base64, so this text can be passed straight to
        // getBaseCertificateFromP10.
        String p10 = Base64.toBase64String(pkCs10.getEncoded());

        return new RsaP10Info(p10, pkCs10, rsaPublicKey, rsaPrivateKey);
    }

    /**
     * 根据p10 逆向获取
     *
     * @param p10
     * @return
     */
    public static BaseCertificate getBaseCertificateFromP10(String p10) {

        PKCS10CertificationRequest pkcs10 = null;
        try {
            // Any decode or parse failure is rethrown as IllegalArgumentException with the cause
            // kept, so callers need not handle checked exceptions.
            pkcs10 = new PKCS10CertificationRequest(org.apache.commons.codec.binary.Base64.decodeBase64(p10));
        } catch (Exception e) {
            throw new IllegalArgumentException("P10格式错误", e);
        }

        X500Name x500Subject = pkcs10.getSubject();

        BaseCertificate baseCertificate = new BaseCertificate();
        RDN[] rdns = x500Subject.getRDNs();
        // The first attribute of each RDN is compared with BCStyle OIDs directly. Other types are
        // ignored and later duplicates overwrite earlier ones. An empty subject leaves every field
        // unset but still gets algo and length below.
        for (RDN rdn : rdns) {
            if (rdn.getFirst().getType().equals(BCStyle.CN)) {
                baseCertificate.setCommonName(rdn.getFirst().getValue().toString());
            } else if (rdn.getFirst().getType().equals(BCStyle.O)) {
                baseCertificate.setOrganization(rdn.getFirst().getValue().toString());
            } else if (rdn.getFirst().getType().equals(BCStyle.OU)) {
                baseCertificate.setOrganizationUnit(rdn.getFirst().getValue().toString());
            } else if (rdn.getFirst().getType().equals(BCStyle.C)) {
                baseCertificate.setCountry(rdn.getFirst().getValue().toString());
            } else if (rdn.getFirst().getType().equals(BCStyle.L)) {
                baseCertificate.setCity(rdn.getFirst().getValue().toString());
            } else if (rdn.getFirst().getType().equals(BCStyle.ST)) {
                baseCertificate.setProvince(rdn.getFirst().getValue().toString());
            }
        }
        AlgorithmIdentifier algorithm = pkcs10.getSignatureAlgorithm();
        // The same OID rule as P10Util applies, but the other branch reports 2048; that figure is
        // fixed and is not read from the key.
        if ("1.2.156.10197.1.501".equals(algorithm.getAlgorithm().getId())) {
            baseCertificate.setAlgo("SM2");
            baseCertificate.setLength("256");
        } else {
            baseCertificate.setAlgo("RSA");
            baseCertificate.setLength("2048");
        }
        return baseCertificate;
    }

    /**
     * 生成P10with RSA加密
     *
     * @param certificate
     * @return RsaP10Info
     * @throws Exception
     */
    public static RsaP10Info p10Structure(BaseCertificate certificate) throws Exception {
        // genDn runs first, so an empty field throws before the provider is registered or any key
        // is generated.
        String subject = genDn(certificate);
        return p10Structure(subject);
    }

    /**
     * 生成dn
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

        // commons-lang3 isEmpty treats both null and "" as empty; whitespace-only values pass the
        // check.
        if (StringUtils.isEmpty(commonName) ||
                StringUtils.isEmpty(organization) ||
                StringUtils.isEmpty(organizationUnit) ||
                StringUtils.isEmpty(province) ||
                StringUtils.isEmpty(city) ||
                StringUtils.isEmpty(country)) {
            throw new IllegalArgumentException("CN, OU, O, ST, L, C 不能为空");
        }

        // Same CN, OU, O, ST, L, C order and escaping as P10Util, so both classes produce
        // identical DN strings from the same certificate fields.
        StringBuilder subjectNew = new StringBuilder();
        subjectNew.append("CN=");
        subjectNew.append(P10Util.dnValue(commonName));
        subjectNew.append(",");
        subjectNew.append("OU=");
        subjectNew.append(P10Util.dnValue(organizationUnit));
        subjectNew.append(",");
        subjectNew.append("O=");
        subjectNew.append(P10Util.dnValue(organization));
        subjectNew.append(",");
        subjectNew.append("ST=");
        subjectNew.append(P10Util.dnValue(province));
        subjectNew.append(",");
        subjectNew.append("L=");
        subjectNew.append(P10Util.dnValue(city));
        subjectNew.append(",");
        subjectNew.append("C=");
        subjectNew.append(P10Util.dnValue(country));

        return subjectNew.toString();
    }

    /**
     * RSA P10实体信息
     */
    public static class RsaP10Info {
        String p10;
        PKCS10CertificationRequest pkCs10;
        PublicKey rsaPublicKey;
        PrivateKey rsaPrivateKey;

        public String getP10() {
            return p10;
        }

        public PKCS10CertificationRequest getPkCs10() {
            return pkCs10;
        }

        public PublicKey getRsaPublicKey() {
            return rsaPublicKey;
        }

        public PrivateKey getRsaPrivateKey() {
            return rsaPrivateKey;
        }


        public RsaP10Info(String p10, PKCS10CertificationRequest pkCs10, PublicKey rsaPublicKey, PrivateKey rsaPrivateKey) {
            this.p10 = p10;
            this.pkCs10 = pkCs10;
            this.rsaPublicKey = rsaPublicKey;
            this.rsaPrivateKey = rsaPrivateKey;
        }

        @Override
        public String toString() {
            return "P10Info{" +
                    "p10='" + p10 + '\'' +
                    ", pkCs10=" + pkCs10 +
                    ", rsaPublicKey=" + rsaPublicKey +
                    ", rsaPrivateKey=" + rsaPrivateKey +
                    '}';
        }
    }

}
