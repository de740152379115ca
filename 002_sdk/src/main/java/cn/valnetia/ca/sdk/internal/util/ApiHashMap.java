/*
 * Parameter map that stores non-string values in their String.valueOf form.
 */
package cn.valnetia.ca.sdk.internal.util;

import java.util.HashMap;

/**
 * 参数表：非字符串值以字符串形式存入
 */
public class ApiHashMap extends HashMap<String, String> {

    private static final long serialVersionUID = 1L;

    /** 存入值的字符串形式，null 不存 */
    public String put(String key, Object value) {
        // Only this Object overload skips nulls; a String argument picks the inherited put, which
        // does store null.
        return value == null ? null : put(key, String.valueOf(value));
    }
}
