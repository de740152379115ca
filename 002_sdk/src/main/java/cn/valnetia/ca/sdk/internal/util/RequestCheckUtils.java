/*
 * Static validators for request fields, each throwing ApiRuleException on failure: code 40 when a
 * required value is missing, and 41 when a value is present but malformed or out of range. The
 * pattern checks share one private helper that also treats null as malformed, so callers test for
 * emptiness first when a field is optional.
 */
package cn.valnetia.ca.sdk.internal.util;

import cn.valnetia.ca.sdk.ApiRuleException;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 请求参数校验，不通过则抛出 ApiRuleException
 */
public class RequestCheckUtils {

    public static final int ERROR_CODE_ARGUMENTS_MISSING = 40;
    public static final int ERROR_CODE_ARGUMENTS_INVALID = 41;

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Exactly eleven digits, the first being 1.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Checks the shape only; no checksum and no date inside the number are examined.
     */
    private static final Pattern ID_NUMBER = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    /**
     * Upper-case Y only, so "1y" and "4Y" fail.
     */
    private static final Pattern DURATION = Pattern.compile("^[123]Y$");
    private static final Pattern URL = Pattern.compile("^(https?://)?[\\w.-]+(:\\d+)?(/\\S*)?$");
    /**
     * The scheme is required, and anything after the host must begin with /, ? or #, so
     * "example.com/x" fails.
     */
    private static final Pattern WEB_URL = Pattern.compile("^https?://[\\w.-]+(:\\d+)?([/?#]\\S*)?$");

    public static void checkNotEmpty(Object value, String fieldName) throws ApiRuleException {
        // Only null, an empty CharSequence, an empty Collection or an empty Map count as missing;
        // " " and any other object pass.
        if (value == null || value instanceof CharSequence && ((CharSequence) value).length() == 0
                || value instanceof Collection && ((Collection<?>) value).isEmpty()
                || value instanceof Map && ((Map<?, ?>) value).isEmpty()) {
            throw new ApiRuleException(ERROR_CODE_ARGUMENTS_MISSING, "client-error:Missing required arguments:" + fieldName);
        }
    }

    public static void checkEmail(String value, String fieldName) throws ApiRuleException {
        check(EMAIL, value, fieldName);
    }

    public static void checkPhone(String value, String fieldName) throws ApiRuleException {
        check(PHONE, value, fieldName);
    }

    /** 身份证号：15位数字，或17位数字加数字/X */
    public static void checkIdNumber(String value, String fieldName) throws ApiRuleException {
        check(ID_NUMBER, value, fieldName);
    }

    /** 证书申请时长：1Y、2Y、3Y */
    public static void checkDuration(String value, String fieldName) throws ApiRuleException {
        check(DURATION, value, fieldName);
    }

    /** 通知地址：http/https 地址，或不带协议的主机地址 */
    public static void checkUrl(String value, String fieldName) throws ApiRuleException {
        check(URL, value, fieldName);
    }

    /** 跳转地址：http/https 网页地址 */
    public static void checkWebUrl(String value, String fieldName) throws ApiRuleException {
        check(WEB_URL, value, fieldName);
    }

    public static void checkBase64(String value, String fieldName) throws ApiRuleException {
        try {
            // Uses the basic decoder, which rejects the line breaks that the internal
            // Base64.decode accepts.
            java.util.Base64.getDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            throw invalid(fieldName);
        }
    }

    /** 时间不能早于当天 */
    public static void checkTime(Date time, String fieldName) throws ApiRuleException {
        // Compares with local midnight in the default time zone, so a time earlier today still
        // passes and yesterday at 23:59 fails.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if (time.before(today.getTime())) {
            throw new ApiRuleException(ERROR_CODE_ARGUMENTS_INVALID, "client-error:" + fieldName + " must not be earlier than today");
        }
    }

    /** 结束时间须晚于开始时间 */
    public static void checkTime(Date begin, Date end, String beginName, String endName) throws ApiRuleException {
        // Equal times fail, because end must be strictly after begin.
        if (!end.after(begin)) {
            throw new ApiRuleException(ERROR_CODE_ARGUMENTS_INVALID, "client-error:" + endName + " must be later than " + beginName);
        }
    }

    /** 算法与密钥长度：SM2 为 256，RSA 为 1024 或 2048 */
    public static void checkAlgoLength(String algo, String length) throws ApiRuleException {
        // Exact, case-sensitive string matches, so "sm2" fails as an algo and "0256" fails as a
        // length.
        if ("SM2".equals(algo)) {
            if (!"256".equals(length)) {
                throw invalid("length");
            }
        } else if ("RSA".equals(algo)) {
            if (!"1024".equals(length) && !"2048".equals(length)) {
                throw invalid("length");
            }
        } else {
            throw invalid("algo");
        }
    }

    public static void checkMaxValue(Long value, long maxValue, String fieldName) throws ApiRuleException {
        // Null passes, and the bound itself is allowed, so a value of 10 with maxValue 10 passes.
        if (value != null && value > maxValue) {
            throw new ApiRuleException(ERROR_CODE_ARGUMENTS_INVALID, "client-error:" + fieldName + " must be less than or equal to " + maxValue);
        }
    }

    public static void checkMinValue(Long value, long minValue, String fieldName) throws ApiRuleException {
        // Null passes, and a value equal to minValue is allowed.
        if (value != null && value < minValue) {
            throw new ApiRuleException(ERROR_CODE_ARGUMENTS_INVALID, "client-error:" + fieldName + " must be greater than or equal to " + minValue);
        }
    }

    private static void check(Pattern pattern, String value, String fieldName) throws ApiRuleException {
        if (value == null || !pattern.matcher(value).matches()) {
            throw invalid(fieldName);
        }
    }

    /**
     * The exception is returned, not thrown, so callers write throw invalid(...).
     */
    private static ApiRuleException invalid(String fieldName) {
        return new ApiRuleException(ERROR_CODE_ARGUMENTS_INVALID, "client-error:Invalid arguments:" + fieldName);
    }
}
