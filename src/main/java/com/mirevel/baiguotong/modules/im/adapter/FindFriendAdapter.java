/*
 * Binds FindFriend search results into item_find_friend rows. Each row shows the name (with
 * phone-number nicknames masked), the speech language, an online dot, like and super-like states,
 * the avatar and a country flag.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.GlideApp;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.data.FindFriend;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.SystemUtil;

public class FindFriendAdapter extends BaseQuickAdapter<FindFriend, BaseViewHolder> {
    public FindFriendAdapter() {
        super(R.layout.item_find_friend);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FindFriend friendListData) {
        String nickname = friendListData.getNickname();
        // Keeps the first 4 and last 3 characters. An 11-digit number becomes 4 digits, "****" and
        // 3 digits, hiding digits 5 to 8. A nickname shorter than 3 characters would make
        // substring throw, so the mask relies on isMobile rejecting such input.
        if (!TextUtils.isEmpty(nickname) && SystemUtil.isMobile(nickname)) {
            // 增加手机号码隐私保护
            nickname = nickname.substring(0, 4) + "****" + nickname.substring(nickname.length() - 3);
        }
        baseViewHolder.setText(R.id.tv_name, nickname);
        baseViewHolder.setText(R.id.tv_im_lan,  friendListData.getImSpeechLang());
        // setGone hides the view when the flag is true, so the online indicator is hidden for
        // offline users.
        baseViewHolder.setGone(R.id.onLineStatus, !friendListData.isOnline());

        // The selected state tells the icon's state drawable to show the liked or focused look.
        baseViewHolder.getView(R.id.iv_like).setSelected(friendListData.isLove());
        baseViewHolder.getView(R.id.iv_super_like).setSelected(friendListData.isFocus());
        // The avatar helper gets the unmasked nickname, not the masked one shown in tv_name.
        ImageUtils.showHeadImage(getContext(), friendListData.getAvatar(), friendListData.getNickname(), (ImageView) baseViewHolder.getView(R.id.iv_avatar));

        ImageView view = (ImageView)baseViewHolder.getView(R.id.img_country);
        // The flag is loaded from the country flag value through Glide into img_country on every
        // bind.
        GlideApp.with(getContext()).load(friendListData.getCountryFlag()).into(view);
    }
}
