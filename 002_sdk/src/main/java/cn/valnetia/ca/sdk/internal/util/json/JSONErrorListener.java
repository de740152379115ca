package cn.valnetia.ca.sdk.internal.util.json;

/**
 * JSON错误/解析监听器
 *
 */
public interface JSONErrorListener {
    /**
     * 开始JSON
     */
    void start(String json);

    /**
     * 解析发生错误
     *
     * @param msg 错误信息
     * @param pos 发生错误的位置
     */
    void error(String msg, int pos);

    /**
     * JSON结束
     */
    void end();
}
