/*
 * Shows each ChatListMenu entry's title in the caller-supplied row layout, which must contain a
 * view with id title.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.enity.ChatListMenu;

import java.util.List;

public class ChatListMenuAdapter extends BaseQuickAdapter<ChatListMenu, BaseViewHolder> {
    public ChatListMenuAdapter(int layoutResId, List<ChatListMenu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatListMenu item) {
        helper.setText(R.id.title, item.getTitle());
    }
}
