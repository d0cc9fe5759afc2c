// Stand-in for lx mqttlib's MqttService: a service that announces itself on EventBus when created, so
// the app can put it in the foreground (the MQTT connection itself runs in MqttManager over Paho).
package com.lx.mqttlib.mqtt_service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import org.greenrobot.eventbus.EventBus;

public class MqttService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().post(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
