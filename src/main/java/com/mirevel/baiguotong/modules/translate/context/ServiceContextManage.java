/*
 * Calls the gateway's statistic/billing endpoints and reports to an IContextListener. They obtain
 * a service context id, update or roll back a billing record, and send billing ticks. Callers pass
 * the context id from getServiceContextId back as serviceContextId. The two managementBilling
 * overloads share the static failCount. A success or code 4007 resets it. Other failures go
 * through reconnectionBilling, which sends the tick again at once and, once failCount passes 3,
 * posts StopCaptureTranslateEvent instead. Code 4007 also posts ArrearsEvent.
 */
package com.mirevel.baiguotong.modules.translate.context;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.mirevel.baiguotong.common_utils.Condition;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.events.TranslateEvent;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.translate.ArrearsEvent;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.manager.base.BillingStatus;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.voip.event.ErrorType;
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class ServiceContextManage {
    private static final String TAG = "ServiceContextManage";
    /**
     * Counts consecutive failed billing ticks across every context id, since one static field
     * serves both managementBilling overloads.
     */
    private static int failCount = 0; // 记录连续失败次数

    /**
     * 获取 ContextId 接口
     *
     * @param userId        用户ID
     * @param serviceId     获取的服务ID 对话、翻译等LxService，
     * @param friendId      好友 可以为空
     * @param listener      接口
     */
    public static synchronized void getServiceContextId(String userId, LxService serviceId, String friendId, IContextListener listener) {
        // The listener is used without a null check in both callbacks, so callers must pass one.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("friendId", friendId);
        // The server receives the service's numeric id(), not the enum name.
        params.put("lxServiceId", serviceId.id() + "");
        // A fixed os string is sent with every request from this method. The translate-type
        // variant below does not send it.
        params.put("os", "Android 3.1.47");


        Log.d(TAG, "getServiceContextId: 获取==" + params.toString());
        OkHttpClientManager.postBodyStringAsyn(Config.getGateWay() + "statistic/billing/getServiceContextId", params,
                new OkHttpClientManager.ResultCallback<BaseData<String>>() {
                    @Override
                    public void onError(Request request, Exception e) { // 体现失败
                        // An exception with no message falls back to "1", so onError always gets a
                        // non-empty string here.
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            listener.onError(e.getMessage());
                        } else {
                            listener.onError("1");
                        }
                    }

                    @Override
                  public void onResponse(BaseData<String> response) {
                      if (response == null) {
                          listener.onError("null");
                      } else {
                          Log.d(TAG, "onResponse: " + response.toString());
                          // Success needs both ok() and non-empty data. For example, an ok() reply
                          // with data "" and code "0" goes to onError("0").
                          if (response.ok() && !TextUtils.isEmpty(response.data)) {
                              listener.onResult(response.data);
                          } else {
                              if (!TextUtils.isEmpty(response.code)) {
                                  listener.onError(response.code);
                              }else {
                                  listener.onError("1");
                              }
                          }
                      }
                  }});
    }

    /**
     * 获取 ContextId 接口
     *
     * @param translateType 翻译类型
     * @param userId        用户ID
     * @param serviceId     获取的服务ID 对话、翻译等type
     * @param friendId      好友 可以为空
     * @param listener      接口
     */
    public static synchronized void getServiceContextIdByTranslateType(String translateType, String userId, LxService serviceId, String friendId, IContextListener listener) {
        // Differs from getServiceContextId: it sends no os field, and any ok() reply goes to
        // onResult even when data is null or empty.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("friendId", friendId);
        params.put("lxServiceId", String.valueOf(serviceId.id()));
        Log.d(TAG, "getServiceContextId: 获取==" + params.toString());
        OkHttpClientManager.postBodyStringAsyn(Config.getGateWay() + "statistic/billing/getServiceContextId", params,
                new OkHttpClientManager.ResultCallback<BaseData<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // toString includes the exception class name, not only its message.
                        listener.onError(e.toString());
                        Log.i(TAG, "onError: " + e);

                    }

                    @Override
                    public void onResponse(BaseData<String> mResult) {
                        if (mResult == null) {
                            listener.onError("null");
                        } else {
                            Log.d(TAG, "onResponse: " + mResult.toString());
                            if (mResult.ok()) {
                                listener.onResult(mResult.data);
                            } else {
                                if (!TextUtils.isEmpty(mResult.code)) {
                                    listener.onError(mResult.code);
                                }else {
                                    listener.onError("1");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * status is sent as its ordinal, so reordering the BillingStatus constants changes the number
     * the server receives.
     */
    public static synchronized void updateBilling(String userId, String serviceContextId, String translatorId, String sceneId, BillingStatus status, IContextListener listener) {
        if (listener == null) throw new NullPointerException("IContextListener mustn't be null!");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("serviceContextId", serviceContextId);
        params.put("translatorId", translatorId);
        params.put("sceneId", sceneId);
        params.put("status", String.valueOf(status.ordinal()));
        OkHttpClientManager.getInstance()._postBodyAsyn(Config.getGateWay() + "statistic/billing/updateBilling", params,
                new OkHttpClientManager.ResultCallback<Object>() {
            @Override
            public void onError(Request request, Exception e) {
                listener.onError(e.getMessage());
                Log.i(TAG, "onError: " + e);
                Log.d("TranslateAPI", "ServiceContextManage onError: :--" + e.getMessage());
            }

            @Override
            public void onResponse(Object mResult) {
                try {
                    // A null result throws here. The catch below turns that into onError("1").
                    Log.d("TranslateAPI", "ServiceContextManage updateBilling:" + mResult.toString());
                    Log.d(TAG, "updateBilling:" + mResult.toString());
                    JSONObject parseObject = JSON.parseObject(JSON.toJSONString(mResult));
                    if (parseObject == null) {
                        Log.d("TranslateAPI", "ServiceContextManage updateBilling:--返回1");
                        listener.onError("1");
                        return;
                    }

                    String resultCode = parseObject.getString("code");
                    // Only "0" counts as success here. "0.0" is not accepted, unlike in
                    // TokenManage.
                    if ("0".equals(resultCode)) {
                        String ss = parseObject.getString("data");
                        Log.d("TranslateAPI", "ServiceContextManage updateBilling:--ss==" + ss);
                        listener.onResult(ss);
                    } else {
                        Log.d("TranslateAPI", "ServiceContextManage updateBilling:--返回1");
                        listener.onError("1");
                    }
                } catch (Exception e) {
                    Log.d("TranslateAPI", "ServiceContextManage updateBilling:--返回 e 1");
                    listener.onError("1");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sent with _postAsyn rather than the body-posting calls used by the other methods. A null
     * result returns without calling the listener at all.
     */
    public static synchronized void rollBackBilling(String userId, String token, String contextId, IContextListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("token", token);
        params.put("serviceContextId", contextId);
        OkHttpClientManager.getInstance()._postAsyn(Config.getGateWay() + "statistic/billing/rollBackBilling", params,
                new OkHttpClientManager.ResultCallback<Object>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (listener != null) listener.onError(e.toString());
                        Log.i(TAG, "onError: " + e);
                    }

                    @Override
                    public void onResponse(Object mResult) {
                        if (mResult == null) {
                            return;
                        }
                        Log.i(TAG, "rollBackBilling:" + mResult.toString());
                        JSONObject parseObject = JSON.parseObject(JSON.toJSONString(mResult));
                        if (parseObject == null) {
                            listener.onError("");
                            return;
                        }

                        // Reads the key "resultCode", whereas updateBilling reads "code".
                        String resultCode = parseObject.getString("resultCode");
                        if ("0".equals(resultCode)) {
                            String ss = parseObject.getString("data");
                            try {
                                if (listener != null) {
                                    listener.onResult(ss);
                                }
                            } catch (Exception e) {
                                // An exception thrown inside listener.onResult is turned into
                                // onError("").
                                listener.onError("");
                            }
                        } else {
                            listener.onError("");
                        }
                    }
                });
    }


    /**
     * 3 打点计费接口，ContextId 为空时不请求
     *
     * @param contextId     记账ID
     * @param listener      接口
     */
    public static synchronized void managementBilling(String contextId, IContextListener listener) {
        // This overload never calls the listener. Results show up only as log lines, events and
        // failCount changes.
        Map<String, String> params = new HashMap<>();
        String serviceContextId = contextId;
        // An empty or null context id sends nothing and leaves failCount as it is.
        if (TextUtils.isEmpty(serviceContextId)) return;
        params.put("serviceContextId", contextId);
        // Current time in milliseconds labels each tick. A retry calls this method again, so it
        // carries a new id.
        params.put("id", System.currentTimeMillis() + "");
        OkHttpClientManager.postBodyStringAsyn(Config.getGateWay() + "statistic/billing/billingPerMinute", params,
                new OkHttpClientManager.ResultCallback<BaseData<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("打点计费", "失败  managementBilling e==" + e.getMessage());
                        // A transport error counts toward failCount the same way a refused tick
                        // does.
                        reconnectionBilling(contextId);
                    }

                    @Override
                    public void onResponse(BaseData<String> mResult) {
                        try {
                            // A null mResult throws here and is caught below, so it also counts as
                            // a failure and is retried.
                            if (mResult.ok()) {
                                failCount = 0;
                                Log.e("打点计费", "打点结算电话 成功 response;;ContextId==" + contextId + ";;" + new Gson().toJson(mResult));
                            } else {
                                // Code "4007" resets the count and posts ArrearsEvent with no
                                // retry.
                                if (mResult.code != null && mResult.code.equals("4007")) {
                                    failCount = 0;
                                    Log.e("打点计费", "打点结算 成功 response欠费了");
                                    Log.d("电话翻译", "打点结算 成功 response欠费了");
                                    EventBus.getDefault().post(new ArrearsEvent());
                                } else {
                                    Log.e("打点计费", "打点结算 失败 response" + new Gson().toJson(mResult));
                                    reconnectionBilling(contextId);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            reconnectionBilling(contextId);
                        }
                    }
                });
    }

    /**
     * 3 打点计费接口，ContextId 为空时不请求
     *
     * @param contextId     记账ID
     * @param mLxServer     服务ID，耳机服务时附带左右耳机SN号
     * @param listener      接口
     */
    public static synchronized void managementBilling(String contextId, int mLxServer, IContextListener listener) {
        Map<String, String> params = new HashMap<>();
        String serviceContextId = contextId;
        if (TextUtils.isEmpty(serviceContextId)) return;
        // SNs come from MMKV under "leftSn" and "rightSn".
        String leftSn = MMKVPreferencesUtils.INSTANCE.getString("leftSn");
        String rightSn = MMKVPreferencesUtils.INSTANCE.getString("rightSn");
        Log.d("左右耳机SN号--->", "leftSn:" + leftSn + ";;;rightSn：" + rightSn);
        // SNs are attached only for service ids 91, 92, 94 and 95 and only while Condition reports
        // a paired headset.
        if ((mLxServer == 91 || mLxServer == 92 || mLxServer == 94 || mLxServer == 95)) {
            if (Condition.INSTANCE.isTwsConnectPari()) {
                // TextUtils.equals(x, null) is true only when x is null, so an empty SN still
                // counts as present. Left only gives deviceId, right only gives secondDeviceId,
                // both gives both, and neither adds no device field.
                if (!TextUtils.equals(leftSn, null) && TextUtils.equals(rightSn, null)) {
                    params.put("deviceId", leftSn);
                } else if (TextUtils.equals(leftSn, null) && !TextUtils.equals(rightSn, null)) {
                    params.put("secondDeviceId", rightSn);
                } else if (!TextUtils.equals(leftSn, null) && !TextUtils.equals(rightSn, null)) {
                    params.put("deviceId", leftSn);
                    params.put("secondDeviceId", rightSn);
                }
            }
        }
        params.put("serviceContextId", contextId);
        params.put("id", System.currentTimeMillis() + "");
        Log.d("打点计费--->", "managementBilling 2 ");
        OkHttpClientManager.postBodyStringAsyn(Config.getGateWay() + "statistic/billing/billingPerMinute", params,
                new OkHttpClientManager.ResultCallback<BaseData<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("打点计费", "失败  managementBilling e==" + e.getMessage());
                        reconnectionBilling(contextId);
                    }

                    @Override
                    public void onResponse(BaseData<String> mResult) {
                        try {
                            if (mResult.ok()) {
                                failCount = 0;
                                Log.e("打点计费", "打点结算 成功 response;;ContextId==" + contextId + ";;" + new Gson().toJson(mResult));
                            } else {
                                if (mResult.code != null && mResult.code.equals("4007")) {
                                    failCount = 0;
                                    Log.e("打点计费", "打点结算 成功 response欠费了");
                                    Log.d("电话翻译", "打点结算 成功 response欠费了");
                                    EventBus.getDefault().post(new ArrearsEvent());
                                } else if (mResult.code != null && mResult.code.equals("1227")) {
                                    EventBus.getDefault().post(new TranslateEvent(3));
                                } else {
                                    Log.e("打点计费", "打点结算 失败 response" + new Gson().toJson(mResult));
                                    // The retry goes through reconnectionBilling to the
                                    // two-argument overload, so retried ticks carry no device ids
                                    // and no "1227" handling.
                                    reconnectionBilling(contextId);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            reconnectionBilling(contextId);
                        }
                    }
                });
    }

    /**
     * Sends the tick again at once with no delay. Starting from 0, failures one to three retry
     * with failCount 1, 2 and 3. The fourth makes it 4 > 3, posts StopCaptureTranslateEvent and
     * stops. The count is not reset here, so it stays above 3 until a success or "4007". Until
     * then any later failure stops at once.
     */
    private static void reconnectionBilling(String contextId) {
        failCount++; // 记录连续失败次数
        if (failCount > 3) {
            EventBus.getDefault().post(new StopCaptureTranslateEvent(ErrorType.ERR_RECONNECT_MULTIPLE));
            return;
        }
        Log.e("打点计费", "打点结算失败了 重新开始 failCount==" + failCount);
        // Passing a null listener is fine: this overload never uses it.
        managementBilling(contextId, null);
    }

}
