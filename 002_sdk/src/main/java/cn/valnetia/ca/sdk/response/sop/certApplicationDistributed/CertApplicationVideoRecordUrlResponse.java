/*
 * Models the reply to a video playback lookup. The data payload has the same shape as the
 * verification-link reply: status text, a link and a boxed expiry value.
 */
package cn.valnetia.ca.sdk.response.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

/**
 * @Description:
 * 视频回录查询接口   响应体
 */
public class CertApplicationVideoRecordUrlResponse  extends ApiResponse {

    /**
     * Tagged with the response key data for the SDK's mapping, and null until that mapping or
     * setData assigns it.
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

        /**
         * Returns the link field exactly as stored, or null when the response did not carry it.
         */
        public String getVerificationUrl() {
            return verificationUrl;
        }

        public void setVerificationUrl(String verificationUrl) {
            this.verificationUrl = verificationUrl;
        }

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
