/*
 * Binds each DemoBean to item_demo, setting only its name as the title text.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.voip.bean.DemoBean;

import java.util.List;

public class DemoListAdapter extends BaseQuickAdapter<DemoBean, BaseViewHolder> {

    public DemoListAdapter(List<DemoBean> data) {
        super(R.layout.item_demo, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DemoBean item) {
        helper.setText(R.id.tv_title,item.getName());

    }
}
