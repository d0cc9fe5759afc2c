/*
 * Shows contact search results, colouring the keyword in the theme colour in both the name and the
 * number through KeyWordUtil. The keyword is read on each bind, so setKeyword must run before the
 * list is rebound for new results to be highlighted.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.voip.bean.ContactSearch;
import com.mirevel.baiguotong.utils.KeyWordUtil;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<ContactSearch, BaseViewHolder> {

    private String keyword;

    public SearchAdapter(List<ContactSearch> data) {
        super(R.layout.item_contacts, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactSearch item) {

        helper.setText(R.id.tv_name, KeyWordUtil.matcherSearchTitle(getContext().getResources().getColor(R.color.theme_color), item.getContactName(), keyword))
                .setText(R.id.tv_phoneNum, KeyWordUtil.matcherSearchTitle(getContext().getResources().getColor(R.color.theme_color), item.getNumber(), keyword));

    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }
}
