/*
 * Lists friends (type "1") and groups (type "2") as forward targets, and records the chosen
 * targets in ForwardMsg. Each row's multiSelect value drives its checkbox: 0 hides it, 1 shows it
 * unchecked and 2 shows it checked. setMultiSelect enters forward mode and resets every row. After
 * that, row and checkbox taps go through doForward, which either picks a single target and posts
 * ForwardEvent or toggles one and posts ForwardCountEvent. convert builds the row's label from the
 * remark, nickname, user name and group name, taking keyWord into account when it is set.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import android.content.Context;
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
import com.mirevel.baiguotong.modules.im.event.ForwardCountEvent;
import com.mirevel.baiguotong.modules.im.event.ForwardEvent;
import com.mirevel.baiguotong.modules.im.widget.NineGridImageView;
import com.mirevel.baiguotong.utils.ForwardMsg;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ForwardAdapter extends BaseQuickAdapter<FriendListData, BaseViewHolder> {

    private final Context mCtx;
    /**
     * This is the same list handed to the base adapter, so the resets in doForward and
     * setMultiSelect change the rows on screen.
     */
    private final List<FriendListData> bodyBeanList;
    /**
     * Stays false until setMultiSelect is called.
     */
    private boolean forwardMode = false;
    /**
     * The number of rows currently marked 2. Multi-select taps raise and lower it, and single
     * picks set it to 1.
     */
    private int forwardCount;
    private String keyWord;
    private boolean multiSelect = false;

    public ForwardAdapter(Context context, List<FriendListData> data) {
        super(R.layout.recycler_forward_item, data);
        this.mCtx = context;
        this.bodyBeanList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendListData bodyBean) {
        String name;
        // The name precedence is remark, then (for a group whose nickname is empty or equals the
        // group-chat label) the combination name, then nickname, then userName. getType must not
        // be null, since equals is called on it.
        if (TextUtils.isEmpty(bodyBean.getNickname())) {
            name = bodyBean.getUserName();
        } else name = bodyBean.getNickname();

        if (bodyBean.getType().equals("2") && (TextUtils.isEmpty(bodyBean.getNickname()) || bodyBean.getNickname().equals(getContext().getResources().getString(R.string.群聊)))) {
            name = bodyBean.getCombinationName();
        }

        if (!TextUtils.isEmpty(bodyBean.getRemark())) {
            name = bodyBean.getRemark();
        }

        if (TextUtils.isEmpty(keyWord)) {
            helper.setText(R.id.tv_id, name);
        } else {
            String nameRequest = null;

            // With a keyword, the label shows the field that contains it. For example, remark
            // "Ann", nickname "Anna" and keyword "nn" give "Ann". A keyword matching neither
            // field, with both present, gives "Ann\nAnna" on two lines.
            if (!TextUtils.isEmpty(bodyBean.getRemark()) && bodyBean.getRemark().contains(keyWord)) {
                nameRequest = bodyBean.getRemark();
            } else if (!TextUtils.isEmpty(bodyBean.getNickname()) && bodyBean.getNickname().contains(keyWord)) {
                nameRequest = bodyBean.getNickname();

                if (!TextUtils.isEmpty(bodyBean.getRemark())) {
                    nameRequest = bodyBean.getRemark() + "\n" + bodyBean.getNickname();
                }
            } else {
                nameRequest = bodyBean.getUserName();

                // When nothing matches, a group falls back to its combination name, but a remark,
                // or else a nickname, still overrides it.
                if (bodyBean.getType().equals("2")) {
                    nameRequest = bodyBean.getCombinationName();
                }

                if (!TextUtils.isEmpty(bodyBean.getRemark())) {
                    nameRequest = TextUtils.isEmpty(bodyBean.getNickname()) ? bodyBean.getRemark() : bodyBean.getRemark() + "\n" + bodyBean.getNickname();
                } else if (!TextUtils.isEmpty(bodyBean.getNickname())) {
                    nameRequest = bodyBean.getNickname() + "\n" + bodyBean.getUserName();
                }
            }
            // The chosen text goes through SystemUtil.matcherSearchContent together with the
            // keyword before it is shown.
            helper.setText(R.id.tv_id, SystemUtil.matcherSearchContent(nameRequest, new String[]{keyWord}));
        }

        ImageView imageView = helper.getView(R.id.iv_avatar);
        NineGridImageView nineGridImageView = helper.getView(R.id.nine_giv);
        View status = helper.getView(R.id.onLineStatus);

        // A friend shows one avatar, with an online dot only when isOnLine is true.
        if (bodyBean.getType().equals("1")) {
            nineGridImageView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            status.setVisibility(bodyBean.isOnLine() ? View.VISIBLE : View.GONE);
            ImageUtils.showHeadImage(getContext(), bodyBean.getAvatar(), name, imageView);
        } else if (bodyBean.getType().equals("2")) {
            nineGridImageView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the avatar's space, so the grid sits in the same
            // place.
            imageView.setVisibility(View.INVISIBLE);
            status.setVisibility(View.GONE);

            // A new grid adapter is set on every bind. It loads each member image URL with Glide,
            // using head_me as the placeholder.
            nineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
                @Override
                public void onDisplayImage(Context context, ImageView imageView, String s) {
                    Glide.with(ForwardAdapter.this.getContext()).load(s).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.i("TAG", "onLoadFailed: " + e);
                            // Returning true stops Glide from handing the failure to the target,
                            // so the placeholder stays in the slot.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).placeholder(R.drawable.head_me).into(imageView);
                }
            });

            // Members are read from the local database by group id on every bind. A member without
            // an image path still adds "", so each member keeps one grid slot.
            List<GroupMemberInfo> groupMemberInfos = GroupMemDBHelper.getInstance().queryByGroupId(bodyBean.getFriendId());

            if (groupMemberInfos != null && groupMemberInfos.size() > 0) {
                List<String> descList = new ArrayList<>();
                for (GroupMemberInfo info : groupMemberInfos) {
                    if (TextUtils.isEmpty(info.getImgPath())) {
                        descList.add("");
                    } else descList.add(info.getImgPath());
                }

                nineGridImageView.setImagesData(descList);
            } else {
                // When no members are stored yet, the grid is hidden and queryGroupMemberInfo is
                // called on the row. A later bind that finds members makes the grid visible again.
                nineGridImageView.setVisibility(View.INVISIBLE);
                bodyBean.queryGroupMemberInfo();
            }
        }

        // getLayoutPosition is read at click time, so the position stays correct after rows move.
        helper.getView(R.id.root).setOnClickListener(view -> doForward(bodyBean, helper.getLayoutPosition()));

        ImageView imgSelect = helper.getView(R.id.img_select);
        switch (bodyBean.getMultiSelect()) {
            case 0:
                imgSelect.setVisibility(View.GONE);
                break;
            case 1:
                imgSelect.setVisibility(View.VISIBLE);
                imgSelect.setSelected(false);
                break;
            case 2:
                imgSelect.setVisibility(View.VISIBLE);
                imgSelect.setSelected(true);
                break;
            default:
                break;
        }
        // The checkbox runs the same handler as the row, so tapping either toggles or picks the
        // target.
        imgSelect.setOnClickListener(view -> doForward(bodyBean, helper.getLayoutPosition()));
    }

    /**
     * Outside forward mode and in single-select mode, a tap clears the old marks, marks this row
     * 2, sets the count to 1, stores the row and posts ForwardEvent. Outside forward mode the old
     * marks are cleared only when the count is above 1. In multi-select mode a tap flips the row
     * between 1 and 2 and adjusts the count. For example, picking three rows and unpicking one
     * leaves the count at 2. A row at 0 changes nothing, but the event is still posted.
     */
    private void doForward(FriendListData bodyBean, int pos) {
        if (forwardMode) {
            if (!multiSelect) {
                if (forwardCount > 0) {
                    for (FriendListData data : bodyBeanList) {
                        data.setMultiSelect(0);
                    }
                }

                forwardCount = 1;
                bodyBean.setMultiSelect(2);
                ForwardMsg.getInstance().insertFriend(bodyBean);
                EventBus.getDefault().post(new ForwardEvent());
            } else {
                if (bodyBean.getMultiSelect() == 1) {
                    bodyBean.setMultiSelect(2);
                    forwardCount++;
                    ForwardMsg.getInstance().insertFriend(bodyBean);
                } else if (bodyBean.getMultiSelect() == 2) {
                    bodyBean.setMultiSelect(1);
                    forwardCount--;
                    ForwardMsg.getInstance().remove(bodyBean);
                }

                // Only the multi-select path refreshes the row, so the checkbox redraws straight
                // away. The single-pick path leaves the redraw to the ForwardEvent receiver.
                notifyItemChanged(pos);

                EventBus.getDefault().post(new ForwardCountEvent());
            }
        } else {
            if (forwardCount > 1) {
                for (FriendListData data : bodyBeanList) {
                    data.setMultiSelect(0);
                }
            }

            forwardCount = 1;
            bodyBean.setMultiSelect(2);
            ForwardMsg.getInstance().insertFriend(bodyBean);
            EventBus.getDefault().post(new ForwardEvent());
        }
    }

    /**
     * Enters forward mode with the count at zero. It then marks every row 1 (checkbox shown
     * unchecked) or 0 (hidden) and redraws the whole list.
     */
    public void setMultiSelect(boolean multiSelect) {
        forwardMode = true;
        forwardCount = 0;
        this.multiSelect = multiSelect;

        if (multiSelect) {
            for (FriendListData data : bodyBeanList) {
                data.setMultiSelect(1);
            }
        } else {
            for (FriendListData data : bodyBeanList) {
                data.setMultiSelect(0);
            }
        }

        notifyDataSetChanged();
    }

    public int getForwardCount() {
        return forwardCount;
    }

    /**
     * The keyword takes effect on the next bind. This setter triggers no refresh, so the caller
     * must notify the adapter.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
