/*
 * Prints everything collected in the inherited buffer to standard output once parsing ends.
 */
package cn.valnetia.ca.sdk.internal.util.json;

/**
 * 若有错误则最后向Stdout输出
 *
 */
public class StdoutStreamErrorListener extends BufferErrorListener {
    @Override
    public void end() {
        System.out.print(buffer.toString());
    }
}
