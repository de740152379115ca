package cn.valnetia.ca.api.tcp.client.config;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.DummySession;
import org.junit.jupiter.api.Test;

class ClientHandlerTest {

    /** A received message is handled, not also kept in a read queue that nothing reads. */
    @Test
    void receivedMessageIsNotQueuedForReading() {
        DummySession session = new DummySession();
        session.setHandler(new ClientHandler());
        session.getFilterChain().fireMessageReceived(IoBuffer.wrap(new byte[]{1, 2, 3}));
        assertThrows(IllegalStateException.class, session::read);
    }
}
