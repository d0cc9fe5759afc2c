package com.mirevel.baiguotong.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mirevel.baiguotong.service.HeartBeatService;

/**
 * Fired by the alarm HeartBeatService sets; starting the service again schedules the next beat, so
 * the heartbeat keeps going every 20 seconds.
 */
public class HeartBeatBroad extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("HeartBeatBroad", "onReceive");
        context.startService(new Intent(context, HeartBeatService.class));
    }
}
