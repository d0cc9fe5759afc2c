package com.mirevel.baiguotong.modules.meeting.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.db.MsgData;

import java.util.List;

/**
 * The meeting chat: others' lines on the left (item type 0), our own on the right (1), each under
 * the sender's nickname, which the message carries in extra.
 */
public class ChatAdapter extends BaseMultiItemQuickAdapter<MsgData, BaseViewHolder> {

    public ChatAdapter(List<MsgData> data) {
        super(data);
        addItemType(0, R.layout.item_chat_left);
        addItemType(1, R.layout.item_chat_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgData item) {
        helper.setText(R.id.tv_nick_name, item.getExtra())
                .setText(R.id.tv_content, item.getContent());
    }
}
