/*
 * Wires a Spring Integration TCP client from three beans: a connection factory built from
 * tcp.server.host and tcp.server.port, a DirectChannel named outboundChannel, and a
 * TcpOutboundGateway subscribed to that channel. A message sent to outboundChannel runs on the
 * sender's thread into the gateway. The gateway writes the payload over a connection from the
 * factory and waits for the server's reply.
 */
package cn.valnetia.ca.api.tcp.client.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.integration.annotation.ServiceActivator;
import org.springframework.integration.channel.DirectChannel;
import org.springframework.integration.ip.tcp.TcpOutboundGateway;
import org.springframework.integration.ip.tcp.connection.AbstractClientConnectionFactory;
import org.springframework.integration.ip.tcp.connection.TcpNetClientConnectionFactory;
import org.springframework.messaging.MessageChannel;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * TCP客户端配置：outboundChannel 上的消息经 TCP 出站网关发往服务端，并取回应答
 */
@Configuration
@EnableScheduling
public class TcpClientConfig {

    @Bean
    public AbstractClientConnectionFactory clientConnectionFactory(@Value("${tcp.server.host}") String host,
                                                                   @Value("${tcp.server.port}") int port) {
        // No serializer or deserializer is set here, so the factory's defaults decide how written
        // and read data is framed.
        return new TcpNetClientConnectionFactory(host, port);
    }

    @Bean
    public MessageChannel outboundChannel() {
        return new DirectChannel();
    }

    @Bean
    @ServiceActivator(inputChannel = "outboundChannel")
    public TcpOutboundGateway tcpOutboundGateway(AbstractClientConnectionFactory clientConnectionFactory) {
        TcpOutboundGateway gateway = new TcpOutboundGateway();
        gateway.setConnectionFactory(clientConnectionFactory);
        return gateway;
    }
}
