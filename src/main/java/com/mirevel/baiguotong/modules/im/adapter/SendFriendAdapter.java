/*
 * Binds each forward recipient into the item_send_friend row and chooses between a single avatar
 * and a nine-grid of member avatars by the recipient's type. Rows of type "2" read their members
 * from the local group member database on every bind and give the grid one picture URL per member.
 * When no members are stored yet, the grid is hidden and the item's queryGroupMemberInfo is
 * called.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.data.GroupMemberInfo;
import com.mirevel.baiguotong.modules.im.db.GroupMemDBHelper;
import com.mirevel.baiguotong.modules.im.widget.NineGridImageView;
import com.mirevel.baiguotong.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The recipients of a forward, shown in a row in the confirm popup: avatar (or the group's member
 * grid) and name.
 */
public class SendFriendAdapter extends BaseQuickAdapter<FriendListData, BaseViewHolder> {

    public SendFriendAdapter(List<FriendListData> data) {
        super(R.layout.item_send_friend, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FriendListData item) {
        String name = item.getDisplayName();
        helper.setText(R.id.tv_title, name);
        ImageView avatar = helper.getView(R.id.iv_avatar);
        NineGridImageView<String> grid = helper.getView(R.id.nine_giv);
        // Both branches set the visibility of both views, because holders are recycled between
        // group and non-group rows and would otherwise keep the other row's state.
        if ("2".equals(item.getType())) {
            avatar.setVisibility(View.GONE);
            grid.setVisibility(View.VISIBLE);
            // A new grid adapter is set on each bind; Glide shows the head_me placeholder while a
            // member picture loads.
            grid.setAdapter(new NineGridImageViewAdapter<String>() {
                @Override
                public void onDisplayImage(Context context, ImageView imageView, String s) {
                    Glide.with(context).load(s).placeholder(R.drawable.head_me).into(imageView);
                }
            });
            List<GroupMemberInfo> members = GroupMemDBHelper.getInstance().queryByGroupId(item.getFriendId());
            if (members != null && !members.isEmpty()) {
                List<String> pics = new ArrayList<>();
                for (GroupMemberInfo member : members) {
                    // A member without an image path still adds an empty string. The grid thus
                    // gets exactly one entry per member, in the database's order.
                    pics.add(TextUtils.isEmpty(member.getImgPath()) ? "" : member.getImgPath());
                }
                grid.setImagesData(pics);
            } else {
                // INVISIBLE rather than GONE keeps the grid's space in the row while the members
                // are not yet stored locally.
                grid.setVisibility(View.INVISIBLE);
                item.queryGroupMemberInfo();
            }
        } else {
            grid.setVisibility(View.GONE);
            avatar.setVisibility(View.VISIBLE);
            ImageUtils.showHeadImage(getContext(), item.getAvatar(), name, avatar);
        }
    }
}
