package cn.valnetia.ca.sdk;

import java.util.Map;

/**
 * 请求接口
 */
public interface ApiRequest<T extends ApiResponse> {

    /**
     * 业务提交地址
     *
     * @return
     */
    String getApiMethodName();

    /**
     * 获取扩展系统参数
     *
     * @return
     */
    Map<String, String> getTextParams();

    /**
     * @return 请求时间戳
     */
    Long getTimestamp();

    /**
     * @return 响应类Class对象
     */
    Class<T> getResponseClass();

    /**
     * @return Header参数
     */
    Map<String, String> getHeaderMap();

    /**
     * 请求参数逻辑校验
     */
    void check() throws ApiRuleException;

    /**
     * @return 批量请求中的顺序
     */
    int getBatchApiOrder();

    /**
     * @param batchApiOrder 批量请求中的顺序
     */
    void setBatchApiOrder(int batchApiOrder);

    /**
     * 获取下单方式
     *
     * @return
     */
    String getExecuteMethod();

}
