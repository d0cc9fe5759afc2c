/*
 * Static entry points wrap a native offline translation library. init loads the library named by
 * soName, checks its arguments, registers an auth callback with SecurityUtil and then calls
 * nativeInit, reporting the outcome through the one stored InitCallback. translate,
 * translateSentences, updatePatch and commitVersion each check the shared soLoaded flag first and
 * throw OfflineNMTError with ERROR_SO_NOT_LOADED before any native call, while release simply
 * returns. Error codes are small negatives shifted by ERROR_OFFSET, and OfflineNMTError and
 * getErrorCodeMessage turn them into text through the ERROR_MESSAGE table. breakSentence splits
 * text into sentences in Java, and the resulting list can be passed to translateSentences.
 */
package com.youdao.zhiyun.sdk.nmt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.youdao.zhiyun.sdk.common.util.SecurityUtil;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>OfflineNMT 类中的方法为同步调用，建议放到子线程中执行，否则长时间的计算会导致当前线程阻塞。</p>
 */

public class OfflineNMT {
    /**
     * Base for every NMT error code: each constant is a small negative number plus this offset, so
     * ERROR_GENERAL is -1 + -2000 = -2001 and ERROR_NATIVE_SIGNAL is -2013. The auth callback in
     * init adds the same offset to the codes it receives.
     */
    private static final int ERROR_OFFSET = -2000;

    // 以下为OfflineNMTError的code字段值，具体含义可通过getErrorCodeMessage获取
    /**
     * 内部异常
     */
    public static final int ERROR_GENERAL = -1 + ERROR_OFFSET;
    /**
     * OfflineNMT的so文件未加载成功
     */
    public static final int ERROR_SO_NOT_LOADED = -2 + ERROR_OFFSET;
    /**
     * 未授权
     */
    public static final int ERROR_UNAUTHORIZED = -3 + ERROR_OFFSET;
    /**
     * 授权已过期
     */
    public static final int ERROR_AUTH_EXPIRED = -4 + ERROR_OFFSET;
    /**
     * 本设备激活次数已达到上限
     */
    public static final int ERROR_SINGLE_DEVICE_QUOTA_EXCEEDED = -5 + ERROR_OFFSET;
    /**
     * 总激活次数已达到上限
     */
    public static final int ERROR_QUOTA_EXCEEDED = -6 + ERROR_OFFSET;
    /**
     * 请求鉴权服务超时
     */
    public static final int ERROR_AUTH_TIMEOUT = -7 + ERROR_OFFSET;
    /**
     * 请求鉴权服务返回错误
     */
    public static final int ERROR_AUTH_SERVER_ERROR = -8 + ERROR_OFFSET;
    /**
     * 未传入语言参数
     */
    public static final int ERROR_EMPTY_LANG = -9 + ERROR_OFFSET;
    /**
     * 模型文件目录不存在
     */
    public static final int ERROR_MODEL_FILE_NOT_EXIST = -10 + ERROR_OFFSET;
    /**
     * NMT模型未初始化
     */
    public static final int ERROR_NOT_INITED = -11 + ERROR_OFFSET;
    /**
     * 参数非法
     */
    public static final int ERROR_INVALID_PARAM = -12 + ERROR_OFFSET;
    /**
     * native层异常
     */
    public static final int ERROR_NATIVE_SIGNAL = -13 + ERROR_OFFSET;

    private static String TAG = "youdao_nmt";

    /**
     * Shared guard read by every public native wrapper. Only loadSo sets it and nothing resets it,
     * so once it is true the library is not loaded again.
     */
    private static boolean soLoaded = false;
    /**
     * Library name passed to System.loadLibrary. Only chooseSo changes it.
     */
    private static String soName = "mini-nmt";
    /**
     * Maps each code from -2001 to -2013 to its text. The keys are written as offsets rather than
     * through the constants, so this table and the constants must be kept in step when a code is
     * added.
     */
    private static final Map<Integer, String> ERROR_MESSAGE = new HashMap<Integer, String>() {
        {
            put(-1 + ERROR_OFFSET, "内部错误");
            put(-2 + ERROR_OFFSET, "NMT so文件未成功加载");
            put(-3 + ERROR_OFFSET, "未授权");
            put(-4 + ERROR_OFFSET, "授权已过期");
            put(-5 + ERROR_OFFSET, "本设备激活次数已达到上限");
            put(-6 + ERROR_OFFSET, "总激活次数已达到上限");
            put(-7 + ERROR_OFFSET, "请求鉴权服务超时");
            put(-8 + ERROR_OFFSET, "请求鉴权服务返回错误");
            put(-9 + ERROR_OFFSET, "未传入语言参数");
            put(-10 + ERROR_OFFSET, "模型文件目录不存在");
            put(-11 + ERROR_OFFSET, "NMT模型未初始化");
            put(-12 + ERROR_OFFSET, "参数非法");
            put(-13 + ERROR_OFFSET, "native层异常");
        }
    };

