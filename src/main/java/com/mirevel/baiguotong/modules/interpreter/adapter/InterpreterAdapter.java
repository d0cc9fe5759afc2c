/*
 * Binds each InterpreterInfo to an item_interpreter row, showing the price, the name, a country
 * image and a portrait. It shows service icons according to the letters in serviceType. getPoint
 * turns the stored price into a decimal string before it goes into the localized format string.
 * Glide loads the portrait with a listener that logs failures.
 */
package com.mirevel.baiguotong.modules.interpreter.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.GlideApp;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.interpreter.bean.InterpreterInfo;
import com.mirevel.baiguotong.utils.SystemUtil;

public class InterpreterAdapter extends BaseQuickAdapter<InterpreterInfo, BaseViewHolder> {

    public InterpreterAdapter() {
        super(R.layout.item_interpreter);
    }

    @Override
    protected void convert(BaseViewHolder holder, InterpreterInfo item) {
        // Letters A, B and C match the ids that InterpreterService.getInterpreterServiceList gives
        // its first three services. The divider is made invisible, not gone, only on the row whose
        // position equals getItemCount() - 1, which is the last row.
        holder.setText(R.id.tv_price, String.format(getContext().getString(R.string.点每分钟), getPoint(item.price)))
                .setText(R.id.tv_name, item.name)
                .setGone(R.id.iv_call, !item.serviceType.contains("A"))
                .setGone(R.id.iv_video, !item.serviceType.contains("B"))
                .setGone(R.id.iv_audio, !item.serviceType.contains("C"))
                .setVisible(R.id.divider, getItemPosition(item) != getItemCount() - 1)
                .setGone(R.id.img_country, TextUtils.isEmpty(item.country));
        ShapeableImageView imageView = holder.getView(R.id.siv_portrait);
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning true marks the failure as handled, so Glide does not pass it on to the
                // target.
                Log.i("TAG", "onLoadFailed: "+e);
                return true;
            }
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide set the loaded drawable on the image view as usual.
                return false;
            }
        };
        GlideApp.with(getContext()).load(item.avatar).listener(requestListener).placeholder(R.drawable.head_me).error(R.drawable.head_me).into(imageView);
    }

    /**
     * 获取每分钟费用, 整数通话费用换成小数
     */
    public String getPoint(String money) {
        // A null or empty price is returned unchanged. Any other value must parse as a double, or
        // parseDouble throws NumberFormatException. For "150" the value is divided by 100 with
        // scale 2, giving 1.5, which String.valueOf prints as "1.5".
        if (TextUtils.isEmpty(money)) return money;
        return String.valueOf(SystemUtil.div(Double.parseDouble(money), 100.0, 2));
    }
}
