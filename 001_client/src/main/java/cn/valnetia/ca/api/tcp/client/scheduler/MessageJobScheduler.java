package cn.valnetia.ca.api.tcp.client.scheduler;

import cn.valnetia.ca.api.tcp.client.service.MessageService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 消息调度任务
 */
@Component
public class MessageJobScheduler {

    private MessageService messageService;

    @Autowired
    public MessageJobScheduler(MessageService messageService) {
        this.messageService = messageService;
    }

}
