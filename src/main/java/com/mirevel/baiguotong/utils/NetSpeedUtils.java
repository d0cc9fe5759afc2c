/*
 * Posts a NetSpeedEvent on the default EventBus about once a second after startSpeedTimer is
 * called. The lazily created singleton owns one Timer, and the synchronized start method keeps at
 * most one timer running per instance.
 */
package com.mirevel.baiguotong.utils;

import com.mirevel.baiguotong.modules.data.event.NetSpeedEvent;
import com.mirevel.baiguotong.socket.net.NetworkUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Posts the download speed (KB/s, NetSpeedEvent) every second once started.
 */
public class NetSpeedUtils {
    /**
     * Both the first delay and the interval, so the first event arrives about one second after
     * starting.
     */
    private static final long PERIOD_MS = 1000;
    private static volatile NetSpeedUtils instance;
    private Timer timer;

    private NetSpeedUtils() {
    }

    public static NetSpeedUtils getInstance() {
        if (instance == null) {
            synchronized (NetSpeedUtils.class) {
                if (instance == null) {
                    instance = new NetSpeedUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the timer; calling it again keeps the running one.
     */
    public synchronized void startSpeedTimer() {
        if (timer != null) {
            return;
        }
        // A daemon thread does not keep the process alive, and there is no method that stops it.
        timer = new Timer("net-speed", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread, so subscribers get the event on that thread unless
                // they ask EventBus for another; the value from NetworkUtil.updateNetwork() is
                // cast to long.
                EventBus.getDefault().post(new NetSpeedEvent((long) NetworkUtil.updateNetwork()));
            }
        }, PERIOD_MS, PERIOD_MS);
    }
}
