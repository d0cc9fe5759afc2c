package com.mirevel.baiguotong.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * The balance check before a paid service starts. The server answers the minutes the user may
 * still use (keymanager/getQuota, or keymanager/getFsQuota for calls to a phone number); code 4007
 * means no balance. Nothing is started or reported usable unless the server grants at least one
 * minute: a failed request counts as no quota.
 */
public class QuotaUtil {
    private static final String TAG = "QuotaUtil";
    /**
     * Listener value when the quota could not be asked (network or server error).
     */
    public static final long SERVER_ERROR = -1L;
    /**
     * Listener value when the balance is too low.
     */
    public static final long NO_BALANCE = -2L;
    private static final String CODE_NO_BALANCE = "4007";

    public interface QuotaListener {
        /**
         * @param minutes minutes left, or SERVER_ERROR / NO_BALANCE for the listener forms
         */
        void onQuota(long minutes);
    }

    private QuotaUtil() {
    }

    /**
     * Minutes left for the service; a failed check gives 0.
     */
    public static void getQuota(LxService service, QuotaListener listener) {
        request("keymanager/getQuota", params(service, null, null), minutes -> listener.onQuota(Math.max(minutes, 0)));
    }

    /**
     * Minutes left for the service and language pair; isInterpreter "1" asks for a call with an
     * interpreter. A failed check gives 0.
     */
    public static void getQuotaWithLan(LxService service, String lanFrom, String lanTo, String isInterpreter, QuotaListener listener) {
        Map<String, Object> params = params(service, lanFrom, lanTo);
        if (!TextUtils.isEmpty(isInterpreter)) {
            params.put("isInterpreter", isInterpreter);
        }
        request("keymanager/getQuota", params, minutes -> listener.onQuota(Math.max(minutes, 0)));
    }

    /**
     * Minutes left for a translated call to phoneNumber; a failed check gives 0.
     */
    public static void getQuotaFs(String phoneNumber, LxService service, String lanFrom, String lanTo, QuotaListener listener) {
        Map<String, Object> params = params(service, lanFrom, lanTo);
        params.put("targetNumber", phoneNumber);
        request("keymanager/getFsQuota", params, minutes -> listener.onQuota(Math.max(minutes, 0)));
    }

    /**
     * Checks the quota for the service and reports the minutes, or SERVER_ERROR, or NO_BALANCE
     * after telling the user the balance is too low.
     */
    public static void getQuotaListener(LxService service, View anchor, QuotaListener listener) {
        request("keymanager/getQuota", params(service, null, null), minutes -> report(anchor.getContext(), minutes, listener));
    }

    /**
     * As getQuotaListener, for a language pair; basic asks for the basic translation model.
     */
    public static void getQuotaRetailListener(String lanFrom, String lanTo, LxService service, View anchor, boolean basic, QuotaListener listener) {
        Map<String, Object> params = params(service, lanFrom, lanTo);
        params.put("basic", basic);
        request("keymanager/getQuota", params, minutes -> report(anchor.getContext(), minutes, listener));
    }

    /**
     * Opens the service's screen when at least one minute is left; otherwise tells the user why
     * not.
     */
    public static void getQuota(LxService service, Class<?> activity, View anchor) {
        request("keymanager/getQuota", params(service, null, null), minutes -> launch(anchor.getContext(), minutes, activity));
    }

    /**
     * As getQuota(service, activity, anchor), for a language pair and model.
     */
    public static void getQuotaRetail(String lanFrom, String lanTo, LxService service, Class<?> activity, View anchor, boolean basic) {
        Map<String, Object> params = params(service, lanFrom, lanTo);
        params.put("basic", basic);
        request("keymanager/getQuota", params, minutes -> launch(anchor.getContext(), minutes, activity));
    }

    private static void report(Context context, long minutes, QuotaListener listener) {
        if (minutes == NO_BALANCE) {
            ToastUtil.showShort(context, R.string.余额不足);
        }
        listener.onQuota(minutes);
    }

    private static void launch(Context context, long minutes, Class<?> activity) {
        if (minutes == SERVER_ERROR) {
            ToastUtil.showShort(context, R.string.网络异常);
        } else if (minutes < 1) {
            ToastUtil.showShort(context, R.string.余额不足);
        } else {
            Intent intent = new Intent(context, activity);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private static Map<String, Object> params(LxService service, String lanFrom, String lanTo) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserUtils.getUid());
        params.put("lxServiceId", service == null ? null : service.id());
        if (lanFrom != null) {
            params.put("lanFrom", lanFrom);
        }
        if (lanTo != null) {
            params.put("lanTo", lanTo);
        }
        return params;
    }

    /**
     * Asks the server and hands on the minutes (whole minutes, rounded down), NO_BALANCE for
     * code 4007 or less than a minute, SERVER_ERROR otherwise.
     */
    private static void request(String path, Map<String, Object> params, QuotaListener result) {
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + path, params,
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.d(TAG, path + " failed: " + e);
                        result.onQuota(SERVER_ERROR);
                    }

                    @Override
                    public void onResponse(String response) {
                        result.onQuota(minutesOf(response));
                    }
                });
    }

    private static long minutesOf(String response) {
        try {
            JSONObject json = JSON.parseObject(response);
            String code = json == null ? null : json.getString("code");
            if (CODE_NO_BALANCE.equals(code)) {
                return NO_BALANCE;
            }
            if (!"0".equals(code)) {
                return SERVER_ERROR;
            }
            String data = json.getString("data");
            long minutes = TextUtils.isEmpty(data) ? 0 : (long) Math.floor(Double.parseDouble(data));
            return minutes < 1 ? NO_BALANCE : minutes;
        } catch (Exception e) {
            Log.d(TAG, "unreadable quota: " + response);
            return SERVER_ERROR;
        }
    }
}
