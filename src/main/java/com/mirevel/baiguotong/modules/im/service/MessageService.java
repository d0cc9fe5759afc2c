/*
 * Runs on the IntentService worker thread: each queued Intent carries a topic and a data string,
 * which onHandleIntent passes to MqttMessageHandler.handleMessage, catching and printing any
 * exception so one bad message does not stop the remaining queue.
 */
package com.mirevel.baiguotong.modules.im.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.mirevel.baiguotong.modules.im.mqtt.MqttMessageHandler;


public class MessageService extends IntentService {

    private static final String TAG = "MessageService";

    public MessageService(String name) {
        super(name);
        Log.i(TAG, "MessageService: mqtt  ");
    }

    /**
     * The no-argument constructor is the one the platform uses when it creates the service itself.
     */
    public MessageService() {
        super("MessageService");
        Log.i(TAG, "MessageService: mqtt  ");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate:mqtt ");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Either extra is null when the Intent lacks it; both are handed to the handler as they
        // are.
        String topic = intent.getStringExtra("topic");
        String data = intent.getStringExtra("data");
        try {
            Log.d("当前回调数据-->","onHandleIntent-->topic=="+topic+";;data=="+data);
            Log.d("添加好友-->","2222");
            MqttMessageHandler.handleMessage(topic, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
