/*
 * Base contract for third-party login adapters: callers set a listener, call login with an
 * activity reference, forward activity results, then call release to drop the listener.
 */
package com.mirevel.baiguotong.modules.login.third;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

public abstract class ThirdLogin {

    abstract public void login(WeakReference<Activity> activity);

    abstract public void logout(WeakReference<Activity> activity);

    abstract public LoginPlatform getLoginPlatform();

    abstract public void onActivityResult(int requestCode, int resultCode, Intent data);

    abstract public void release();

    abstract public void setLoginListener(ILoginListener listener);

}
