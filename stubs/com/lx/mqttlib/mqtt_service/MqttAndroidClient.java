// Stand-in for lx mqttlib's MqttAndroidClient: only the app-in-foreground flag the app sets.
package com.lx.mqttlib.mqtt_service;

public class MqttAndroidClient {
    public static boolean isForeground;
}
