/*
 * A plain holder pairing a PKCS#10 certificate request with a base64-encoded private key. It has
 * no base class and no field-mapping annotations, unlike the API response types.
 */
package cn.valnetia.ca.sdk.response.p10;

/**
 * P10和私钥返回的结果实体
 */
public class P10AndSecretResponse {
    /**
     * p10证书请求
     */
    private String p10;
    /**
     * base64编码的字符串私钥
     */
    private String base64PrivateKey;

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
