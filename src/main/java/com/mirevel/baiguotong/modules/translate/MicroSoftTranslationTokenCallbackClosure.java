/*
 * Handles the reply to a token request for MicroSoftTranslation and keeps the token, region and
 * retry counter in that class's static fields. On an error it asks getTokenInfo again while the
 * counter is small and Config.availableNetwork is set. Once the counter has passed three, it posts
 * a sticky GetTokenErrorEvent and resets the counter. On a reply it stores the token and area only
 * when resultCode is "0". It may post ReStartMicroEvent, then clears connectionError.
 */
package com.mirevel.baiguotong.modules.translate;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.modules.data.event.GetTokenErrorEvent;
import com.mirevel.baiguotong.modules.im.event.ReStartMicroEvent;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

class MicroSoftTranslationTokenCallbackClosure extends OkHttpClientManager.ResultCallback<Object> {
    @Override
    public void onError(Request request, Exception e) {
        Log.i("MicroSoft", "onError: " + e);
        // The check comes before the increment, so failures one to four raise times from 0 to 4
        // and each may retry. The fifth failure sees 4 > 3, posts the event and starts the count
        // over. Without a network, times still grows but nothing is retried.
        if (MicroSoftTranslation.times > 3) {
            EventBus.getDefault().postSticky(new GetTokenErrorEvent());
            MicroSoftTranslation.times = 0;
        } else {
            MicroSoftTranslation.times += 1;
            if (Config.availableNetwork) {
                MicroSoftTranslation.getTokenInfo();
            }
            Log.i(MicroSoftTranslation.TAG, "onError:MicroSoft 获取token失败" + e.toString());
        }
    }

    @Override
    public void onResponse(Object mResult) {
        if (mResult != null) {
            // Going through a JSON string turns whatever object the callback delivers into a
            // JSONObject that can be read by key.
            JSONObject parseObject = JSON.parseObject(JSON.toJSONString(mResult));
            if ("0".equals(parseObject.getString("resultCode"))) {
                MicroSoftTranslation.times = 0;
                MicroSoftTranslation.token = parseObject.getString("token");
                MicroSoftTranslation.region = parseObject.getString("area");
            }
            if (MicroSoftTranslation.connectionError && MicroSoftTranslation.needRestart) {
                Log.d(MicroSoftTranslation.TAG, "onResponse: ReStartMicroEvent");
                EventBus.getDefault().post(new ReStartMicroEvent());
            }
            // The flag is cleared for any non-null reply, even when resultCode is not "0" and no
            // token was stored.
            MicroSoftTranslation.connectionError = false;
        }
        Log.d(MicroSoftTranslation.TAG, "onResponse: " + mResult);
    }
}
