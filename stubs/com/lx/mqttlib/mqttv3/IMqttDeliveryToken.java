// Stand-in for lx mqttlib's IMqttDeliveryToken: the token of a delivered message.
package com.lx.mqttlib.mqttv3;

public interface IMqttDeliveryToken extends IMqttToken {
}
