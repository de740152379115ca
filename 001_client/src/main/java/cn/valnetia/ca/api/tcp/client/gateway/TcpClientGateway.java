/*
 * Spring Integration proxies this interface, sending each byte array to outboundChannel and
 * returning the reply payload.
 */
package cn.valnetia.ca.api.tcp.client.gateway;

import org.springframework.integration.annotation.MessagingGateway;
import org.springframework.stereotype.Component;

@Component
@MessagingGateway(defaultRequestChannel = "outboundChannel")
public interface TcpClientGateway {
    byte[] send(byte[] data);
}
