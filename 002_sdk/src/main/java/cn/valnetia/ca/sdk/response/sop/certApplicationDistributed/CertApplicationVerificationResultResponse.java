/*
 * Models the polled reply that reports verification and issue results, for both the manual-review
 * and the automatic-review path. The data payload holds status text, the review comment and an
 * encrypted verification result. decryptPersonVerificationResult decrypts that result with an SM4
 * key built by getSecretKey from the SM3 digest of the app key joined to the app secret.
 */
package cn.valnetia.ca.sdk.response.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;
import cn.valnetia.ca.sdk.utils.Sm3Utils;
import cn.valnetia.ca.sdk.utils.Sm4Utils;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description:
 * 人工审核-轮询获取核验结果和签发结果   响应体
 * 自动审核-轮询获取核验结果和签发结果   响应体
 */
public class CertApplicationVerificationResultResponse extends ApiResponse {

    /**
     * Tagged with the response key data for the SDK's mapping, and null until that mapping or
     * setData fills it.
     */
    @ApiField("data")
    private Result data;

    public  static class Result extends ApiObject {
        private static final long serialVersionUID = -2460945821985533120L;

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
         * 人工审核结果
         */
        private String auditComment;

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

        public String getPersonVerificationResult() {
            return personVerificationResult;
        }

        public void setPersonVerificationResult(String personVerificationResult) {
            this.personVerificationResult = personVerificationResult;
        }

        public String getAuditComment() {
            return auditComment;
        }

        public void setAuditComment(String auditComment) {
            this.auditComment = auditComment;
        }

        /**
         * Returns null if the encrypted result, appKey or appSecret is null or empty. Otherwise it
         * SM4-decrypts the stored ciphertext with the derived key, and any failure propagates as
         * Exception.
         */
        public String decryptPersonVerificationResult(String appKey, String appSecret)throws Exception{
            if(StringUtils.isNotEmpty(personVerificationResult)
                    && StringUtils.isNotEmpty(appKey)
                    && StringUtils.isNotEmpty(appSecret)){
                // The key is derived afresh on each call and is not kept in a field.
                byte[] secretKey = getSecretKey(appKey, appSecret);
                return Sm4Utils.decryptToString(personVerificationResult,secretKey);
            }
            return null;
        }
        /**
         * 获取personVerificationResult密钥
         */
        public static byte[] getSecretKey(String appKey,String appSecret) {
            // Direct concatenation: for example, appKey "k1" and appSecret "s2" are hashed as the
            // single string "k1s2". A null argument adds the text "null".
            String str = appKey+appSecret;
            byte[] bytes = Sm3Utils.sm3Digest(str);
            // The SM3 digest is 32 bytes; the first 16 bytes form the 128-bit SM4 key.
            byte[] password = new byte[16];
            System.arraycopy(bytes,0,password,0,16);
            return password;
        }
    }

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }
}
