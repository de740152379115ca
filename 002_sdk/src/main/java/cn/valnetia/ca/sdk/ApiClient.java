package cn.valnetia.ca.sdk;

import java.io.IOException;

/**
 * 执行请求接口
 */
public interface ApiClient {

    /**
     * 执行业务
     *
     * @param request 请求对象
     * @return 请求响应对象
     * @throws ApiException   包装业务异常
     * @throws IOException  IO异常
     */
    <T extends ApiResponse> T execute(ApiRequest<T> request) throws ApiException, IOException;

}
