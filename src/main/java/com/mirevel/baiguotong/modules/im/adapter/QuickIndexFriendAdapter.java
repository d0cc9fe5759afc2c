/*
 * Binds friend rows for an alphabetical picker. Each row shows a letter header taken from the
 * first pinyin character, a display name and an avatar, plus a selection marker except in "share"
 * mode. A row's header and divider depend on the previous entry of languageList, so that list must
 * hold the rows in display order, grouped by letter.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.data.ChooseFriendData;
import com.mirevel.baiguotong.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class QuickIndexFriendAdapter extends BaseQuickAdapter<ChooseFriendData, BaseViewHolder> {


    private final Context context;
    private final String selectType;
    /**
     * Used only to read the previous row's pinyin; the constructor points it at the same list
     * given to the base adapter.
     */
    private List<ChooseFriendData> languageList = new ArrayList<>();

    /**
     * Redraws every row so that headers and dividers are worked out again against the new list.
     */
    public void setLanguageList(List<ChooseFriendData> languageList) {
        this.languageList = languageList;
        notifyDataSetChanged();
    }

    public QuickIndexFriendAdapter(List<ChooseFriendData> languageList, Context context, String selectType) {
        super(R.layout.item_choose_friend, languageList);
        this.languageList = languageList;
        this.context = context;
        this.selectType = selectType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChooseFriendData language) {
        if (language == null) {
            return;
        }
        // Header letter: the first pinyin character in upper case, so "zhang" gives "Z". Empty
        // pinyin, or a first character that is not a letter such as "3", gives "#".
        String name = "#";
        String nickName = "";
        if (!TextUtils.isEmpty(language.getPinyin())) {
            name = "" + language.getPinyin().charAt(0);
            name = name.toUpperCase();
        }
        if (!name.matches("[a-zA-Z]+")) {
            //不是字母，即判定为特殊符号，用 # 代替
            name = "#";
        }
        //判断是否显示头角annotation，如果上个item的拼音头和当前一致，则不显示
        String preName = "#";
        boolean showIndex = false;
        // The first row always shows its header and never a divider. A later row shows the header
        // only when its letter differs from the previous row's, and shows the divider only when it
        // does not. For example, a previous "li" and a current "liu" both give "L", so the header
        // is hidden and the divider is shown.
        if (baseViewHolder.getBindingAdapterPosition() == 0) {
            //第一位，总要显示的
            baseViewHolder.getView(R.id.divider).setVisibility(View.GONE);
            showIndex = true;
        } else {
            ChooseFriendData preLanguage = languageList.get(baseViewHolder.getBindingAdapterPosition() - 1);
            if (!TextUtils.isEmpty(preLanguage.getPinyin())) {
                preName = "" + preLanguage.getPinyin().charAt(0);
                preName = preName.toUpperCase();
            }
            if (!preName.matches("[a-zA-Z]+")) {
                preName = "#";
            }
            if (!TextUtils.equals(preName, name)) {
                showIndex = true;
            }
            baseViewHolder.getView(R.id.divider).setVisibility(showIndex ? View.GONE : View.VISIBLE);
        }

        // Name priority is remark, then nickname, then user name.
        if (TextUtils.isEmpty(language.getFriendListData().getRemark())) {
            if (TextUtils.isEmpty(language.getFriendListData().getNickname())) {
                nickName = language.getFriendListData().getUserName();
            } else {
                nickName = language.getFriendListData().getNickname();
            }
        } else {
            nickName = language.getFriendListData().getRemark();
        }

        // setGone(true) hides the view: the header is hidden inside a letter group, and the marker
        // is hidden in "share" mode.
        baseViewHolder.setGone(R.id.tv_index, !showIndex)
                .setText(R.id.tv_index, name)
                .setText(R.id.tv_name, nickName)
                .setGone(R.id.iv_choose_friend, "share".equals(selectType));
        ((ImageView) baseViewHolder.getView(R.id.iv_choose_friend)).setSelected(language.isSelected());
        ImageUtils.showHeadImage(context, language.getFriendListData().getAvatar(), nickName, ((ImageView) baseViewHolder.getView(R.id.iv_avatar)));
    }


}
