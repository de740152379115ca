package cn.valnetia.ca.sdk.internal.mapping;

import cn.valnetia.ca.sdk.ApiException;

import java.util.List;

/**
 * API转换器
 *
 * 
 */
public interface Reader {

    /**
     * 解析是否是新增参数
     */
    boolean hasReturnField(Object obj);

    /**
     * 解析简单类型参数
     */
    Object getPrimitiveObject(Object obj);

    /**
    * 解析实体
     */
    Object getObject(Object obj, Class<?> cls) throws ApiException;

    /**
     * 解析列表
     */
    List<?> getListObjects(Object obj, Object obj2, Class<?> cls) throws ApiException;
}
