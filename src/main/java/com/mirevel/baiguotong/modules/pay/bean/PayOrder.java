/*
 * Starts payments through two channels. For Alipay, the result code is turned into a toast message
 * and a PayResultEvent posted on EventBus. For WeChat Pay, signed parameters are copied into a
 * PayReq and sent through the shared api on BaiGuoTongApplication. One lazily created instance is
 * shared through getInstance. The Alipay call is handed to ExecutorUtils and then returns to the
 * UI thread before showing anything, while this class only sends the WeChat request and reads no
 * WeChat result.
 */
package com.mirevel.baiguotong.modules.pay.bean;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.modules.data.event.PayResultEvent;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PayOrder {

    /**
     * volatile is needed for double-checked locking, so no thread can see a partly constructed
     * instance.
     */
    private static volatile PayOrder mInstance = null;//单例模式

    private PayOrder() {

    }

    public void initialise() {
    }

    /**
     * 双重检查锁定
     * 在同步块内额外检查一次实例是否已被创建
     */
    public static PayOrder getInstance() {
        // The unlocked check avoids taking the class lock once the instance exists.
        if (mInstance == null) {
            synchronized (PayOrder.class) {
                // 需要再次判断instance是否为空
                if (mInstance == null) {
                    mInstance = new PayOrder();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns at once. payV2 blocks until the Alipay flow ends, so it runs as a task on
     * ExecutorUtils. The activity builds the PayTask and receives the toast, so it must stay
     * usable until the flow ends.
     */
    public void aliPay(String payOrderInfo, Activity activity) {
        ExecutorUtils.getInstance().execute(() -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> resultStatus1 = alipay.payV2(payOrderInfo, true);

            // 更新UI线程
            activity.runOnUiThread(() -> {
                // requireNonNull throws if the result map has no resultStatus entry, and then no
                // toast is shown.
                String result = Objects.requireNonNull(resultStatus1.get("resultStatus"));
                ToastUtil.showLong(activity, getAliResult(activity, result));
            });

        });
    }

    /**
     * 支付宝支付结果
     *
     * @param activity     上下文
     * @param resultStatus 结果代码
     * @return String
     */
    private String getAliResult(Activity activity, String resultStatus) {
        String toastMsg;
        Log.d("web交互数据", "resultStatus==" + resultStatus);
        // Maps the Alipay status to a PayResultEvent code. 9000 posts 0, 6001 posts -1 and 8000
        // posts nothing. 4000, 5000, 6002, 6004 and any other code post 1. For example, "6001"
        // posts -1 and returns the user-cancelled text.
        switch (resultStatus) {
            case "9000":
                toastMsg = activity.getResources().getString(R.string.订单支付成功);
                EventBus.getDefault().post(new PayResultEvent(0));
                break;
            case "8000":
                toastMsg = activity.getResources().getString(R.string.正在处理中);
                break;
            case "4000":
                toastMsg = activity.getResources().getString(R.string.订单支付失败);
                EventBus.getDefault().post(new PayResultEvent(1));
                break;
            case "5000":
                EventBus.getDefault().post(new PayResultEvent(1));
                toastMsg = activity.getResources().getString(R.string.重复请求);
                break;
            case "6001":
                toastMsg = activity.getResources().getString(R.string.用户中途取消);
                EventBus.getDefault().post(new PayResultEvent(-1));
                break;
            case "6002":
                EventBus.getDefault().post(new PayResultEvent(1));
                toastMsg = activity.getResources().getString(R.string.网络连接出错);
                break;
            case "6004":
                EventBus.getDefault().post(new PayResultEvent(1));
                toastMsg = activity.getResources().getString(R.string.支付结果未知);
                break;
            default:
                EventBus.getDefault().post(new PayResultEvent(1));
                toastMsg = activity.getResources().getString(R.string.其它支付错误);
                break;
        }
        return toastMsg;
    }

    /**
     * Reads seven string keys from the JSON. Invalid JSON or any missing key throws JSONException,
     * so nothing is sent and false is returned. True only means the request was passed to sendReq,
     * not that payment finished.
     */
    public boolean wxPay(String payOrderInfo) {
        try {
            JSONObject jsonObject = new JSONObject(payOrderInfo);
            PayReq request = new PayReq();
            request.appId = jsonObject.getString("appId");
            request.partnerId = jsonObject.getString("partnerId");
            request.prepayId = jsonObject.getString("prepayId");
            request.packageValue = jsonObject.getString("packageValue");
            request.nonceStr = jsonObject.getString("nonceStr");
            request.timeStamp = jsonObject.getString("timeStamp");
            request.sign = jsonObject.getString("sign");

            BaiGuoTongApplication.api.sendReq(request);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the same request as the JSON overload, but from already parsed payParams. There is no
     * error path, so a null payParams throws.
     */
    public void wxPay(WxPayResponse wxPayResponse) {

        PayReq request = new PayReq();
        request.appId = wxPayResponse.payParams.getAppId();
        request.partnerId = wxPayResponse.payParams.getPartnerId();
        request.prepayId = wxPayResponse.payParams.getPrepayId();
        request.packageValue = wxPayResponse.payParams.getPackageValue();
        request.nonceStr = wxPayResponse.payParams.getNonceStr();
        request.timeStamp = wxPayResponse.payParams.getTimeStamp();
        request.sign = wxPayResponse.payParams.getSign();

        BaiGuoTongApplication.api.sendReq(request);
    }
}
