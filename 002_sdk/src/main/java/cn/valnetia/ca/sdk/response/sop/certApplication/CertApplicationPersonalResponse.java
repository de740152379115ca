/*
 * Models the reply to a personal certificate application, shaped like the enterprise one. A nested
 * Result mapped from "data" holds an error hint, a message and the code a caller keeps to ask for
 * progress and results later. toString lists Result's three fields and then super.toString().
 */
package cn.valnetia.ca.sdk.response.sop.certApplication;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

/**
 * 个人证书申请 响应体
 */
public class CertApplicationPersonalResponse extends ApiResponse {
    private static final long serialVersionUID = 1876632572181650306L;
    /**
     * Callers read getData().getCode() after submitting, and getData() returns null until this
     * field has been set.
     */
    @ApiField("data")
    private Result data;

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CertApplicationPersonalResponse{" +
                "data=" + data +
                "} " + super.toString();
    }

    public static class Result extends ApiObject {
        private static final long serialVersionUID = -6921692654056874783L;
        /**
         * 验证码或密钥错误将在此显示错误提示
         */
        private String incorrect;
        /**
         * 返回消息
         */
        private String message;
        /**
         * 流水号, 查询申请进度与结果时使用
         */
        private String code;

        @Override
        public String toString() {
            // Fields appear in the order incorrect, message, code, and unset values show as
            // 'null'.
            return "Result{" +
                    "incorrect='" + incorrect + '\'' +
                    ", message='" + message + '\'' +
                    ", code='" + code + '\'' +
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
    }
}
