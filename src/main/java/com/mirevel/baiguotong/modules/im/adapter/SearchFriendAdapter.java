/*
 * Binds search results for a friend picker, highlighting the search key inside each display string
 * and offering a selection toggle except in "share" mode. setKey changes the term used on later
 * binds and does not itself redraw rows. A tap on the toggle flips the marker on screen and
 * reports the row position and new state to the registered OnCheckListener. The item's own
 * selected flag is not changed here.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.data.ChooseFriendData;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.SystemUtil;

import java.util.List;

public class SearchFriendAdapter extends BaseQuickAdapter<ChooseFriendData, BaseViewHolder> {
    private static final String TAG = "search";
    private String selectType;
    private String key;

    public SearchFriendAdapter(List<ChooseFriendData> list, String selectType) {
        super(R.layout.item_search_friend, list);
        this.selectType = selectType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseFriendData chooseFriendData) {
        FriendListData item = chooseFriendData.getFriendListData();
        // Plain display name: the remark wins, then the nickname, then the user name.
        String nameStr = "";
        if (TextUtils.isEmpty(item.getNickname())) {
            nameStr = item.getUserName();
        } else {
            nameStr = item.getNickname();
        }
        if (!TextUtils.isEmpty(item.getRemark())) {
            nameStr = item.getRemark();
        }
        // The divider is shown on every row except the last.
        helper.setVisible(R.id.divider, helper.getBindingAdapterPosition() != getItemCount() - 1);

        //带高亮的显示
        if (TextUtils.isEmpty(key)) {
            helper.setText(R.id.tv_name, nameStr);
        } else {

            // Picks the text to highlight. If the remark contains the key, the remark is used. If
            // the nickname contains it, the nickname is used, with the remark above it on its own
            // line when there is one. Otherwise the match is taken to be in the user name, or in
            // the combination name for type "2", and a second line is added. For example, remark
            // "", nickname "Amy", user "amy01" and key "01" give "Amy\namy01".
            String preFix = nameStr;
            if (!TextUtils.isEmpty(item.getRemark()) && item.getRemark().contains(key)) {
                preFix = item.getRemark();
            } else if (!TextUtils.isEmpty(item.getNickname()) && item.getNickname().contains(key)) {
                preFix = item.getNickname();
                if (!TextUtils.isEmpty(item.getRemark())) {
                    preFix = item.getRemark() + "\n" + item.getNickname();
                }
            } else {
                preFix = item.getUserName();
                if (item.getType().equals("2")) {
                    preFix = item.getCombinationName();
                }
                if (!TextUtils.isEmpty(item.getRemark())) {
                    preFix = TextUtils.isEmpty(item.getNickname()) ? item.getRemark() : item.getRemark() + "\n" + item.getNickname();
                } else if (!TextUtils.isEmpty(item.getNickname())) {
                    preFix = item.getNickname() + "\n" + item.getUserName();
                }
            }

            // The key is passed as a one-element array, and the returned text replaces the plain
            // name.
            CharSequence spannableString = SystemUtil.matcherSearchContent(preFix, new String[]{key});


            helper.setText(R.id.tv_name, spannableString);
        }
        ImageUtils.showHeadImage(getContext(), item.getAvatar(), nameStr, ((ImageView) helper.getView(R.id.iv_avatar)));
        // In share mode the toggle is hidden and no click listener is attached.
        if ("share".equals(selectType)) {
            helper.getView(R.id.iv_choose_friend).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_choose_friend).setVisibility(View.VISIBLE);
            ImageView iv_choose_friend = helper.getView(R.id.iv_choose_friend);
            iv_choose_friend.setSelected(chooseFriendData.isSelected());
            // An immutable entry gets a non-clickable toggle, and the click guard below skips it
            // as well.
            iv_choose_friend.setClickable(!chooseFriendData.isImmutable());
            // A new listener is attached on every bind, replacing the one left by the item the
            // recycled holder showed before.
            helper.getView(R.id.iv_choose_friend).setOnClickListener(v -> {
                if (listener != null && !chooseFriendData.isImmutable()) {
                    Log.d(TAG, "convert: " + iv_choose_friend.isSelected());
                    // The marker is flipped before the callback, so the listener receives the new
                    // state together with the layout position at tap time.
                    iv_choose_friend.setSelected(!iv_choose_friend.isSelected());
                    listener.onCheckChange(helper.getLayoutPosition(), iv_choose_friend.isSelected());
                }
            });
        }
    }

    /**
     * While this is null, taps on the toggle do nothing.
     */
    OnCheckListener listener;

    public OnCheckListener getListener() {
        return listener;
    }

    /**
     * Only rows bound after this call use the new key; the caller has to refresh the list.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setListener(OnCheckListener listener) {
        this.listener = listener;
    }

    public interface OnCheckListener {
        void onCheckChange(int pos, boolean check);
    }
}
