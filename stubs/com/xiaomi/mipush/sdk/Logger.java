// Stand-in for MiPush's Logger: keeps the app's logger and sends the SDK's messages to it.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface l) {
        logger = l;
    }

    static void log(String content) {
        if (logger != null) logger.log(content);
    }
}
