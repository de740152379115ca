/*
 * Base class for response bodies that DefaultApiClient parses from JSON; any errorCode other than
 * 0 makes the client throw ApiException with errorCode and msg instead of returning the object.
 */
package cn.valnetia.ca.sdk;

/**
 * 响应基类
 */
public abstract class ApiResponse extends ApiObject {

    private static final long serialVersionUID = 1L;

    private String requestId;
    private String msg;
    private int errorCode;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        // Prints only these three shared fields, not any subclass data.
        return "ApiResponse{requestId=" + requestId + ", msg=" + msg + ", errorCode=" + errorCode + "}";
    }
}
