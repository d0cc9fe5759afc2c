/*
 * Reacts to connectivity broadcasts by telling one registered listener whether a network is
 * available. The listener list and the last-seen state lastNormal are static, so every receiver
 * instance shares them.
 */
package com.mirevel.baiguotong.socket.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.mirevel.baiguotong.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class NetStateChangeReceiver extends BroadcastReceiver {
    public static List<NetEvent> netEventList = new ArrayList<>();

    /**
     * 添加网络变化监听
     */
    public static void addListener(NetEvent event) {
        netEventList.add(event);
    }

    /**
     * 移除网络变化监听
     */
    public static void removeListener(NetEvent event) {
        netEventList.remove(event);
    }

    private static Long showTime = System.currentTimeMillis();
    private static boolean lastNormal = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action makes equals throw. That and any listener exception are caught and printed
        // here.
        try {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                Log.d("网络变化", netEventList.size() + ";;" + Config.availableNetwork);
                boolean normal = NetworkUtil.getNetworkType(context) != NetworkType.NETWORK_NO;
                // Fires when availability flipped since the last broadcast, or when
                // Config.availableNetwork disagrees with the stored state. Example: lastNormal
                // false, still no network, Config.availableNetwork true: the second test passes
                // and the listener receives false.
                if (lastNormal != normal || Config.availableNetwork != lastNormal) {//网络变了，才操作
                    Log.d("网络变化", "BBB--" + lastNormal);
                    lastNormal = normal;
                    // With no listeners, the new state is still stored, but nobody is told.
                    if (netEventList.size() > 0) {
                        Log.d("网络变化", "normal==" + lastNormal);
                        // 只通知最后注册的监听
                        netEventList.get(netEventList.size() - 1).onNetChange(lastNormal);
                        showTime = System.currentTimeMillis();
                    }
                }else {
                    Log.d("网络变化", "AAA-->" + lastNormal+";;");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface NetEvent {
        /**
         * 当前网络是否可用
         */
        void onNetChange(boolean normal);
    }
}
