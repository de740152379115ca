/*
 * Contract for sending a byte message and receiving the reply bytes.
 */
package cn.valnetia.ca.api.tcp.client.service;

public interface MessageService {

    byte[] sendMessage(byte[] bytes);

}
