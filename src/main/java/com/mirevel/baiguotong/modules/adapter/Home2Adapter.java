/*
 * Shows tiles, each with the title and icon resource from a Home2Item. The caller supplies the
 * layout, which must contain tv_title and img_icon.
 */
package com.mirevel.baiguotong.modules.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.data.bean.Home2Item;

import java.util.List;

public class Home2Adapter extends BaseQuickAdapter<Home2Item, BaseViewHolder> {
    public Home2Adapter(int layoutResId, List<Home2Item> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home2Item item) {
        helper.setText(R.id.tv_title,item.title)
                .setImageResource(R.id.img_icon,item.icon);
    }
}
