/*
 * Maps a usage lookup by id. The "data" object carries an incorrect string, a message and the
 * usage record as a raw JSON string, which getCaSdkUsageApi() turns into a CaSdkUsageApi. The raw
 * JSON has a setter but no getter, so readers reach it only through that parse.
 */
package cn.valnetia.ca.sdk.response.query;

import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.dto.cert.CaSdkUsageApi;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

import com.alibaba.fastjson.JSONObject;

public class CaSdkUsageQueryByIdResponse extends ApiResponse {

    private static final long serialVersionUID = 3375211542454159026L;
    @ApiField("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {


        private String incorrect;
        private String message;
        private String caSdkUsageApiJson;

        public void setCaSdkUsageApiJson(String caSdkUsageApiJson) {
            this.caSdkUsageApiJson = caSdkUsageApiJson;
        }

        public CaSdkUsageApi getCaSdkUsageApi() {
            // Parses with fastjson on every call, so each call returns a new object, and edits to
            // it are not written back to caSdkUsageApiJson.
            return JSONObject.parseObject(caSdkUsageApiJson, CaSdkUsageApi.class);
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
