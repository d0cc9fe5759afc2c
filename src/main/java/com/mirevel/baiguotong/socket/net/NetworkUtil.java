/*
 * Reports the kind of the active connection and measures download speed from the device's total
 * received bytes. getNetworkType reads the connection capabilities again on every call.
 * updateNetwork keeps its byte count, time and last speed in static fields between calls, and its
 * synchronized lock guards them.
 */
package com.mirevel.baiguotong.socket.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.TrafficStats;
import android.os.SystemClock;

/**
 * The active connection and the download speed.
 */
public class NetworkUtil {
    /**
     * A value of -1 means there is no baseline yet, so the first updateNetwork call only records
     * one and returns 0.
     */
    private static long lastRxBytes = -1;
    private static long lastTime;
    private static double lastSpeed;

    private NetworkUtil() {
    }

    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return NetworkType.NETWORK_NO;
        }
        NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (nc == null || !nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return NetworkType.NETWORK_NO;
        }
        // WiFi is tested before cellular, so a network that carries both transports reports
        // NETWORK_WIFI.
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.NETWORK_WIFI;
        }
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.NETWORK_MOBILE;
        }
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkType.NETWORK_ETHERNET;
        }
        return NetworkType.NETWORK_UNKNOWN;
    }

    /**
     * Download speed in KB/s since the previous call (received bytes of the device). Calls less
     * than 100 ms apart get the previous value.
     */
    public static synchronized double updateNetwork() {
        long rx = TrafficStats.getTotalRxBytes();
        long now = SystemClock.elapsedRealtime();
        if (rx == TrafficStats.UNSUPPORTED) {
            return 0;
        }
        if (lastRxBytes < 0) {
            lastRxBytes = rx;
            lastTime = now;
            return 0;
        }
        long elapsed = now - lastTime;
        // The baseline is left as it is here, so the next call measures over the longer span.
        if (elapsed < 100) {
            return lastSpeed;
        }
        // Example: 2,048,000 bytes over 2000 ms gives 2000 KB / 2 s = 1000 KB/s.
        lastSpeed = (rx - lastRxBytes) / 1024.0 / (elapsed / 1000.0);
        lastRxBytes = rx;
        lastTime = now;
        return lastSpeed;
    }
}
