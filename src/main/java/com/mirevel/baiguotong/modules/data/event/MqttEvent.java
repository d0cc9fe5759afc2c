/*
 * Pairs an MQTT topic with its message text, both set in the constructor.
 */
package com.mirevel.baiguotong.modules.data.event;

/**
 * 接收MQTT实体事件
 */
public class MqttEvent {

    public String topic;
    public String message;

    public MqttEvent(String topic, String message) {
        this.topic = topic;
        this.message = message;
    }
}
