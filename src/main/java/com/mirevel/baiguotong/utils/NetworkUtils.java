/*
 * Reports whether the app has a connection and of what kind, using the NetworkCapabilities of the
 * active network. isConnected, isWifiConnected and getNetworkType each read the capabilities
 * afresh through one helper, and getNetworkType hands cellular networks to TelephonyManager to get
 * a generation. IP lookup and listener registration are passed on to the utilcode library and
 * NetworkChangedReceiver.
 */
package com.mirevel.baiguotong.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import com.mirevel.baiguotong.service.NetworkChangedReceiver;

/**
 * State of the network connection.
 */
public class NetworkUtils {

    public enum NetworkType {
        NETWORK_ETHERNET,
        NETWORK_WIFI,
        NETWORK_5G,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    private NetworkUtils() {
    }

    /**
     * Returns null when there is no connectivity service or no active network, and every caller
     * reads null as not connected.
     */
    private static NetworkCapabilities capabilities() {
        ConnectivityManager cm = (ConnectivityManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return null;
        }
        return cm.getNetworkCapabilities(cm.getActiveNetwork());
    }

    public static boolean isConnected() {
        NetworkCapabilities nc = capabilities();
        return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isWifiConnected() {
        NetworkCapabilities nc = capabilities();
        return nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static NetworkType getNetworkType() {
        NetworkCapabilities nc = capabilities();
        // The internet capability is checked before the transport, so a Wi-Fi or ethernet link
        // without that capability reports NETWORK_NO.
        if (nc == null || !nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return NetworkType.NETWORK_NO;
        }
        // The order matters when a network has several transports: ethernet wins over Wi-Fi, and
        // Wi-Fi wins over cellular.
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkType.NETWORK_ETHERNET;
        }
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.NETWORK_WIFI;
        }
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return cellularType();
        }
        return NetworkType.NETWORK_UNKNOWN;
    }

    /**
     * getDataNetworkType needs the phone-state permission; without it the SecurityException is
     * caught and the result is NETWORK_UNKNOWN instead of a crash.
     */
    @SuppressWarnings("MissingPermission")
    private static NetworkType cellularType() {
        TelephonyManager tm = (TelephonyManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        int type;
        try {
            type = tm == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : tm.getDataNetworkType();
        } catch (SecurityException e) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NETWORK_5G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // Calls over Wi-Fi (IWLAN) are counted as 4G.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.NETWORK_2G;
            // This also covers NETWORK_TYPE_UNKNOWN, which is used when there is no
            // TelephonyManager.
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /**
     * The device's IP address (IPv4 or IPv6), or "" without one.
     */
    public static String getIPAddress(boolean useIPv4) {
        return com.blankj.utilcode.util.NetworkUtils.getIPAddress(useIPv4);
    }

    public static void registerNetworkStatusChangedListener(NetworkChangedReceiver.OnNetworkStatusChangedListener listener) {
        // Listeners go to the shared NetworkChangedReceiver instance, which calls them when the
        // status changes.
        NetworkChangedReceiver.getInstance().registerListener(listener);
    }
}
