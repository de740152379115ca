/*
 * Small string helpers: an emptiness test in which whitespace counts as content, date-time
 * formatting, and joining.
 */
package cn.valnetia.ca.sdk.internal.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** 格式 yyyy-MM-dd HH:mm:ss */
    public static String formatDateTime(Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; the
        // default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    public static String join(Iterable<? extends CharSequence> values, String separator) {
        return values == null ? null : String.join(separator, values);
    }
}
