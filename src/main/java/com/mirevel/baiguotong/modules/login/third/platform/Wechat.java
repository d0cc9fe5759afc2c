/*
 * Starts WeChat authorization through the application's shared WeChat API and turns the returned
 * authorization code into a login result. login only sends a SendAuth request. The code comes back
 * later in an Intent extra named weChatCode, and the host must pass that Intent to
 * onActivityResult before the listener is called. This class raises no error or cancel callback.
 */
package com.mirevel.baiguotong.modules.login.third.platform;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.modules.login.third.ILoginListener;
import com.mirevel.baiguotong.modules.login.third.LoginPlatform;
import com.mirevel.baiguotong.modules.login.third.ThirdLogin;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Wechat extends ThirdLogin {
    private ILoginListener loginListener;

    @Override
    public void login(WeakReference<Activity> activity) {
        // Without the WeChat app the user sees a toast and no request is sent, so the listener
        // hears nothing.
        if (!BaiGuoTongApplication.api.isWXAppInstalled()) {
            ToastUtil.showLong(activity.get(),R.string.没有安装微信请先安装微信);
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        req.transaction = "login";
        Log.d("微信登录", "===== sendReq==");
        BaiGuoTongApplication.api.sendReq(req);
    }

    @Override
    public LoginPlatform getLoginPlatform() {
        return LoginPlatform.WECHAT;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are ignored. The listener is called only when data carries
        // weChatCode and a listener is set; anything else is dropped silently.
        if (data != null && data.hasExtra("weChatCode")) {
            if (loginListener != null) {
                Map<String, String> map = new HashMap<>();
                // Only the raw code is forwarded, under authorizationCode; unlike the other
                // platforms there is no openId, avatar or nickname key.
                map.put("authorizationCode", data.getStringExtra("weChatCode"));
                map.put("loginType", "Wechat");
                Log.d("微信登录", "chatCode: " + getLoginPlatform());
                loginListener.onComplete(getLoginPlatform(), map);
            }
        }
    }

    @Override
    public void logout(WeakReference<Activity> activity) {

    }

    @Override
    public void release() {
        if (loginListener != null) {
            loginListener = null;
        }
    }

    @Override
    public void setLoginListener(ILoginListener listener) {
        this.loginListener = listener;
    }

}
