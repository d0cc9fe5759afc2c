/*
 * Recomputes two shared flags in Config each time a broadcast arrives: whether any network is
 * connected and whether a connected one is mobile data. Both flags are reset first and set to true
 * only by per-network checks, so readers of Config see false when no connected network is found.
 */
package com.mirevel.baiguotong.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.mirevel.baiguotong.utils.Config;

public class NetWorkStateReceiver extends BroadcastReceiver {
    private static final String ANDROID_NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    public NetWorkStateReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Cleared up front so that a missing service or an empty network list leaves it false.
        Config.isConnectionNetwork = false;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            Config.isConnectionNetwork = false;
            Config.isConnectMobileData = false;
            return;
        }

        Network[] networkAll = cm.getAllNetworks();
        if (networkAll == null || networkAll.length <= 0) {
            Config.isConnectionNetwork = false;
            Config.isConnectMobileData = false;
        } else {
            Config.isConnectMobileData = false;
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                info.isConnected();
            }
            // Each network is checked on its own. One connected and available network is enough to
            // set the connection flag, and any such network of mobile type also sets the mobile
            // flag; for example, connected Wi-Fi plus disconnected mobile gives true and false.
            for (int i = 0; i < networkAll.length; i++) {
                info = cm.getActiveNetworkInfo();
                NetworkInfo mNetworkInfo = cm.getNetworkInfo(networkAll[i]);
                if (mNetworkInfo != null && mNetworkInfo.isConnected() && mNetworkInfo.isAvailable()) {
                    Config.isConnectionNetwork = true;
                    if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        Config.isConnectMobileData = true;
                    }
                }
            }
        }
    }
}
