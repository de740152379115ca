/*
 * Represents the reply to a manual review request in the distributed flow. One nested Result under
 * "data" carries only an error hint and a message, with no outcome flag, so any outcome has to be
 * read from those strings or the inherited ApiResponse fields.
 */
package cn.valnetia.ca.sdk.response.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

/**
 * @Description:
 * 申请人工审核(分布式流程) 响应体
 */
public class CertApplicationManualReviewResponse extends ApiResponse {
    /**
     * This follows the same mapping as the other distributed replies: only this field is
     * annotated.
     */
    @ApiField("data")
    private Result data;

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }

    public static class Result extends ApiObject {
        private static final long serialVersionUID = 3052300788000325047L;
        /**
         * 验证码或密钥错误将在此显示错误提示
         */
        private String incorrect;
        /**
         * 返回消息
         */
        private String message;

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
    }
}
