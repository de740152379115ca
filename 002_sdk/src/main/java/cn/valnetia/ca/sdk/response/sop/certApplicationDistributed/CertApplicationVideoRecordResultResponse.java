/*
 * Carries the reply to the video recording result query in the distributed flow. A nested Result
 * mapped from "data" holds an error hint, a message and whether the recording passed its check.
 * Both classes keep the inherited toString.
 */
package cn.valnetia.ca.sdk.response.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

/**
 * @Description:
 * 视频录制结果查询(分布式流程) 响应体
 */
public class CertApplicationVideoRecordResultResponse extends ApiResponse {
    @ApiField("data")
    private Result data;

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }

    public static class Result extends ApiObject {
        private static final long serialVersionUID = 774678826663027296L;
        /**
         * 验证码或密钥错误将在此显示错误提示
         */
        private String incorrect;
        /**
         * 返回消息
         */
        private String message;
        /**
         * 视频录制是否核验通过
         */
        private Boolean verified;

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
         * The wrapper type holds true, false or null, and an if on the unboxed value throws
         * NullPointerException when it is unset.
         */
        public Boolean getVerified() {
            return verified;
        }

        public void setVerified(Boolean verified) {
            this.verified = verified;
        }
    }
}
