/*
 * Lists number capabilities, each row showing the capability text and its explanation, with the
 * explanation view gone when the text is null or empty.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.voip.bean.NumberCapability;

import java.util.List;

public class NumberCapabilityAdapter extends BaseQuickAdapter<NumberCapability, BaseViewHolder> {
    public NumberCapabilityAdapter(List<NumberCapability> data) {
        super(R.layout.item_number_capability, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NumberCapability item) {

        helper.setText(R.id.tv_content, item.capability)
                .setText(R.id.tv_explain, item.explain)
                .setGone(R.id.tv_explain, TextUtils.isEmpty(item.explain));

        // The item's selected flag sets the view's selected state, which state-list drawables can
        // reflect.
        helper.getView(R.id.img_select).setSelected(item.selected);
    }
}
