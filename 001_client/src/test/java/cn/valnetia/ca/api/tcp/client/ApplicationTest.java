/*
 * Boots the whole client context against a TcpServiceStandIn server and checks that a UTF-8
 * message sent through MessageService comes back byte for byte.
 */
package cn.valnetia.ca.api.tcp.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import cn.valnetia.ca.api.tcp.client.service.MessageService;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import stubs.TcpServiceStandIn;

@SpringBootTest
class ApplicationTest {

    @DynamicPropertySource
    static void tcpService(DynamicPropertyRegistry registry) throws Exception {
        // Starts the server before the context is built and registers the port that start()
        // returns as tcp.server.port, so the connection factory dials it; the host still comes
        // from configuration.
        int port = new TcpServiceStandIn(0).start();
        registry.add("tcp.server.port", () -> port);
    }

    @Autowired
    private MessageService messageService;

    @Test
    void messageComesBackFromTheService() {
        byte[] message = "ping 1".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(message, messageService.sendMessage(message));
    }
}
