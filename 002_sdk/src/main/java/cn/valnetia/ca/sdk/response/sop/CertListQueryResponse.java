/*
 * Wraps a certificate list query result, whose "data" member maps onto Data. Data holds the status
 * text and certJson, a JSON array of certificates. getCertificate turns that array into typed
 * certificate objects, parsing it again on every call.
 */
package cn.valnetia.ca.sdk.response.sop;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.dto.cert.BaseCertificate;
import cn.valnetia.ca.sdk.dto.cert.EnterpriseSeniorCertificate;
import cn.valnetia.ca.sdk.dto.cert.PersonalSeniorCertificate;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询证书列表 响应 类
 *
 */
public class CertListQueryResponse extends ApiResponse {
    private static final long serialVersionUID = 3429151786295224207L;
    /**
     * Bound from the "data" member via ApiField; it stays null until set.
     */
    @ApiField("data")
    private Data data;

    public static class Data extends ApiObject {
        private static final long serialVersionUID = 5279797114961273235L;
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

        /**
         * Returns a new list in array order and never returns null: when certJson parses to
         * nothing or to an empty array, the list is empty. Each element is expected to be a JSON
         * object.
         */
        public List<BaseCertificate> getCertificate() {
            List<BaseCertificate> certificateList = new ArrayList<>();
            List<JSONObject> jsonObjectList = (List<JSONObject>) JSONObject.parseObject(certJson, List.class);
            if (jsonObjectList != null && jsonObjectList.size() > 0) {
                for (JSONObject jsonObject : jsonObjectList) {
                    // Elements whose type is "ENTERPRISE_SENIOR" become
                    // EnterpriseSeniorCertificate. Every other element, including one with no
                    // certificateType, becomes PersonalSeniorCertificate, so
                    // [{"certificateType":"ENTERPRISE_SENIOR"},{}] yields one enterprise and one
                    // personal certificate. The single-certificate responses instead return null
                    // for a missing type.
                    if ("ENTERPRISE_SENIOR".equals(jsonObject.get("certificateType"))) {
                        certificateList.add(jsonObject.toJavaObject(EnterpriseSeniorCertificate.class));
                    } else {
                        certificateList.add(jsonObject.toJavaObject(PersonalSeniorCertificate.class));
                    }
                }
            }
            return certificateList;
        }

        public void setCertJson(String certJson) {
            this.certJson = certJson;
        }
    }

    /**
     * Nests the Data output and then appends the superclass's toString.
     */
    @Override
    public String toString() {
        return "CertListQueryResponse{" +
                "data=" + data +
                "} " + super.toString();
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
