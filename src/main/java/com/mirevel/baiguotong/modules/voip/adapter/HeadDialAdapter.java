/*
 * Binds each HeadDial's title text and icon resource into a row. The one-argument constructor uses
 * item_head_dial; the two-argument one takes any layout that holds tv_title and img_icon.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.voip.bean.HeadDial;

import java.util.List;

public class HeadDialAdapter extends BaseQuickAdapter<HeadDial, BaseViewHolder> {

    public HeadDialAdapter(List<HeadDial> data) {
        super(R.layout.item_head_dial, data);
    }

    public HeadDialAdapter(int layoutResId, List<HeadDial> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadDial item) {

        helper.setText(R.id.tv_title, item.title)
                .setImageResource(R.id.img_icon, item.icon);

    }
}
