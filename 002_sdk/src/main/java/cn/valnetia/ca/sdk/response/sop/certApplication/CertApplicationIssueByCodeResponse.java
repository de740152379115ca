/*
 * Models the reply to a certificate-issue-by-code call. The single data payload carries the
 * certificate id, the signature and encryption certificates, the encryption private key in two
 * encodings, status text and an encrypted verification result. Besides plain accessors, Result
 * re-encodes the enveloped key as base64 ASN.1. It also decrypts personVerificationResult with an
 * SM4 key derived from the caller's app key and secret. Both helpers read only fields that are
 * already populated, so they give useful output only after the response has been filled.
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
 * Adds only the data payload to what ApiResponse holds; its toString appends ApiResponse's own
 * text after the payload.
 */
public class CertApplicationIssueByCodeResponse extends ApiResponse {
    private static final long serialVersionUID = 571155113647589303L;

    /**
     * Tagged with the response key data for the SDK's field mapping. It stays null until that
     * mapping or setData assigns it, so callers must check for null before reaching into Result.
     */
    @ApiField("data")
    private Result data;

    /**
     * Payload of the issue call. Every field is a string or a string map, so values are stored as
     * received. The helper methods derive their results fresh on each call and cache nothing.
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
         * Returns the stored map itself, not a copy, so edits made through the returned map change
         * this object.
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
         * Returns null when encryptionPrivateKey is null or empty; otherwise returns a base64
         * string of the key's ASN.1 encoding. The declared checked exceptions pass through to the
         * caller.
         */
        public String getSM2EncryptionPrivateKey() throws NoSuchAlgorithmException, IOException {
            if (StringUtils.isNotEmpty(encryptionPrivateKey)) {
                //  获取SM2原始加密私钥
                SM2EnvelopedKey sm2EnvelopedKey;
                try {
                    // First tries to read the decoded bytes as an ASN.1 sequence that
                    // SM2EnvelopedKey can wrap. Any failure in the decode or the parse falls
                    // through to the catch.
                    ASN1Sequence asn1Sequence = ASN1Sequence.getInstance(Base64.decode(encryptionPrivateKey));
                    sm2EnvelopedKey = SM2EnvelopedKey.getInstance(asn1Sequence);
                } catch (Exception e) {
                    // Fallback for input that is not a parsable ASN.1 sequence: the raw decoded
                    // bytes go to the SM2EnvelopedKey constructor instead. Any exception thrown
                    // here is not caught.
                    sm2EnvelopedKey = new SM2EnvelopedKey(Base64.decode(encryptionPrivateKey));
                }
                // Both branches end here, so the caller always receives the key in the ASN.1
                // encoding produced by toASN1Primitive, whichever form the server sent.
                return Base64.toBase64String(sm2EnvelopedKey.toASN1Primitive().getEncoded());
            }
            return null;
        }

        /**
         * Returns null unless personVerificationResult, appKey and appSecret are all non-empty; a
         * null or an empty string in any of them skips decryption. Otherwise the value is
         * SM4-decrypted with the key built by getSecretKey, and any failure is thrown to the
         * caller.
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
        public static byte[] getSecretKey(String appKey, String appSecret) {
            // Plain concatenation with no separator. A null argument becomes the text "null",
            // because this public method does no emptiness check of its own.
            String str = appKey+appSecret;
            byte[] bytes = Sm3Utils.sm3Digest(str);
            // SM3 yields a 32-byte digest and SM4 takes a 16-byte key, so only bytes 0 to 15 are
            // kept and bytes 16 to 31 are dropped.
            byte[] password = new byte[16];
            System.arraycopy(bytes,0,password,0,16);
            return password;
        }

        @Override
        public String toString() {
            // Lists every field except personVerificationResult. Null fields print as the text
            // null inside the quotes.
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
        // Prints the payload first, then the inherited ApiResponse text after the closing brace.
        return "CertApplicationIssueByCodeResponse{" +
                "data=" + data +
                "} " + super.toString();
    }
}
