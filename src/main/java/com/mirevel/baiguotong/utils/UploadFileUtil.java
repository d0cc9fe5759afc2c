/*
 * Sends one file per call as a multipart POST through one shared OkHttp client and turns the JSON
 * reply into a URL string. uploadFile builds the form, enqueues it, and every outcome (missing
 * file, network failure, rejected or unreadable reply) ends in deliver, which posts the result to
 * the main handler. Progress values are passed straight from the request body's listener to the
 * ProgressCallback and are not posted to the main handler.
 */
package com.mirevel.baiguotong.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.socket.net.HeaderInterceptor;
import com.mirevel.baiguotong.socket.net.ProgressMultipartRequestBody;
import com.mirevel.baiguotong.socket.net.TokenInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Uploads chat files through the gateway (gateway/uploadFile: the file, an id and its type); the
 * answer's data is the file's URL. Results come on the main thread: the URL, or "" on failure.
 */
public class UploadFileUtil {
    private static final String TAG = "UploadFileUtil";
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    /**
     * volatile lets a thread that skips the lock in getInstance see the fully built instance.
     */
    private static volatile UploadFileUtil instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Every upload shares these timeouts of five minutes for writing and two for reading, and both
     * interceptors run on each request in the order added.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new HeaderInterceptor())
            .addInterceptor(new TokenInterceptor())
            .writeTimeout(5, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .build();

    public interface UploadCallback {
        void onUploadUrlBack(String url);
    }

    public interface ProgressCallback {
        /**
         * remainedLength is computed as total minus the body's current count, so 1,000 total with
         * 400 current reports 600. isFinished is passed through unchanged.
         */
        void onProgress(long totalLength, long remainedLength, boolean isFinished);
    }

    private UploadFileUtil() {
    }

    public static UploadFileUtil getInstance() {
        if (instance == null) {
            synchronized (UploadFileUtil.class) {
                if (instance == null) {
                    instance = new UploadFileUtil();
                }
            }
        }
        return instance;
    }

    public void uploadFile(String type, File file, UploadCallback callback) {
        uploadFile(type, file, callback, null);
    }

    /**
     * As uploadFile(type, file, callback), reporting the bytes still to send while it uploads.
     */
    public void uploadFile(String type, File file, UploadCallback callback, ProgressCallback progress) {
        // With no file there is no request, but the callback is still answered with "".
        if (file == null || !file.exists()) {
            deliver(callback, "");
            return;
        }
        ProgressMultipartRequestBody body = new ProgressMultipartRequestBody(file, (total, current, done) -> {
            if (progress != null) {
                progress.onProgress(total, total - current, done);
            }
        }, STREAM);
        // The id part is the current time in milliseconds, so two uploads started in the same
        // millisecond carry the same id.
        MultipartBody multipart = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), body)
                .addFormDataPart("id", String.valueOf(System.currentTimeMillis()))
                .addFormDataPart("type", type)
                .build();
        // The path is appended with no separator, so the gateway value must supply the trailing
        // slash.
        Request request = new Request.Builder()
                .url(Config.getGateWay() + "gateway/uploadFile")
                .post(multipart)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "upload " + file.getName(), e);
                deliver(callback, "");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String url = "";
                // try-with-resources closes the response even when reading or parsing throws, and
                // any exception leaves url as "".
                try (Response r = response) {
                    JSONObject json = JSON.parseObject(r.body() == null ? null : r.body().string());
                    // A URL is taken only from a 2xx reply whose code reads as "0". For example, a
                    // 200 reply with code "1" still delivers "".
                    if (r.isSuccessful() && json != null && "0".equals(json.getString("code"))) {
                        url = json.getString("data");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "upload answer", e);
                }
                // getString gives null when data is absent, and that null is turned into "" here.
                deliver(callback, url == null ? "" : url);
            }
        });
    }

    public void uploadAvatar(File file, UploadCallback callback) {
        uploadFile("avatar", file, callback, null);
    }

    /**
     * Posting happens even on the main thread, so the callback always runs later and never inside
     * uploadFile. A null callback drops the result.
     */
    private void deliver(UploadCallback callback, String url) {
        if (callback != null) {
            main.post(() -> callback.onUploadUrlBack(url));
        }
    }
}
