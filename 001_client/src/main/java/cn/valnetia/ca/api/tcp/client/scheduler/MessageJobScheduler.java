/*
 * Sends a configured hex message through MessageService on a fixed delay and prints the reply as
 * lowercase hex.
 */
package cn.valnetia.ca.api.tcp.client.scheduler;

import cn.valnetia.ca.api.tcp.client.config.StringUtils;
import cn.valnetia.ca.api.tcp.client.service.MessageService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 消息调度任务
 */
@Component
public class MessageJobScheduler {

    private MessageService messageService;

    @Value("${tcp.client.message}")
    private String message;

    @Autowired
    public MessageJobScheduler(MessageService messageService) {
        this.messageService = messageService;
    }

    /**
     * Each run starts tcp.client.interval milliseconds after the previous one finishes.
     */
    @Scheduled(fixedDelayString = "${tcp.client.interval}")
    public void sendMessage() {
        // The configured hex string is decoded again on every run, before it is sent.
        byte[] reply = messageService.sendMessage(StringUtils.hexStringToBytes(message));
        System.out.println("服务端返回的数据：" + StringUtils.bytesToHexString(reply));
    }

}
