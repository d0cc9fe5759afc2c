// Stand-in for lx mqttlib's MqttException: wraps the Eclipse Paho exception.
package com.lx.mqttlib.mqttv3;

public class MqttException extends Exception {
    public MqttException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
