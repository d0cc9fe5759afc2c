/*
 * Fetches a translator token from the gateway's keymanager refreshToken endpoint. refreshToken
 * does it in a blocking call that returns the token or null, and refreshTokenAsyn reports through
 * an IRefreshTokenListener. Both count code "0" or "0.0" as success and take the token from
 * "data". Only the blocking form sends Config.UserId and Config.AccessToken with translatorId and
 * abilityId. The async form sends only the last two, and on code "4007" it posts ArrearsEvent
 * instead of calling the listener.
 */
package com.mirevel.baiguotong.modules.translate.authentication;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.translate.ArrearsEvent;
import com.mirevel.baiguotong.modules.translate.authentication.listener.IRefreshTokenListener;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TokenManage {
    private static final String TAG = "TokenManage";
    /**
     * Public, non-final ability ids, so any code may reassign them. Their values differ from the
     * ABILITY_ constants in TranslateConfig.
     */
    public static String AbilityASR = "2";
    public static String AbilityTST = "1";
    public static String AbilityTEXT = "3";
    public static String AbilityTTS = "4";

    /**
     * Locked on the class, so only one blocking refresh runs at a time. The caller's thread waits
     * for the HTTP response. It returns null for a null response, an unparsable body, a code other
     * than "0" or "0.0", or any exception, so callers can't tell these cases apart.
     */
    public static synchronized String refreshToken(String translatorId, String abilityId) {
        // Never assigned again, so reaching the final return always yields null.
        String tokenId = null;
        String userId = Config.UserId;
        String token =  Config.AccessToken;
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("token", token);
        params.put("translatorId", translatorId);
        params.put("abilityId", abilityId);
        try {
            // the access token is left out of the log
            Log.v(TAG, "paramsAA" + " translatorId=" + translatorId + ", abilityId=" + abilityId);
            Response response = OkHttpClientManager.getInstance()._postBodySyn(Config.getGateWay() + "keymanager/app/translate/refreshToken", params);
            if (response == null) {
                return null;
            }
            String body;
            // Reading the body consumes it, and the finally block closes the response even when
            // reading throws.
            try {
                body = response.body().string();
            } finally {
                response.close();
            }
            JSONObject json = JSON.parseObject(body);
            if (json == null) {
                return null;
            }
            String errorCode = json.getString("code");
            // Only these two spellings count as success. A missing code gives null for getString,
            // which matches neither, and the method falls through to return null.
            if ("0".equals(errorCode) || "0.0".equals(errorCode)) {
               return json.getString("data");
            }
        } catch (Exception e) {
           // Network failures, a null body and parse errors all end here and look the same as a
           // refused token.
           return null;
        }
        return tokenId;
    }

    /**
     * The listener may be null: every callback path checks it before use.
     */
    public static void refreshTokenAsyn(String translatorId, String abilityId, IRefreshTokenListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("translatorId", translatorId);
        params.put("abilityId", abilityId);
        Log.v(TAG, "paramsBB" + " " + params.toString());
        OkHttpClientManager.getInstance()._postBodyAsyn(Config.getGateWay() + "keymanager/app/translate/refreshToken", params,
                new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (listener != null) {
                            // getMessage may itself be null, and that null is passed on as the
                            // message.
                            listener.onError(e.getMessage());
                        }
                        Log.i(TAG, "onError: " + e);
                    }

                    @Override
                    public void onResponse(BaseData<Object> mResult) {
                        try {
                            if (mResult != null) {
                                // Code "4007" posts ArrearsEvent and returns without touching the
                                // listener, so a caller waiting on it receives neither callback.
                                if (mResult.code != null && mResult.code.equals("4007")) {
                                    EventBus.getDefault().post(new ArrearsEvent());
                                    return;
                                }
                                Log.d(TAG, mResult.toString());
                                // BaseData is serialised and parsed again so that "code" and
                                // "data" can be read by key.
                                String json = JSON.toJSONString(mResult);
                                JSONObject parseObject = JSON.parseObject(json);
                                if (parseObject == null) {
                                    // From here on the listener is checked for null, as in the
                                    // success branch.
                                    if (listener != null) {
                                        listener.onError(json);
                                    }
                                    return;
                                }
                                String errorCode = parseObject.getString("code");
                                if ("0".equals(errorCode) || "0.0".equals(errorCode)) {
                                    String tokenId = parseObject.getString("data");
                                    if (listener != null) {
                                        listener.onResult(tokenId);
                                    }
                                } else if (listener != null) {
                                    // On a non-success code the listener gets the whole JSON text
                                    // of the reply, not just the code.
                                    listener.onError(json);
                                }
                            } else if (listener != null) {
                                // A null result is reported with the app's localised failure
                                // string.
                                listener.onError(BaiGuoTongApplication.getInstance().getString(R.string.失败));
                            }
                        } catch (Exception e) {
                            // An exception thrown by listener.onResult is also caught here, so
                            // onError can follow an onResult that failed part way.
                            if (listener != null) {
                                listener.onError(e.getMessage());
                            }
                        }
                    }
                });
    }
}
