/*
 * Renders chat history rows with a sender name, a one-line preview, a time and a divider. Names
 * and avatars come from two profiles, me and other, which the caller sets before binding. A
 * message whose sender id equals other's friend id uses other's profile; any other message uses
 * me's. Non-text message types are replaced by a localized label, and message_time is formatted by
 * stampToDate.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatHistoryAdapter extends BaseQuickAdapter<MsgData, BaseViewHolder> {
    /**
     * Both start as empty objects. If either is set to null, every row shows an empty name and
     * avatar.
     */
    private FriendListData me = new FriendListData();
    private FriendListData other = new FriendListData();

    public ChatHistoryAdapter(int layoutResId, List<MsgData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgData item) {
        String name = "";
        String avatar = "";

        if (me != null && other != null) {
            // For the other party, the name falls back from remark to nickname to userName, using
            // the first one that is not empty.
            if (item.getSender_id().equals(other.getFriendId())) {
                if (TextUtils.isEmpty(other.getRemark())) {
                    if (TextUtils.isEmpty(other.getNickname())) name = other.getUserName();
                    else name = other.getNickname();
                } else {
                    name = other.getRemark();
                }

                avatar = other.getAvatar();
            } else {
                // Messages not from the other party take me's remark only, with no nickname
                // fallback.
                name = me.getRemark();
                avatar = me.getAvatar();
            }
        }

        String content = item.getContent();
        // Checked in order, and the first match wins. Types 3, 4 and 6 show a bare label, while 2,
        // 5, 8, 9 and 0 show it in square brackets. Any other type keeps the raw content, unless
        // the recipient id is one of the two fixed ids below.
        if ("3".equals(item.getMessage_type())) {
            content = getContext().getResources().getString(R.string.image);
        } else if ("4".equals(item.getMessage_type())) {
            content = getContext().getResources().getString(R.string.video_call);
        } else if ("2".equals(item.getMessage_type())) {
            content = "[" + getContext().getResources().getString(R.string.语音) + "]";
        } else if ("6".equals(item.getMessage_type())) {
            content = getContext().getResources().getString(R.string.card);
        } else if ("5".equals(item.getMessage_type())) {
            content = "[" + getContext().getResources().getString(R.string.voice_call) + "]";
        } else if ("8".equals(item.getMessage_type())) {
            content = "[" + getContext().getResources().getString(R.string.video) + "]";
        } else if ("9".equals(item.getMessage_type())) {
            content = "[" + getContext().getResources().getString(R.string.文件) + "]";
        } else if ("0".equals(item.getMessage_type())) {
            content = "[" + getContext().getResources().getString(R.string.撤回) + "]";
        } else if (TextUtils.equals(item.getToId(), "20200410000001177") || TextUtils.equals(item.getToId(), "20230306001815795")) {
            // For those two recipient ids, content containing the transfer marker is shown as a
            // transfer label, and everything else as a subscription label.
            if (item.getContent().contains("-lianxian向你转账-")) {
                content = "[" + getContext().getResources().getString(R.string.转账) + "]";
            } else {
                content = "[" + getContext().getResources().getString(R.string.订阅消息) + "]";
            }
        }

        // The divider d0 is hidden only on the last row, judged by the holder's adapter position
        // against the current item count.
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_content, content)
                .setText(R.id.tv_time, stampToDate(item.getMessage_time()))
                .setGone(R.id.d0, helper.getBindingAdapterPosition() == this.getItemCount() - 1);

        ImageUtils.showHeadImage(getContext(), avatar, name, helper.<ImageView>getView(R.id.ctiv_chat));
    }

    /**
     * Treats s as epoch milliseconds. A null or non-numeric s makes the Long constructor throw
     * NumberFormatException. Dates from today show only HH:mm. Older dates show yyyy/MM/dd.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Long lt = new Long(s);
        Date date = new Date(lt);
        if (isNow(date)) {
            // Messages from today show only the time part
            SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            // The date part "yyyy/MM/dd" plus the space takes 11 characters, so substring(11)
            // leaves exactly "HH:mm".
            res = sf.format(date).substring(11);
        } else {
            res = simpleDateFormat.format(date);
        }
        return res;
    }

    /**
     * Compares the two calendar days as formatted strings in the device's default time zone, so
     * any time earlier on the same day counts as today.
     */
    private static boolean isNow(Date date) {
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String nowD = sdf.format(now);
        String sdf1 = sdf.format(date);
        return sdf1.equals(nowD);
    }

    public FriendListData getMe() {
        return me;
    }

    public FriendListData getOther() {
        return other;
    }

    public void setMe(FriendListData me) {
        this.me = me;
    }

    public void setOther(FriendListData other) {
        this.other = other;
    }
}
