/*
 * Lists payment methods with one selected row, shown through img_right's selected state. selected
 * starts at 0, so the first method is marked until setSelected changes it. setSelected redraws
 * only the old row and the new one.
 */
package com.mirevel.baiguotong.modules.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.data.bean.PayMethod;

import java.util.List;

public class PayMethodAdapter extends BaseQuickAdapter<PayMethod, BaseViewHolder> {
    private int selected;

    public void setSelected(int position) {
        if (position != this.selected) {
            int oldPosition = this.selected;
            this.selected = position;
            notifyItemChanged(oldPosition);
            notifyItemChanged(position);
        }
    }

    public PayMethodAdapter(List<PayMethod> data) {
        super(R.layout.item_paymethod, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMethod item) {
        helper.setImageResource(R.id.img_pay, item.imgId)
                .setText(R.id.tv_pay, item.method);
        ImageView imgRight = helper.getView(R.id.img_right);
        imgRight.setSelected(getItemPosition(item) == selected);
    }
}
