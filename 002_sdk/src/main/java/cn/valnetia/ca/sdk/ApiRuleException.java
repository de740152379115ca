/*
 * Exception for rejected request parameters; its only constructor hands the error code and message
 * straight to ApiException.
 */
package cn.valnetia.ca.sdk;

/**
 * 非法参数拦截异常
 */
public class ApiRuleException extends ApiException {

  private static final long serialVersionUID = -7787145910600194272L;

    /**
     * 包装异常
     */
    public ApiRuleException(int errCode, String errMsg) {
        super(errCode, errMsg);
    }
}
