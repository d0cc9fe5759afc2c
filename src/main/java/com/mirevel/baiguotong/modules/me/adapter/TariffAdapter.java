/*
 * Renders each Tariff as a row with two parts: a display name that LxService looks up by
 * serviceId, and a price string. The price comes from a format resource chosen by serviceId. The
 * price arrives as a string and is scaled through SystemUtil.div before formatting: getPoint
 * divides by 100 and getPointToken by 1000. Rows are supplied by TariffInquiryActivity through
 * setList.
 */
package com.mirevel.baiguotong.modules.me.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.me.bean.Tariff;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.utils.SystemUtil;

public class TariffAdapter extends BaseQuickAdapter<Tariff, BaseViewHolder> {
    public TariffAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tariff tariff) {
      Log.d("当前资费",tariff.serviceId);
        holder.setText(R.id.tv_name, LxService.getDisplayName(getContext(), tariff.serviceId))
                .setText(R.id.tv_price, getPrice(tariff));

    }

    /**
     * Checks serviceId against fixed ids in order, and the first match picks the format resource.
     * Ids 40 and 45 share one format.
     */
    private String getPrice(Tariff tariff) {
        if (tariff.serviceId.equals("23")) {
            return String.format(getContext().getString(R.string.点每月), getPoint(tariff.price));
        }
        if (tariff.serviceId.equals("32")) {
            return String.format(getContext().getString(R.string.点每年), getPoint(tariff.price));
        }

        if (tariff.serviceId.equals("33")) {
            return String.format(getContext().getString(R.string.点每分钟每人), getPoint(tariff.price));
        }
        if (tariff.serviceId.equals("40")) {
            return String.format(getContext().getString(R.string.点千字符), getPoint(tariff.price));
        }
        if (tariff.serviceId.equals("45")) {
            return String.format(getContext().getString(R.string.点千字符), getPoint(tariff.price));
        }
        // These five ids are the ones the activity hides unless Config.GOOGLE is set. They are the
        // only ones scaled by 1000 instead of 100.
        if (TextUtils.equals(tariff.serviceId, "57") || TextUtils.equals(tariff.serviceId, "58") || TextUtils.equals(tariff.serviceId, "59") || TextUtils.equals(tariff.serviceId, "60") || TextUtils.equals(tariff.serviceId, "73")) {
            return String.format(getContext().getString(R.string.点每token数), getPointToken(tariff.price));
        }


        // Ids 61 and 62 end up with the same format and scaling as the fallback below.
        if (tariff.serviceId.equals("61") || tariff.serviceId.equals("62")) {
            return String.format(getContext().getString(R.string.点每分钟), getPoint(tariff.price));
        }
        // Every id not matched above uses this format with the divide-by-100 scaling; for example,
        // id 27 with price "250" passes 250.0, 100 and 2 to SystemUtil.div.
        return String.format(getContext().getString(R.string.点每分钟), getPoint(tariff.price));
    }

    /**
     * A null or empty price is returned unchanged and goes into the format as it is; otherwise the
     * string is parsed as a double and divided by 100, with 2 as the last argument.
     */
    public  String getPoint(String price) {
        if (TextUtils.isEmpty(price))
            return price;
        return String.valueOf(SystemUtil.div(Double.parseDouble(price), 100, 2));
    }
    /**
     * Same as getPoint but with 1000 as the divisor; for example, "1500" becomes div(1500.0, 1000,
     * 2).
     */
    public  String getPointToken(String price) {
        if (TextUtils.isEmpty(price))
            return price;
        return String.valueOf(SystemUtil.div(Double.parseDouble(price), 1000, 2));
    }
}
