// Stand-in for lx mqttlib's MqttCallback: connection loss, incoming messages, delivery.
package com.lx.mqttlib.mqttv3;

public interface MqttCallback {
    void connectionLost(Throwable cause);

    void messageArrived(String topic, MqttMessage message) throws Exception;

    void deliveryComplete(IMqttDeliveryToken token);
}
