// Stand-in for lx mqttlib's UnsubCommand: a topic filter to unsubscribe from.
package com.lx.mqttlib.connect;

public class UnsubCommand {
    String topic;

    public UnsubCommand setTopic(String topic) {
        this.topic = topic;
        return this;
    }
}
