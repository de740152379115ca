/*
 * Turns an X.509 certificate, given as an object or as Base64 text, into plain fields: the
 * subject's common name, province, city, organization, unit and country, an algorithm label, the
 * serial in decimal and hex, a SHA-1 fingerprint and the validity dates. Both convert overloads
 * end in the X509Certificate one, which sets every field and then marks the object filled.
 * getSubjectExtension parses only while that flag is false. The setters let a caller build or
 * adjust an instance without a certificate.
 */
package cn.valnetia.ca.sdk.dto.cert;

import cn.valnetia.ca.sdk.internal.util.Base64;
import cn.valnetia.easypki.util.CertificateConverter;

import java.io.Serializable;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.commons.codec.digest.DigestUtils;
import org.bouncycastle.util.encoders.Hex;

/**
 * 验证证书完整信息
 */
public class AdapteBaseCertificate implements Serializable {

    private String cn;                     //证书通用名称
    private String st;                     //证书省份
    private String l;                      //证书城市
    private String o;                      //证书机构名称
    private String ou;                     //机构部门
    private String c;                      //国家
    /**
     * Holds the subject DN entries left after the six named attributes are taken out, in their DN
     * order; it is the same map convert built, not a copy.
     */
    private HashMap<String, String> dnExtensionMap;       //主题扩展信息

    private String algorithm;              //证书算法    SM2 or RSA
    private String serial;                 //证书序列号
    private String serialHex;              //证书16进制序列号
    private String fingerprint;           //指纹
    private Date notBefore;             //有效期起始时间
    private Date notAfter;               //有效期结束时间

    /**
     * Set true only as the last step of a convert that finishes, so a conversion that throws
     * leaves the flag as it was.
     */
    private boolean filled;

    public AdapteBaseCertificate() {
    }

    /**
     * Fills every field at once; any decoding or parsing failure propagates out of the
     * constructor.
     */
    public AdapteBaseCertificate(String base64Cert) throws Exception {
        convert(base64Cert);
    }

    public void convert(X509Certificate certificate) throws Exception {

        // Only this exact signature OID is labeled SM2; every other OID is labeled RSA, whatever
        // algorithm it names.
        if ("1.2.156.10197.1.501".equals(certificate.getSigAlgOID())) {
            algorithm = "SM2";
        } else {
            algorithm = "RSA";
        }
        serial = String.valueOf(certificate.getSerialNumber());
        // toByteArray gives the two's-complement form, so a serial whose top bit is set gains a
        // leading zero byte: serial 255 yields bytes 00 FF and the text "00ff", while 127 yields
        // "7f".
        serialHex = Hex.toHexString(certificate.getSerialNumber().toByteArray());
        // SHA-1 over the DER encoding, written as 40 lowercase hex characters.
        fingerprint = DigestUtils.sha1Hex(certificate.getEncoded());
        notBefore = certificate.getNotBefore();
        notAfter = certificate.getNotAfter();

        // Each comma-separated DN element is split at "=" and its first two pieces become key and
        // value. A later element with the same key replaces the earlier one, so with several OU
        // entries only the last one is kept.
        String[] dnElements = String.valueOf(certificate.getSubjectDN()).split(",");
        HashMap<String, String> dnMap = new LinkedHashMap<>(6);
        for (String item : dnElements) {
            dnMap.put(item.split("=")[0], item.split("=")[1]);
        }

        // Each named attribute is read and then removed, so the map that remains holds only keys
        // other than these six; an attribute absent from the DN leaves its field null.
        cn = dnMap.get("CN");
        dnMap.remove("CN");
        st = dnMap.get("ST");
        dnMap.remove("ST");
        l = dnMap.get("L");
        dnMap.remove("L");
        o = dnMap.get("O");
        dnMap.remove("O");
        ou = dnMap.get("OU");
        dnMap.remove("OU");
        c = dnMap.get("C");
        dnMap.remove("C");
        dnExtensionMap = dnMap;

        filled = true;
    }

    public void convert(String base64Cert) throws Exception {
        // Decodes the Base64 text to bytes and builds the certificate from them; the
        // X509Certificate overload then fills the fields.
        X509Certificate x509Certificate =
                CertificateConverter.fromBinary(Base64.decode(base64Cert));
        convert(x509Certificate);
    }

    /**
     * When the object is already filled, the argument is ignored and the map from the earlier
     * certificate is returned; setFilled(false) makes the next call parse the given text.
     */
    public HashMap<String, String> getSubjectExtension(String base64Cert) throws Exception {
        if (!filled) {
            convert(base64Cert);
        }
        return dnExtensionMap;
    }


    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getO() {
        return o;
    }

    public void setO(String o) {
        this.o = o;
    }

    public String getOu() {
        return ou;
    }

    public void setOu(String ou) {
        this.ou = ou;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSerialHex() {
        return serialHex;
    }

    public void setSerialHex(String serialHex) {
        this.serialHex = serialHex;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public Date getNotBefore() {
        return notBefore;
    }

    public void setNotBefore(Date notBefore) {
        this.notBefore = notBefore;
    }

    public Date getNotAfter() {
        return notAfter;
    }

    public void setNotAfter(Date notAfter) {
        this.notAfter = notAfter;
    }

    public HashMap<String, String> getDnExtensionMap() {
        return dnExtensionMap;
    }

    public void setDnExtensionMap(HashMap<String, String> dnExtensionMap) {
        this.dnExtensionMap = dnExtensionMap;
    }

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }
}
