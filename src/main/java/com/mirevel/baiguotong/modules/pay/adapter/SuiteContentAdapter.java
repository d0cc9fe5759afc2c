/*
 * Shows SuiteContent entries in one of two layouts chosen by item type. Type 0 rows show a title
 * and a subtitle that is hidden when empty. Type 1 rows show only the title. convert binds nothing
 * for any other type.
 */
package com.mirevel.baiguotong.modules.pay.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.pay.bean.SuiteContent;

import java.util.List;

public class SuiteContentAdapter extends BaseMultiItemQuickAdapter<SuiteContent, BaseViewHolder> {
    public SuiteContentAdapter(List<SuiteContent> data) {
        super(data);
        // These type keys must match the values getItemType returns, or convert reaches neither
        // case.
        addItemType(0, R.layout.item_suite_content_0);
        addItemType(1, R.layout.item_suite_content_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuiteContent item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_subtitle, item.subtitle)
                        .setGone(R.id.tv_subtitle, TextUtils.isEmpty(item.subtitle));
                break;
            case 1:
                helper.setText(R.id.tv_title, item.title);
                break;
        }
    }
}
