/*
 * Binds each HumanService's name into tv_title of a layout chosen by the caller; the constructor
 * takes no data, so items are supplied later through the base adapter.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.voip.bean.HumanService;

public class HumanServiceAdapter extends BaseQuickAdapter<HumanService, BaseViewHolder> {


    public HumanServiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HumanService item) {
        helper.setText(R.id.tv_title, item.name);
    }
}
