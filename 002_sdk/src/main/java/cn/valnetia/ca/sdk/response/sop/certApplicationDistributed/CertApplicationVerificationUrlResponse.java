/*
 * Models the reply to a request for a live-person verification link. The data payload gives status
 * text, the link and a boxed expiry value for that link.
 */
package cn.valnetia.ca.sdk.response.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

/**
 * @Description:
 * 生成真人核验链接  响应体
 */
public class CertApplicationVerificationUrlResponse extends ApiResponse {

    /**
     * Tagged with the response key data for the SDK's mapping. It stays null until mapped or set,
     * so check it before reading the link.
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
         *真人核验链接
         */
        private String verificationUrl;

        /**
         * 核验链接过期时间
         */
        private Long expireTime;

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

        public String getVerificationUrl() {
            return verificationUrl;
        }

        public void setVerificationUrl(String verificationUrl) {
            this.verificationUrl = verificationUrl;
        }

        /**
         * Returns a nullable Long. When the response omits the expiry, unboxing the result into a
         * long throws NullPointerException.
         */
        public Long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(Long expireTime) {
            this.expireTime = expireTime;
        }
    }

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }
}
