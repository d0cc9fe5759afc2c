package com.mirevel.baiguotong.modules.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.data.bean.Message;
import com.mirevel.baiguotong.utils.SystemUtil;

import java.util.List;

/**
 * System messages: the text and the time it was sent. createTime is epoch milliseconds as text;
 * other text is shown as it is.
 */
public class MessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public MessageAdapter(List<Message> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        helper.setText(R.id.tv_content, item.getMessage())
                .setText(R.id.tv_time, formatTime(item.getCreateTime()));
    }

    private String formatTime(String createTime) {
        if (TextUtils.isEmpty(createTime) || !TextUtils.isDigitsOnly(createTime)) {
            return createTime;
        }
        return SystemUtil.formatDate(Long.parseLong(createTime));
    }
}
