/*
 * Holds the result of a recover call, with the "data" member mapped onto Data. Data keeps the
 * returned certificates, key material, certificate id and extensions as received. Its single
 * derived accessor, getSM2EncryptionPrivateKey, reads encryptionPrivateKey in either of two
 * encodings and returns Base64 of the SM2EnvelopedKey ASN.1 form. No toString is declared on the
 * outer class.
 */
package cn.valnetia.ca.sdk.response.sop;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;
import cn.valnetia.easypki.asn1.sm2.application.SM2EnvelopedKey;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.util.encoders.Base64;

public class RecoverResponse extends ApiResponse {
    private static final long serialVersionUID = -8733833603883352419L;
    /**
     * Filled from the "data" member through ApiField; it remains null until set.
     */
    @ApiField("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data extends ApiObject {
        private String incorrect;
        private String message;
        private String encryptionCert;
        private String encryptionPrivateKey;
        private String skfEnvelopedKeyBlob;
        private String signatureCert;
        private String certId;
        /**
         * Stored as received; the getter returns the same map instance.
         */
        private Map<String, String> extensions;

        /**
         * Quotes seven string fields and leaves out the extensions map.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "incorrect='" + incorrect + '\'' +
                    ", message='" + message + '\'' +
                    ", encryptionCert='" + encryptionCert + '\'' +
                    ", encryptionPrivateKey='" + encryptionPrivateKey + '\'' +
                    ", skfEnvelopedKeyBlob='" + skfEnvelopedKeyBlob + '\'' +
                    ", signatureCert='" + signatureCert + '\'' +
                    ", certId='" + certId + '\'' +
                    '}';
        }

        public Map<String, String> getExtensions() {
            return extensions;
        }

        public void setExtensions(Map<String, String> extensions) {
            this.extensions = extensions;
        }

        public String getSignatureCert() {
            return signatureCert;
        }

        public void setSignatureCert(String signatureCert) {
            this.signatureCert = signatureCert;
        }

        public String getIncorrect() {
            return incorrect;
        }

        public void setIncorrect(String incorrect) {
            this.incorrect = incorrect;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getEncryptionCert() {
            return encryptionCert;
        }

        public void setEncryptionCert(String encryptionCert) {
            this.encryptionCert = encryptionCert;
        }

        public String getEncryptionPrivateKey() {
            return encryptionPrivateKey;
        }

        public void setEncryptionPrivateKey(String encryptionPrivateKey) {
            this.encryptionPrivateKey = encryptionPrivateKey;
        }

        public String getCertId() {
            return certId;
        }

        public void setCertId(String certId) {
            this.certId = certId;
        }

        public String getSkfEnvelopedKeyBlob() {
            return skfEnvelopedKeyBlob;
        }

        public void setSkfEnvelopedKeyBlob(String skfEnvelopedKeyBlob) {
            this.skfEnvelopedKeyBlob = skfEnvelopedKeyBlob;
        }

        /**
         * Gives null when encryptionPrivateKey is null or empty. Otherwise it decodes the Base64
         * and builds an SM2EnvelopedKey by parsing an ASN.1 sequence or, failing that, from raw
         * bytes, so both forms come back in the same encoding.
         */
        public String getSM2EncryptionPrivateKey() throws NoSuchAlgorithmException, IOException {
            if (StringUtils.isNotEmpty(encryptionPrivateKey)) {
                ASN1Sequence asn1Sequence;
                SM2EnvelopedKey sm2EnvelopedKey;
                try {
                    // The first attempt needs the decoded bytes to form an ASN.1 SEQUENCE that
                    // SM2EnvelopedKey.getInstance accepts.
                    asn1Sequence = ASN1Sequence.getInstance(Base64.decode(encryptionPrivateKey));
                    sm2EnvelopedKey = SM2EnvelopedKey.getInstance(asn1Sequence);

                } catch (Exception e) {
                    // Any exception from the first attempt, including invalid Base64, falls
                    // through to the constructor on the raw bytes. An exception thrown here is not
                    // caught and reaches the caller.
                    sm2EnvelopedKey = new SM2EnvelopedKey(Base64.decode(encryptionPrivateKey));
                }
                // Re-encodes the key object's ASN.1 primitive as Base64, so raw-form input is
                // returned in the ASN.1 form.
                return Base64.toBase64String(sm2EnvelopedKey.toASN1Primitive().getEncoded());
            } else {
                return null;
            }
        }
    }
}
