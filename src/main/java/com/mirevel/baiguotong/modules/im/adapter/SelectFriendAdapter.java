/*
 * Binds the contact and conversation list used for forwarding or for creating a group, and keeps
 * track of what is selected. Each FriendListData carries a multiSelect value: 0 hides its
 * checkbox, 1 shows it unchecked and 2 shows it checked. doForward moves rows between these
 * states, keeps forwardCount and selectList in step, mirrors picks into the ForwardMsg singleton
 * and posts EventBus events so other screens can refresh. Type "1" rows show one avatar, and type
 * "2" rows show a nine-grid of member avatars read from the group-member database. Unless
 * setGroup(true) is called, rows also get alphabetical headers compared against the previous
 * bodyBeanList entry, so that list must hold the rows in display order.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.db.GroupMemDBHelper;
import com.mirevel.baiguotong.modules.im.event.ForwardCountEvent;
import com.mirevel.baiguotong.modules.im.event.ForwardEvent;
import com.mirevel.baiguotong.modules.im.widget.NineGridImageView;
import com.mirevel.baiguotong.utils.ForwardMsg;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.PinyinUtil;
import com.mirevel.baiguotong.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectFriendAdapter extends BaseQuickAdapter<FriendListData, BaseViewHolder> {
    /**
     * Count of checked rows. doForward and setMultiSelect keep it equal to the size of selectList,
     * while decreaseForwardCount changes only this counter.
     */
    private int forwardCount;
    /**
     * Search key; while it is empty, names are shown without highlighting.
     */
    private String key;
    /**
     * The same list that is handed to the base adapter. It is walked to reset selections and read
     * to find the previous row for headers.
     */
    private final List<FriendListData> bodyBeanList;
    /**
     * Picked rows, in the order they were selected.
     */
    private final List<FriendListData> selectList;
    /**
     * In multi-select mode a tap toggles a row between states 1 and 2.
     */
    private boolean multiSelect = true;
    private boolean isGroup = false;
    private final boolean isOrder = true;

    public void setCreateGroup(boolean createGroup) {
        crateGroup = createGroup;
    }

    /**
     * When true, multi-select picks are collected without being added to ForwardMsg; unchecking a
     * row still removes it from there.
     */
    private boolean crateGroup = false;

    public SelectFriendAdapter(List<FriendListData> bodyBeanList) {
        super(R.layout.recycler_forward_item, bodyBeanList);
        this.bodyBeanList = bodyBeanList;
        this.selectList = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendListData item) {
        // Display name: the nickname or the user name. A group (type "2") whose nickname is empty
        // or equals the default group-chat string uses its combined name instead, and a remark
        // overrides everything.
        String nameStr = "";
        if (TextUtils.isEmpty(item.getNickname())) {
            nameStr = item.getUserName();
        } else {
            nameStr = item.getNickname();
        }
        //群聊 名称为默认名称时候，显示构成群聊的几个人的昵称
        if (item.getType().equals("2")) {
            if (TextUtils.isEmpty(item.getNickname()) || item.getNickname().equals(getContext().getResources().getString(R.string.群聊))) {
                nameStr = item.getCombinationName();
            }
        }
        if (!TextUtils.isEmpty(item.getRemark())) {
            nameStr = item.getRemark();
        }

        //带高亮的显示
        if (TextUtils.isEmpty(key)) {
            helper.setText(R.id.tv_id, nameStr);
        } else {

            // Highlight text is chosen by the same rule as in the search results: the field that
            // contains the key, with the remark or nickname stacked on two lines when both exist.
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

            CharSequence spannableString = SystemUtil.matcherSearchContent(preFix, new String[]{key});


            helper.setText(R.id.tv_id, spannableString);
        }

        ImageView iv_avatar = helper.getView(R.id.iv_avatar);

        NineGridImageView nineGridImageView = helper.getView(R.id.nine_giv);
        // Types other than "1" and "2" leave both avatar views as the holder last had them.
        if (item.getType().equals("1")) {
            nineGridImageView.setVisibility(View.GONE);
            iv_avatar.setVisibility(View.VISIBLE);
            ImageUtils.showHeadImage(getContext(), item.getAvatar(), nameStr, iv_avatar);
        } else if (item.getType().equals("2")) {
            nineGridImageView.setVisibility(View.VISIBLE);
            iv_avatar.setVisibility(View.INVISIBLE);
            NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {

                @Override
                public void onDisplayImage(Context context, ImageView imageView, String s) {

                    // Returning true from onLoadFailed tells Glide the failure was handled, so the
                    // target is not sent the failure and keeps the head_me placeholder.
                    Glide.with(SelectFriendAdapter.this.getContext()).load(s).listener(new RequestListener<Drawable>() {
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
                    // Every member adds one entry, so the number of grid images matches the member
                    // count even when some have no picture.
                    if (TextUtils.isEmpty(groupMemberInfo.getImgPath())) {
                        //使用默认头像
                        pics.add("");
                    } else {
                        pics.add(groupMemberInfo.getImgPath());
                    }

                }
                nineGridImageView.setImagesData(pics);
            } else {
                // With no cached members, a member lookup is triggered and the grid is hidden on
                // this bind.
                nineGridImageView.setVisibility(View.INVISIBLE);
                item.queryGroupMemberInfo();
            }

        }

        //点击了对话框，选中或取消选中
        helper.getView(R.id.root).setOnClickListener(v -> {
            doForward(item, helper.getLayoutPosition());
        });
        ImageView imgView = (ImageView) helper.getView(R.id.img_select);

        // Any other multiSelect value leaves the checkbox as the holder last showed it.
        switch (item.getMultiSelect()) {
            case 0:
                imgView.setVisibility(View.GONE);
                break;
            case 1:
                imgView.setVisibility(View.VISIBLE);
                imgView.setSelected(false);
                break;
            case 2:
                imgView.setVisibility(View.VISIBLE);
                imgView.setSelected(true);
                break;

        }

        //点击了选择框，选中或取消选中
        imgView.setOnClickListener(v -> {
            doForward(item, helper.getLayoutPosition());
        });
        if (!isGroup) {
            TextView tvIndex = helper.getView(R.id.tv_index);
            View divider = helper.getView(R.id.divider);
            // Pinyin is worked out once from the display name. It is written back to the item with
            // its initial and saved through FriendDBHelper, so later binds skip this step.
            // PinyinUtil must return a non-empty string here because its first character is read,
            // and the stored initial keeps whatever case PinyinUtil returns.
            if (TextUtils.isEmpty(item.getPinYin())) {
                String pinyin = PinyinUtil.getPinyin(nameStr);
                String s = String.valueOf(pinyin.charAt(0));

                String index = s;
                if (!index.matches("[a-zA-Z]+")) {
                    //不是字母，即判定为特殊符号，用 # 代替
                    index = "#";
                }
                item.setPinYin(pinyin);
                item.setInitials(index);
                FriendDBHelper.getInstance().insertFriend(item);
            }


            // Header letter, worked out as in the quick-index list: "wang" gives "W", and a
            // non-letter gives "#".
            String name = "#";
            if (!TextUtils.isEmpty(item.getPinYin())) {
                name = "" + item.getPinYin().charAt(0);
                name = name.toUpperCase();
            }
            if (!name.matches("[a-zA-Z]+")) {
                //不是字母，即判定为特殊符号，用 # 代替
                name = "#";
            }
            //判断是否显示头角annotation，如果上个item的拼音头和当前一致，则不显示
            String preName = "#";
            boolean showIndex = false;
            // Row 0 always shows its header. Any other row shows it only when its letter differs
            // from the previous bodyBeanList entry's. Dividers are left untouched.
            if (helper.getLayoutPosition() == 0) {
                //第一位，总要显示的
                showIndex = true;
            } else {
                FriendListData preLanguage = bodyBeanList.get(helper.getLayoutPosition() - 1);
                if (!TextUtils.isEmpty(preLanguage.getPinYin())) {
                    preName = "" + preLanguage.getPinYin().charAt(0);
                    preName = preName.toUpperCase();
                }
                if (!preName.matches("[a-zA-Z]+")) {
                    preName = "#";
                }
                if (!TextUtils.equals(preName, name)) {
                    showIndex = true;
                }
            }

            tvIndex.setVisibility(showIndex ? View.VISIBLE : View.GONE);
            tvIndex.setText(name);
        }

    }

    /**
     * In single-select, an earlier pick first clears every row to state 0 and empties selectList.
     * This row then becomes the only pick (state 2, count 1), goes into ForwardMsg and a
     * ForwardEvent is posted, with no row refresh. In multi-select, state 1 becomes 2 and the row
     * is added, while 2 becomes 1 and it is removed. A row in state 0 does not change, but its row
     * is still refreshed and a ForwardCountEvent is still posted. For example, with a count of 2,
     * tapping a checked row leaves a count of 1.
     */
    private void doForward(FriendListData item, int position) {

        if (!multiSelect) {
            // The first pick has nothing to undo, so it skips the clearing loop.
            if (forwardCount > 0) {
                //单选转发，先把所有之前的选中取消
                for (FriendListData data : bodyBeanList) {
                    data.setMultiSelect(0);
                }
                selectList.clear();
            }
            selectList.add(item);
            forwardCount = 1;
            item.setMultiSelect(2);
            ForwardMsg.getInstance().insertFriend(item);
            EventBus.getDefault().post(new ForwardEvent());
            return;
        }
        if (item.getMultiSelect() == 1) {
            item.setMultiSelect(2);
            forwardCount++;
            selectList.add(item);
            //多选转发，当前不是创建群聊，那么就立即转发出去
            if (!crateGroup) {
                ForwardMsg.getInstance().insertFriend(item);
            }

        } else if (item.getMultiSelect() == 2) {
            item.setMultiSelect(1);
            forwardCount--;
            selectList.remove(item);
            ForwardMsg.getInstance().remove(item);
        }
        notifyItemChanged(position);
        EventBus.getDefault().post(new ForwardCountEvent());
    }

    /**
     * Switching modes resets the count and selection to the rows already checked; in
     * multi-select, hidden checkboxes become unchecked, and in single-select every checkbox is
     * hidden.
     */
    public void setMultiSelect(boolean multiSelect) {
        forwardCount = 0;
        selectList.clear();
        this.multiSelect = multiSelect;
        // Rows already in state 2 keep their check and are counted again, so a single-select pick
        // survives a switch to multi-select. For example, one row at 2 and the rest at 0 gives a
        // count of 1, with the others set to 1.
        if (multiSelect) {
            for (FriendListData data : bodyBeanList) {
                if (data.getMultiSelect() == 0) {
                    data.setMultiSelect(1);
                } else if (data.getMultiSelect() == 2) {
                    forwardCount++;
                    selectList.add(data);
                }
            }
        } else {
            // With every row at 0 and the count at 0, the next tap takes the first-pick path in
            // doForward.
            for (FriendListData data : bodyBeanList) {
                data.setMultiSelect(0);
            }
        }
        notifyDataSetChanged();

    }


    /**
     * Only the counter goes down; selectList and the row states stay as they are.
     */
    public void decreaseForwardCount() {
        forwardCount--;
    }

    public int getForwardCount() {
        return forwardCount;
    }

    /**
     * Returns the live selection list itself, not a copy.
     */
    public List<FriendListData> getForwardFriendList() {
        return selectList;
    }

    /**
     * Passing true turns off the alphabetical headers in convert.
     */
    public void setGroup(boolean group) {
        isGroup = group;
    }

    /**
     * Rows bound after this call use the new key; the caller has to refresh.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
