package cn.valnetia.ca.sdk.dto;

import cn.valnetia.ca.sdk.ApiRuleException;

import java.io.Serializable;
import java.util.Map;

/**
 * Dto协议
 * 请求对象需要间接实现该接口
 * 不带<T extends ApiResponse> 的请求应使用该接口
 */
public interface Dto extends Serializable {

    /**
     * 获取当前请求参数
     *
     * @return 当前请求参数转换为Map
     */
    Map<String,String> getMapParam(String param);

    /**
     * 请求参数逻辑校验
     */
    void check() throws ApiRuleException;
}
