// Stand-in for lx mqttlib's PubCommand: one message to publish.
package com.lx.mqttlib.connect;

public class PubCommand {
    String message;
    String topic;
    int qos;
    boolean retained;

    public PubCommand setMessage(String message) {
        this.message = message;
        return this;
    }

    public PubCommand setTopic(String topic) {
        this.topic = topic;
        return this;
    }

    public PubCommand setQos(int qos) {
        this.qos = qos;
        return this;
    }

    public PubCommand setRetained(boolean retained) {
        this.retained = retained;
        return this;
    }
}
