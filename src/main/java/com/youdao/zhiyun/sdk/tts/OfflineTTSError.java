/*
 * Carries a TTS error code from -3001 to -3017 with a description, which is looked up in an
 * ErrorMessageMap when no message is given. The three constructors take a bare code, a code with
 * optional text, or a "code|message" string. getErrorCodeMessage turns any code into text, falling
 * back to the ERROR_GENERAL entry.
 */
package com.youdao.zhiyun.sdk.tts;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

/**
 * OfflineTTSError 中会抛出的异常
 * 包含自定义业务错误码和错误描述
 */
public class OfflineTTSError extends Exception {
    // 以下为 OfflineTTSError 的 code 字段值，具体含义可通过 OfflineTTSError.getErrorCodeMessage 获取

    /**
     * 内部异常
     */
    public static final int ERROR_GENERAL = -3001;

    /**
     * OfflineTTS的so文件未加载成功
     */
    public static final int ERROR_SO_NOT_LOADED = -3002;

    /**
     * 未授权
     */
    public static final int ERROR_UNAUTHORIZED = -3003;

    /**
     * 授权已过期
     */
    public static final int ERROR_AUTH_EXPIRED = -3004;

    /**
     * 本设备激活次数已达到上限
     */
    public static final int ERROR_SINGLE_DEVICE_QUOTA_EXCEEDED = -3005;

    /**
     * 总激活次数已达到上限
     */
    public static final int ERROR_QUOTA_EXCEEDED = -3006;

    /**
     * 请求鉴权服务超时
     */
    public static final int ERROR_AUTH_TIMEOUT = -3007;

    /**
     * 请求鉴权服务返回错误
     */
    public static final int ERROR_AUTH_SERVER_ERROR = -3008;

    /**
     * 未传入语言参数
     */
    public static final int ERROR_EMPTY_LANG = -3009;

    /**
     * 模型文件目录不存在
     */
    public static final int ERROR_MODEL_FILE_NOT_EXIST = -3010;

    /**
     * 输入文本为空
     */
    public static final int ERROR_EMPTY_TEXT = -3012;

    /**
     * mega id 未获取成功
     */
    public static final int ERROR_EMPTY_MEGA_ID = -3015;

    /**
     * 未传入音色参数
     */
    public static final int ERROR_EMPTY_TONE = -3016;

    /**
     * TTS模型未初始化
     */
    public static final int ERROR_NOT_INITED = -3011;
    /**
     * pre init 失败
     */
    public static final int ERROR_PRE_INIT_FAIL = -3017;

    /**
     * 参数非法
     */
    public static final int ERROR_INVALID_PARAM = -3013;
    /**
     * native层异常
     */
    public static final int ERROR_NATIVE_SIGNAL = -3014;


    /**
     * Message used by OfflineTTS when startTTS fails or throws.
     */
    public static final String initError = "初始化失败";

    private static String TAG = "OfflineTTSError";

    /**
     * Shared lookup table. Codes missing from it, such as ERROR_PRE_INIT_FAIL, resolve to the
     * ERROR_GENERAL text.
     */
    private static final Map<Integer, String> ERROR_MESSAGE = new ErrorMessageMap();

    protected int code;
    protected String message;

    public OfflineTTSError(int code) {
        String message = getErrorCodeMessage(code);
        this.code = code;
        this.message = message;
    }

    public OfflineTTSError(int code, String message) {
        this.code = code;
        // Empty or null text falls back to the table text for the code.
        this.message = TextUtils.isEmpty(message)
                ? getErrorCodeMessage(code) : message;
    }

    public OfflineTTSError(String codeAndMsg) {
        int code = ERROR_GENERAL;
        String message;
        try {
            // "-3012|empty" gives code -3012 and message "empty", because the regex keeps only the
            // text after the last pipe. "-3012|" leaves an empty message, so the table text is
            // used instead.
            code = Integer.parseInt(codeAndMsg.split("\\|")[0]);
            message = codeAndMsg.replaceAll("[^|]*\\|", "");
            if (TextUtils.isEmpty(message) && ERROR_MESSAGE.containsKey(code)) {
                message = ERROR_MESSAGE.get(code);
            }
        } catch (Exception ex) {
            // A non-numeric code or a null input keeps ERROR_GENERAL and uses the raw input as the
            // message, and the parse failure is logged.
            message = codeAndMsg;
            Log.e(TAG, ex.getMessage());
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

    /**
     * 获取错误描述信息，错误描述信息对应 OfflineTTSError 中的错误码常量
     *
     * @param errorCode 错误码
     * @return 错误描述信息
     */
    public static String getErrorCodeMessage(int errorCode) {
        // Zero means success and is answered before the table lookup. Unknown codes fall back to
        // the -3001 text, so the result is never null.
        if (errorCode == 0) {
            return "成功";
        }
        if (!ERROR_MESSAGE.containsKey(errorCode)) {
            errorCode = ERROR_GENERAL;
        }
        return ERROR_MESSAGE.get(errorCode);
    }
}
