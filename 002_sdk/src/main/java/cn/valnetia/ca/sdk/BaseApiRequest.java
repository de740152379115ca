/*
 * Supplies the shared parts of an ApiRequest: user-defined text parameters, an optional fixed
 * timestamp, per-request HTTP headers, a batch position and POST as the default HTTP method.
 * Subclasses add the API name, the parameters, the response class and the checks.
 */
package cn.valnetia.ca.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求基类
 */
public abstract class BaseApiRequest<T extends ApiResponse> implements ApiRequest<T> {

    /** 用户自定义参数 */
    protected Map<String, String> udfParams;

    private Long timestamp;

    private final Map<String, String> headerMap = new HashMap<>();

    private int batchApiOrder;

    /** 添加自定义参数 */
    public void putOtherTextParam(String key, String value) {
        // The map is created on first use, so udfParams stays null until a custom parameter is
        // added, and subclasses test for null before merging it.
        if (udfParams == null) {
            udfParams = new HashMap<>();
        }
        udfParams.put(key, value);
    }

    @Override
    public Long getTimestamp() {
        // When no timestamp is set, the clock is read on every call, so two calls can return
        // different values.
        return timestamp == null ? System.currentTimeMillis() : timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    @Override
    public int getBatchApiOrder() {
        return batchApiOrder;
    }

    @Override
    public void setBatchApiOrder(int batchApiOrder) {
        this.batchApiOrder = batchApiOrder;
    }

    @Override
    public String getExecuteMethod() {
        return "POST";
    }
}
