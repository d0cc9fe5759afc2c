/*
 * Lists SuiteDetail items with name, description and a radio image that marks the selected
 * position. setSelected stores that position and redraws all rows.
 */
package com.mirevel.baiguotong.modules.pay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.pay.bean.SuiteDetail;

import java.util.List;

public class SuiteDetailAdapter extends BaseQuickAdapter<SuiteDetail, BaseViewHolder> {
    /**
     * The same list passed to the superclass; its size hides the radio image when there is at most
     * one item.
     */
    private final List<SuiteDetail> detailList;
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    /**
     * Defaults to 0, so the first row shows as selected until setSelected is called.
     */
    private int selected;
    public SuiteDetailAdapter(List<SuiteDetail> data) {
        super(R.layout.item_suite_detail, data);
        detailList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SuiteDetail item) {
        helper.setText(R.id.tv_title, item.getName())
                .setGone(R.id.img_right, detailList.size()<=1)
                .setText(R.id.tv_description, item.getDescription())
                .setImageResource(R.id.img_right, getItemPosition(item) ==selected ? R.drawable.radio_btn_selected : R.drawable.radio_btn_nor);
    }
}
