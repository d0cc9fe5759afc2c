// Stand-in for lx mqttlib's IMqttActionListener: result of connect/publish/subscribe/unsubscribe/disconnect.
package com.lx.mqttlib.mqttv3;

public interface IMqttActionListener {
    void onSuccess(IMqttToken asyncActionToken);

    void onFailure(IMqttToken asyncActionToken, Throwable exception);
}
