// Stand-in for QQ Connect's UserInfo: there is no QQ server here, so the profile request reports an error.
package com.tencent.connect;

import android.content.Context;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.QQToken;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(Tencent.ERROR_NOT_SIGNED_IN, "not signed in", "QQ profile is not available"));
    }
}
