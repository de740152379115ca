/*
 * Models the reply that returns the manual review result for the handling person. The data payload
 * holds status text and the review comment.
 */
package cn.valnetia.ca.sdk.response.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

/**
 * @Description:
 * 获取经办人人工审核结果  响应体
 */
public class CertApplicationManualReviewResultResponse extends ApiResponse {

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

        /**
         * Returns the review comment as received, or null when the response did not include one.
         */
        public String getAuditComment() {
            return auditComment;
        }

        public void setAuditComment(String auditComment) {
            this.auditComment = auditComment;
        }
    }

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }
}
