/*
 * Binds CallMsg rows to the left or right bubble layout by type 0 or 1, hiding the second line
 * when the target is empty. It also tracks one selected position.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.voip.db.CallMsg;

import java.util.List;

public class CallMsgAdapter extends BaseMultiItemQuickAdapter<CallMsg, BaseViewHolder> {


    public CallMsgAdapter(List<CallMsg> data) {
        super(data);
        addItemType(0, R.layout.item_call_message_left);
        addItemType(1, R.layout.item_call_message_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallMsg item) {
        helper.setText(R.id.tv_1, item.getSource())
                .setGone(R.id.tv_2,TextUtils.isEmpty(item.getTarget()))
                .setText(R.id.tv_2, item.getTarget());

    }

    /**
     * -1 means no position is selected.
     */
    private int pos = -1;
    /**
     * Does nothing when the position is unchanged. Otherwise it notifies the old row before moving
     * pos, then the new row, so both are rebound.
     */
    public void setSeek(int position){
        if (pos!=position){
            notifyItemChanged(pos);
            pos = position;
            notifyItemChanged(pos);
        }
    }

    public int getSeek() {
        return pos;
    }
}
