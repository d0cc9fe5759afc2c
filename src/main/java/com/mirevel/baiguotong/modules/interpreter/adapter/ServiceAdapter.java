/*
 * Shows each InterpreterService name in a text view and puts that view in the selected state when
 * the item's selected flag is set. The list passed to the constructor becomes the adapter's data.
 */
package com.mirevel.baiguotong.modules.interpreter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.interpreter.bean.InterpreterService;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<InterpreterService, BaseViewHolder> {

    public ServiceAdapter(List<InterpreterService> list) {
        super(R.layout.item_interpreter_service, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, InterpreterService item) {
        holder.setText(R.id.tv, item.name);
        // The selected state is read only while a row binds, so a changed flag shows only after
        // the adapter is notified and convert runs again.
        holder.getView(R.id.tv).setSelected(item.selected);
    }
}
