/*
 * Adapts Facebook's LoginManager to the ThirdLogin contract. The constructor registers one
 * callback on a fresh CallbackManager, and login requests the email and public_profile read
 * permissions for the given activity. The callback turns each outcome into a call on the current
 * ILoginListener, using a string map on success. The listener is a plain field, so set it before
 * login; outcomes that arrive while it is null are dropped. ThirdLoginManager's static table
 * builds one instance per process, so every caller shares this registration.
 */
package com.mirevel.baiguotong.modules.login.third.platform;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.mirevel.baiguotong.modules.login.third.ILoginListener;
import com.mirevel.baiguotong.modules.login.third.LoginPlatform;
import com.mirevel.baiguotong.modules.login.third.ThirdLogin;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Facebook extends ThirdLogin {
    /**
     * Created once here; the callback below is registered against this manager on the shared
     * LoginManager.
     */
    public CallbackManager callbackManager;
    private ILoginListener loginListener;
    /**
     * Empty until the constructor replaces it after registering the callback.
     */
    private List<String> permissions = Collections.emptyList();

    public Facebook() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A null result is ignored without notifying the listener, so the caller gets
                // neither a completion nor an error.
                if (loginResult == null) {
                    return;
                }
                AccessToken accessToken = loginResult.getAccessToken();

                String uId = accessToken.getUserId();
                    Log.i("res","facebook_res:"+accessToken.toString());
                Map<String, String> map = new HashMap<>();
                // The Facebook user id fills both openId and userName; no avatar or nickname keys
                // are sent.
                map.put("openId", uId);
                map.put("userName", uId);
                map.put("loginType", "Facebook");
                if (Facebook.this.loginListener != null) {
                    Facebook.this.loginListener.onComplete(getLoginPlatform(), map);
                }
            }

            @Override
            public void onCancel() {

                if (Facebook.this.loginListener != null) {
                    Facebook.this.loginListener.onCancel(getLoginPlatform(), "");
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (Facebook.this.loginListener != null) {
                    Facebook.this.loginListener.onError(getLoginPlatform(), error.toString());
                }
            }
        });

        permissions = Arrays.asList(
                "email",
                "public_profile"
        );
    }

    @Override
    public void login(WeakReference<Activity> activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity.get(), permissions);
    }

    @Override
    public void logout(WeakReference<Activity> activity) {
        // Clears the shared LoginManager session; the activity argument is not used.
        LoginManager.getInstance().logOut();
    }

    @Override
    public LoginPlatform getLoginPlatform() {
        return LoginPlatform.FACEBOOK;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void release() {
        // Drops only the listener and leaves the registered callback attached, so a later
        // setLoginListener makes this instance usable again.
        this.loginListener = null;
    }

    @Override
    public void setLoginListener(ILoginListener listener) {
        this.loginListener = listener;
    }


}
