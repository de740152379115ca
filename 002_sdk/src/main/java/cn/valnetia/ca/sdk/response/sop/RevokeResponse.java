/*
 * Carries the reply to a certificate revocation. ApiResponse is extended with a nested Data under
 * the "data" key, which adds the certificate serial number to the usual error hint and message.
 * Both toString methods print every field, so a logged response includes the certId.
 */
package cn.valnetia.ca.sdk.response.sop;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

/**
 * 吊销证书 响应体
 */
public class RevokeResponse extends ApiResponse {
    private static final long serialVersionUID = -8302193421795284035L;
    /**
     * Only this outer field carries the mapping annotation; the three Data fields are plain bean
     * properties with getters and setters.
     */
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
        return "RevokeResponse{" +
                "data=" + data +
                "} " + super.toString();
    }

    public static class Data extends ApiObject {
        private static final long serialVersionUID = 4590918294016240934L;
        /**
         * 验证码或密钥错误将在此显示错误提示
         */
        private String incorrect;
        /**
         * 返回消息
         */
        private String message;
        /**
         * 证书序列号
         */
        private String certId;

        @Override
        public String toString() {
            // When no certId has been set, the text ends with certId='null' rather than leaving
            // the field out.
            return "Data{" +
                    "incorrect='" + incorrect + '\'' +
                    ", message='" + message + '\'' +
                    ", certId='" + certId + '\'' +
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

        public String getCertId() {
            return certId;
        }

        public void setCertId(String certId) {
            this.certId = certId;
        }
    }
}
