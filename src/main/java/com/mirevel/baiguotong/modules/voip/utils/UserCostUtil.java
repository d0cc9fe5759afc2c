/*
 * Keeps the state of one VoIP call in a process-wide singleton and reports it when the call ends.
 * initServer resets the fields for a new call, and the call screens fill the rest through setters.
 * releaseServer first asks the gateway to drop the session via releaseEndpoint, then posts the
 * billing release, which releaseAgain retries on network errors. A release answered with code 0 or
 * 4021 ends in released, which wipes the call fields, so saveCallRecord has to run before that
 * response arrives or it finds no number and writes nothing.
 */
package com.mirevel.baiguotong.modules.voip.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.common_utils.login.LoginManage;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.Country;
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil;
import com.mirevel.baiguotong.modules.voip.bean.CallRecordDetail;
import com.mirevel.baiguotong.modules.voip.bean.CallState;
import com.mirevel.baiguotong.modules.voip.bean.Endpoint;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIPDBHelper;
import com.mirevel.baiguotong.modules.voip.db.MessageVoIP;
import com.mirevel.baiguotong.modules.voip.db.MessageVoIPDBHelper;
import com.mirevel.baiguotong.modules.voip.event.UpdateMessageVoIPEvent;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.StorageUtils;
import com.mirevel.baiguotong.utils.UmengEventUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class UserCostUtil {

    /**
     * Log tag for the release flow and setCallState; releaseEndpoint and saveCallRecord log under
     * their own tags.
     */
    private final String TAG = "DialActivity";
    /**
     * Stored as given; saveCallRecord copies it onto the saved message.
     */
    public long callRecordId;
    /**
     * When releaseServer fills endTime it uses SystemClock.elapsedRealtime() in milliseconds, and
     * saveCallRecord subtracts secondTime from it, so both must be decimal text that
     * Long.parseLong accepts.
     */
    private String callType, countryCode, destination, endTime, endpointId, fromLan, name, regionId, remainingTime, secondTime, serverContextId, startTime, toLan, uid;
    private String phoneNumber;
    private String incomingPrice;
    private String outgoingPrice;
    private String servicePrice;
    private String recordId;
    /**
     * Session handle for releaseEndpoint; set by setEndpoint and cleared only when the gateway
     * confirms the session release.
     */
    private Endpoint endpoint;
    /**
     * Sent as errorMessage in the release report.
     */
    private String error;
    /**
     * Sent as normalHangup; initServer does not reset it, so it keeps the last value set until
     * setNormalHangup runs again.
     */
    private boolean isNormalHangup;

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile UserCostUtil mInstance;
    private UserCostUtil() {
    }

    /**
     * The value is stored before the log line, so a null argument is kept and then throws on
     * name(); saveCallRecord writes the state's name as both content and call state of the saved
     * message.
     */
    public void setCallState(CallState callState) {
        this.callState = callState;
        Log.i(TAG, "setCallState: " + callState.name());
    }

    public static UserCostUtil getInstance() {
        if (mInstance == null) {
            synchronized (UserCostUtil.class) {
                if (mInstance == null) {
                    mInstance = new UserCostUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Set once a release report has been posted; while true, releaseServer sends nothing. Cleared
     * only by initServer or by released after a matching success.
     */
    private boolean releasing = false;

    /**
     * Lifts the releasing and save guards so this call can be reported and logged once. Fields not
     * set here, such as callType, destination, error and isNormalHangup, keep the previous call's
     * values until their setters run.
     */
    public synchronized void initServer(String phoneNumber, String name, String regionId, String endpointId,
                                        String recordId, String incomingPrice, String outgoingPrice, String servicePrice) {
        save = false;
        this.regionId = regionId;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.endpointId = endpointId;
        this.recordId = recordId;
        this.incomingPrice = incomingPrice;
        this.outgoingPrice = outgoingPrice;
        this.servicePrice = servicePrice;
        releasing = false;
        endTime = null;
        secondTime = null;
        startTime = null;
        isHangupSide = false;
    }

    /**
     * Starts as NotConnected and is reset by neither initServer nor clear, so setCallState has to
     * run for each call.
     */
    private CallState callState = CallState.NotConnected;
    /**
     * Sent as hangupSide: true gives "caller", false gives "callee"; initServer resets it to
     * false.
     */
    private boolean isHangupSide;//是否主动挂断方

    public synchronized void releaseServer(Context context) {
        // The session release is posted before any guard, so it is attempted again even when the
        // report itself is skipped.
        releaseEndpoint();
        // No endpoint id means nothing to bill, and releasing means a report is already in flight.
        // Nulling endpointId here makes a later successful response treat the id as free and clear
        // the fields in released.
        if (endpointId == null || releasing) {
            endpointId = null;
            return;
        }
        // Without an outgoing or service price the method returns before setting releasing, so a
        // later call with prices filled can still report.
        if (TextUtils.isEmpty(outgoingPrice)) {
            return;
        }
        if (TextUtils.isEmpty(servicePrice)) {
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("userId", getUid());
        params.put("contextId", serverContextId);
        params.put("endpointId", endpointId);
        params.put("recordId", recordId);
        // Both durations are constant text, not measured from the call.
        params.put("incomingDuration", "2");//来电通话时长
        params.put("outgoingDuration", "30");//去电通话时长

        // A call that never got a start time reports "0" and keeps "0" in the field, which also
        // keeps the next check from stamping an end time.
        params.put("startTime", startTime == null ? "0" : startTime);
        startTime = startTime == null ? "0" : startTime;

        // Example: startTime "12000" and no endTime gives endTime the current elapsedRealtime, say
        // "75000"; with startTime "0", endTime stays null and is sent as "0".
        if (!"0".equals(startTime) && endTime == null) {
            endTime = String.valueOf(SystemClock.elapsedRealtime());
        }

        params.put("endTime", endTime == null ? "0" : endTime);
        params.put("incomingPrice", incomingPrice);
        params.put("price", outgoingPrice);
        params.put("servicePrice", servicePrice);
        params.put("status", "00");
        params.put("regionId", regionId);
        // getThough ends true only when secondTime already had a value; an empty one becomes "0"
        // and marks the call as not through, both in the report and in the Umeng event.
        boolean getThough = true;
        if (TextUtils.isEmpty(secondTime)) {
            secondTime = "0";
            getThough = false;
        }
        params.put("secondTime", secondTime);

        // Detail object nested in params under voipCallRecordsSub; location is longitude then
        // latitude, joined by a comma.
        JSONObject sub = new JSONObject();
        sub.put("voipCallRecordsId", recordId);
        sub.put("sysType", "Android");
        sub.put("sysLan", AppUtil.languageType);
        sub.put("phoneBrand", Build.BRAND);
        sub.put("location", LoginManage.INSTANCE.longitudeIp() + "," + LoginManage.INSTANCE.latitudeIp());

        sub.put("fromLan", fromLan);
        sub.put("toLan", toLan);
        sub.put("getThough", getThough);
        sub.put("errorMessage", error);
        sub.put("hangupSide", isHangupSide ? "caller" : "callee");
        // True whenever PrologueUtils holds a message; the user's prologue setting is not read
        // here.
        sub.put("usePrologue", PrologueUtils.getInstance().getMsg() != null);
        sub.put("normalHangup", isNormalHangup);

        sub.put("country", LoginManage.INSTANCE.getCountryIp());
        sub.put("destination", destination);


        params.put("voipCallRecordsSub", sub);
        // Set inside the synchronized method before the post, so a second releaseServer from any
        // thread returns at the guard above.
        releasing = true;
        // Wall-clock time used only in the log lines of this release.
        final long time = System.currentTimeMillis();
        Log.d(TAG, "releaseServer:endpoint start endpointID= " + endpointId + " time=" + time);

        UmengEventUtil.getInstance().pubVoipEvent3(getThough);

        Log.d(TAG, "releaseServer: " + params);
        // params is shared with releaseAgain, so a retry posts exactly this body, and released
        // compares the current id against the endpointId inside it.
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "keymanager/releaseEndpoint", params, new OkHttpClientManager.ResultCallback<Object>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error the flag stays set while the same params map is posted again
                // through releaseAgain, so a releaseServer call meanwhile sends no second report.
                releaseAgain(params);
                Log.d(TAG, "releaseServer:endpoint onError endpointID= " + endpointId + " time=" + time);
            }

            @Override
            public void onResponse(Object object) {
                try {
                    String s = JSON.toJSONString(object);
                    Log.i(TAG, "onResponse: " + s);
                    JSONObject object2 = JSON.parseObject(s);
                    int code = object2.getIntValue("code");
                    // Codes 0 and 4021 both count as released. Only then are the call fields
                    // cleared, unless a new call's endpoint has been set meanwhile. On any other
                    // code, releasing stays true, so later releaseServer calls do nothing until
                    // initServer resets it.
                    if (code == 0 || code == 4021) {
                        released((String) params.get("endpointId"));
                        Log.d(TAG, "releaseServer:endpoint finish 成功 endpointID= " + endpointId + " time=" + time);
                    } else {
                        Log.d(TAG, "releaseServer:endpoint finish 失败 endpointID= " + endpointId + " time=" + time);
                    }
                } catch (Exception e) {
                    // A response that can't be parsed is only logged, leaving releasing set.
                    e.printStackTrace();
                    Log.d(TAG, "releaseServer:endpoint finish 失败 exception endpointID= " + endpointId + " time=" + time + " exception=" + e);
                }
            }
        });
    }

    /**
     * Re-posts an already-built release body. Each network error posts it again after 5 seconds,
     * until a response arrives.
     */
    public void releaseAgain(final Map<String, Object> params) {
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "keymanager/releaseEndpoint", params, new OkHttpClientManager.ResultCallback<Object>() {
            @Override
            public void onError(Request request, Exception e) {
                // Posting to the main looper lets the delay run from a callback thread that may
                // have no looper; the lambda reposts the same map.
                new Handler(Looper.getMainLooper()).postDelayed(() -> releaseAgain(params), 5000L);
                Log.d(TAG, "releaseServer:endpoint onError endpointID= " + endpointId);
            }

            @Override
            public void onResponse(Object object) {
                try {
                    String s = JSON.toJSONString(object);
                    Log.i(TAG, "onResponse: " + s);
                    JSONObject object2 = JSON.parseObject(s);
                    int code = object2.getIntValue("code");
                    // Any other code is logged and not retried, leaving releasing true as in
                    // releaseServer.
                    if (code == 0 || code == 4021) {
                        released((String) params.get("endpointId"));
                        Log.d(TAG, "releaseServer:endpoint finish 成功 endpointID= " + endpointId + " time=");
                    } else {
                        Log.d(TAG, "releaseServer:endpoint finish 失败 endpointID= " + endpointId + " time=");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "releaseServer:endpoint finish 失败 exception endpointID= " + endpointId + " time= exception=" + e);
                }
            }
        });
    }

    /**
     * Makes saveCallRecord write each call once; reset by initServer and setEndpoint.
     */
    private boolean save = false;

    /**
     * Writes the finished call to the per-user detail list in StorageUtils, the contact table and
     * the message table, then posts UpdateMessageVoIPEvent so listeners can reload. With no number
     * set, as after a successful release has cleared the fields, nothing is written.
     */
    public void saveCallRecord(Context context) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        if (save) {
            return;
        }
        // Set before any write, so a failure further down still blocks a second attempt for this
        // call.
        save = true;
        MessageVoIP voIP = new MessageVoIP();
        voIP.setIsRead("1");
        // Country name of the first match for the number, or an empty string when the lookup finds
        // none.
        List<Country> list = CountryDaoUtil.getInstance().getCountryByNumber(phoneNumber, false);
        String str = "";
        voIP.setCountryArea(list != null && list.size() > 0 ? list.get(0).getCountryName() : str);
        voIP.setNumber(phoneNumber);
        voIP.setName(name);
        voIP.setMsgType("1");
        // May be "0" when releaseServer has already run on a call without a start time.
        voIP.setTime(startTime);
        voIP.setSendType(callType);
        voIP.setContent(callState != null ? callState.name() : "");
        voIP.setCallRecordId(callRecordId);

        CallRecordDetail callRecordDetail = new CallRecordDetail();
        callRecordDetail.setNumber(phoneNumber);
        callRecordDetail.setDate(System.currentTimeMillis() + "");
        // Example: endTime "95000" and secondTime "35000" give a duration of "60000" and a date
        // 60000 ms before now. Without both times, the date is now and no duration is set.
        // Non-numeric text makes Long.parseLong throw, leaving save set and nothing stored.
        if (!TextUtils.isEmpty(secondTime) && !TextUtils.isEmpty(endTime)) {
            callRecordDetail.setDuration(String.valueOf(Long.parseLong(endTime) - Long.parseLong(secondTime)));
            voIP.setDuration(String.valueOf(Long.parseLong(endTime) - Long.parseLong(secondTime)));
            callRecordDetail.setDate(String.valueOf(System.currentTimeMillis() - (Long.parseLong(endTime) - Long.parseLong(secondTime))));
        }
        CountryDaoUtil.getInstance().getCountryByNumber(phoneNumber, false);
        callRecordDetail.setCountry(list != null && list.size() > 0 ? list.get(0).getCountryName() : str);

        StorageUtils<CallRecordDetail> callDetail = new StorageUtils<>(CallRecordDetail.class, context);

        // The list key includes uid, so each user has a separate history; the newest entry goes
        // first.
        List<CallRecordDetail> items = callDetail.getItemsByTag(uid + "CALL_RECORD_DETAIL");
        items.add(0, callRecordDetail);
        new StorageUtils<>(CallRecordDetail.class, context).saveItemsByTag(items, uid + "CALL_RECORD_DETAIL");
        // A null state is stored as NotConnected both in the message and in the field.
        if (callState == null) {
            callState = CallState.NotConnected;
        }
        voIP.setCallState(callState.name());
        Log.d("当前的联系", "saveCallRecord---中英插入---" + getInstance().getDestination());
        // getInstance() returns this same object, so this is the destination set for the current
        // call.
        ContactVoIPDBHelper.getInstance().insertByNumber(phoneNumber, getInstance().getDestination(), fromLan, toLan);
        MessageVoIPDBHelper.getInstance().insert(voIP);
        EventBus.getDefault().post(new UpdateMessageVoIPEvent());
    }

    /**
     * Asks the gateway to drop the VoIP session of endpoint. endpoint is nulled only on an ok
     * reply; on an error or a failed reply it stays, so the next releaseServer posts the same
     * session again.
     */
    private void releaseEndpoint() {
        if (endpoint == null) {
            Log.d("释放资源", "releaseEndpoint--");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userName", UserUtils.getUid());
        params.put("sessionId", endpoint.getSessionId());

        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/putVoipSession", params, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {

            @Override
            public void onError(Request request, Exception e) {
                Log.d("释放资源", "失败--e==" + e.getMessage());
            }

            @Override
            public void onResponse(BaseData<Object> objectBaseData) {
                if (objectBaseData != null && objectBaseData.ok()) {
                    Log.d("释放资源", "成功--e");
                    endpoint = null;
                } else {
                    Log.d("释放资源", "失败--response");
                }
            }
        });


    }

    /**
     * Ends a successful release: the call fields are cleared unless a new call's endpoint has been
     * set meanwhile.
     */
    private synchronized void released(String releasedEndpointId) {
        // A null endpointId also counts as a match, as after the early return in releaseServer.
        if (endpointId == null || TextUtils.equals(releasedEndpointId, endpointId)) {
            clear();
            releasing = false;
        }
    }

    /**
     * servicePrice, recordId, regionId, callState, endpoint and the save flag are among the fields
     * left untouched; they keep their values until initServer or their setters change them.
     */
    private void clear() {
        phoneNumber = null;
        incomingPrice = null;
        outgoingPrice = null;
        name = null;
        endpointId = null;
        endTime = null;
        secondTime = null;
        startTime = null;
        serverContextId = null;
    }

    public CallState getCallState() {
        return callState;
    }

    public String getCallType() {
        return callType;
    }


    public String getCountryCode() {
        return countryCode;
    }

    public String getDestination() {
        return destination;
    }

    public Endpoint getEndpoint() {
        return endpoint;
    }

    public String getEndpointId() {
        return endpointId;
    }

    public String getError() {
        return error;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getSecondTime() {
        return secondTime;
    }

    public String getServerContextId() {
        return serverContextId;
    }

    public String getUid() {
        return uid;
    }

    public void setCallRecordId(long callRecordId) {
        this.callRecordId = callRecordId;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndpoint(Endpoint endpoint) {
        // A new endpoint re-arms saveCallRecord for the next call, as initServer does.
        save = false;
        this.endpoint = endpoint;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFromLan(String fromLan) {
        this.fromLan = fromLan;
    }

    public void setHangupSide(boolean hangupSide) {
        isHangupSide = hangupSide;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormalHangup(boolean normalHangup) {
        isNormalHangup = normalHangup;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setSecondTime(String secondTime) {
        this.secondTime = secondTime;
    }

    public void setServerContextId(String serverContextId) {
        this.serverContextId = serverContextId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setToLan(String toLan) {
        this.toLan = toLan;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