    /**
     * InitCallback用于会调传入的初始化结果
     *
     */
    public interface InitCallback {
        /**
         * @param success 初始化结果， true初始化成功，false初始化失败
         * @param error 失败时提供错误详细信息，对应API文档的初始化错误码，如下：<br />
         * <table>
         * <tr><td>返回码</td><td>错误描述</td></tr>
         * <tr><td>0</td><td>模型初始化成功</td></tr>
         * <tr><td>-2001</td><td>内部错误</td></tr>
         * <tr><td>-2002</td><td>NMT so文件未成功加载</td></tr>
         * <tr><td>-2009</td><td>未传入语言参数</td></tr>
         * <tr><td>-2010</td><td>模型文件目录不存在</td></tr>
         * <tr><td>-2011</td><td>NMT模型未初始化</td></tr>
         * <tr><td>*</td><td>模型初始化失败，对应authorize返回的错误码</td></tr>
         * </table>
         */
        void onResult(boolean success, OfflineNMTError error);
    }

    /**
     * OfflineNMTError封装业务的异常，包含自定义业务错误码和错误描述<br>
     *     业务错误码参照上文第一个部分
     */
    public static class OfflineNMTError extends Exception {
        /**
         * Code and message live in these fields rather than in the Exception superclass, so
         * getMessage is overridden below to return this message.
         */
        protected int code;
        protected String message;
        OfflineNMTError(int code) {
            // The message always comes from the table: unknown codes get the ERROR_GENERAL text,
            // and 0 gets the success text.
            String message = getErrorCodeMessage(code);
            this.code = code;
            this.message = message;
        }

        OfflineNMTError(int code, String message) {
            this.code = code;
            // An empty or null message falls back to the table text. For example, init's
            // (ERROR_GENERAL, "") becomes the -2001 description.
            this.message = TextUtils.isEmpty(message) ? getErrorCodeMessage(code) : message;
        }

        /**
         * Parses "code|message": the part before the first pipe is the code, so "-2003|expired"
         * gives code -2003 and message "expired".
         */
        OfflineNMTError(String codeAndMsg) {
            int code = ERROR_GENERAL;
            String message;
            try {
                code = Integer.parseInt(codeAndMsg.split("\\|")[0]);
                // The regex deletes every run of non-pipe characters that ends in a pipe, leaving
                // only the text after the last pipe. With no pipe at all, as in "-2003", the whole
                // string stays as the message.
                message = codeAndMsg.replaceAll("[^|]*\\|", "");
                // "-2003|" leaves an empty message, which is replaced by the table entry when the
                // code is known.
                if (TextUtils.isEmpty(message) && ERROR_MESSAGE.containsKey(code)) {
                    message = ERROR_MESSAGE.get(code);
                }
            } catch (Exception e) {
                // A non-numeric code such as "oops|x", or a null input, lands here: code stays
                // ERROR_GENERAL and the raw input, possibly null, becomes the message.
                message = codeAndMsg;
            }
            this.code = code;
            this.message = message;
        }

        /**
         * @return 业务错误码
         */
        public int getCode() {
            return code;
        }
        /**
         * @return 错误描述
         */
        @Override
        public String getMessage() {
            return message;
        }
    }

    static {
        Log.d(TAG, "OfflineNMT version 1.1.4");
    }

    private static native int nativeInit(Context context, String key, String language, String modelPath, int threads);
    private static native String nativeTranslate(String text);
    private static native ArrayList<String> nativeTranslateSentences(ArrayList<String> sentences);;
    private static native boolean nativeUpdatePatch();
    private static native String nativeCommitVersion();
    private static native void nativeRelease();

    private static boolean loadSo() {
        try {
            Log.i(TAG, "start load " + soName + " so");
            System.loadLibrary(soName);
            soLoaded = true;
            Log.i(TAG, "load " + soName + " success!");
        } catch (NoSuchMethodError err) {
            Log.e(TAG, "load nmt caught no such method error: " + err.getMessage());
            soLoaded = true;
        } catch (Error error) {
            error.printStackTrace();
            Log.e(TAG, "load " + soName + " error " + error);
        }
        return soLoaded;
    }

