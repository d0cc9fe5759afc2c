/*
 * Shows a list of string options with one selected row, shown through tv's selected state.
 * selected starts at 0. setSelected redraws only the old row and the new one, and getSelected
 * returns the current choice. The constructors without a list pass null as data.
 */
package com.mirevel.baiguotong.modules.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;

import java.util.List;

public class PointAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selected = 0;
    public void setSelected(int position){
        if (this.selected != position){
            int oldPosition = this.selected;
            this.selected = position;

            notifyItemChanged(oldPosition);
            notifyItemChanged(position);
        }
    }
    public PointAdapter(){
        super(R.layout.item_point,null);
    }
    public PointAdapter(int layoutResId) {
        super(layoutResId,null);
    }

    public PointAdapter(List<String> data) {
        super(R.layout.item_point,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv,item);
        helper.getView(R.id.tv).setSelected(getItemPosition(item) == selected);
    }

    public int getSelected() {
        return selected;
    }
}
