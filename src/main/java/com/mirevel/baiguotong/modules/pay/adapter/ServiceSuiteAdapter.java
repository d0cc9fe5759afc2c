/*
 * Lists ServiceSuite.Content options as text rows that show time and amount through a format
 * string resource. selectPos holds the chosen row. setChecked moves it and refreshes only the old
 * and new rows, and convert highlights the row at that position.
 */
package com.mirevel.baiguotong.modules.pay.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.pay.bean.ServiceSuite;

public class ServiceSuiteAdapter extends BaseQuickAdapter<ServiceSuite.Content, BaseViewHolder> {


    /**
     * -1 means nothing is chosen, so no row is highlighted at first.
     */
    private int selectPos = -1;

    public ServiceSuiteAdapter() {
        super(R.layout.item_service_suite_content);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ServiceSuite.Content content) {
        baseViewHolder.setText(R.id.tv, String.format(getContext().getString(R.string.某小时某元), content.time, content.amount));
        TextView tv = baseViewHolder.getView(R.id.tv);
        tv.setSelected(getItemPosition(content) == selectPos);
    }

    public void setChecked(int pos) {
        // Choosing the current row again does nothing, so no refresh is issued.
        if (pos != selectPos) {
            int oldPos = selectPos;
            selectPos = pos;
            notifyItemChanged(oldPos);
            notifyItemChanged(pos);
        }
    }
}
