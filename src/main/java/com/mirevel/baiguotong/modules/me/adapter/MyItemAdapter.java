/*
 * Binds each MyItem to an item_my_item row, putting its title in the text view and its icon in the
 * image view. The constructor's list is the data shown at first.
 */
package com.mirevel.baiguotong.modules.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.me.bean.MyItem;

import java.util.List;

public class MyItemAdapter extends BaseQuickAdapter<MyItem, BaseViewHolder> {
    public MyItemAdapter(List<MyItem> data) {
        super(R.layout.item_my_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyItem myItem) {
        holder.setText(R.id.tv, myItem.title).setImageResource(R.id.iv, myItem.icon);
    }
}
