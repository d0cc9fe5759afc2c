// Stand-in for allbase's LogUtils: writes a log line to logcat and appends it to the named file in
// external storage (OTA and general logs alike).
package com.quaritra.allbase.common.utils;

import android.os.Environment;
import android.util.Log;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtils {
    public static void writeForOTA(String tag, String msg, String fileName) {
        write(tag, msg, fileName);
    }

    public static void writeForLOG(String tag, String msg, String fileName) {
        write(tag, msg, fileName);
    }

    private static synchronized void write(String tag, String msg, String fileName) {
        Log.i(tag, msg);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (Writer w = new FileWriter(new File(Environment.getExternalStorageDirectory(), fileName), true)) {
            w.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.w(tag, "log file not written: " + e.getMessage());
        }
    }
}
