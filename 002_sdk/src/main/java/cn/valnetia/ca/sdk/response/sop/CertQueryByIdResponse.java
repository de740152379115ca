/*
 * Wraps the result of looking up one certificate, with the "data" member mapped onto Data. Data
 * keeps the status text and certJson as strings. getCertificate parses certJson afresh on each
 * call into an enterprise or personal certificate object, or returns null.
 */
package cn.valnetia.ca.sdk.response.sop;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.dto.cert.BaseCertificate;
import cn.valnetia.ca.sdk.dto.cert.EnterpriseSeniorCertificate;
import cn.valnetia.ca.sdk.dto.cert.PersonalSeniorCertificate;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

import com.alibaba.fastjson.JSONObject;

public class CertQueryByIdResponse extends ApiResponse {
    private static final long serialVersionUID = -2607857216427911060L;
    /**
     * Bound from the response's "data" member through ApiField; it is null until set.
     */
    @ApiField("data")
    private Data data;

    @Override
    public String toString() {
        return "CertQueryByIdResponse{" +
                "data=" + data +
                "} " + super.toString();
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data extends ApiObject {
        private static final long serialVersionUID = 663608118269725498L;
        private String incorrect;
        private String message;
        private String certJson;

        @Override
        public String toString() {
            return "Data{" +
                    "incorrect='" + incorrect + '\'' +
                    ", message='" + message + '\'' +
                    ", certJson='" + certJson + '\'' +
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

        public String getCertJson() {
            return certJson;
        }

        public void setCertJson(String certJson) {
            this.certJson = certJson;
        }

        /**
         * Turns certJson into a typed certificate by reading its certificateType field.
         */
        public BaseCertificate getCertificate() {
            JSONObject jsonObject = JSONObject.parseObject(certJson);
            // When parsing yields no object, there is no certificate to return, so the result is
            // null.
            if (jsonObject == null) {
                return null;
            }
            // A missing or JSON-null certificateType also returns null, unlike the list response,
            // which falls back to the personal class.
            if (jsonObject.get("certificateType") == null) {
                return null;
            }
            // Only the exact string "ENTERPRISE_SENIOR" selects the enterprise class. Any other
            // value, such as "PERSONAL_SENIOR" or an unknown type, is mapped to
            // PersonalSeniorCertificate.
            if ("ENTERPRISE_SENIOR".equals(jsonObject.get("certificateType"))) {
                return jsonObject.toJavaObject(EnterpriseSeniorCertificate.class);
            } else {
                return jsonObject.toJavaObject(PersonalSeniorCertificate.class);
            }
        }
    }
}
