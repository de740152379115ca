/*
 * Models the reply to a certificate progress query. The outer ApiResponse holds one nested Result
 * under "data", and Result reports the application's state as a plain status string next to the
 * usual error hint and message. Nothing here checks status against a set of allowed values, so
 * callers compare the string themselves. toString prints all three fields.
 */
package cn.valnetia.ca.sdk.response.sop.certApplication;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

/**
 * 证书办理进度 响应体
 */
public class CertApplicationStateResponse extends ApiResponse {
    private static final long serialVersionUID = -1566622676683807415L;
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
        return "CertApplicationStateResponse{" +
                "data=" + data +
                "} " + super.toString();
    }

    public static class Result extends ApiObject {
        /**
         * status stays a String rather than an enum, so any value set is stored as is, and no
         * parse error can arise in this class.
         */
        private static final long serialVersionUID = 3017375220482498139L;
        /**
         * 验证码或密钥错误将在此显示错误提示
         */
        private String incorrect;
        /**
         * 返回消息
         */
        private String message;
        /**
         * 办理进度状态, 取值见 BizStatus
         */
        private String status;

        @Override
        public String toString() {
            // An absent status prints as status='null'.
            return "Result{" +
                    "incorrect='" + incorrect + '\'' +
                    ", message='" + message + '\'' +
                    ", status='" + status + '\'' +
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
