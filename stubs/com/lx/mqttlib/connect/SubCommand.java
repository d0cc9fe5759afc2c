// Stand-in for lx mqttlib's SubCommand: a topic filter to subscribe to.
package com.lx.mqttlib.connect;

public class SubCommand {
    String topic;
    int qos;

    public SubCommand setTopic(String topic) {
        this.topic = topic;
        return this;
    }

    public SubCommand setQos(int qos) {
        this.qos = qos;
        return this;
    }
}
