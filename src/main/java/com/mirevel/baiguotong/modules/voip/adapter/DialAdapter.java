/*
 * Binds dial pad keys, using item_dial for the plain pad and item_dial2 when the dtmf constructor
 * is used.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.voip.bean.DialDetail;

import java.util.List;

public class DialAdapter extends BaseQuickAdapter<DialDetail, BaseViewHolder> {

    private boolean dtmf;

    public DialAdapter(List<DialDetail> data) {
        super(R.layout.item_dial, data);
        dtmf = false;
    }

    public DialAdapter(List<DialDetail> data,boolean dtmf) {
        super(R.layout.item_dial2, data);
        this.dtmf = dtmf;
    }

    @Override
    protected void convert(BaseViewHolder helper, DialDetail item) {
        // A key with num >= 0 shows its digit, with its letters below when present. A negative num
        // shows the letter string as the main text, leaves the letter line blank, and uses the sub
        // color unless dtmf is on.
        helper.setText(R.id.tv_num,item.num >= 0 ? String.valueOf(item.num) : item.letter)
                .setTextColor(R.id.tv_num,item.num >= 0||dtmf ? getContext().getResources().getColor(R.color.text_content) : getContext().getResources().getColor(R.color.text_sub))
                .setText(R.id.tv_letter,item.num >= 0 && !TextUtils.isEmpty(item.letter) ? item.letter : "");
    }

}
