/*
 * Collects parse errors as lines of the form "msg at pos" in a buffer that start() clears, so the
 * buffer holds only the current document's errors; for example, error("x", 5) adds "x at 5".
 */
package cn.valnetia.ca.sdk.internal.util.json;

/**
 * 把解析错误收集到 buffer，由子类在 end() 输出
 */
public abstract class BufferErrorListener implements JSONErrorListener {

    protected StringBuilder buffer = new StringBuilder();

    @Override
    public void start(String json) {
        buffer.setLength(0);
    }

    @Override
    public void error(String msg, int pos) {
        buffer.append(msg).append(" at ").append(pos).append('\n');
    }
}
