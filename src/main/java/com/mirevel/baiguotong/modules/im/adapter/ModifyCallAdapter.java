/*
 * Lists the text messages of a conversation with one friend, split into received and sent rows by
 * comparing each sender id with the friend's id. Each row shows an avatar and the message text.
 * When the translation differs from the original, it is shown under a divider sized to the wider
 * of the two texts. setShowEnglish chooses whether a two-part translation is shown in full or only
 * its second part, and redraws all rows.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevel.baiguotong.databinding.ItemCallReceiveTxtBinding;
import com.mirevel.baiguotong.databinding.ItemCallSendTxtBinding;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class ModifyCallAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor's list, which the adapter keeps by reference, so items the
     * caller adds to it appear once the caller notifies the adapter.
     */
    private List<MsgData> messageInfoList = new ArrayList<>();
    private final Context mContext;
    private final FriendListData mFriend;
    /**
     * Read once in the constructor; a later change of the current user is not seen by this
     * adapter.
     */
    private final User currentUser;

    /**
     * When false, a translation containing a blank line shows only its second part.
     */
    private boolean showEnglish;

    public ModifyCallAdapter(Context context, FriendListData friend, List<MsgData> msgsInfoList) {
        this.mContext = context;
        this.mFriend = friend;
        this.currentUser = UserUtils.getCurrent();
        this.messageInfoList = msgsInfoList;
    }

    /**
     * Redraws every row so the split rule in setTxtContent applies to all visible translations.
     */
    public void setShowEnglish(boolean showEnglish) {
        this.showEnglish = showEnglish;
        Log.d("AAA", "showEnglish00==" + showEnglish);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messageInfoList.size();
    }

    /**
     * 666 marks a message sent by the friend and 777 any other sender, including the current user.
     * getSender_id() is called through equals, so it must be non-null.
     */
    @Override
    public int getItemViewType(int position) {
        MsgData message = messageInfoList.get(position);
        //收到对方消息
        if (message.getSender_id().equals(mFriend.getFriendId())) {
            return 666;
        } else {
            return 777;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Only the two types returned by getItemViewType reach here, and each inflates its own
        // layout binding.
        RecyclerView.ViewHolder viewHolder = null;
        switch (i) {
            case 666:
                ItemCallReceiveTxtBinding receiveBinding = ItemCallReceiveTxtBinding.inflate(LayoutInflater.from(mContext),
                        viewGroup, false);
                viewHolder = new CallReceiveViewHolder(receiveBinding);
                break;
            case 777:
                ItemCallSendTxtBinding sendBinding = ItemCallSendTxtBinding.inflate(LayoutInflater.from(mContext),
                        viewGroup, false);
                viewHolder = new CallSendTxtViewHolder(sendBinding);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // These names are used for the avatar placeholders. The current user's is the nickname or
        // the user name; the friend's is the remark, then the nickname, then the user name. Both
        // are rebuilt on every bind.
        String selfName = TextUtils.isEmpty(currentUser.getNickname()) ? currentUser.getUserName() : currentUser.getNickname();
        String nickName = TextUtils.isEmpty(mFriend.getRemark()) ? (TextUtils.isEmpty(mFriend.getNickname()) ?
                mFriend.getUserName() : mFriend.getNickname()) : mFriend.getRemark();
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 666://收到对方消息
                CallReceiveViewHolder receiveViewHolder = (CallReceiveViewHolder) viewHolder;
                setTxtContent(receiveViewHolder.binding.chatItemContentText,
                        receiveViewHolder.binding.chatItemTranslateText, receiveViewHolder.binding.viewLine, messageInfoList.get(position));
                setHeadImg(mFriend.getAvatar(), receiveViewHolder.binding.chatItemHeader, nickName);
                break;
            case 777:
                CallSendTxtViewHolder sendViewHolder = (CallSendTxtViewHolder) viewHolder;
                setHeadImg(currentUser.getAvatar(), sendViewHolder.binding.chatItemHeader, selfName);
                setTxtContent(sendViewHolder.binding.chatItemContentText,
                        sendViewHolder.binding.chatItemTranslateText, sendViewHolder.binding.viewLine, messageInfoList.get(position));

                break;
        }
    }


    //链接加载图
    private void setHeadImg(String head, ImageView headCiv, String selfName) {
        ImageUtils.showHeadImage(mContext, head, selfName,headCiv);
    }

    /**
     * Chooses what to show from the message's original content and its translation.
     */
    private void setTxtContent(TextView contentTv, TextView translateTv, TextView line, MsgData messageInfo) {
        // isTxt is true when the content is empty, and isTranslate is true when the translation is
        // empty; both names mean "missing".
        boolean isTxt = TextUtils.isEmpty(messageInfo.getContent());
        boolean isTranslate = TextUtils.isEmpty(messageInfo.getTranslation());// 为空时没有翻译内容 不展示
        if (isTxt) {
            // 无原文时只显示翻译
            line.setVisibility(View.GONE);
            translateTv.setVisibility(View.GONE);
            contentTv.setText(messageInfo.getTranslation());
        } else {
            if (isTranslate) {
                // 没有翻译内容
                line.setVisibility(View.GONE);
                translateTv.setVisibility(View.GONE);
                contentTv.setText(messageInfo.getContent());
            } else {
                // An identical translation is hidden as redundant, although its text is still set
                // below.
                if (messageInfo.getContent().equals(messageInfo.getTranslation())) {
                    translateTv.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                } else {
                    translateTv.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                }

                contentTv.setText(messageInfo.getContent());

                // When showEnglish is off and the translation holds "\n\n", only the segment after
                // the first blank line is shown. For example, "A\n\nB" shows "B". If nothing
                // follows the separator, the shown segment is empty.
                translateTv.setText(!showEnglish && messageInfo.getTranslation().contains("\n\n") ? messageInfo.getTranslation().split("\n\n", -1)[1] : messageInfo.getTranslation());
                // UNSPECIFIED specs let each TextView report the width its text wants. This runs
                // after setText, so the widths match the new text. Example: content measuring 120
                // px and a translation measuring 200 px give a 200 px divider.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                contentTv.measure(w, h);
                translateTv.measure(w, h);
                int w1 = Math.max(contentTv.getMeasuredWidth(), translateTv.getMeasuredWidth());
                line.setWidth(w1);
                Log.d("AAA","showEnglish11=="+showEnglish);
            }
        }
    }


    class CallSendTxtViewHolder extends RecyclerView.ViewHolder {
        ItemCallSendTxtBinding binding;

        CallSendTxtViewHolder(ItemCallSendTxtBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    class CallReceiveViewHolder extends RecyclerView.ViewHolder {
        ItemCallReceiveTxtBinding binding;

        CallReceiveViewHolder(ItemCallReceiveTxtBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
