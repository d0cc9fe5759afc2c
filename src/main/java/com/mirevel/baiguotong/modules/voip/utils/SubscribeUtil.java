/*
 * Fetches the user's VoIP subscription from the gateway, caches it per user with StorageUtils, and
 * logs into the SIP server through LinPhoneImpl with the returned credentials. getSubscribeInfo
 * returns the cached copy; when there is none, it starts an asynchronous fetch and returns null,
 * so callers must handle null and try again later. init always forces a fresh fetch, whatever the
 * cache holds. Each successful fetch reinitializes the VoIP layer and logs in again.
 */
package com.mirevel.baiguotong.modules.voip.utils;

import android.text.TextUtils;
import android.util.Log;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.voip.bean.Endpoint;
import com.mirevel.baiguotong.modules.voip.bean.SubscribeInfo;
import com.mirevel.baiguotong.modules.voip.impl.LinPhoneImpl;
import com.mirevel.baiguotong.modules.voip.interfaces.IVoIP;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.StorageUtils;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class SubscribeUtil {
    private static final String TAG = "SubscribeUtil";
    /**
     * volatile, together with the double-checked lock in getInstance, keeps other threads from
     * seeing a half-built instance.
     */
    private static volatile SubscribeUtil mInstance;

    public static SubscribeUtil getInstance() {
        if (mInstance == null) {
            synchronized (SubscribeUtil.class) {
                if (mInstance == null) {
                    mInstance = new SubscribeUtil();
                }
            }
        }
        return mInstance;
    }

    private SubscribeUtil() {

    }

    public SubscribeInfo getSubscribeInfo() {
        // The cache key is the user id followed by Config.TYPE, so different users and types keep
        // separate entries.
        SubscribeInfo subscribe = new StorageUtils<SubscribeInfo>(SubscribeInfo.class, BaiGuoTongApplication.getInstance()).getItemByTag(UserUtils.getUid() + Config.TYPE);

        // A cached entry without a user name is treated as absent.
        if (subscribe == null || TextUtils.isEmpty(subscribe.getUserName())) {
            getSubscribe();
            return null;
        }

        return subscribe;
    }

    public void init() {
        getSubscribe();
    }

    /**
     * Each call sends its own request; nothing stops two fetches from running at once.
     */
    private void getSubscribe() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", UserUtils.getUid());
        params.put("userName", UserUtils.getUserName());
        params.put("sms", true);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoip/getSubscribe", params, new OkHttpClientManager.ResultCallback<BaseData<SubscribeInfo>>() {
            @Override
            public void onError(Request request, Exception e) {
                // Failures are only logged: nothing is cached and no retry is scheduled.
                Log.d("后台登录-->", "onError()-->getSubscribe()");
                Log.i(TAG, "onError: " + e);
            }

            @Override
            public void onResponse(BaseData<SubscribeInfo> response) {
                // The response carries SIP credentials, so only its status is logged
                Log.d("后台登录-->", "response-->" + (response != null ? response.ok() : null));
                if (response != null && response.ok()) {

                    SubscribeInfo subscribe = response.data;
                    // A response without a phone number is dropped, leaving the cache and the
                    // login untouched.
                    if (subscribe == null || TextUtils.isEmpty(subscribe.getPhoneNumber())) {
                        return;
                    }

                    new StorageUtils<SubscribeInfo>(SubscribeInfo.class, BaiGuoTongApplication.getInstance()).saveByTag(subscribe, UserUtils.getUid() + Config.TYPE);
                    Log.d("后台登录-->", "onResponse()-->getSubscribe()");
                    IVoIP iVoIP = LinPhoneImpl.getInstance();

                    // init runs before loginServer so the VoIP layer is ready for the account; the
                    // Endpoint copies user name, password, domain and provider from the
                    // subscription.
                    iVoIP.init();
                    Endpoint endpoint = new Endpoint();
                    endpoint.setName(subscribe.getUserName());
                    endpoint.setPassword(subscribe.getPassword());
                    endpoint.setDomain(subscribe.getDomain());
                    endpoint.setProvider(subscribe.getProvider());
                    iVoIP.loginServer(endpoint);
                }
            }
        });
    }
}
