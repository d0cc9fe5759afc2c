/*
 * Binds a list of ChatChannel entries into item_chat_channel rows, each showing the channel's
 * title text and its logo image.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.enity.ChatChannel;

import java.util.List;

public class ChatChannelAdapter extends BaseQuickAdapter<ChatChannel, BaseViewHolder> {

    public ChatChannelAdapter(List<ChatChannel> data) {
        super(R.layout.item_chat_channel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatChannel item) {
        // item.logo goes to setImageResource, so it must hold a drawable resource id and not a
        // path or URL.
        helper.setText(R.id.tv_title, item.title).setImageResource(R.id.img_logo, item.logo);
    }
}
