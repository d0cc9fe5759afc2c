// Stand-in for OpenInstall: no install-attribution service here; a wake-up answers from the opening intent
// itself (its link as the data, no channel), and an intent without a link wakes nothing.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    private static boolean initialized;
    private static boolean clipBoardEnabled = true;

    public static void preInit(Context context) {
    }

    public static void clipBoardEnabled(boolean enabled) {
        clipBoardEnabled = enabled;
    }

    public static void init(Context context, Configuration configuration) {
        initialized = true;
    }

    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri link = intent == null ? null : intent.getData();
        if (!initialized || link == null || adapter == null) return false;
        adapter.onWakeUp(new AppData("", link.toString()));
        return true;
    }
}
