package com.mirevel.baiguotong.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps a log on the device: app events go to files/log/yyyy-MM-dd.log (kept for a week), the
 * log of one service session to files/service_log/<serviceContextId>.log. Lines are written in
 * order on one worker thread.
 */
public class LogSaveManager {
    private static final String TAG = "LogSaveManager";
    private static final long KEEP_MS = 7L * 24 * 60 * 60 * 1000;
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    private LogSaveManager() {
    }

    private static File dir(String name) {
        File dir = new File(com.blankj.utilcode.util.Utils.getApp().getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Creates the folders and deletes day logs older than a week.
     */
    public static void init() {
        // On the calling thread: the first Utils.getApp() must not run on a thread without a looper.
        dir("service_log");
        WRITER.execute(() -> {
            File[] files = dir("log").listFiles();
            if (files == null) {
                return;
            }
            long now = System.currentTimeMillis();
            for (File f : files) {
                if (now - f.lastModified() > KEEP_MS) {
                    f.delete();
                }
            }
        });
    }

    public static void saveLog(String log) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        append(new File(dir("log"), day + ".log"), log);
    }

    public static void saveLog(String serviceContextId, String log) {
        append(new File(dir("service_log"), serviceContextId + ".log"), log);
    }

    private static void append(File file, String log) {
        String line = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + log + "\n";
        WRITER.execute(() -> {
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(line);
            } catch (IOException e) {
                Log.e(TAG, "saveLog", e);
            }
        });
    }
}
