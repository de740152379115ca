package cn.valnetia.ca.sdk.internal.mapping;

import cn.valnetia.ca.sdk.ApiException;

/**
 * REST解析类-统一入口
 * 
 */
public interface Converter {

    /**
     *  转换响应结果中的业务参数为对象
     */
    <T> T toResponse(String rsp, Class<T> clazz) throws ApiException;

}
