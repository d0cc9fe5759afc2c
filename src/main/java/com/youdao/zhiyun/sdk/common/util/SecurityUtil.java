/*
 * Activates a product licence with a remote server and stores a successful result. authFromServer
 * posts the request asynchronously, parses the reply as &-separated key=value pairs, maps the
 * server's errorCode to one of the negative codes declared here and passes it to
 * processWithResult. On success, processWithResult writes a timestamp and the result into
 * SharedPreferences through the static context. Callers learn the outcome from callbacks
 * registered per productId. setContext and setCallbackByProductId must be called before the reply
 * arrives, or the result is not saved or not reported. The context and the callback map are static
 * and shared by every product.
 */
package com.youdao.zhiyun.sdk.common.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.youdao.zhiyun.sdk.common.network.HttpErrorCode;
import com.youdao.zhiyun.sdk.common.network.HttpHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SecurityUtil {

    /**
     * success is true only with code 0; code is one of the constants declared below, and msg is a
     * readable reason.
     */
    public interface AuthCallback {
        void onResult(boolean success, int code, String msg);
    }

    // 为authFromServer成功时保存结果提供context
    public static void setContext(Context ctx) {
        Log.i(TAG, "set SecurityUtil context");
        context = ctx;
    }

    // 设置authFromServer回调
    public static void setCallbackByProductId(String productId, AuthCallback callBack) {
        // One callback is kept per productId; registering again replaces the earlier one for all
        // later replies.
        callbackByProductIdMap.put(productId, callBack);
    }

    // 通知设置的成功或失败回调
    private static void callback(String productId, boolean success, int errorCode, String msg) {
        // With no registered callback the outcome is dropped, and only the log lines, if any,
        // remain.
        AuthCallback callback = callbackByProductIdMap.get(productId);
        if (callback != null) {
            callback.onResult(success, errorCode, msg);
        }
    }

    // 处理服务器返回的结果，通过SP进行保存，设置回调通知结果
    private static void processWithResult(boolean isFirstInit, String productId, String networkResult, int errorCode, String msg) {
        if (errorCode == ERROR_AUTH_SERVER_ERROR) { // 服务器错误
            if (isFirstInit) {
                String error = "productId " + productId + ": " + msg;
                Log.e(TAG, error);
                callback(productId, false, errorCode, msg);
            }
        } else if (errorCode != SUCCESS) {
            if (isFirstInit) {
                String error = "productId " + productId + ": " + msg;
                Log.e(TAG, error);
                callback(productId, false, errorCode, msg);
            }
        } else {
            // 服务器返回0码，保存时间戳和网络结果
            if (context == null) {
                Log.e(TAG, "authFromServer success callback, context is null, skip setNetworkResult");
                msg = "authFromServer success could not save result: empty context";
                callback(productId, false, ERROR_GENERAL,  msg);
                return;
            }
            // The timestamp is saved on every success; a check that returns errorCode=0 with no
            // result refreshes the time but keeps the stored result.
            SharedPreferencesUtil.setLogTime(context, productId, TimeUtils.dateToString(new Date()));
            if (!TextUtils.isEmpty(networkResult)) {
                SharedPreferencesUtil.setNetworkResult(context, productId, networkResult);
            }
            if (isFirstInit) {
                callback(productId, true, 0, "");
            }
        }
    }

    public static final int SUCCESS = 0;
    public static final int ERROR_GENERAL = -1;
    public static final int ERROR_UNAUTHORIZED = -3; // 包括appKey不存在，sn无效，包名或签名验证不通过
    public static final int ERROR_AUTH_EXPIRED = -4;
    public static final int ERROR_SINGLE_DEVICE_QUOTA_EXCEEDED = -5;
    public static final int ERROR_QUOTA_EXCEEDED = -6;
    public static final int ERROR_AUTH_TIMEOUT = -7;
    public static final int ERROR_AUTH_SERVER_ERROR = -8;

    /**
     * Only "update" counts as a first init; any other requestType, including "log", is handled as
     * a periodic check.
     */
    private static final String REQUEST_TYPE_FIRST_INIT = "update";
    private static final String REQUEST_TYPE_MONTHLY_CHECK = "log";

    private static final String AUTHORIZATION_SERVER_URL = "https://openapi.youdao.com/v1/offline";
    private static final String TAG = "youdao_auth_help";
    private static Map<String, AuthCallback> callbackByProductIdMap = new HashMap<>();
    private static Context context;
    static {
        Log.d(TAG, "youdao common SecurityUtil version 1.1.0");
    }

    public static void authFromServer(String requestType, final String productId, final String requestJSON) {
        final boolean isFirstInit = REQUEST_TYPE_FIRST_INIT.equals(requestType);

        HttpHelper.postRequest(
                AUTHORIZATION_SERVER_URL,
                requestJSON,
                new HttpHelper.HttpJsonListener() {
                    @Override
                    public void onResult(String data) {
                        // Starts as ERROR_AUTH_SERVER_ERROR, so an unparseable reply or an
                        // unlisted server code stays in the server-error branch.
                        int errorCode = ERROR_AUTH_SERVER_ERROR;
                        String msg = "";
                        String networkResult = null;
                        // This is a substring test; if no pair actually has the key errorCode,
                        // serverCode stays "" and falls to the default case.
                        if (TextUtils.isEmpty(data) || !data.contains("errorCode")) {
                            msg = "返回结果格式不正确";
                        } else {
                            String serverCode = "";
                            String result = "";
                            // When a key repeats, the last pair wins. For example,
                            // "errorCode=0&result=abc" gives serverCode "0" and result "abc".
                            for (String word : data.split("&")) {
                                // A value holding "=" is cut at that sign, so "result=ab=c" keeps
                                // "ab". "result=" splits to one element and is skipped, since
                                // split drops trailing empty strings.
                                String[] kv = word.split("=");
                                if (kv.length < 2) {
                                    continue;
                                }
                                String key = kv[0];
                                String value = kv[1];
                                if ("errorCode".equals(key)) {
                                    serverCode = value;
                                } else if ("result".equals(key)) {
                                    result = value;
                                }
                            }
                            switch (serverCode) {
                                case "0":
                                    // On a first init, code 0 with an empty result stays a server
                                    // error; on a check, an empty result still counts as success.
                                    if (isFirstInit && TextUtils.isEmpty(result)) {
                                        // 服务器错误
                                        msg = "服务器返回空result, 激活失败";
                                    } else {
                                        errorCode = SUCCESS;
                                        // 保存返回的网络结果
                                        networkResult =result;
                                        msg = "获取激活结果成功, isFirstInit: " + isFirstInit;
                                    }
                                    break;
                                case "108":
                                    errorCode = ERROR_UNAUTHORIZED;
                                    msg = "appKey不存在，激活失败";
                                    break;
                                case "202":
                                    errorCode = ERROR_UNAUTHORIZED;
                                    msg = "包名或签名验证不通过，激活失败";
                                    break;
                                case "900":
                                    errorCode = ERROR_AUTH_EXPIRED;
                                    msg = "序列号已过期，激活失败";
                                    break;
                                case "901":
                                case "903":
                                case "908":
                                    errorCode = ERROR_UNAUTHORIZED;
                                    msg = "序列号无效，激活失败, 服务器错误码" + serverCode;
                                    break;
                                case "902":
                                    errorCode = ERROR_QUOTA_EXCEEDED;
                                    msg = "总激活次数到达上限，激活失败";
                                    break;
                                case "905":
                                case "907":
                                    errorCode = ERROR_AUTH_TIMEOUT;
                                    msg = "errorCode -8，激活失败，需要重试";
                                    break;
                                case "906":
                                    errorCode = ERROR_SINGLE_DEVICE_QUOTA_EXCEEDED;
                                    msg = "单个设备激活次数到达上限，激活失败";
                                    break;
                                // Unlisted codes keep ERROR_AUTH_SERVER_ERROR; for example "206"
                                // yields "设备时钟错误，激活失败" and any other code yields "服务器返回错误码" plus
                                // the code.
                                default:
                                    msg = "服务器返回错误码" + serverCode;
                                    if (serverCode.equals("206")) {
                                        msg = "设备时钟错误";
                                    }
                                    msg += "，激活失败";
                            }
                        }
                        processWithResult(isFirstInit, productId, networkResult, errorCode, msg);
                    }

                    @Override
                    public void onError(HttpErrorCode code) {
                        String msg = "无法连接服务器，激活失败，http error code(" + code.getCode() + "), message: " + code.toString();
                        // Connection failures skip processWithResult, so they are reported as
                        // ERROR_AUTH_TIMEOUT on first init and on periodic checks alike.
                        callback(productId, false, ERROR_AUTH_TIMEOUT, msg);
                    }
                }, 10000);
    }

    public static String uuid() {
        return UUID.randomUUID().toString();
    }

    public static String urlEncode(String url) {
        // Uri.encode percent-encodes everything except letters, digits and the characters
        // _-!.~'()*, using UTF-8.
        return Uri.encode(url);
    }

    public static String urlDecode(String url) {
        return Uri.decode(url);
    }
}
