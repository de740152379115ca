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
    boolean hasReturnField(Object name);

    /**
     * 解析简单类型参数
     */
    Object getPrimitiveObject(Object name);

    /**
    * 解析实体
     */
    Object getObject(Object name, Class<?> type) throws ApiException;

    /**
     * 解析列表
     */
    List<?> getListObjects(Object listName, Object itemName, Class<?> subType) throws ApiException;
}
