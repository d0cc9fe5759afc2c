/*
 * Lists languages and, in pair mode, marks each one's selected state. When SystemUtil.canSort
 * allows, a letter heading appears above the first item of each group by pinyin. The layout and
 * the canSort flag are fixed at construction.
 */
package com.mirevel.baiguotong.modules.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.utils.SystemUtil;

public class LanguageAdapter extends BaseQuickAdapter<LanguageData, BaseViewHolder> {
    private final boolean pair;
    private final boolean canSort;

    public LanguageAdapter(Context mCtx, boolean pair) {
        super(pair ? R.layout.item_language_pair : R.layout.item_language);
        this.canSort = SystemUtil.canSort(mCtx);
        this.pair = pair;
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageData item) {
        String firstIndex = null;
        // The heading shows on the first data row, and after that only where this item's letter
        // differs from the previous item's. Both letters go through the same normalisation so they
        // compare alike. Header views are subtracted from the layout position so that
        // getItem(position - 1) is the previous data item.
        if (canSort) {
            String pinyin = "" + item.getPinyin();
            String head = TextUtils.isEmpty(pinyin) ? "#" :
                    "" + pinyin.charAt(0);
            head = TextUtils.isEmpty(head) || !Character.isLowerCase(head.charAt(0))
                    ? head : "#";
            if (helper.getLayoutPosition() != getHeaderLayoutCount()) {
                int position = helper.getLayoutPosition()
                        - getHeaderLayoutCount();
                String nextLetter = getItem(position - 1).getPinyin();
                nextLetter = TextUtils.isEmpty(nextLetter) ? "#" :
                        getItem(position - 1).getPinyin();
                String letter = nextLetter.charAt(0) + "";
                letter = TextUtils.isEmpty(letter) || !Character.isLowerCase(letter.charAt(0))
                        ? letter : "#";
                if (!TextUtils.equals(letter, head)) {
                    firstIndex = head;
                }
            } else {
                firstIndex = head;
            }
            helper.setText(R.id.tv_index, head)
                    .setGone(R.id.tv_index, firstIndex == null);
        } else {
            helper.setGone(R.id.tv_index, true);
        }

        // Rows are recycled, so the name's text color is reset on every bind.
        helper.setText(R.id.tv_name, item.getName())
                .setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.text_content));

        // In pair mode, img_select mirrors the item's selected flag.
        if (pair) {
            ImageView imgSelect = helper.getView(R.id.img_select);
            imgSelect.setSelected(item.isSelected());
        }
    }
}
