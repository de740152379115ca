/*
 * Maps a reply carrying a PKCS#10 request and its base64 private key inside the mapped "data"
 * object. getFile() exports only the private key text, as "privateKey.pem".
 */
package cn.valnetia.ca.sdk.response.p10;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.FileItem;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

import java.io.IOException;

/**p10Secret*/
public class P10AndSecretResponseApi extends ApiResponse {

    public static class Data extends ApiObject {
        private static final long serialVersionUID = -5604465017844997275L;
        /**
         * p10证书请求
         */
        private String p10;
        /**
         * base64编码的字符串私钥
         */
        private String base64PrivateKey;

        public Data() {
        }

        public String getP10() {
            return p10;
        }

        public void setP10(String p10) {
            this.p10 = p10;
        }

        public String getBase64PrivateKey() {
            return base64PrivateKey;
        }

        public void setBase64PrivateKey(String base64PrivateKey) {
            this.base64PrivateKey = base64PrivateKey;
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
        // Only base64PrivateKey goes into the file, and p10 is left out. The string's bytes use
        // the default charset and are not decoded. A null data or key throws NullPointerException.
        byte[] privateKey =  data.getBase64PrivateKey().getBytes();
        return new FileItem("privateKey.pem",privateKey);
    }
}
