/*
 * Holds the result of a call whose payload sits under the "data" key, which the ApiField mapping
 * binds to the nested Data object. Data keeps every value as received text and converts it only
 * when asked: certJson becomes an enterprise or personal certificate object, and mapExtJson
 * becomes a map. Nothing is cached, so each conversion call parses the stored string again and
 * returns a new object.
 */
package cn.valnetia.ca.sdk.response.sop;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.dto.cert.BaseCertificate;
import cn.valnetia.ca.sdk.dto.cert.EnterpriseSeniorCertificate;
import cn.valnetia.ca.sdk.dto.cert.PersonalSeniorCertificate;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;
import cn.valnetia.ca.sdk.internal.util.StringUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CaApiUsageResponse extends ApiResponse {
    /**
     * Filled from the response's "data" member through the ApiField mapping; it stays null until
     * set.
     */
    @ApiField("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data extends ApiObject {
        private static final long serialVersionUID = 1185720906943444976L;
        private String incorrect;
        private String message;
        private String certJson;
        private String mapExtJson;
        private String bizId;

        @Override
        public String toString() {
            return "Data{" +
                    "incorrect='" + incorrect + '\'' +
                    ", message='" + message + '\'' +
                    ", certJson='" + certJson + '\'' +
                    ", mapExtJson='" + mapExtJson + '\'' +
                    ", bizId='" + bizId + '\'' +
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

        public String getMapExtJson() {
            return mapExtJson;
        }

        public void setMapExtJson(String mapExtJson) {
            this.mapExtJson = mapExtJson;
        }

        /**
         * Parses certJson with fastjson and picks the subtype from certificateType.
         * "ENTERPRISE_SENIOR" yields EnterpriseSeniorCertificate, and any other non-null value
         * yields PersonalSeniorCertificate, so both {"certificateType":"PERSONAL_SENIOR"} and an
         * unrecognised type map to the personal class.
         */
        public BaseCertificate getCertificate() {
            JSONObject jsonObject = JSONObject.parseObject(certJson);
            // When parsing yields no object, the method returns null instead of a certificate.
            if (jsonObject == null) {
                return null;
            }
            // A missing or JSON-null certificateType also gives null, so callers must handle null
            // even when certJson holds an object.
            if (jsonObject.get("certificateType") == null) {
                return null;
            }
            if ("ENTERPRISE_SENIOR".equals(jsonObject.get("certificateType"))) {
                return jsonObject.toJavaObject(EnterpriseSeniorCertificate.class);
            } else {
                return jsonObject.toJavaObject(PersonalSeniorCertificate.class);
            }
        }

        public String getBizId() {
            return bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        /**
         * A null or empty mapExtJson gives a new empty HashMap. Otherwise the text is parsed as a
         * JSON object into a HashMap, so {"a":"1"} yields a map with key "a". Either way the
         * caller gets a fresh, mutable map on every call.
         */
        public Map<String,String> getMapExt(){
            return StringUtils.isEmpty(this.mapExtJson)?new HashMap<>():JSONObject.parseObject(mapExtJson,HashMap.class);
        }
    }
}
