/*
 * Same shape as the certificate CRL reply, but the "data" field is typed as CertCrlResponse.Data,
 * so the JSON maps into that class. getFile() names its output "ra-crl.pem".
 */
package cn.valnetia.ca.sdk.response.crl;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.FileItem;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

import java.io.IOException;

public class RaCrlResponse extends ApiResponse {
    public static class Data extends ApiObject {
        private static final long serialVersionUID = 4669521109323661282L;
        private String crlBase64String;

        public Data() {
        }

        public String getCrlBase64String() {
            return crlBase64String;
        }

        public void setCrlBase64String(String crlBase64String) {
            this.crlBase64String = crlBase64String;
        }

    }

    @ApiField("data")
    private CertCrlResponse.Data data;


    public CertCrlResponse.Data getData() {
        return data;
    }

    public void setData(CertCrlResponse.Data data) {
        this.data = data;
    }

    public FileItem getFile() throws IOException {
        // Takes the base64 text's bytes in the default charset without decoding it. A null data or
        // string throws NullPointerException.
        byte[] crl = data.getCrlBase64String().getBytes();
        return new FileItem("ra-crl.pem",crl);
    }
}
