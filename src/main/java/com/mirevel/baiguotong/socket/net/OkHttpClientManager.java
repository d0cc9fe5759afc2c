/*
 * Builds requests from caller parameters and sends them on one of two clients held by a single
 * lazily created instance. deliverResult enqueues each call, and handleResponse reads and closes
 * the response. sendSuccessResultCallback and sendFailedCallback then post the outcome through
 * mDelivery, a Handler on the main looper. Downloads and raw-body posts enqueue their own
 * callbacks but report through the same two senders or straight to a ResponseCallback. The static
 * methods only resolve the instance and forward to the instance methods.
 */
package com.mirevel.baiguotong.socket.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Callback-style HTTP calls: the body (JSON, form or multipart) is built from a parameter map,
 * the reply is parsed with Gson into the callback's type argument and delivered on the main
 * thread. Calls to the app's gateway carry the user headers and the token refresh; calls to
 * outside services (free and Microsoft translation) go out without them.
 */
public class OkHttpClientManager {
    private static final String TAG = "OkHttpClientManager";
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM_TYPE = MediaType.parse("application/octet-stream");
    /**
     * The value is in seconds and applies separately to connect, read and write on both clients,
     * because the interceptor client is derived from the plain one.
     */
    private static final long TIMEOUT = 30;

    /**
     * The field is volatile so that a thread passing the unsynchronized first check in getInstance
     * sees a fully built manager.
     */
    private static volatile OkHttpClientManager mInstance;

    private OkHttpClient mOkHttpClient;
    private OkHttpClient mPlainClient;
    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();

    private OkHttpClientManager() {
    }

