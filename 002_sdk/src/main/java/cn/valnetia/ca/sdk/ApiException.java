/*
 * Checked exception that carries a numeric error code and a message; the exception text joins them
 * with a colon, so (1001, "bad") reads "1001:bad".
 */
package cn.valnetia.ca.sdk;

/**
 * 业务异常：错误码与错误信息
 */
public class ApiException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int errCode;
    private final String errMsg;

    public ApiException(int errCode, String errMsg) {
        super(errCode + ":" + errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
