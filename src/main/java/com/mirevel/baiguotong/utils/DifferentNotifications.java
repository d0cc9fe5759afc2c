/*
 * Sets a notification's number field from a count and posts it under the given id.
 */
package com.mirevel.baiguotong.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts a notification with the unread count as the launcher badge number.
 */
public class DifferentNotifications {

    private DifferentNotifications() {
    }

    public static void showBubble(Context context, Notification notification, int notifyId, int count) {
        if (notification == null) {
            return;
        }
        // Negative counts are clamped to zero, e.g. -3 becomes 0.
        notification.number = Math.max(count, 0);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing notification service skips posting silently.
        if (nm != null) {
            nm.notify(notifyId, notification);
        }
    }
}
