/*
 * Renders a RecyclerView list of friend and group rows. Each row shows a name, an alphabet index
 * header, the last-login time, online state, and either an avatar or a grid of member images. The
 * holder's bind method builds the display name and highlights a search keyword when one is set. It
 * compares each row's pinyin initial with the previous row's, so a header appears only on the
 * first row of each letter. Rows that lack pinyin get it computed from the display name and saved
 * through FriendDBHelper. A tap either posts a TransferEvent, does nothing in forward mode, or
 * opens a detail or chat screen, depending on the row type.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mirevel.baiguotong.GlideApp;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.RecyclerFriendItemBinding;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.data.GroupMemberInfo;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.db.GroupMemDBHelper;
import com.mirevel.baiguotong.modules.im.event.TransferEvent;
import com.mirevel.baiguotong.modules.im.ui.activity.ChatNormalActivity;
import com.mirevel.baiguotong.modules.im.ui.activity.DetailActivity;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.PinyinUtil;
import com.mirevel.baiguotong.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.FriendListHolder> {
    private final Context mContext;

    private List<FriendListData> bodyBeanList;
    private boolean forward;
    private boolean fromTransfer;
    private String key;

    /**
     * When false, the letter index header is hidden on every row, whatever the grouping.
     */
    private boolean isOrder = true;
    /**
     * Set once in the constructor from the app language: true when the language type starts with
     * "ar". It makes the index text right-to-left.
     */
    private final boolean isRTL;

    /**
     * The constructor copies the references from beanList into a new list that the adapter owns,
     * so later edits to the caller's list do not reach the rows; use setNewInstance to replace the
     * data.
     */
    public FriendListAdapter(Context context, List<FriendListData> beanList) {
        this.mContext = context;
        if (bodyBeanList == null) {
            bodyBeanList = new ArrayList<>();
        } else {
            bodyBeanList.clear();
        }
        bodyBeanList.addAll(beanList);
        isRTL = AppUtil.languageType.startsWith("ar");
    }

    /**
     * Replaces the contents in place and redraws every row. The list object itself stays the same,
     * so a reference obtained from getData remains valid.
     */
    public void setNewInstance(List<FriendListData> list) {
        bodyBeanList.clear();
        bodyBeanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public FriendListAdapter.FriendListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerFriendItemBinding itemBinding = RecyclerFriendItemBinding.inflate(LayoutInflater.from(mContext), viewGroup, false);
        return new FriendListHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendListAdapter.FriendListHolder holder, int position) {
        holder.bind(bodyBeanList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (bodyBeanList != null && bodyBeanList.size() > 0) {
            return bodyBeanList.size();
        }
        return 0;
    }

    class FriendListHolder extends RecyclerView.ViewHolder {
        private FriendListData bodyBean;
        RecyclerFriendItemBinding binding;

        public FriendListHolder(RecyclerFriendItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Called for each row. position is used to read the previous row's pinyin for the index
         * header, so bodyBeanList must be in the order shown on screen.
         */
        public void bind(FriendListData bean, int position) {
            this.bodyBean = bean;
            binding.onLineStatus.setVisibility(bean.isOnLine() ? View.VISIBLE : View.INVISIBLE);
            // The base name is the nickname, or the user name when the nickname is empty. A group
            // (type "2") whose nickname is empty or one of the two default group labels uses its
            // combination name instead, falling back to the group-chat string. A non-empty remark
            // overrides all of these.
            String name = TextUtils.isEmpty(bodyBean.getNickname()) ? bodyBean.getUserName() : bodyBean.getNickname();
            // For type "2" a null nickname is treated like an empty one.
            if (bean.getType().equals("2") && ("群聊".equals(bean.getNickname()) || "Group chat".equals(bean.getNickname()) || TextUtils.isEmpty(bean.getNickname()))) {
                name = bean.getCombinationName();
                if (TextUtils.isEmpty(name)) {
                    name = mContext.getResources().getString(R.string.群聊);
                }
            }

            if (!TextUtils.isEmpty(bodyBean.getRemark())) {
                name = bodyBean.getRemark();
            }

            binding.tvIndex.setTextDirection(isRTL ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
            // With no keyword the plain name is shown. Otherwise the text to highlight is chosen
            // so that the matching field is visible. Example: remark "Bo", nickname "Bob", key
            // "ob": contains is case-sensitive, so the remark does not match but the nickname
            // does, and "Bo\nBob" is shown with "ob" highlighted.
            if (TextUtils.isEmpty(key)) {
                binding.tvId.setText(name);
            } else {
                String matchString = name;
                if (!TextUtils.isEmpty(bean.getRemark()) && bean.getRemark().contains(key)) {
                    matchString = bean.getRemark();
                } else if (!TextUtils.isEmpty(bean.getNickname()) && bean.getNickname().contains(key)) {
                    matchString = bean.getNickname();
                    if (!TextUtils.isEmpty(bean.getRemark())) {
                        matchString=bean.getRemark()+"\n"+bean.getNickname();
                    }
                } else {
                    // No field matched directly. Start from the user name, or the combination name
                    // for groups. Then prefer the remark (plus the nickname on a second line), or
                    // else the nickname with the user name on a second line.
                    matchString = bean.getUserName();
                    if (bean.getType().equals("2")) {
                        matchString = bean.getCombinationName();
                    }
                    if (!TextUtils.isEmpty(bean.getRemark())) {
                        matchString = TextUtils.isEmpty(bean.getNickname()) ? bean.getRemark() : bean.getRemark() + "\n" + bean.getNickname();
                    } else if (!TextUtils.isEmpty(bean.getNickname())) {
                        matchString = bean.getNickname() + "\n" + bean.getUserName();
                    }
                }
                SpannableStringBuilder builder = SystemUtil.matcherSearchContent(matchString, new String[]{key});
                binding.tvId.setText(builder);
            }

            // 第一个item要显示char 后面的item如果与前一个相同就不显示
            String indexStr;
            // A row with no stored pinyin gets it computed from the display name, with its
            // initials set to the first letter or "#". The row is then saved through
            // FriendDBHelper so later binds skip this step; the database write happens during
            // binding.
            if (TextUtils.isEmpty(bean.getPinYin())) {
                String str = PinyinUtil.getPinyin(name);
                indexStr = String.valueOf(str.charAt(0));
                if (!indexStr.matches("[a-zA-Z]+")) {
                    indexStr = "#";
                }
                bean.setPinYin(str);
                bean.setInitials(indexStr);
                FriendDBHelper.getInstance().insertFriend(bean);
            }

            // The header letter is the first pinyin character in upper case, and anything that is
            // not a Latin letter becomes "#". Example: "zhangsan" gives "Z", while "3abc" gives
            // "#".
            if (!TextUtils.isEmpty(bean.getPinYin())) {
                indexStr = String.valueOf(bean.getPinYin().charAt(0)).toUpperCase();
            } else {
                indexStr = "#";
            }
            if (!indexStr.matches("[a-zA-Z]+")) {
                indexStr = "#";
            }
            // lastIndexStr ends up null when the header should be hidden, that is when this row's
            // letter equals the previous row's. Example: the previous row "zhao" and this row
            // "zhang" both give "Z", so the result is null and the header is GONE. Position 0
            // always gets a non-null value. A previous row with no pinyin yet counts as "#".
            String lastIndexStr = null;
            if (position != 0) {
                FriendListData data1 = bodyBeanList.get(position - 1);
                if (TextUtils.isEmpty(data1.getPinYin())) {
                    lastIndexStr = "#";
                } else {
                    lastIndexStr = String.valueOf(data1.getPinYin().charAt(0)).toUpperCase();
                }
                if (!lastIndexStr.matches("[a-zA-Z]+")) {
                    lastIndexStr = "#";
                }
                lastIndexStr = TextUtils.equals(lastIndexStr, indexStr) ? null : indexStr;
            } else {
                lastIndexStr = indexStr;
            }

            if (isOrder) {
                binding.tvIndex.setVisibility(lastIndexStr == null ? View.GONE : View.VISIBLE);
                binding.tvIndex.setText(indexStr);
            } else {
                binding.tvIndex.setVisibility(View.GONE);
            }
            binding.tvLastTime.setText(SystemUtil.convertTimeZone(bean.getLastLoginTime()));

            //判断是否在线
            if (!bean.isOnLine()) {
                // Offline rows get a gray foreground overlay on the avatar and the flag. Online
                // rows get a transparent one, which also clears any overlay left by a recycled
                // view.
                binding.ivAvatar.setForeground(mContext.getResources().getDrawable(R.drawable.flag_gray));
                binding.imgCountry.setForeground(mContext.getResources().getDrawable(R.drawable.flag_gray));
            } else {
                binding.ivAvatar.setForeground(mContext.getResources().getDrawable(R.drawable.transparent));
                binding.imgCountry.setForeground(mContext.getResources().getDrawable(R.drawable.transparent));
            }

            // Type "1" is a single user with an avatar and a country flag. Type "2" is a group
            // shown through the nine-image grid. Any other type touches neither set of views, so
            // they keep whatever a previous bind left.
            if (bean.getType().equals("1")) {
                binding.nineGiv.setVisibility(View.GONE);
                binding.ivAvatar.setVisibility(View.VISIBLE);
                binding.imgCountry.setVisibility(View.VISIBLE);
                ImageUtils.showHeadImage(mContext, bean.getAvatar(), name, binding.ivAvatar);

                GlideApp.with(mContext).load(bean.getCountryUrl()).into(binding.imgCountry);
            } else if (bean.getType().equals("2")) {
                binding.nineGiv.setVisibility(View.VISIBLE);
                binding.imgCountry.setVisibility(View.GONE);
                binding.ivAvatar.setVisibility(View.INVISIBLE);
                // Overrides the online dot set at the top of bind; groups never show it.
                binding.onLineStatus.setVisibility(View.GONE);

                // A new grid adapter is built on each bind. It loads each member image with Glide,
                // using head_me as the placeholder.
                NineGridImageViewAdapter<String> nineGridImageViewAdapter = new NineGridImageViewAdapter<String>() {
                    @Override
                    public void onDisplayImage(Context context, ImageView imageView, String s) {
                        Glide.with(mContext)
                                .load(s)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object o, @NonNull Target<Drawable> target, boolean isFirstResource) {
                                        Log.i("TAG", "onLoadFailed: " + e);
                                        // Returning true tells Glide the failure is handled, so
                                        // the target's own failure handling is skipped and the
                                        // placeholder stays in place.
                                        return true;
                                    }

                                    @Override
                                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                                        // Returning false lets Glide put the loaded drawable on
                                        // the view as usual.
                                        return false;
                                    }
                                })
                                .placeholder(R.drawable.head_me)
                                .into(imageView);
                    }
                };
                binding.nineGiv.setAdapter(nineGridImageViewAdapter);

                // Members are read from the local GroupMemDBHelper cache, keyed by the group's
                // friend id.
                List<GroupMemberInfo> groupMemberList = GroupMemDBHelper.getInstance().queryByGroupId(bean.getFriendId());
                if (groupMemberList != null && groupMemberList.size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (GroupMemberInfo memberInfo : groupMemberList) {
                        // An empty image path still adds an entry, so the grid gets one cell per
                        // member.
                        if (TextUtils.isEmpty(memberInfo.getImgPath())) {
                            list.add("");
                        } else {
                            list.add(memberInfo.getImgPath());
                        }
                    }
                    binding.nineGiv.setImagesData(list);
                } else {
                    // When no members are cached locally, the bean is asked to fetch them. The
                    // grid is hidden until the row is bound again.
                    binding.nineGiv.setVisibility(View.INVISIBLE);
                    bean.queryGroupMemberInfo();
                }
            }

            // A new listener is set on each bind so it captures this row's current bean, not one
            // from a recycled view.
            binding.getRoot().setOnClickListener(v -> {
                // Transfer mode takes priority. It posts the friend id, the remark (or the
                // nickname when the remark is empty) and the avatar on the default EventBus, then
                // stops.
                if (fromTransfer) {
                    TransferEvent event = new TransferEvent();
                    event.setUserId(bean.getFriendId());
                    if (!TextUtils.isEmpty(bean.getRemark())) {
                        event.setRemark(bean.getRemark());
                    } else {
                        event.setRemark(bean.getNickname());
                    }
                    event.setPortrait(bean.getAvatar());
                    EventBus.getDefault().post(event);
                    return;
                }
                // In forward mode a tap does nothing here.
                if (forward) {
                    return;
                }
                if ("1".equals(bean.getType())) {
                    Intent intent = DetailActivity.newIntent(mContext, bean);
                    mContext.startActivity(intent);
                } else if ("2".equals(bean.getType())) {
                    Intent intent = ChatNormalActivity.newIntent(mContext, bean);
                    mContext.startActivity(intent);
                }
            });
        }
    }


    /**
     * Returns the backing list itself, not a copy; after changing it, the caller must notify the
     * adapter.
     */
    public List<FriendListData> getData() {
        return bodyBeanList == null ? new ArrayList<>() : bodyBeanList;
    }

    public boolean isFromTransfer() {
        return fromTransfer;
    }

    public void setForward(boolean forward) {
        this.forward = forward;
    }

    public void setFromTransfer(boolean fromTransfer) {
        this.fromTransfer = fromTransfer;
    }

    /**
     * Neither this method nor setKeyWord redraws any rows. Call notifyDataSetChanged or
     * setNewInstance afterwards for the change to show.
     */
    public void setIsOrder(boolean b) {
        isOrder = b;
    }

    /**
     * A null or empty key turns highlighting off from the next bind.
     */
    public void setKeyWord(String key) {
        this.key = key;
    }
}
