/*
 * Builds notifications for messages and notification channels for them. notifyMessage first makes
 * sure its channel exists, creating it from the priority and the sound, vibration and light flags,
 * and then returns a built notification that the caller posts under its own id. cancelNoti removes
 * a posted one by id, and ChannelBuilder configures a channel that the caller registers itself.
 */
package com.mirevel.baiguotong.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

/**
 * Message notifications: each kind of message has its own channel.
 */
public class NotificationUtils {
    private static volatile NotificationUtils instance;

    private NotificationUtils() {
    }

    public static NotificationUtils getInstance() {
        if (instance == null) {
            synchronized (NotificationUtils.class) {
                if (instance == null) {
                    instance = new NotificationUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Looks up the system service on each call through the utilcode application context, so no
     * Context has to be passed in.
     */
    private static NotificationManager manager() {
        return (NotificationManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Builds the notification of a message in the channel channelId (created when missing).
     *
     * @param priority NotificationCompat priority (-2..2), also giving the channel importance
     * @param sound    play the default sound
     * @param vibrate  vibrate
     * @param lights   blink the light
     */
    public Notification notifyMessage(int notifyId, PendingIntent intent, int smallIcon, int largeIcon,
                                      String channelId, String channelName, String title, String content,
                                      int priority, boolean sound, boolean vibrate, boolean lights) {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        NotificationManager nm = manager();
        // The channel is created only the first time its id is seen; later calls with other
        // priority, sound, vibrate or lights values do not change it, so the first call decides
        // how the channel behaves.
        if (nm.getNotificationChannel(channelId) == null) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance(priority));
            channel.enableVibration(vibrate);
            channel.enableLights(lights);
            // With sound true the channel keeps the system default sound; only false removes it.
            if (!sound) {
                channel.setSound(null, null);
            }
            nm.createNotificationChannel(channel);
        }
        // Example: sound and lights but no vibration gives DEFAULT_SOUND | DEFAULT_LIGHTS. On
        // Android 8 and later the channel settings above take the place of these defaults.
        int defaults = (sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0)
                | (lights ? Notification.DEFAULT_LIGHTS : 0);
        // The notification is only built here, not posted, so the caller passes it to
        // NotificationManager.notify. Auto-cancel removes it when the user taps it and the content
        // intent fires.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setPriority(priority)
                .setDefaults(defaults)
                .setWhen(System.currentTimeMillis())
                .build();
    }

    /**
     * Maps the priority to a channel importance: 2 and above give HIGH, 1 and 0 give DEFAULT, and
     * -1, -2 or lower give LOW. For example, priority 1 gives IMPORTANCE_DEFAULT.
     */
    private static int importance(int priority) {
        if (priority >= 2) {
            return NotificationManager.IMPORTANCE_HIGH;
        }
        if (priority == 1 || priority == 0) {
            return NotificationManager.IMPORTANCE_DEFAULT;
        }
        return NotificationManager.IMPORTANCE_LOW;
    }

    /**
     * Removes the notification posted under that id from this app.
     */
    public void cancelNoti(int notifyId) {
        manager().cancel(notifyId);
    }

    /**
     * A notification channel (e.g. the ring of incoming calls).
     */
    public static class ChannelBuilder {
        /**
         * Setters only configure this object; the channel takes effect when the caller passes
         * build() to createNotificationChannel.
         */
        private final NotificationChannel channel;

        public ChannelBuilder(String groupId, String channelId, String channelName, int importance) {
            channel = new NotificationChannel(channelId, channelName, importance);
            channel.setGroup(groupId);
        }

        public ChannelBuilder setByPassDnd(boolean bypass) {
            channel.setBypassDnd(bypass);
            return this;
        }

        public ChannelBuilder setSoundUri(Uri uri) {
            // The sound is marked as a ringtone with sonification content, which suits channels
            // that ring, such as incoming calls.
            channel.setSound(uri, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            return this;
        }

        public ChannelBuilder setLightColor(int color) {
            channel.setLightColor(color);
            return this;
        }

        public ChannelBuilder setShowBadge(boolean show) {
            channel.setShowBadge(show);
            return this;
        }

        public ChannelBuilder setEnableLight(boolean enable) {
            channel.enableLights(enable);
            return this;
        }

        /**
         * Passing true leaves whatever sound is already set, either the default or the one from
         * setSoundUri, so the order of these two calls matters.
         */
        public ChannelBuilder setEnableSound(boolean enable) {
            if (!enable) {
                channel.setSound(null, null);
            }
            return this;
        }

        public ChannelBuilder setEnableVibrate(boolean enable) {
            channel.enableVibration(enable);
            return this;
        }

        public ChannelBuilder setVisibility(int visibility) {
            channel.setLockscreenVisibility(visibility);
            return this;
        }

        /**
         * Returns the same instance every time, so setters called after build still change the
         * returned channel.
         */
        public NotificationChannel build() {
            return channel;
        }
    }
}
