/*
 * Models the reply to the enterprise-side authorization log call. The outer object extends
 * ApiResponse and holds one nested Data under the "data" key, which carries an error hint and a
 * return message. toString prints the nested data first and the base class text after it.
 */
package cn.valnetia.ca.sdk.response.logs;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

/**
 * 机构端授权日志 响应体
 */
public class EnterpriseAuthorizationLogsResponse extends ApiResponse {
    private static final long serialVersionUID = 3283504794315334565L;
    @ApiField("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A null data prints as "data=null", and super.toString() is appended after the closing
        // brace.
        return "EnterpriseAuthorizationLogsResponse{" +
                "data=" + data +
                "} " + super.toString();
    }

    public static class Data extends ApiObject {
        private static final long serialVersionUID = 1739443552384596695L;
        /**
         * 验证码或密钥错误将在此显示错误提示
         */
        private String incorrect;
        /**
         * 返回消息
         */
        private String message;

        @Override
        public String toString() {
            // String concatenation turns a null field into the text null, so an unset hint prints
            // as incorrect='null'.
            return "Data{" +
                    "incorrect='" + incorrect + '\'' +
                    ", message='" + message + '\'' +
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
    }
}
