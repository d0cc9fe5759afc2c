// Stand-in for lx mqttlib's MqttMessage: an incoming payload; toString() is its UTF-8 text.
package com.lx.mqttlib.mqttv3;

import java.nio.charset.StandardCharsets;

public class MqttMessage {
    private final byte[] payload;
    private final int qos;

    public MqttMessage(byte[] payload, int qos) {
        this.payload = payload == null ? new byte[0] : payload;
        this.qos = qos;
    }

    public byte[] getPayload() {
        return payload;
    }

    public int getQos() {
        return qos;
    }

    @Override
    public String toString() {
        return new String(payload, StandardCharsets.UTF_8);
    }
}
