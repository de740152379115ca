/*
 * Maps a CRL query reply: the JSON "data" object fills the nested Data, whose single field holds
 * the CRL as a base64 string. getFile() wraps that string as a file named "lra-crl.pem".
 */
package cn.valnetia.ca.sdk.response.crl;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.FileItem;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

import java.io.IOException;

public class CertCrlResponse extends ApiResponse {
    public static class Data  extends ApiObject {
        private static final long serialVersionUID = 4669521109323661282L;
        /**
         * crl文件文本内容base64String
         */
        private String crlBase64String;

        public Data() {
        }

        public String getCrlBase64String() {
            return crlBase64String;
        }

        public void setCrlBase64String(String crlBase64String) {
            this.crlBase64String = crlBase64String;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "crlBase64String=" + crlBase64String +
                    "} " + super.toString();
        }
    }

    @ApiField("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public FileItem getFile() throws IOException {
        // The string's bytes use the platform default charset and are not base64-decoded, so the
        // file holds the same text. Both data and its string must be set, or this throws
        // NullPointerException.
        byte[] crl = data.getCrlBase64String().getBytes();
        return new FileItem("lra-crl.pem",crl);
    }
}
