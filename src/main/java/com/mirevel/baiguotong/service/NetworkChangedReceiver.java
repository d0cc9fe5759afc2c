/*
 * Process-wide singleton receiver that turns connectivity broadcasts into listener callbacks.
 * Changes to the listener set are run on the UI thread. Adding the first listener records the
 * current network type and registers the receiver with the application context; removing the last
 * listener unregisters it. Each CONNECTIVITY_ACTION broadcast posts a check 800 ms later on the
 * main handler, which re-reads the network type and notifies listeners.
 */
package com.mirevel.baiguotong.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.utils.NetworkUtils;
import com.mirevel.baiguotong.utils.ThreadUtils;

import java.util.HashSet;
import java.util.Set;

public class NetworkChangedReceiver extends BroadcastReceiver {

    public interface OnNetworkStatusChangedListener {
        void onConnected(NetworkUtils.NetworkType networkType);

        /**
         * Called on every check while any network is up, even when the type has not changed.
         * onConnected fires only on a change.
         */
        void realOnConnected(NetworkUtils.NetworkType networkType);

        void onDisconnected();
    }

    private Set<OnNetworkStatusChangedListener> mListeners = new HashSet<>();
    /**
     * Last type reported to listeners. Each new reading is compared with it, so onConnected and
     * onDisconnected fire only on transitions.
     */
    private NetworkUtils.NetworkType mType;

    private Runnable receiveRunnable = () -> {
        NetworkUtils.NetworkType netWorkType = NetworkUtils.getNetworkType();
        if (netWorkType != NetworkUtils.NetworkType.NETWORK_NO) {
            for (OnNetworkStatusChangedListener listener : mListeners) {
                listener.realOnConnected(netWorkType);
            }
        }

        // Example: going from WIFI to no network, realOnConnected is skipped, mType becomes
        // NETWORK_NO and onDisconnected runs. A later return to WIFI calls realOnConnected and
        // then onConnected.
        if (mType == netWorkType) {
            return;
        }
        mType = netWorkType;
        if (netWorkType == NetworkUtils.NetworkType.NETWORK_NO) {
            for (OnNetworkStatusChangedListener listener : mListeners) {
                listener.onDisconnected();
            }
        } else {
            for (OnNetworkStatusChangedListener listener : mListeners) {
                listener.onConnected(netWorkType);
            }
        }
    };

    public static NetworkChangedReceiver getInstance() {
        return LazyHolder.INSTANCE;
    }

    public void registerListener(final OnNetworkStatusChangedListener listener) {
        if (listener == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            int preSize = mListeners.size();
            mListeners.add(listener);
            // Adding a listener that is already in the set leaves the size unchanged. The receiver
            // is therefore registered only when the first listener is actually added, never twice.
            if (preSize == 0 && mListeners.size() == 1) {
                mType = NetworkUtils.getNetworkType();
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                BaiGuoTongApplication.getInstance().registerReceiver(getInstance(), filter);
            }
        });
    }

    public boolean isRegistered(final OnNetworkStatusChangedListener listener) {
        if (listener == null) {
            return false;
        }
        return mListeners.contains(listener);
    }

    public void unregisterListener(final OnNetworkStatusChangedListener listener) {
        if (listener == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            int preSize = mListeners.size();
            mListeners.remove(listener);
            if (preSize == 1 && mListeners.size() == 0) {
                BaiGuoTongApplication.getInstance().unregisterReceiver(getInstance());
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The delay lets the network state settle before it is read. Several broadcasts inside
            // the window each post a run; the later runs see an unchanged type and only call
            // realOnConnected.
            ThreadUtils.getMainHandler().postDelayed(receiveRunnable, 800);
        }
    }

    /**
     * The holder defers creating the instance until getInstance first runs. Class initialisation
     * creates it exactly once.
     */
    private static class LazyHolder {
        private static final NetworkChangedReceiver INSTANCE = new NetworkChangedReceiver();
    }
}
