// Stand-in for QQ Connect's Tencent: QQ is not installed here, so login answers "not signed in" through
// onError and a session is valid only once the app sets an open id and an unexpired access token.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    /** Error code of a login that cannot happen (no QQ client). */
    public static final int ERROR_NOT_SIGNED_IN = -6;

    private static boolean permissionGranted;
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** No QQ activity ever returns a result here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(ERROR_NOT_SIGNED_IN, "not signed in", "QQ is not available"));
        return ERROR_NOT_SIGNED_IN;
    }

    public void logout(Context context) {
        token.openId = null;
        token.accessToken = null;
        token.expiresAt = 0;
    }

    public boolean isSessionValid() {
        return token.isValid();
    }

    public void setOpenId(String openId) {
        token.openId = openId;
    }

    public String getOpenId() {
        return token.openId;
    }

    /** expiresIn: seconds from now. */
    public void setAccessToken(String accessToken, String expiresIn) {
        token.accessToken = accessToken;
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        token.expiresAt = System.currentTimeMillis() + seconds * 1000;
    }

    public QQToken getQQToken() {
        return token;
    }

    public JSONObject loadSession(String appId) {
        if (!token.isValid() || !token.appId.equals(appId)) return null;
        try {
            return new JSONObject().put("openid", token.openId).put("access_token", token.accessToken)
                    .put("expires_in", String.valueOf((token.expiresAt - System.currentTimeMillis()) / 1000));
        } catch (JSONException e) {
            return null;
        }
    }

    public void initSessionCache(JSONObject session) {
        if (session == null) return;
        setOpenId(session.optString("openid", null));
        setAccessToken(session.optString("access_token", null), session.optString("expires_in", "0"));
    }
}
