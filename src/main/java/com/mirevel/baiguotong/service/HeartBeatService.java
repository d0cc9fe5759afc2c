/*
 * Started service that builds a heartbeat JSON message from the stored login name. It then arms a
 * one-shot alarm that sends a broadcast to HeartBeatBroad twenty seconds later. onCreate opens the
 * login_info preferences that the message builder reads, and Android runs it before
 * onStartCommand. Each start rebuilds message and re-arms the alarm; nothing in this class repeats
 * the alarm on its own.
 */
package com.mirevel.baiguotong.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.mirevel.baiguotong.broadcast.HeartBeatBroad;
import com.mirevel.baiguotong.utils.MD5Util;
import com.mirevel.baiguotong.utils.SharePre;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HeartBeatService extends Service {
    private SharePre sharePre;
    private ExecutorService mThreadPool;
    private String message = "";
    private int BEATTIM = 5;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("HeartBeatService", "onCreate() executed");
        mThreadPool = Executors.newCachedThreadPool();
        sharePre = new SharePre(this, "login_info", MODE_PRIVATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("HeartBeatService", "onStartCommand() executed");
        message = getMeaaage();
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        int anHour = 1 * 20 * 1000; // 20 秒的毫秒数
        // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the device
        // when the alarm is due. The PendingIntent always uses request code 0 and an equal intent,
        // so a second start replaces the pending alarm instead of adding another.
        long triggerAtTime = SystemClock.elapsedRealtime() + anHour;
        Intent i = new Intent(this, HeartBeatBroad.class);
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_IMMUTABLE);
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi); // 触发广播的时间
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("HeartBeatService", "onBind() executed");
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onRebind(Intent intent) {
        Log.d("HeartBeatService", "onRebind() executed");
    }

    @Override
    public void onDestroy() {
        Log.d("HeartBeatService", "onDestroy() executed");
    }

    private String getMeaaage() {
        Map<String, String> map = new HashMap<String, String>();
        // A missing username falls back to "". The result looks like
        // {"id":"user1","type":"heart","content":"heart"}, with key order left to HashMap.
        map.put("id", sharePre.getString("username", ""));
        map.put("type", "heart");
        map.put("content", "heart");
        return JSON.toJSONString(map);
    }

    private String getMeaaage(String username, String password, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", MD5Util.encrypt(password));
        String string = JSON.toJSONString(map);
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("id", username);
        reqMap.put("type", type);
        reqMap.put("content", string);
        // At this point content holds the inner JSON as an escaped string. Serialising s again,
        // stripping its outer quotes, deleting every backslash and dropping the quotes around the
        // braces turns content:"{...}" into content:{...}, a nested object. Any backslash inside
        // the values is removed as well.
        String s = JSON.toJSONString(reqMap);
        s = JSON.toJSONString(s);
        return s.substring(1, s.length() - 1).replace("\\", "").replace("\"{", "{").replace("}\"", "}");
    }
}
