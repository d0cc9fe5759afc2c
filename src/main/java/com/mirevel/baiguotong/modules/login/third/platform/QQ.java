/*
 * Drives QQ login through the Tencent SDK, with a single BaseUiListener receiving the login reply,
 * the user-info reply and the forwarded activity results. When no valid session exists, login
 * opens QQ authorization with scope "all"; otherwise it restores the stored session and asks for
 * user info. BaseUiListener.onComplete parses each reply as JSON, saves any new openid and token
 * on the Tencent instance, and passes a string map to the listener. The host activity must forward
 * onActivityResult so the SDK can deliver the authorization reply.
 */
package com.mirevel.baiguotong.modules.login.third.platform;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.modules.login.third.ILoginListener;
import com.mirevel.baiguotong.modules.login.third.LoginPlatform;
import com.mirevel.baiguotong.modules.login.third.ThirdLogin;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class QQ extends ThirdLogin {
    public static final String TAG = "QQ";
    /**
     * Created when the object is built, with the application instance as context, so it is not
     * tied to any single activity.
     */
    Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", BaiGuoTongApplication.getInstance());
    BaseUiListener baseUiListener;
    private ILoginListener loginListener;

    public QQ() {
        Tencent.setIsPermissionGranted(true);//可以申请获得设备信息
        baseUiListener = new BaseUiListener();
    }

    @Override
    public void login(WeakReference<Activity> activity) {
        //1.session 是否过期   2.openId是否可用
        if (!mTencent.isSessionValid()) {
            mTencent.login(activity.get(), "all", baseUiListener);
        } else {//已经登录，需要做一下缓存
            // The cached session is loaded and fed into initSessionCache, so getQQToken below
            // carries the saved token for the user-info request.
            Log.i(TAG, "onClick: " + mTencent.loadSession("YOUR_QQ_APP_ID"));
            mTencent.initSessionCache(mTencent.loadSession("YOUR_QQ_APP_ID"));
            UserInfo userInfo = new UserInfo(activity.get(), mTencent.getQQToken());
            userInfo.getUserInfo(baseUiListener);
        }
    }

    @Override
    public LoginPlatform getLoginPlatform() {
        return LoginPlatform.QQ;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes every result to the shared baseUiListener whatever the request code, letting the
        // SDK decide whether it belongs to QQ.
        Tencent.onActivityResultData(requestCode, resultCode, data, baseUiListener);
    }

    @Override
    public void logout(WeakReference<Activity> activity) {

    }

    @Override
    public void release() {
        // Only the listener is cleared; the Tencent instance and its stored session are kept for
        // the next login.
        if (mTencent != null) {
            if (loginListener != null) {
                loginListener = null;
            }
        }
    }

    @Override
    public void setLoginListener(ILoginListener listener) {
        this.loginListener = listener;
    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // 登录成功
            // 保存openId accessToken expire_In
            JSONObject jsonObject = JSONObject.parseObject(response.toString());
            // fastjson's getString returns null for absent keys, and TextUtils.isEmpty treats null
            // as empty, so a reply without openid falls into the else branch.
            String openId = jsonObject.getString("openid");
            String access_token = jsonObject.getString("access_token");
            String expire_In = jsonObject.getString("expires_in");
            String figureurl_qq_2 = jsonObject.getString("figureurl_qq_2");
            String nickname = jsonObject.getString("nickname");
            if (!TextUtils.isEmpty(openId)) {
                mTencent.setOpenId(openId);
                // Storing openid and token lets later login calls find a valid session and request
                // user info instead of opening authorization again.
                mTencent.setAccessToken(access_token, expire_In);
                Log.i(TAG, "onComplete: " + openId);

            } else {
                // A reply without openid reuses the id saved on the Tencent instance by an earlier
                // reply; this is null if none was saved.
                openId = mTencent.getOpenId();
            }
            Map<String, String> map = new HashMap<>();
            map.put("openId", openId);
            map.put("userName", openId);
            // avatar and nickname are put even when they are absent from the reply, so these keys
            // may map to null.
            map.put("avatar", figureurl_qq_2);
            map.put("nickname", nickname);
            map.put("loginType", "QQ");

            if (QQ.this.loginListener != null) {
                QQ.this.loginListener.onComplete(getLoginPlatform(), map);
            }
        }

        @Override
        public void onError(UiError e) {
            Log.e(TAG, "onError: " + e.toString());
            if (QQ.this.loginListener != null) {
                QQ.this.loginListener.onError(getLoginPlatform(), e.toString());
            }
        }

        @Override
        public void onCancel() {
            if (QQ.this.loginListener != null) {
                QQ.this.loginListener.onCancel(getLoginPlatform(), "");
            }
        }

        @Override
        public void onWarning(int code) {
            // Warnings are only logged and never reach the login listener.
            Log.w(TAG, "onWarning: " + code);
        }


    }
}
