/*
 * Requests a translator assignment from the gateway and releases it again, both as asynchronous
 * posts whose outcome reaches an ITranslateListener. getTranslatorList builds the request map from
 * the payload and from MMKV-stored values, normalising language codes per service id, then posts
 * it. Failures and unusable responses go through reconnectionCountNet, which calls
 * getTranslatorList again until a static retry counter runs out. Certain response codes are
 * reported as EventBus events instead of listener calls. releaseTranslator posts the user,
 * translator and context ids to a separate release endpoint.
 */
package com.mirevel.baiguotong.modules.translate.manager;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.common_utils.Condition;
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools;
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.simultaneous.bean.ServiceNode;
import com.mirevel.baiguotong.modules.translate.ArrearsEvent;
import com.mirevel.baiguotong.modules.translate.data.GetTranslatorPayload;
import com.mirevel.baiguotong.modules.translate.data.TranslatorSupplier;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.manager.listener.ITranslateListener;
import com.mirevel.baiguotong.modules.voip.event.ErrorType;
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class TranslateManage {
    private static final String TAG = "TranslateManage";
    public static String ServiceTST = "1";
    public static String ServiceText = "2";
    public static String ServiceOcr = "3";
    public static String ServiceTts = "4";
    /**
     * One static counter shared by every getTranslatorList call, not per request; it counts
     * consecutive failed attempts and is reset to 0 on success, on codes 4007 and 1224, and when
     * retries run out.
     */
    private static int reconnectionCount;

    /**
     * Builds the request body from params, stored values and per-service rules, then posts it to
     * the getTranslator endpoint; the listener hears back only asynchronously, and the same params
     * object is reused on retry, so the lanTo rewrite below persists. params.getLxService() must
     * be non-null.
     */
    public static void getTranslatorList(GetTranslatorPayload params, ITranslateListener listener) {
        String countryName = "";
        String longitude = "";
        String latitude = "";
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MQTTHelper.uid);
        map.put("serviceContextId", params.getServiceContextId());
        // A bare "zh" is sent as "zh-CN"; for service 14 a hyphenated non-Chinese code keeps only
        // its base, so "en-US" becomes "en" while "zh-TW" passes through. For service 14
        // getLanFrom() must be non-null because contains is called on it.
        if (TextUtils.equals(params.getLanFrom(), "zh")) {
            map.put("lanFrom", "zh-CN");
        } else if (params.getLxService().id() == 14 && params.getLanFrom().contains("-") && !params.getLanFrom().startsWith("zh")) {
            map.put("lanFrom", params.getLanFrom().split("-")[0]);
        } else {
            map.put("lanFrom", params.getLanFrom());
        }
        // For the LIVE service, when KVManage reports the stored node selection as backend, the
        // STS_BACKEND id is sent in place of LIVE's own id.
        if (params.getLxService().id() == LxService.LIVE.id() && KVManage.INSTANCE.isBackend(MMKVConstant.INSTANCE.getSELECT_NODE_BACKEND())) {
            map.put("lxServiceId", LxService.STS_BACKEND.id());
        } else {
            map.put("lxServiceId", params.getLxService().id());
        }
        map.put("sceneId", params.getSceneId());
        // Services 35/72 strip regional suffixes from the target language; zh-HK and zh-TW are sent empty
        if (params.getLxService().id() == 35 || params.getLxService().id() == 72) {
            if (params.getLanTo().contains("-") && !params.getLanTo().startsWith("zh")) {
                map.put("textLanTo", params.getLanTo().split("-")[0]);
            } else {
                if (params.getLanTo().contains("zh-HK") || params.getLanTo().contains("zh-TW")) {
                    map.put("textLanTo", "");
                } else {
                    map.put("textLanTo", params.getLanTo());
                }
            }
        } else if (params.getLxService().id() == 44 || params.getLxService().id() == 14) {
            // Unlike 35/72, these services also write the shortened code back into params, so the
            // lanTo field below and any retry use it too: "fr-FR" becomes "fr" in both textLanTo
            // and lanTo, whereas service 35 sends textLanTo "fr" but lanTo "fr-FR".
            if (params.getLanTo().contains("-") && !params.getLanTo().startsWith("zh")) {
                params.setLanTo(params.getLanTo().split("-")[0]);
                map.put("textLanTo", params.getLanTo().split("-")[0]);
            } else {
                params.setLanTo(params.getLanTo());
                map.put("textLanTo", params.getLanTo());
            }
        }
        String node = MMKVPreferencesUtils.INSTANCE.getString(MMKVConstant.INSTANCE.getSELECT_NODE_SERVICE());
        String leftSn = MMKVPreferencesUtils.INSTANCE.getString("leftSn");
        String rightSn = MMKVPreferencesUtils.INSTANCE.getString("rightSn");
        // Only services 91, 92, 94 and 95, and only while Condition reports a connected pair,
        // attach the stored serials: leftSn goes to deviceId and rightSn to secondDeviceId, each
        // only when non-null, so with both null neither key is sent.
        if (params.getLxService().id() == 91 || params.getLxService().id() == 92 || params.getLxService().id() == 94 || params.getLxService().id() == 95) {

            if (Condition.INSTANCE.isTwsConnectPari()) {
                if (leftSn != null && rightSn == null) {
                    map.put("deviceId", leftSn);
                } else if (leftSn == null && rightSn != null) {
                    map.put("secondDeviceId", rightSn);
                } else if (leftSn != null && rightSn != null) {
                    map.put("deviceId", leftSn);
                    map.put("secondDeviceId", rightSn);
                }
            }
        }
        // The saved node JSON supplies the default country, longitude and latitude; with no saved
        // node these stay empty strings.
        if (!TextUtils.isEmpty(node)) {
            GsonTools gsonTools = new GsonTools();
            ServiceNode serviceNode = gsonTools.fromJson(node, ServiceNode.class);
            countryName = serviceNode.getArea();
            longitude = serviceNode.getLongitude();
            latitude = serviceNode.getLatitude();
        }
        // For services 61 and 91 to 95 a non-empty stored countryIp overrides the node's area; for
        // all other services it is only a fallback when the area is empty (next check).
        if (params.getLxService().id() == 61 || params.getLxService().id() == 91 || params.getLxService().id() == 92 || params.getLxService().id() == 93 || params.getLxService().id() == 94 || params.getLxService().id() == 95) {
            if (!TextUtils.isEmpty(MMKVPreferencesUtils.INSTANCE.getString("countryIp"))) {
                countryName = MMKVPreferencesUtils.INSTANCE.getString("countryIp");
            }
        }
        if (TextUtils.isEmpty(countryName) && !TextUtils.isEmpty(MMKVPreferencesUtils.INSTANCE.getString("countryIp"))) {
            countryName = MMKVPreferencesUtils.INSTANCE.getString("countryIp");
        }
        if (TextUtils.isEmpty(latitude) || !TextUtils.isEmpty(MMKVPreferencesUtils.INSTANCE.getString("latitudeIp"))) {
            latitude = MMKVPreferencesUtils.INSTANCE.getString("latitudeIp");
        }
        if (TextUtils.isEmpty(longitude) || !TextUtils.isEmpty(MMKVPreferencesUtils.INSTANCE.getString("longitudeIp"))) {
            longitude = MMKVPreferencesUtils.INSTANCE.getString("longitudeIp");
        }
        Log.d("节点选择", "latitudeIp" + latitude + ";;longitudeIp==" + longitude + ";;countryIp==" + countryName);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("countryName", countryName);
        // fromId is included only when a friend id is present.
        if (!TextUtils.isEmpty(params.getFriendId())) {
            map.put("fromId", params.getFriendId());
        }
        // Same "zh" to "zh-CN" mapping as lanFrom; by this point lanTo may already have been
        // shortened for services 44 and 14.
        if (TextUtils.equals(params.getLanTo(), "zh")) {
            map.put("lanTo", "zh-CN");
        } else {
            map.put("lanTo", params.getLanTo());
        }
        map.put("compound", params.getCompound());
        // The os value ends with the service id after a fixed client prefix, e.g. service 14 gives
        // a string ending in "_14".
        map.put("os", "Android_3.1.47_242_" + params.getLxService().id());
        map.put("subType", Config.subType);

        Log.d("翻译过程-->", "服务地址--> params " + params.getLxService().id() + "::" + JSONObject.toJSONString(map));
        String getTranslatorTest = Config.getGateWay() + "keymanager/app/translate/getTranslator";
        OkHttpClientManager.getInstance()._postBodyAsynObject(getTranslatorTest, map, new OkHttpClientManager.ResultCallback<BaseData<TranslatorSupplier>>() {
            @Override
            public void onError(Request request, Exception e) {
                // Transport failures count as a failed attempt and may trigger another full
                // request.
                reconnectionCountNet(params, listener);
                Log.i("翻译过程-->", "reconnectionCount: " + reconnectionCount + ";;error--" + e.getMessage());
            }

            @Override
            public void onResponse(BaseData<TranslatorSupplier> response) {
                Log.i("翻译过程-->", "response==" + new GsonTools().toJson(response));
                // A null response or an empty code is treated as a failure and retried.
                if (response != null && !TextUtils.isEmpty(response.code)) {
                    // Code 4007 posts ArrearsEvent and 1224 posts StopCaptureTranslateEvent with
                    // ERR_RESOURCES; neither case retries or calls the listener.
                    if (response.code.equals("4007")) {
                        reconnectionCount = 0;
                        Log.d("电话翻译", "ArrearsEvent event==" + params.getLxService());
                        EventBus.getDefault().post(new ArrearsEvent());
                    } else if (response.code.equals("1224")) {
                        reconnectionCount = 0;
                        EventBus.getDefault().post(new StopCaptureTranslateEvent(ErrorType.ERR_RESOURCES));
                    } else {
                        if (response.ok()) {
                            // A success code with no data still counts as a failed attempt.
                            if (response.data == null) {
                                reconnectionCountNet(params, listener);
                            } else {
                                if (listener != null) {
                                    reconnectionCount = 0;
                                    listener.onResult(response.data);
                                }
                            }
                        } else {
                            reconnectionCountNet(params, listener);
                        }
                    }
                } else {
                    reconnectionCountNet(params, listener);
                }
            }
        });
    }



    /**
     * Increments the shared counter and retries while it stays below 3, so a request that keeps
     * failing is sent three times in all: counts 1 and 2 retry, and count 3 resets to 0, posts
     * ERR_RECONNECT_MULTIPLE and calls listener.onError once.
     */
    private static void reconnectionCountNet(GetTranslatorPayload params, ITranslateListener listener) {
        reconnectionCount++;
        if (reconnectionCount < 3) {
            getTranslatorList(params, listener);
        } else {
            reconnectionCount = 0;
            EventBus.getDefault().post(new StopCaptureTranslateEvent(ErrorType.ERR_RECONNECT_MULTIPLE));
            if (listener != null) {
                listener.onError("连接错误");
            }
        }
    }

    /**
     * Posts userId, translatorId and serviceContextId to the releaseTranslator endpoint; success
     * reaches the listener as an empty TranslatorSupplier, and failure as a String code or
     * exception text.
     */
    public synchronized static void releaseTranslator(String userId, String translatorId, String serviceContextId, ITranslateListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("serviceContextId", serviceContextId);
        map.put("translatorId", translatorId);
        // With an empty translatorId or serviceContextId nothing is sent and the listener is never
        // called.
        if (TextUtils.isEmpty(translatorId) || TextUtils.isEmpty(serviceContextId)) {
            return;
        }
        String getTranslatorOnlineTest = Config.getGateWay() + "keymanager/app/translate/releaseTranslator";
        OkHttpClientManager.getInstance()._postBodyAsyn(getTranslatorOnlineTest, map, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                if (listener != null)
                    listener.onError(e.toString());
                Log.i(TAG, "onError: " + e);
            }

            @Override
            public void onResponse(BaseData<String> response) {
                // A null response is reported to the listener as the string "null".
                if (response == null) {
                    if (listener != null)
                        listener.onError("null");
                    return;
                }
                Log.i(TAG, "releaseTranslator: translatorId=" + translatorId + "--" + response);
                if (response.ok()) {
                    if (listener != null)
                        listener.onResult(new TranslatorSupplier());
                } else {
                    // A failed response with a null code produces no listener call.
                    if (response.code != null) {
                        if (listener != null)
                        listener.onError(response.code);
                    }
                }
            }
        });
    }
}
