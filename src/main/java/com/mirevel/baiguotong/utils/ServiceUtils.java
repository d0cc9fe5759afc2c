package com.mirevel.baiguotong.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Running services and activities of the app, and whether a message should notify.
 */
public class ServiceUtils {

    private ServiceUtils() {
    }

    public static boolean isServiceRunnint(Context context, String serviceClassName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the activity is in one of the app's tasks.
     */
    public static boolean isActivityRunnint(Context context, String activityClassName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if ((info.topActivity != null && info.topActivity.getClassName().equals(activityClassName))
                    || (info.baseActivity != null && info.baseActivity.getClassName().equals(activityClassName))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A message notifies when the app is not in the foreground.
     */
    public static boolean shouldNotify() {
        return !com.blankj.utilcode.util.AppUtils.isAppForeground();
    }
}