    public static OkHttpClientManager getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpClientManager.class) {
                if (mInstance == null) {
                    // init runs before the assignment, so mInstance is never visible without its
                    // clients.
                    OkHttpClientManager instance = new OkHttpClientManager();
                    instance.init();
                    mInstance = instance;
                }
            }
        }
        return mInstance;
    }

    /**
     * Builds the two clients; calling it again keeps the existing ones.
     */
    public synchronized void init() {
        // mOkHttpClient marks completion, since both clients are set together inside this
        // synchronized method.
        if (mOkHttpClient != null) {
            return;
        }
        mPlainClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
        // newBuilder copies the timeouts and shares the plain client's connection pool and
        // dispatcher. Interceptors run in the order they are added, so HeaderInterceptor sees each
        // request before TokenInterceptor does.
        mOkHttpClient = mPlainClient.newBuilder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new TokenInterceptor())
                .build();
    }

    // ---------------------------------------------------------------- static forms

    public static void postBodyStringAsyn(String url, Map<String, ?> params, ResultCallback<?> callback) {
        // Every value becomes a string and null becomes "". The LinkedHashMap keeps the caller's
        // order, so {page=2, q=null} is sent as {"page":"2","q":""}.
        Map<String, String> strings = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                strings.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        getInstance().postJson(url, JSON.toJSONString(strings), callback);
    }

    public static void getAsyn(String url, ResultCallback<?> callback) {
        getInstance()._getAsyn(url, callback);
    }

    public static void getAsyn(String url, Map<String, ?> params, ResultCallback<?> callback) {
        // When the URL cannot be parsed or there are no params, the URL goes to _getAsyn
        // unchanged.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null || params == null) {
            getInstance()._getAsyn(url, callback);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        getInstance()._getAsyn(builder.build().toString(), callback);
    }

    // ---------------------------------------------------------------- JSON bodies

    public void postBodyAsyn(String url, Map<String, ?> params, ResultCallback<?> callback) {
        // Values keep their own JSON types here, unlike postBodyStringAsyn, which turns each value
        // into a string.
        postJson(url, JSON.toJSONString(params), callback);
    }

    public void _postBodyAsyn(String url, Map<String, ?> params, ResultCallback<?> callback) {
        postJson(url, JSON.toJSONString(params), callback);
    }

    public void _postBodyAsynObject(String url, Map<String, Object> params, ResultCallback<?> callback) {
        postJson(url, JSON.toJSONString(params), callback);
    }

    /**
     * Blocking JSON post; the caller reads and closes the response.
     */
    public Response _postBodySyn(String url, Map<String, ?> params) throws IOException {
        // The call is synchronous and runs the interceptors on the calling thread, which Android
        // does not allow on the main thread. Connection failures are thrown as IOException.
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON.toJSONString(params), JSON_TYPE))
                .build();
        return mOkHttpClient.newCall(request).execute();
    }

    /**
     * Microsoft Translator: the text goes as [{"Text": source}] with the token as bearer.
     */
    public void postBodyMicroSoft(String url, String source, String token, ResultCallback<?> callback) {
        JSONArray body = new JSONArray();
        JSONObject text = new JSONObject();
        text.put("Text", source);
        body.add(text);
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(body.toJSONString(), JSON_TYPE))
                .build();
        // The plain client is used, so the Authorization header set here is the only header this
        // class adds.
        deliverResult(mPlainClient, request, callback);
    }

    private void postJson(String url, String json, ResultCallback<?> callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(json, JSON_TYPE))
                .build();
        deliverResult(mOkHttpClient, request, callback);
    }

    // ---------------------------------------------------------------- form bodies

    public void _postAsyn(String url, Map<String, ?> params, ResultCallback<?> callback) {
        // The form body goes through the interceptor client, and the reply is parsed like a JSON
        // post.
        deliverResult(mOkHttpClient, new Request.Builder().url(url).post(formBody(params)).build(), callback);
    }

    /**
     * Form post to an outside service, without the app's headers.
     */
    public void _postFreeAsyn(String url, Map<String, String> params, ResultCallback<?> callback) {
        deliverResult(mPlainClient, new Request.Builder().url(url).post(formBody(params)).build(), callback);
    }

    /**
     * Form post whose raw response is handed over as is (e.g. audio bytes).
     */
    public void _postAsynBodyResponse(String url, Map<String, String> params, final ResponseCallback callback) {
        Request request = new Request.Builder().url(url).post(formBody(params)).build();
        // Unlike deliverResult, both outcomes reach the callback on OkHttp's thread, not the main
        // thread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful covers codes 200 to 299. Only then is the open response handed
                // over, and the callback must close it; other responses are closed here after
                // onError.
                if (response.isSuccessful()) {
                    callback.onResponse(response);
                } else {
                    callback.onError(new IOException("HTTP " + response.code()));
                    response.close();
                }
            }
        });
    }

    /**
     * Null params give an empty form. Values go through String.valueOf, with null sent as "", so
     * {a=1, b=null} gives a=1&b=.
     */
    private static RequestBody formBody(Map<String, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    // ---------------------------------------------------------------- GET, upload, download

    public void _getAsyn(String url, ResultCallback<?> callback) {
        deliverResult(mOkHttpClient, new Request.Builder().url(url).build(), callback);
    }

    public void _UploadPostAsyn(String url, Map<String, String> params, File file, String fileKey, ResultCallback<?> callback) {
        deliverResult(mOkHttpClient, uploadRequest(url, params, file, fileKey), callback);
    }

    /**
     * Runs the upload on the calling thread; the result still reaches the callback on the main
     * thread, while a failed connection is thrown to the caller.
     */
    public void _UploadPostSyn(String url, Map<String, String> params, File file, String fileKey, ResultCallback<?> callback) throws IOException {
        Request request = uploadRequest(url, params, file, fileKey);
        // A failed connection makes execute throw before handleResponse runs. After that, HTTP
        // errors and parse errors go to the callback instead of the caller.
        handleResponse(request, mOkHttpClient.newCall(request).execute(), callback);
    }

    private static Request uploadRequest(String url, Map<String, String> params, File file, String fileKey) {
        // The FORM type makes this multipart/form-data, with the text parts first and the file
        // part last.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // A null file sends only the text fields. Otherwise fileKey is the part name and the
        // file's own name is its filename.
        if (file != null) {
            builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(file, STREAM_TYPE));
        }
        return new Request.Builder().url(url).post(builder.build()).build();
    }

    /**
     * Saves the body under destFileDir with the last path segment of the URL as the name.
     */
    public void _downloadAsyn(String url, String destFileDir, ResultCallback<String> callback) {
        _downloadAsyn(url, destFileDir, fileNameOf(url), callback);
    }

    /**
     * Saves the body as destFileDir/fileName; the callback gets the file's absolute path.
     */
    public void _downloadAsyn(String url, String destFileDir, String fileName, final ResultCallback<String> callback) {
        download(url, destFileDir, fileName, callback, null);
    }

    /**
     * Like _downloadAsyn(url, destFileDir, callback), telling progress (whole percent, on the main
     * thread) as it changes when the server gives the length.
     */
    public void _downloadAsyn(String url, String destFileDir, ResultCallback<String> callback, DownloadProgressListener progress) {
        download(url, destFileDir, fileNameOf(url), callback, progress);
    }

    /**
     * Saves the body as destFileDir/fileName, telling progress as _downloadAsyn(url, destFileDir,
     * callback, progress) does.
     */
    public void _downloadAsyn(String url, String destFileDir, String fileName, ResultCallback<String> callback, DownloadProgressListener progress) {
        download(url, destFileDir, fileName, callback, progress);
    }

    private void download(String url, String destFileDir, String fileName, final ResultCallback<String> callback,
                          final DownloadProgressListener progress) {
        final Request request = new Request.Builder().url(url).build();
        final File file = new File(destFileDir, fileName);
        // Downloads use the plain client, so they pass through no interceptor.
        mPlainClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailedCallback(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The outer try-with-resources closes the response on every path, including the
                // IOException thrown just below.
                try (Response r = response) {
                    // A non-2xx status or a missing body becomes an IOException, and the catch
                    // below reports it through onError.
                    if (!r.isSuccessful() || r.body() == null) {
                        throw new IOException("HTTP " + r.code());
                    }
                    File dir = file.getParentFile();
                    // The mkdirs result is not checked. If the folder still cannot be made,
                    // FileOutputStream throws an IOException that reaches onError.
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    // contentLength is -1 when the server sends no length, and the total > 0 test
                    // then turns progress off.
                    long total = r.body().contentLength();
                    try (InputStream is = r.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int len;
                        long done = 0;
                        int percent = -1;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            done += len;
                            // A post is made only when the whole percent changes, and percent
                            // starts at -1 so the first chunk always reports. Example: total
                            // 1,000,000 posts 0 after the first 8192 bytes and posts nothing more
                            // until done reaches 10,000.
                            if (progress != null && total > 0 && (int) (done * 100 / total) != percent) {
                                final int p = percent = (int) (done * 100 / total);
                                mDelivery.post(() -> progress.onProgress(p));
                            }
                        }
                        fos.flush();
                    }
                    // The inner streams are already closed here, so the file is complete when the
                    // callback receives its path.
                    sendSuccessResultCallback(file.getAbsolutePath(), callback);
                } catch (IOException e) {
                    sendFailedCallback(request, e, callback);
                }
            }
        });
    }

    private static String fileNameOf(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null && !httpUrl.pathSegments().isEmpty()) {
            String last = httpUrl.pathSegments().get(httpUrl.pathSegments().size() - 1);
            if (!TextUtils.isEmpty(last)) {
                return last;
            }
        }
        return String.valueOf(url.hashCode());
    }

    // ---------------------------------------------------------------- delivery

    private void deliverResult(OkHttpClient client, final Request request, final ResultCallback<?> callback) {
        // The call runs on OkHttp's dispatcher thread. Both outcomes are passed on, and the
        // senders move them to the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailedCallback(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                handleResponse(request, response, callback);
            }
        });
    }

    private void handleResponse(Request request, Response response, ResultCallback<?> callback) {
        // The response is closed on every path. The body is read before the status check, so a 404
        // with body "not found" fails as IOException("HTTP 404 not found").
        try (Response r = response) {
            String body = r.body() == null ? "" : r.body().string();
            if (!r.isSuccessful()) {
                Log.d(TAG, request.url() + " -> HTTP " + r.code());
                sendFailedCallback(request, new IOException("HTTP " + r.code() + " " + body), callback);
                return;
            }
            // With no callback, a successful body is read and then dropped.
            if (callback == null) {
                return;
            }
            Object result;
            // String.class takes the raw body. Any other type is parsed by Gson, which returns
            // null for an empty body, so onResponse receives null. A Gson syntax error is a
            // RuntimeException and is caught below as a failure.
            if (callback.mType == String.class) {
                result = body;
            } else {
                result = mGson.fromJson(body, callback.mType);
            }
            sendSuccessResultCallback(result, callback);
        } catch (Exception e) {
            sendFailedCallback(request, e, callback);
        }
    }

    /**
     * A null callback drops the error silently. Otherwise onError runs later on the main looper.
     */
    private void sendFailedCallback(final Request request, final Exception e, final ResultCallback<?> callback) {
        if (callback == null) {
            return;
        }
        mDelivery.post(() -> callback.onError(request, e));
    }

    @SuppressWarnings("unchecked")
    private void sendSuccessResultCallback(final Object result, final ResultCallback<?> callback) {
        if (callback == null) {
            return;
        }
        // The cast holds because result was produced for this callback's own mType.
        mDelivery.post(() -> ((ResultCallback<Object>) callback).onResponse(result));
    }

    /**
     * Result of a call, parsed into the type argument T of the subclass (String gets the raw
     * body). Both methods run on the main thread.
     */
    public static abstract class ResultCallback<T> {
        /**
         * The type is captured once in the constructor, from the concrete subclass, and
         * handleResponse reads it for every response.
         */
        final Type mType;

        public ResultCallback() {
            mType = getSuperclassTypeParameter(getClass());
        }

        /**
         * Only the direct superclass is examined. new ResultCallback<List<User>>(){} gives
         * List<User>, while a raw subclass gives Object.class, and Gson then builds plain maps and
         * lists. canonicalize turns the reflected type into one Gson can compare and cache.
         */
        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            if (!(superclass instanceof ParameterizedType)) {
                return Object.class;
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    /**
     * Raw response of _postAsynBodyResponse, delivered on OkHttp's thread.
     */
    public interface ResponseCallback {
        void onResponse(Response response);

        void onError(Exception e);
    }

    /**
     * The percent runs from 0 to 100 and is reported on the main thread.
     */
    public interface DownloadProgressListener {
        void onProgress(int percent);
    }

    public interface ProgressListener {
        void onProgress(long total, long current, boolean done);
    }
}
