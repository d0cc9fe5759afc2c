/*
 * Static Java front for a native offline speech recognizer. It loads the native library on demand,
 * checks arguments, forwards calls to native methods, and turns failures into OfflineASRError
 * codes with messages from ERROR_MESSAGE. initial stores one InitCallback, registers a licence
 * callback with SecurityUtil and also tries nativeInitial at once. returnInitResult delivers at
 * most one result per stored callback. A session then runs startAsr, insertData per audio chunk,
 * endAsr and getString, and release frees native state. soLoaded and soName are shared static
 * state read by every entry point.
 */
package com.youdao.zhiyun.sdk.asr;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.youdao.zhiyun.sdk.common.util.SecurityUtil;
import com.youdao.zhiyun.sdk.common.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class OfflineASR {
    public static final int ERROR_GENERAL = -1001;
    public static final int ERROR_SO_NOT_LOADED = -1002;
    public static final int ERROR_UNAUTHORIZED = -1003;
    public static final int ERROR_AUTH_EXPIRED = -1004;
    public static final int ERROR_SINGLE_DEVICE_QUOTA_EXCEEDED = -1005;
    public static final int ERROR_QUOTA_EXCEEDED = -1006;
    public static final int ERROR_AUTH_TIMEOUT = -1007;
    public static final int ERROR_AUTH_SERVER_ERROR = -1008;
    public static final int ERROR_EMPTY_LANG = -1009;
    public static final int ERROR_MODEL_FILE_NOT_EXIST = -1010;

    /**
     * 错误码偏移量，鉴权回调返回的错误码加上偏移量
     */
    private static final int ERROR_OFFSET = -1000;

    /**
     * native层未初始化, 需要先进行模型初始化
     */
    public static final int ERROR_NOT_INITED = -1011;

    /**
     * 音频数据无效
     */
    public static final int ERROR_INVALID_AUDIO_DATA = -1012;
    /**
     * native层异常，进行检查
     */
    public static final int ERROR_NATIVE_SIGNAL = -1013;
    /**
     * Only this value from nativeInitial counts as success; any other result is a failure.
     */
    private static final int MODEL_INIT_SUCCESS = 1;

    public static class OfflineASRError extends Exception {
        protected int code;
        protected String message; // 用于辅助理解、定位错误的说明文字

        /**
         * A null or empty message falls back to the table text for the code.
         */
        OfflineASRError(int code, String message) {
            this.code = code;
            this.message = TextUtils.isEmpty(message) ? getErrorCodeMessage(code) : message;
        }

        OfflineASRError(int code) {
            String msg = getErrorCodeMessage(code);
            this.code = code;
            this.message = msg;
        }

        /**
         * Parses native text of the form code|message. For example, "-1003|" has an empty message,
         * so it gets the table text for -1003, while "abc" fails to parse and becomes
         * ERROR_GENERAL with message "abc".
         */
        OfflineASRError(String errorMsg) {
            int errorId;
            String message;
            try {
                String[] split = errorMsg.split("\\|");
                if (split.length > 0) {
                    String code = split[0];
                    // Removes every run of non-pipe characters ending in a pipe, so only the text
                    // after the last '|' remains. For example, "-1003|bad|key" leaves "key".
                    String finalMsg = errorMsg.replaceAll("[^|]*\\|", "");
                    errorId = Integer.parseInt(code);
                    if (TextUtils.isEmpty(finalMsg) && ERROR_MESSAGE.containsKey(errorId)) {
                        message = ERROR_MESSAGE.get(errorId);
                    } else {
                        message = finalMsg;
                    }
                } else {
                    errorId = OfflineASR.ERROR_GENERAL;
                    message = errorMsg;
                }

            } catch (Exception e) {
                errorId = OfflineASR.ERROR_GENERAL;
                message = errorMsg;
            }
            this.code = errorId;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }

    }

    static {
        Log.d("youdao_asr", "OfflineASR version 1.7.1");
    }

    /**
     * Double-brace initialization fills an anonymous HashMap subclass once, when the class loads.
     */
    private static final Map<Integer, String> ERROR_MESSAGE = new HashMap<Integer, String>() {
                      {
                          put(ERROR_GENERAL, "内部错误");
                          put(ERROR_SO_NOT_LOADED, "ASR so文件未成功加载");
                          put(ERROR_UNAUTHORIZED, "未授权");
                          put(ERROR_AUTH_EXPIRED, "授权已过期");
                          put(ERROR_SINGLE_DEVICE_QUOTA_EXCEEDED, "本设备激活次数已达到上限");
                          put(ERROR_QUOTA_EXCEEDED, "总激活次数已达到上限");
                          put(ERROR_AUTH_TIMEOUT, "请求鉴权服务超时");
                          put(ERROR_AUTH_SERVER_ERROR, "请求鉴权服务返回错误");
                          put(ERROR_EMPTY_LANG, "未传入语言参数");
                          put(ERROR_MODEL_FILE_NOT_EXIST, "模型文件目录不存在");
                          put(ERROR_INVALID_AUDIO_DATA, "录音数据无效");
                          put(ERROR_NOT_INITED, "ASR模型未初始化");
                          put(ERROR_NATIVE_SIGNAL, "native层异常");
                      }
                  };

    /**
     * Native code receives ordinals, so reordering or inserting constants changes the integers it
     * gets.
     */
    public enum Lang {
        EN, ZH, JA, KO, ES, RU;
    }

    /**
     * Once this is true, loadSo is never called again.
     */
    private static boolean soLoaded = false;
    private static String soName = "yasr";

    private static boolean loadSo() {
        try {
            Log.i(TAG, "start load " + soName + " so");
            System.loadLibrary(soName);
            soLoaded = true;
            Log.i(TAG, "load " + soName + " success!");
        } catch(NoSuchMethodError e) {
            //处理多次加载时的异常
            Log.e(TAG, "load asr caught no such method error: " + e.getMessage());
            // A NoSuchMethodError is taken to mean the library is already present, so loading
            // counts as done.
            soLoaded = true;
        } catch(Error e) {
            // Any other Error, such as UnsatisfiedLinkError, leaves soLoaded false, and the method
            // returns false.
            e.printStackTrace();
            Log.e(TAG, "load " + soName + " error " + e);
        }
        return soLoaded;
    }

    private static String TAG = "youdao_asr";
    private static final int PRODUCT_ID = 7;


    /**
     * 获取错误码对应的错误描述
     */
    public static final String getErrorCodeMessage(int code) {
        // Code 0 means success and has no table entry. Unknown codes, including positive ones, map
        // to the ERROR_GENERAL text.
        if (code == 0) {
            return "成功";
        }

        if (!ERROR_MESSAGE.containsKey(code)) {
            code = ERROR_GENERAL;
        }
        return ERROR_MESSAGE.get(code);
    }

    /**
     * 清除本地保存的品类授权缓存
     */
    public static void removeLicence(Context context) {
        // The cache is keyed by the product id as a string, "7".
        SharedPreferencesUtil.removeLicence(context, String.valueOf(PRODUCT_ID));
    }

    public interface InitCallback {
        void onResult(boolean updated, OfflineASRError error);
    }

    /**
     * Shared by both initial overloads and the licence callback. Only the latest registration is
     * kept.
     */
    private static InitCallback initCallback = null;

    /**
     * Clears the callback after delivering, so later reports are dropped. For example, a licence
     * outcome that arrives after a direct success is ignored. A successful result carries a null
     * error.
     */
    static void returnInitResult(boolean updated, int code, String message) {
        if (initCallback != null) {
            OfflineASRError offlineASRError = updated ? null : new OfflineASRError(code, message);
            initCallback.onResult(updated, offlineASRError);
            OfflineASR.initCallback = null;
        }
    }

    /**
     * Retry path used after auth succeeds. Its native result and any exception are reported to
     * the callback.
     */
    private static void initial(Context context, String gramPath, Lang lang, String modelPath, int threadCount, int memFlag) {
        try {
            final int result = nativeInitial(context, gramPath, lang.ordinal(), modelPath, threadCount, memFlag);
            if (MODEL_INIT_SUCCESS == result) {
                returnInitResult(true, 0, "模型初始化成功");
            } else {
                Log.e(TAG, "模型初始化失败，InitResult: " + result);
                // The empty message makes the error use the ERROR_GENERAL table text.
                returnInitResult(false, OfflineASR.ERROR_GENERAL, "");
            }
        } catch (Exception e) {
            returnInitResult(false, OfflineASR.ERROR_GENERAL, e.getMessage());
        }
    }

    /**
     * 注册鉴权回调并初始化模型
     */
    static void initial(Context context, String gramPath, Lang lang, String modelPath, int threadCount, int memFlag, InitCallback callback) {

        // Stored before validation so that the early failures below still reach the callback.
        OfflineASR.initCallback = callback;

        if (!soLoaded && !loadSo()) {
            returnInitResult(false, OfflineASR.ERROR_SO_NOT_LOADED, "");
            return;
        }

        if (lang == null) {
            returnInitResult(false, OfflineASR.ERROR_EMPTY_LANG, "");
            return;
        }

        // Zero or negative thread counts become 1.
        if (threadCount <= 0) {
            threadCount = 1;
        }

        // Only a null or empty path is rejected here.
        if (TextUtils.isEmpty(modelPath)) {
            returnInitResult(false, OfflineASR.ERROR_MODEL_FILE_NOT_EXIST, "");
            return;
        }

        try {

            // A copy is needed because threadCount was reassigned, and the lambda can capture only
            // effectively final variables.
            int finalThreadCount = threadCount;
            // If the licence check succeeds, the model is initialized again through the private
            // overload. If it fails, the code is shifted by ERROR_OFFSET, so -3 becomes -1003.
            SecurityUtil.setCallbackByProductId(String.valueOf(PRODUCT_ID), (isSuccess, errorCode, errorMsg) -> {
                if (isSuccess) {
                    initial(context, gramPath, lang, modelPath, finalThreadCount, memFlag);
                } else {
                    returnInitResult(false, errorCode + OfflineASR.ERROR_OFFSET, errorMsg);
                }
            });
            final int result = nativeInitial(context, gramPath, lang.ordinal(), modelPath, threadCount, memFlag);
            if (MODEL_INIT_SUCCESS == result) {
                returnInitResult(true, 0, "模型初始化成功");
            } else {
                // A failed direct attempt is only logged, and the callback stays registered for
                // the licence outcome.
                Log.e(TAG, "模型初始化失败，InitResult: " + result);
            }
        } catch (Exception e) {
            returnInitResult(false, OfflineASR.ERROR_GENERAL, e.getMessage());
        }
    }

    /**
     * Requires two different non-null languages; equal languages also give ERROR_EMPTY_LANG.
     * Requires a non-empty path before passing ordinals to native code.
     */
    public static void preload(String modelPath, Lang srcLang, Lang dstLang) throws OfflineASRError {
        if (!soLoaded && !loadSo()) {
            throw new OfflineASRError(ERROR_SO_NOT_LOADED);
        }

        if (srcLang == null || dstLang == null || srcLang == dstLang) {
            throw new OfflineASRError(ERROR_EMPTY_LANG);
        }

        if (TextUtils.isEmpty(modelPath)) {
            throw new OfflineASRError(ERROR_MODEL_FILE_NOT_EXIST);
        }

        nativePreload(modelPath, srcLang.ordinal(), dstLang.ordinal());
    }


    /**
     * Unlike the session calls below, this method loads the library if needed.
     */
    public static boolean setVadBreakParams(float maxSpeechLengthS, float minRealSpeechDurationS, float maxSilenceDurationS, float frontSilenceDurationS) throws OfflineASRError {
        if (!soLoaded && !loadSo()) {
            throw new OfflineASRError(OfflineASR.ERROR_SO_NOT_LOADED);
        }
        return nativeSetVadBreakParams(maxSpeechLengthS, minRealSpeechDurationS, maxSilenceDurationS, frontSilenceDurationS);
    }

    /**
     * Session calls only check soLoaded and never load the library themselves.
     */
    public static void startAsr() throws OfflineASRError {
        if (!soLoaded) {
            throw new OfflineASRError(OfflineASR.ERROR_SO_NOT_LOADED);
        }
        nativeStartAsr();
    }

    public static void insertData(byte[] audioPkg) throws OfflineASRError {
        if (!soLoaded) {
            throw new OfflineASRError(ERROR_SO_NOT_LOADED);
        }
        // Only null is rejected; an empty array is passed through.
        if (null == audioPkg) {
            throw new OfflineASRError(ERROR_INVALID_AUDIO_DATA);
        }
        nativeInsertData(audioPkg);
    }

    public static void endAsr() throws OfflineASRError {
        if (!soLoaded) {
            throw new OfflineASRError(OfflineASR.ERROR_SO_NOT_LOADED);
        }
        nativeEndAsr();
    }

    public static String getString() throws OfflineASRError {
        if (!soLoaded) {
            throw new OfflineASRError(ERROR_SO_NOT_LOADED);
        }
        return nativeGetString();
    }

    /**
     * Returns without error when the library was never loaded.
     */
    public static void release() throws OfflineASRError {
        if (!soLoaded) {
            return;
        }
        nativeRelease();
    }

    /**
     * Only affects a load that has not happened yet, so it must run before the first call that
     * loads the library.
     */
    public static void chooseSo(String soName) {
        OfflineASR.soName = soName;
    }

    private native static int nativeInitial(Context context, String gramPath, int lang, String modelPath, int threadCount, int memFlag);

    private native static void nativePreload(String modelPath, int srcLang, int dstLang);


    private native static boolean nativeSetVadBreakParams(float maxSpeechLengthS, float minRealSpeechDurationS, float maxSilenceDurationS, float frontSilenceDurationS);

    private native static void nativeStartAsr();

    private native static void nativeInsertData(byte[] audioPkg);

    private native static void nativeEndAsr();

    private native static String nativeGetString();

    private native static void nativeRelease();

}