    /**
     * 获取错误描述信息，错误描述信息对应API文档的初始化错误码
     * @param errorCode 错误码
     * @return 错误描述信息
     */
    public static final String getErrorCodeMessage(int errorCode) {
        // Zero is not in the table and is answered directly with the success text.
        if (errorCode == 0) {
            return "成功";
        }
        // Unknown codes such as -1999 fall back to the -2001 text, so the result is never null.
        if (!ERROR_MESSAGE.containsKey(errorCode)) {
            errorCode = ERROR_GENERAL;
        }
        return ERROR_MESSAGE.get(errorCode);
    }

    /**
     * return init result to user
     * if !success code will not be 0, detail see InitCallback doc
     * @param success
     * @param code
     * @param message
     */
    static void returnInitResult(boolean success, int code, String message) {
        // Each stored callback gets at most one result: it is cleared after the first call, so any
        // later report for the same init is dropped.
        if (initCallback != null) {
            // On success the error argument is null. Otherwise the code and message go through
            // OfflineNMTError(int, String), which fills an empty message from the table.
            initCallback.onResult(success, success ? null : new OfflineNMTError(code, message));
            initCallback = null;
        }
    }

    /**
     * Used once the auth check succeeds. The result of nativeInit and any exception are reported
     * to the callback.
     */
    private static void init(Context context, String key, String language, String modelPath, int thread) {
        try {
            int result = nativeInit(context, key, language, modelPath, thread);
            if (result == MODEL_INIT_SUCCESS) {
                returnInitResult(true, result, "模型初始化成功");
            } else {
                Log.e(TAG, "InitResult: " + result);
                // Runs on the auth success path. A non-zero result is only logged and is reported
                // as ERROR_GENERAL with an empty message, so the caller sees the -2001 text rather
                // than the native code.
                returnInitResult(false, ERROR_GENERAL, "");
            }
        } catch (Exception e) {
            // Exceptions from the native call are reported through the callback rather than thrown
            // back into the auth callback.
            returnInitResult(false, ERROR_GENERAL, e.getMessage());
        }
    }

    /**
     * The nativeInit return value that counts as success; any other value is a failure.
     */
    private static final int MODEL_INIT_SUCCESS = 0;
    /**
     * The single pending callback. A new init call replaces it, so overlapping inits report only
     * to the latest caller.
     */
    private static InitCallback initCallback = null;

    /**
     * init 初始化离线NMT模型
     * @param context
     * @param key 授权使用的key
     * @param language 指定的语言
     * @param modelPath 模型文件目录
     * @param thread 并行计算线程数，须大于0
     * @param callback 异步获取结果的回调函数
     */
    static void init(Context context, String key, String language, String modelPath, int thread, InitCallback callback) {
        // Stored before any check so that every early failure below reaches this callback through
        // returnInitResult.
        initCallback = callback;

        // The library is loaded here on the first init, or again after a failed load, using the
        // soName set by chooseSo.
        if (!soLoaded) {
            if (!loadSo()) {
                returnInitResult(false, ERROR_SO_NOT_LOADED, "");
                return;
            }
        }
        // Checks run in this order: library, language, thread count, model path. The first one
        // that fails decides the code, so an empty language with thread 0 reports
        // ERROR_EMPTY_LANG.
        if (TextUtils.isEmpty(language)) {
            returnInitResult(false, ERROR_EMPTY_LANG, "");
            return;
        }

        if (thread <= 0) {
            returnInitResult(false, ERROR_INVALID_PARAM, "");
            return;
        }
        // Only emptiness is checked here; Java does not test whether the directory exists.
        if (TextUtils.isEmpty(modelPath)) {
            returnInitResult(false, ERROR_MODEL_FILE_NOT_EXIST, "");
            return;
        }
        try {
                // Registered with SecurityUtil under the product ID. On success it runs nativeInit
                // again through the private init. On failure it shifts the received code by
                // ERROR_OFFSET, so -3 becomes -2003, the ERROR_UNAUTHORIZED value.
                SecurityUtil.AuthCallback callback1 = new SecurityUtil.AuthCallback() {
                    @Override
                    public void onResult(boolean isSuccess, int code, String message) {
                        if (isSuccess) {
                            init(context, key, language, modelPath, thread);
                        } else {
                            returnInitResult(false, code + ERROR_OFFSET, message);
                        }
                    }
                };
            SecurityUtil.setCallbackByProductId(String.valueOf(YoudaoNMTApplication.PRODUCT_ID), callback1);
            // nativeInit is also called straight away. If it succeeds, the callback is answered
            // and cleared here, and a later auth result finds no callback to report to.
            int result = nativeInit(context, key, language, modelPath, thread);
            if (result == MODEL_INIT_SUCCESS) {
                returnInitResult(true, result, "模型初始化成功");
                return;
            }
            // A non-zero result is only logged here, and the callback stays stored for a report
            // from the auth path.
            Log.e(TAG, "InitResult: " + result);
        } catch (Exception e) {
            // Exceptions from registration or nativeInit are reported as ERROR_GENERAL with the
            // exception text.
            returnInitResult(false, ERROR_GENERAL, e.getMessage());
            return;
        }


    }

