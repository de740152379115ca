/*
 * Pairs each deployment environment, production or test, with a fixed address string returned by
 * getEnvironmentUrl.
 */
package cn.valnetia.ca.sdk.constant;

public enum EnvironmentUrl {

    UNI_PRODUCTION_URL("http://crl.example/uploads/crl/production.crl"),/*检测证书是否被吊销,正式生产环境*/
    UNI_TEST_URL("http://crl.example/uploads/crl/test.crl");/*检测证书是否被吊销,测试环境*/

    private String environmentUrl;

    EnvironmentUrl(String environmentUrl) {
        this.environmentUrl = environmentUrl;
    }

    public String getEnvironmentUrl() {
        return environmentUrl;
    }

}
