/*
 * Binds the strip of contacts and groups already selected, showing one avatar for type "1" and a
 * nine-grid of member avatars for type "2". One row at a time can be marked for removal.
 * setPreDelete stores that row's position and redraws every row. convert then greys the marked
 * row's avatar and overlays its grid, and restores normal colours on every other row.
 * getPreDeleteFriend returns the item at the marked position.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.data.GroupMemberInfo;
import com.mirevel.baiguotong.modules.im.db.GroupMemDBHelper;
import com.mirevel.baiguotong.modules.im.widget.NineGridImageView;
import com.mirevel.baiguotong.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectedAdapter extends BaseQuickAdapter<FriendListData, BaseViewHolder> {

    public SelectedAdapter(List<FriendListData> bodyBeanList) {
        super(R.layout.item_selected, bodyBeanList);
    }

    /**
     * Shared by every unmarked row, so a recycled holder that last showed the marked row gets its
     * grey filter replaced.
     */
    private final ColorMatrixColorFilter filterLight;

    {
        // Identity matrix: restores the avatar's normal colours
        ColorMatrix matrix = new ColorMatrix();

        filterLight = new ColorMatrixColorFilter(matrix);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendListData item) {
        String nameStr = "";
        if (TextUtils.isEmpty(item.getNickname())) {
            nameStr = item.getUserName();
        } else {
            nameStr = item.getNickname();
        }
        if (!TextUtils.isEmpty(item.getRemark())) {
            nameStr = item.getRemark();
        }
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        if (item.getType().equals("1")) {
            ImageUtils.showHeadImage(getContext(), item.getAvatar(), nameStr, iv_avatar);
        }

        NineGridImageView nineGridImageView = helper.getView(R.id.nine_giv);
        if (item.getType().equals("1")) {
            nineGridImageView.setVisibility(View.GONE);
            iv_avatar.setVisibility(View.VISIBLE);
            ImageUtils.showHeadImage(getContext(), item.getAvatar(), nameStr, iv_avatar);
        } else if (item.getType().equals("2")) {
            nineGridImageView.setVisibility(View.VISIBLE);
            iv_avatar.setVisibility(View.GONE);
            NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {

                @Override
                public void onDisplayImage(Context context, ImageView imageView, String s) {

                    // Returning true from onLoadFailed keeps Glide from passing the failure to the
                    // target, so the head_me placeholder stays.
                    Glide.with(SelectedAdapter.this.getContext()).load(s).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.i("TAG", "onLoadFailed: " + e);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).placeholder(R.drawable.head_me).into(imageView);

                }
            };

            nineGridImageView.setAdapter(mAdapter);

            // The group-member database is queried each time a group row is bound.
            List<GroupMemberInfo> members = GroupMemDBHelper.getInstance().queryByGroupId(item.getFriendId());
            if (members != null && members.size() > 0) {
                List<String> pics = new ArrayList<>();
                for (GroupMemberInfo groupMemberInfo : members) {
                    if (TextUtils.isEmpty(groupMemberInfo.getImgPath())) {
                        //使用默认头像
                        pics.add("");
                    } else {
                        pics.add(groupMemberInfo.getImgPath());
                    }

                }
                nineGridImageView.setImagesData(pics);
            } else {
                // With no cached members the grid shows a single empty slot instead of being
                // hidden, and a member lookup is started on the item.
                nineGridImageView.setImagesData(Collections.singletonList(""));
                item.queryGroupMemberInfo();
            }

        }

        // The row is matched by layout position, and the default of -1 matches no row. The avatar
        // is multiplied by grey and the grid gets a foreground drawable, and both are reset in the
        // else branch.
        if (helper.getLayoutPosition() == preDelete) {
            //设置变灰色
            iv_avatar.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            nineGridImageView.setForeground(getContext().getDrawable(R.drawable.bg_nine_gride_pre_delete));
        } else {
            //变回正常的色彩
            iv_avatar.setColorFilter(filterLight);
            nineGridImageView.setForeground(getContext().getDrawable(R.drawable.transparent));
        }
    }

    /**
     * Position of the row marked for removal, or -1 when none is marked.
     */
    private int preDelete = -1;

    /**
     * Redraws all rows so the previously marked row loses its grey at the same time the new one
     * gains it.
     */
    public void setPreDelete(int preDelete) {
        this.preDelete = preDelete;
        notifyDataSetChanged();
    }

    /**
     * Call this only while preDelete holds a row position; the default of -1 is not one.
     */
    public FriendListData getPreDeleteFriend() {
        return getItem(preDelete);
    }

    public int getPreDelete() {
        return preDelete;
    }
}
