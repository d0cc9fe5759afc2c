/*
 * Lists recent languages under a fixed header row. The item at position 0 is not shown by name; it
 * shows a string resource title and the first divider instead. Every other item shows its name
 * with the second divider.
 */
package com.mirevel.baiguotong.modules.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;

public class HistoryLanguageAdapter extends BaseQuickAdapter<LanguageData, BaseViewHolder> {
    public HistoryLanguageAdapter() {
        super(R.layout.item_history_language);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LanguageData languageData) {
        // Rows are recycled, so both branches set all four visibilities; a reused row therefore
        // never keeps views from the other branch.
        if (getItemPosition(languageData) == 0) {
            baseViewHolder.setText(R.id.tv_index, R.string.近期常用语言)
                    .setGone(R.id.tv_index, false)
                    .setGone(R.id.tv_name, true)
                    .setGone(R.id.divider, false)
                    .setGone(R.id.divider1, true);
        } else {
            baseViewHolder.setText(R.id.tv_name, languageData.getName())
                    .setGone(R.id.tv_index, true)
                    .setGone(R.id.tv_name, false)
                    .setGone(R.id.divider, true)
                    .setGone(R.id.divider1, false);
        }
    }
}
