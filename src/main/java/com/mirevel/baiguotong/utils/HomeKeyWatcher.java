/*
 * Watches for the system closing its dialogs, and passes on to one listener only the Home and
 * recent-apps reasons of that broadcast. startWatch registers a receiver and stopWatch unregisters
 * it. The receiver field decides whether either call does anything: a second start before a stop
 * registers nothing, and a stop without a start does nothing. The receiver reads the listener
 * field on each broadcast, so the listener can be set or replaced at any time.
 */
package com.mirevel.baiguotong.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Tells when the user presses Home or opens the recent apps, from the close-system-dialogs
 * broadcast.
 */
public class HomeKeyWatcher {
    private static final String REASON = "reason";
    private static final String REASON_HOME = "homekey";
    private static final String REASON_RECENT = "recentapps";

    public interface OnHomePressedListener {
        void onHomePressed();
    }

    private final Context context;
    private OnHomePressedListener listener;
    private BroadcastReceiver receiver;

    public HomeKeyWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String reason = intent.getStringExtra(REASON);
                // Broadcasts with other reasons are ignored, and so is any broadcast while no
                // listener is set; calling equals on the constants also copes with a missing extra
                // (a null reason).
                if (listener != null && (REASON_HOME.equals(reason) || REASON_RECENT.equals(reason))) {
                    listener.onHomePressed();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // The overload with a flags argument exists only from API 33 (TIRAMISU), so older versions
        // use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void stopWatch() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Clearing the field lets startWatch register again later, and keeps a second
            // stopWatch from unregistering a removed receiver, which would throw.
            receiver = null;
        }
    }
}
