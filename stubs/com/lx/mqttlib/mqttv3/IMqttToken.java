// Stand-in for lx mqttlib's IMqttToken: the outcome of an MQTT action (Eclipse Paho underneath).
package com.lx.mqttlib.mqttv3;

public interface IMqttToken {
    MqttException getException();
}
