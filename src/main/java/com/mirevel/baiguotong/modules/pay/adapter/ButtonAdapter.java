/*
 * Binds SuiteButton items to item_suite_button rows: each button shows its item's title, and only
 * the first row is marked selected.
 */
package com.mirevel.baiguotong.modules.pay.adapter;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.pay.bean.SuiteButton;

import java.util.List;

public class ButtonAdapter extends BaseQuickAdapter<SuiteButton, BaseViewHolder> {
    public ButtonAdapter(List<SuiteButton> data) {
        super(R.layout.item_suite_button, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuiteButton item) {
        helper.setText(R.id.btn, item.getTitle());
        Button btn = helper.getView(R.id.btn);
        // The highlight depends on list position 0, not on any state in the item, so reordering
        // the data moves it.
        btn.setSelected(getItemPosition(item) == 0);
    }
}
