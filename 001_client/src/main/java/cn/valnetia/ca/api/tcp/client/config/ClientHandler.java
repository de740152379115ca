/*
 * Reacts to events on a MINA client session. It logs the peer IP when a session is created, prints
 * idle notices and exception messages, and prints each received buffer as lowercase hex through
 * StringUtils. The opened, closed and sent events do nothing.
 */
package cn.valnetia.ca.api.tcp.client.config;

import java.net.InetSocketAddress;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

public class ClientHandler implements IoHandler {
    @Override
    public void sessionCreated(IoSession session) throws Exception {
        // 获取客户端的 IP
        String clientIP = ((InetSocketAddress)session.getRemoteAddress()).getAddress().getHostAddress();
        System.out.println("session创建," + "客户端 IP: " + clientIP);

    }

    @Override public void sessionOpened(IoSession session) throws Exception {}
    @Override public void sessionClosed(IoSession session) throws Exception {}

    @Override
    public void sessionIdle(IoSession session, IdleStatus idleStatus) throws Exception {
        System.out.println("session idle, so disconnecting......");
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable throwable) throws Exception {
        // Prints only the exception's message, which can be null, and leaves the session as it is.
        System.out.println(throwable.getMessage());
    }

    @Override
    public void messageReceived(IoSession session, Object object) throws Exception {
        // 消息在此处理, 不用阻塞的读取操作: 否则收到的消息会一直堆积在无人读取的队列中
        session.getConfig().setUseReadOperation(false);
        IoBuffer ioBuffer = (IoBuffer) object;
        // The array is sized from limit(), so for a buffer at position 0 every received byte is
        // copied; for example, limit 4 gives a 4-byte array.
        byte[] message = new byte[ioBuffer.limit()];
        ioBuffer.get(message);
        String result = StringUtils.bytesToHexString(message);
        System.out.println("client返回的数据：" + result);
    }

    @Override
    public void messageSent(IoSession session, Object object) throws Exception {}
}
