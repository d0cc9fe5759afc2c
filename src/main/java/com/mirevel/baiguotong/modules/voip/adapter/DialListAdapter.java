/*
 * Shows the VoIP conversation list and lets a row's whole history be deleted by long press. Each
 * bind fills in the name, last-message preview, time, unread badge and divider, then attaches this
 * adapter as the row's touch listener along with a long-click handler. onTouch records the raw
 * press point on ACTION_DOWN, and showMorePPW later places its popup menu at that point. Choosing
 * the menu's entry closes the menu and opens a full-screen confirmation; confirming it deletes
 * every stored message for that contact through MessageVoIPDBHelper.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.PopupMenuWindows;
import com.mirevel.baiguotong.modules.im.adapter.ChatListMenuAdapter;
import com.mirevel.baiguotong.modules.im.enity.ChatListMenu;
import com.mirevel.baiguotong.modules.voip.bean.CallState;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIP;
import com.mirevel.baiguotong.modules.voip.db.MessageVoIPDBHelper;
import com.mirevel.baiguotong.utils.DateUtil;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.PopupWindowUtils;

import java.util.ArrayList;
import java.util.List;

public class DialListAdapter extends BaseQuickAdapter<ContactVoIP, BaseViewHolder> implements View.OnTouchListener {

    /**
     * Holds the contact whose menu is open; it is set in showMorePPW and cleared when that menu is
     * dismissed.
     */
    private ContactVoIP selectFriend = null;
    /**
     * Latest popup menu; each long press replaces it, and the next ACTION_DOWN dismisses it.
     */
    private PopupMenuWindows ppw;
    private View selectView;
    //Used to record the position of the press
    private int getX;
    private int getY;

    public DialListAdapter(List<ContactVoIP> data) {
        super(R.layout.item_dial_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactVoIP item) {

        // The unread badge shows the raw count and is gone when the count is zero or below; the
        // divider is hidden only on the row at position getItemCount() - 1, so with 3 items the
        // row at position 2 has none.
        helper.setText(R.id.tv_name, showName(item))
                .setText(R.id.tv_last_message, getLastMessage(item))
                .setText(R.id.tv_message_time, DateUtil.stampToDate(item.getLastMsgVoIP().getTimeStamp()))
                .setText(R.id.tv_unread, "" + item.getLastMsgVoIP().getUnReadCount())
                .setGone(R.id.tv_unread, !(item.getLastMsgVoIP().getUnReadCount() > 0))
                .setVisible(R.id.divider, getItemPosition(item) != getItemCount() - 1);

        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // The avatar is built from the same display name shown in tv_name.
        ImageUtils.showHeadImage(getContext(), "", showName(item), iv_avatar);


        // Registered on every bind so the press point is recorded by onTouch before the long click
        // reads it.
        helper.getView(R.id.root).setOnTouchListener(this);
        helper.getView(R.id.root)
                .setOnLongClickListener(v -> {
                    showMorePPW(v, item);
                    return true;
                });
    }

    private String getLastMessage(ContactVoIP item) {
        String msg="";
        // getMsgType() must be non-null because equals is called on it; type "1" is formatted
        // through CallState.show with the send type and a null duration, and any other type shows
        // its raw content.
        if (item.getLastMsgVoIP().getMsgType().equals("1")) {
            msg = CallState.show(item.getLastMsgVoIP().getContent(), getContext(), item.getLastMsgVoIP().getSendType(), null);
        } else {
            msg=item.getLastMsgVoIP().getContent();
        }
        return msg;
    }

    private String showName(ContactVoIP item) {
        // The number wins; the contact name is used only when the number is null or empty.
        return TextUtils.isEmpty(item.getNumber()) ? item.getContactName() : item.getNumber();
    }

    private void showMorePPW(View view, ContactVoIP mFriend) {
        selectFriend = mFriend;
        List<ChatListMenu> list = new ArrayList<>();
        list.add(new ChatListMenu(R.string.删除该聊天));

        ChatListMenuAdapter chatListMenuAdapter = new ChatListMenuAdapter(R.layout.item_chat_list_menu, list);
        ppw = new PopupMenuWindows(getContext(), R.layout.popup_menu_general_layout, chatListMenuAdapter);
        // The position comes from the raw screen point saved by the last ACTION_DOWN in onTouch.
        int[] mPos = ppw.reckonPopWindowShowPos(getX, getY);
        ppw.setAutoFitStyle(true);
        ppw.setOnMenuItemClickListener((vp, v, position) -> {
            ChatListMenu item = list.get(position);
            // Resource ids are ints, so == compares them by value.
            if (item.getTitle() == R.string.删除该聊天) {
                ppw.dismiss();
                showDeleteWarning(v, mFriend);
            }
        });
        ppw.showAtLocation(view, Gravity.NO_GRAVITY, mPos[0], mPos[1]);

        // The row stays highlighted while the menu is open; the dismiss listener below restores
        // the normal colour and clears the selection.
        view.setBackgroundColor(getContext().getResources().getColor(R.color.option_item_pressed_color));
        ppw.setOnDismissListener(() -> {
            selectFriend = null;
            view.setBackgroundColor(getContext().getResources().getColor(R.color.option_item_normal_color));
            if (selectView != null) {
                selectView.setBackgroundColor(getContext().getResources().getColor(R.color.option_item_normal_color));
                selectView = null;
            }
        });

    }

    private void showDeleteWarning(View anchorView, ContactVoIP friend) {

        View commom_nowifi = LayoutInflater.from(getContext()).inflate(R.layout.layout_ppw_delete_msg, null);
        View view = commom_nowifi.findViewById(R.id.root);
        View tv_sure = commom_nowifi.findViewById(R.id.tv_sure);
        View tv_cancel = commom_nowifi.findViewById(R.id.tv_cancel);
        commom_nowifi.findViewById(R.id.tv_content);
        final PopupWindow popupWindowInCenter = PopupWindowUtils.getPopupWindowInCenter(commom_nowifi,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, anchorView);
        int location[] = new int[2];
        anchorView.getLocationOnScreen(location);
        // Shifting by minus the anchor's on-screen y moves the popup up by that amount; a row at
        // y=400 gives an offset of -400.
        popupWindowInCenter.showAtLocation(anchorView, Gravity.TOP, 0, -location[1]);


        view.setOnClickListener(v -> popupWindowInCenter.dismiss());
        tv_cancel.setOnClickListener(v -> popupWindowInCenter.dismiss());
        // Closes the popup first, then deletes all stored messages for the contact that was passed
        // in when the menu opened.
        tv_sure.setOnClickListener(v -> {
            popupWindowInCenter.dismiss();
            MessageVoIPDBHelper.getInstance().deleteAllMsg(friend);
        });

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking strips the pointer-index bits, so only the first finger's ACTION_DOWN matches.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.getX = (int) event.getRawX();
                this.getY = (int) event.getRawY();
                if (ppw != null)
                    ppw.dismiss();
                break;
        }
        // Returning false leaves the event unconsumed, so the view's long-click detection still
        // runs.
        return false;
    }
}