    /**
     * 翻译一段原文
     * @param text 原文，为空时返回空字符串
     * @return 译文
     * @throws OfflineNMTError 业务错误码
     */
    public static String translate(String text) throws OfflineNMTError {
        // Guard shared by the native wrappers: without a loaded library, the call fails with -2002
        // before any native method is invoked.
        if (!soLoaded) {
            throw new OfflineNMTError(ERROR_SO_NOT_LOADED);
        }
        // Null or empty text returns "" without calling native code.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return nativeTranslate(text);
    }

    /**
     * 可以传入一句或者多句原文进行翻译
     * @param sentences 原文
     * @return 译文
     * @throws OfflineNMTError 业务错误码
     */
    public static ArrayList<String> translateSentences(ArrayList<String> sentences) throws OfflineNMTError {
        if (!soLoaded) {
            throw new OfflineNMTError(ERROR_SO_NOT_LOADED);
        }
        // A null list is rejected with -2012, while an empty list is still passed to native code.
        if (sentences == null) {
            throw new OfflineNMTError(ERROR_INVALID_PARAM);
        }
        ArrayList<String> translateResult = nativeTranslateSentences(sentences);
        // A null native result becomes an empty list, so callers never receive null.
        return translateResult != null ? translateResult : new ArrayList<>();
    }

    /**
     * Returns quietly when the library was never loaded, instead of throwing ERROR_SO_NOT_LOADED
     * like the other wrappers.
     */
    public static void release() throws OfflineNMTError {
        if (!soLoaded) {
            return;
        }
        nativeRelease();
    }

    /**
     * 更新补丁
     * @return 补丁更新结果
     * @throws OfflineNMTError 业务错误码
     */
    public static boolean updatePatch() throws OfflineNMTError {
        if (!soLoaded) {
            throw new OfflineNMTError(ERROR_SO_NOT_LOADED);
        }
        return nativeUpdatePatch();
    }

    /**
     * 返回当前版本信息
     * @return 版本信息
     * @throws OfflineNMTError 业务错误码
     */
    public static String commitVersion() throws OfflineNMTError {
        if (!soLoaded) {
            throw new OfflineNMTError(ERROR_SO_NOT_LOADED);
        }
        return nativeCommitVersion();
    }

    /**
     *
     * @param text 多句文本
     * @return 按句子分割的多句文本
     */
    public static ArrayList<String> breakSentence(String text) {
        ArrayList<String> ret = new ArrayList<>();
        // Null or empty text yields an empty list.
        if (!TextUtils.isEmpty(text)) {
            // Uses default-locale sentence rules. Each piece runs from one boundary to the next,
            // so trailing spaces stay attached: "Hi. Bye." gives "Hi. " and "Bye.".
            BreakIterator iterator = BreakIterator.getSentenceInstance();
            iterator.setText(text);
            int start = iterator.first();
            for (int end = iterator.next();
                 end != BreakIterator.DONE;
                 start = end, end = iterator.next()) {
                String line = text.substring(start, end);
                Log.i(TAG, start + " " + line);
                ret.add(line);
            }
        }
        return ret;
    }

    /**
     * 指定使用哪个so, 默认 mini-nmt
     * 需要在 YoudaoNMTApplication.init 之前调用才能生效, 否则 不生效
     * @param soName
     */
    public static void chooseSo(String soName) {
        // Only loadSo reads this, and loadSo runs only while soLoaded is false, so a change after
        // the first successful load has no effect.
        OfflineNMT.soName = soName;
    }
}
