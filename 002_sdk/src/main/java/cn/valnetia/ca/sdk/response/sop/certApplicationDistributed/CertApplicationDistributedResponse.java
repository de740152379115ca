/*
 * Models the reply to the verification-only step of the distributed issue flow. The data payload
 * returns status text, a verification code with its expiry value, the enterprise verification mode
 * and an enterprise base-info check flag. Only accessors and string output are provided; nothing
 * is computed from these values.
 */
package cn.valnetia.ca.sdk.response.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

/**
 * @Description:
 * 签发-仅核验(分布式流程) 响应体
 */
public class CertApplicationDistributedResponse extends ApiResponse {

    /**
     * Tagged with the response key data for the SDK's mapping, and null until that mapping or
     * setData assigns it.
     */
    @ApiField("data")
    private Result data;

    /**
     * All fields use nullable types, including Long expireTime and Boolean entBaseInfoCheck, so
     * each one can be absent.
     */
    public static class Result extends ApiObject{
        private static final long serialVersionUID = -1448802221702227350L;

        /**
         * 验证码或密钥错误将在此显示错误提示
         */
        private String incorrect;

        /**
         * 返回消息
         */
        private String message;

        /**
         * 核验码
         */
        private String code;

        /**
         * 到期时间
         */
        private Long expireTime;

        /**
         * 企业签发模式
         */
        private String entVerifyMode;

        /**
         * 企业工商信息检测  多检测项
         */
        private Boolean entBaseInfoCheck ;



        /**
         * Wraps every value in single quotes, including the numeric expireTime and the Boolean
         * flag. An unset field prints as 'null'.
         */
        @Override
        public String toString() {
            return "Result{" +
                    "incorrect='" + incorrect + '\'' +
                    ", message='" + message + '\'' +
                    ", code='" + code + '\'' +
                    ", expireTime='" + expireTime + '\'' +
                    ", entVerifyMode='" + entVerifyMode + '\'' +
                    ", entBaseInfoCheck='" + entBaseInfoCheck + '\'' +
                    '}';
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

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Returns the boxed value unchanged, which is null when the response had no expiry.
         * Unboxing it into a long would then throw.
         */
        public Long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(Long expireTime) {
            this.expireTime = expireTime;
        }

        public String getEntVerifyMode() {
            return entVerifyMode;
        }

        public void setEntVerifyMode(String entVerifyMode) {
            this.entVerifyMode = entVerifyMode;
        }

        /**
         * Nullable Boolean: null, false and true are three distinct states here.
         */
        public Boolean getEntBaseInfoCheck() {
            return entBaseInfoCheck;
        }

        public void setEntBaseInfoCheck(Boolean entBaseInfoCheck) {
            this.entBaseInfoCheck = entBaseInfoCheck;
        }
    }

    @Override
    public String toString() {
        // Prints the payload first and the inherited ApiResponse text after it.
        return "CertApplicationDistributedResponse{" +
                "data=" + data +
                "} " + super.toString();
    }

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }
}
