package com.mirevel.baiguotong.utils;

import android.content.Context;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.data.bean.PayMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment methods of this build: Google Play builds pay with Google Pay or PayPal/card, the
 * oppo channel with its WeChat and Alipay, other builds with WeChat, Alipay, PayPal and card.
 */
public class PayMethodUtils {
    private static final PayMethodUtils INSTANCE = new PayMethodUtils();

    private PayMethodUtils() {
    }

    public static PayMethodUtils getInstance() {
        return INSTANCE;
    }

    public List<PayMethod> getPayMethods(Context context) {
        List<PayMethod> list = new ArrayList<>();
        if (Config.GOOGLE) {
            list.add(new PayMethod("Google Pay", "GOOGLE_PAY", R.drawable.google_1, "USD"));
            list.add(paypal());
            list.add(card());
        } else if (Config.isOppoChannel) {
            list.add(new PayMethod(context.getString(R.string.微信支付), "WX_OPPO", R.drawable.icon_wechat, "CNY"));
            list.add(new PayMethod(context.getString(R.string.支付宝), "ALIPAY_OPPO", R.drawable.icon_alipay, "CNY"));
        } else {
            list.add(new PayMethod(context.getString(R.string.微信支付), "WX_APP", R.drawable.icon_wechat, "CNY"));
            list.add(new PayMethod(context.getString(R.string.支付宝), "ALIPAY_MOBILE", R.drawable.icon_alipay, "CNY"));
            list.add(paypal());
            list.add(card());
        }
        return list;
    }

    /**
     * PayPal only (goods bought in the web shop).
     */
    public List<PayMethod> getPayPal(Context context) {
        List<PayMethod> list = new ArrayList<>();
        list.add(paypal());
        return list;
    }

    /**
     * The methods of this build whose app is installed (WeChat, Alipay).
     */
    public List<PayMethod> getCurrentPayMethods(Context context) {
        List<PayMethod> list = new ArrayList<>();
        for (PayMethod method : getPayMethods(context)) {
            if (method.payChannel.startsWith("WX") && !SystemUtil.isWeixinAvilible(context)) {
                continue;
            }
            if (method.payChannel.startsWith("ALIPAY") && !SystemUtil.checkAliPayInstalled(context)) {
                continue;
            }
            list.add(method);
        }
        return list;
    }

    private static PayMethod paypal() {
        return new PayMethod("PayPal", "PAYPAL_APP", R.drawable.icon_card, "USD");
    }

    private static PayMethod card() {
        return new PayMethod("Credit Card", "CREDIT_CARD", R.drawable.icon_card, "USD");
    }
}
