/*
 * Renews an expired access token and repeats the request. On a 401 while a FORMAL_USER record is
 * stored, it posts the stored login token synchronously to the refresh endpoint and saves the
 * returned token to the user record and Constant. It then resends the original request with new
 * userName and access_token headers. A 401 from the refresh call itself clears the user and posts
 * LoginEvent(false) instead. Without a new token, the original 401 is returned.
 */
package com.mirevel.baiguotong.socket.net;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.event.LoginEvent;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.StorageUtils;
import com.mirevel.baiguotong.utils.UserUtils;

import common.velmevel.translate.Constant;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TokenInterceptor implements Interceptor {
    private static final String TAG = "TokenInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        Log.d(TAG, "response.code=" + response.code());
        Log.d(TAG, "request--" + request.url().toString());
        if (isTokenExpired(response)) {
            // A 401 from the refresh endpoint means the login token was refused, so the session
            // ends here instead of attempting another refresh.
            if (request.url().toString().equals(Config.getGateWay() + "gateway/refreshToken")) {
                Log.e(TAG, "登录过期");
                UserUtils.clear("FORMAL_USER");
                EventBus.getDefault().post(new LoginEvent(false));
                return response;
            }
            Log.d(TAG, "自动刷新Token,然后重新请求数据");
            String newTokenInfo = getNewToken();

            String newToken = "";
            User currentUser = UserUtils.getCurrent();
            String uid = currentUser.getUid();
            if (TextUtils.isEmpty(uid)) {
                uid = "username_null";
            }
            try {
                // The new token is the "data" field of the refresh reply. A reply that fails to
                // parse ends in the catch and leaves newToken empty.
                newToken = JSON.parseObject(newTokenInfo).getString("data");
                Log.i(TAG, "intercept: new token received=" + !TextUtils.isEmpty(newToken));
                if (!TextUtils.isEmpty(newToken)) {
                    currentUser.setAccessToken(newToken);
                    currentUser.setToken_time(System.currentTimeMillis());
                    UserUtils.saveUser(currentUser);
                    Constant.INSTANCE.setAccessToken(newToken);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(newToken)) {
                return response;
            }


            // The 401 response is closed before proceeding again, because OkHttp will not run a
            // second request on the chain while the earlier response is still open.
            response.close();
            // newBuilder keeps the original method, body and other headers. Only the two named
            // headers are replaced, with username_null standing in for an empty uid.
            return chain.proceed(chain.request()
                    .newBuilder()
                    .header("userName", uid)
                    .header("access_token", newToken)
                    .build());
        }
        return response;
    }

    /**
     * Returns null when no FORMAL_USER is stored or the call throws IOException. Otherwise it
     * returns the trimmed raw body of the refresh reply.
     */
    private String getNewToken() {

        User item = (User) new StorageUtils(User.class, BaiGuoTongApplication.getInstance())
                .getItemByTag("FORMAL_USER");

        if (item == null) {
            return null;
        }
        String loginToken = item.getLoginToken();
        Map<String, String> pars = new HashMap<>();
        pars.put("token", loginToken);

        try {
            Log.d(TAG, "getNewToken");
            Response response = OkHttpClientManager.getInstance()._postBodySyn(Config.getGateWay() + "gateway/refreshToken", pars);
            String newToken = response.body().string().trim();
            Log.i(TAG, "获取的getNewToken");
            return newToken;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean isTokenExpired(Response response) {

        User item = (User) new StorageUtils(User.class, BaiGuoTongApplication.getInstance())
                .getItemByTag("FORMAL_USER");

        // A 401 counts as expiry only while a FORMAL_USER record is stored. Otherwise it passes
        // through untouched.
        return response.code() == 401 && item != null;
    }
}
