/*
 * Models the reply that reports the result of a certificate application. The reply wraps one data
 * payload with the certificate id, the signature and encryption certificates, the encryption
 * private key in two forms, status messages and an encrypted verification result. Result can turn
 * the stored key into a base64 ASN.1 form. It can also decrypt personVerificationResult with an
 * SM4 key taken from the SM3 digest of the app key joined to the app secret. Both helpers work
 * only on values already present in the fields.
 */
package cn.valnetia.ca.sdk.response.sop.certApplication;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;
import cn.valnetia.ca.sdk.utils.Sm3Utils;
import cn.valnetia.ca.sdk.utils.Sm4Utils;
import cn.valnetia.easypki.asn1.sm2.application.SM2EnvelopedKey;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.util.encoders.Base64;

/**
 * Contributes only the data payload on top of ApiResponse. Its toString prints the payload and
 * then ApiResponse's own text.
 */
public class CertApplicationResultResponse extends ApiResponse {
    private static final long serialVersionUID = 571155113647589302L;

    /**
     * Tagged with the response key data for the SDK's mapping. It is null until mapped or set, so
     * check it before calling Result's methods.
     */
    @ApiField("data")
    private Result data;

    /**
     * Holds the result values exactly as received. The two derived values come from
     * getSM2EncryptionPrivateKey and decryptPersonVerificationResult, which recompute on every
     * call.
     */
    public static class Result extends ApiObject {
        /**
         * 扩展信息
         */
        private Map<String, String> extensions;

        /**
         * 证书编码
         */
        private String certId;
        /**
         * 签名证书
         */
        private String signatureCert;
        /**
         * 加密证书
         */
        private String encryptionCert;

        /**
         * 加密私钥
         */
        private String encryptionPrivateKey;

        /**
         * 加密私钥, SKF Blob 格式
         */
        private String skfEnvelopedKeyBlob;

        /**
         * 验证码或密钥错误将在此显示错误提示
         */
        private String incorrect;

        /**
         * 返回消息
         */
        private String message;


        /**
         * 银行卡四要素验证结果，其它方式可为空
         */
        private String personVerificationResult;

        /**
         * Hands back the same map instance held in the field, so a caller's modifications show up
         * here.
         */
        public Map<String, String> getExtensions() {
            return extensions;
        }

        public void setExtensions(Map<String, String> extensions) {
            this.extensions = extensions;
        }

        public String getCertId() {
            return certId;
        }

        public void setCertId(String certId) {
            this.certId = certId;
        }

        public String getSignatureCert() {
            return signatureCert;
        }

        public void setSignatureCert(String signatureCert) {
            this.signatureCert = signatureCert;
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

        public String getSkfEnvelopedKeyBlob() {
            return skfEnvelopedKeyBlob;
        }

        public void setSkfEnvelopedKeyBlob(String skfEnvelopedKeyBlob) {
            this.skfEnvelopedKeyBlob = skfEnvelopedKeyBlob;
        }

        public String getPersonVerificationResult() {
            return personVerificationResult;
        }

        public void setPersonVerificationResult(String personVerificationResult) {
            this.personVerificationResult = personVerificationResult;
        }

        /**
         * Gives null for a null or empty encryptionPrivateKey. Otherwise it base64-decodes the
         * key, wraps it in SM2EnvelopedKey, and returns that object's ASN.1 encoding as base64.
         */
        public String getSM2EncryptionPrivateKey() throws NoSuchAlgorithmException, IOException {
            if (StringUtils.isNotEmpty(encryptionPrivateKey)) {
                //  获取SM2原始加密私钥
                SM2EnvelopedKey sm2EnvelopedKey;
                try {
                    // Preferred path: the decoded bytes are treated as an ASN.1 sequence and
                    // handed to SM2EnvelopedKey.getInstance. Any exception from either step
                    // switches to the catch branch.
                    ASN1Sequence asn1Sequence = ASN1Sequence.getInstance(Base64.decode(encryptionPrivateKey));
                    sm2EnvelopedKey = SM2EnvelopedKey.getInstance(asn1Sequence);
                } catch (Exception e) {
                    // The bytes are decoded again and passed to the byte-array constructor, which
                    // covers input that did not parse as a sequence. Errors raised here propagate.
                    sm2EnvelopedKey = new SM2EnvelopedKey(Base64.decode(encryptionPrivateKey));
                }
                // The result is re-encoded through toASN1Primitive on both paths, so the output
                // form is the same whichever input form arrived.
                return Base64.toBase64String(sm2EnvelopedKey.toASN1Primitive().getEncoded());
            }
            return null;
        }

        /**
         * Decrypts only when personVerificationResult, appKey and appSecret are all non-empty, and
         * returns null otherwise. The SM4 key comes from getSecretKey, and decryption errors are
         * thrown as Exception.
         */
        public String decryptPersonVerificationResult(String appKey, String appSecret)throws Exception{
            if(StringUtils.isNotEmpty(personVerificationResult)
                    && StringUtils.isNotEmpty(appKey)
                    && StringUtils.isNotEmpty(appSecret)){
                byte[] secretKey = getSecretKey(appKey, appSecret);
                return Sm4Utils.decryptToString(personVerificationResult,secretKey);
            }
            return null;
        }
        /**
         * 获取personVerificationResult密钥
         */
        public static byte[] getSecretKey(String appKey,String appSecret) {
            // Joins the two strings directly. A null argument contributes the literal text "null",
            // since this static method checks nothing itself.
            String str = appKey+appSecret;
            byte[] bytes = Sm3Utils.sm3Digest(str);
            // Keeps the first 16 of the 32 SM3 digest bytes, the key length SM4 requires.
            byte[] password = new byte[16];
            System.arraycopy(bytes,0,password,0,16);
            return password;
        }

        @Override
        public String toString() {
            // personVerificationResult is absent from this output. Every other field appears, with
            // nulls shown as null.
            return "Result{" +
                    "incorrect='" + incorrect + '\'' +
                    ", message='" + message + '\'' +
                    ", certId='" + certId + '\'' +
                    ", signatureCert='" + signatureCert + '\'' +
                    ", encryptionCert='" + encryptionCert + '\'' +
                    ", encryptionPrivateKey='" + encryptionPrivateKey + '\'' +
                    ", skfEnvelopedKeyBlob='" + skfEnvelopedKeyBlob + '\'' +
                    ", extensions=" + extensions +
                    '}';
        }
    }

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CertApplicationResultResponse{" +
                "data=" + data +
                "} " + super.toString();
    }
}
