/*
 * Shows language search results by name. In pair mode, which only the three-argument constructor
 * sets, each row's img_select also mirrors the item's selected flag. The two-argument constructor
 * leaves pair false, so img_select is never touched.
 */
package com.mirevel.baiguotong.modules.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<LanguageData, BaseViewHolder> {
    private boolean pair;

    public SearchAdapter(int layoutResId, List<LanguageData> data) {
        super(layoutResId, data);
    }

    public SearchAdapter(int layoutResId, List<LanguageData> data,boolean pair) {
        super(layoutResId, data);
        this.pair = pair;
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageData item) {
        helper.setText(R.id.tv_name, item.getName());

        if (pair) {
            ImageView imgSelect = helper.getView(R.id.img_select);
            imgSelect.setSelected(item.isSelected());
        }
    }
}
