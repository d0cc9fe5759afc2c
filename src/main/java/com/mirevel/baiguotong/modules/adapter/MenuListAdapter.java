/*
 * Shows a list of plain strings as menu titles, with the divider hidden on the last row. The
 * no-argument constructor uses item_menu_list; the other constructor takes any layout that has
 * tv_title and divider.
 */
package com.mirevel.baiguotong.modules.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;

public class MenuListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MenuListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MenuListAdapter() {
        super(R.layout.item_menu_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_title, s)
                .setVisible(R.id.divider, getItemPosition(s) != getItemCount() - 1);
    }
}
