/*
 * Models the reply to a bank-card check in the distributed application flow. The data payload
 * reports status text and two flags: whether the check passed and whether an SMS was sent.
 */
package cn.valnetia.ca.sdk.response.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

/**
 * @Description:
 * 银行卡核验(分布式流程) 响应体
 */
public class CertApplicationBankCardVerifyResponse extends ApiResponse {

    /**
     * Tagged with the response key data for the SDK's mapping, and null until it is mapped or set
     * through setData.
     */
    @ApiField("data")
    private Result data;

    /**
     * Uses boxed Boolean flags, so each flag can be true, false or null when the response omits
     * it.
     */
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
         * 是否核验通过
         */
        private Boolean verified;

        /**
         * 是否已发送短信
         */
        private Boolean smsSent;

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
         * May return null. Unboxing the result straight into a boolean would then throw
         * NullPointerException.
         */
        public Boolean getVerified() {
            return verified;
        }

        public void setVerified(Boolean verified) {
            this.verified = verified;
        }

        /**
         * Same as getVerified: the value is nullable, so test it against Boolean.TRUE rather than
         * unboxing it.
         */
        public Boolean getSmsSent() {
            return smsSent;
        }

        public void setSmsSent(Boolean smsSent) {
            this.smsSent = smsSent;
        }
    }

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }
}
