/*
 * Implements MessageService by handing the given bytes to the injected TcpClientGateway and
 * returning whatever bytes come back as the reply.
 */
package cn.valnetia.ca.api.tcp.client.service.impl;

import cn.valnetia.ca.api.tcp.client.gateway.TcpClientGateway;
import cn.valnetia.ca.api.tcp.client.service.MessageService;

import org.springframework.stereotype.Service;

@Service
public class MessageServiceImpl implements MessageService {

    private final TcpClientGateway tcpClientGateway;

    public MessageServiceImpl(TcpClientGateway tcpClientGateway) {
        this.tcpClientGateway = tcpClientGateway;
    }

    @Override
    public byte[] sendMessage(byte[] bytes) {
        return tcpClientGateway.send(bytes);
    }
}
