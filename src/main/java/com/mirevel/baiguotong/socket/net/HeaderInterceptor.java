/*
 * Adds the current user's id, access token and app version name as headers to each outgoing OkHttp
 * request, then passes it down the chain.
 */
package com.mirevel.baiguotong.socket.net;

import android.text.TextUtils;
import android.util.Log;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private  String version = null;

    /**
     * The version name is read from the application on first use and cached in this instance, so
     * later requests skip the lookup.
     */
    private String getVersion() {
        if(version == null)
            version = AppUtil.getVerName(BaiGuoTongApplication.getInstance());
        return version;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        User currentUser = UserUtils.getCurrent();
        String uid = currentUser.getUid();
        String accessToken = currentUser.getAccessToken();

        // Empty values become the placeholders user_null and token_null, so both headers are
        // always sent. header() replaces any existing value with the same name.
        if (TextUtils.isEmpty(uid)) { uid = "user_null"; }
        if (TextUtils.isEmpty(accessToken)) { accessToken = "token_null"; }
        Log.d("HeaderInterceptor", "intercept:userName= " + uid + "version=" + getVersion());
        return chain.proceed(chain.request()
                .newBuilder()
                .header("userName", uid)
                .header("access_token", accessToken)
                .header("appVersion", getVersion())
                .build());
    }
}
