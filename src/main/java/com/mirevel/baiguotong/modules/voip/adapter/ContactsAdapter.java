/*
 * Lists VoIP contacts, showing the remark or falling back to the contact name, plus the number,
 * with the divider hidden on the last row. As a touch listener, the adapter records the raw screen
 * point of each press and dismisses any open menu. showMorePPW opens a popup menu at that point
 * with a single delete entry, which leads to a full-screen confirmation whose confirm button calls
 * MessageVoIPDBHelper.deleteAllMsg for that contact. onTouch must see a press before the menu
 * opens, or the menu appears at the last recorded point, initially 0,0.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.PopupMenuWindows;
import com.mirevel.baiguotong.modules.im.adapter.ChatListMenuAdapter;
import com.mirevel.baiguotong.modules.im.enity.ChatListMenu;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIP;
import com.mirevel.baiguotong.modules.voip.db.MessageVoIPDBHelper;
import com.mirevel.baiguotong.utils.PopupWindowUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends BaseQuickAdapter<ContactVoIP, BaseViewHolder> implements View.OnTouchListener {

    // 弹出的更多
    private PopupMenuWindows ppw;
    /**
     * Contact whose menu is open. It is cleared when the menu dismisses.
     */
    private ContactVoIP selectFriend = null;
    // 单击位置坐标
    private int touchX;
    private int touchY;

    public ContactsAdapter() {
        super(R.layout.item_contacts);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactVoIP item) {
        helper.setText(R.id.tv_name,!TextUtils.isEmpty(item.getRemark())?item.getRemark():item.getContactName())
                .setText(R.id.tv_phoneNum,item.getNumber())
                .setVisible(R.id.divider,helper.getBindingAdapterPosition() != getItemCount() - 1);

    }

    /**
     * If set, its background returns to the normal color and the reference is cleared when the
     * menu dismisses.
     */
    private View selectView;
    private void showMorePPW(View parent, ContactVoIP mFriend) {
        selectFriend = mFriend;
        List<ChatListMenu> menus = new ArrayList<>();
        menus.add(new ChatListMenu(R.string.删除));
        ChatListMenuAdapter adapter = new ChatListMenuAdapter(R.layout.item_chat_list_menu, menus);
        ppw = new PopupMenuWindows(getContext(), R.layout.popup_menu_general_layout, adapter);
        // Turns the recorded touch point into x and y values, which are used below with NO_GRAVITY
        // as screen coordinates.
        int[] pos = ppw.reckonPopWindowShowPos(touchX, touchY);
        ppw.setAutoFitStyle(true);

        ppw.setOnMenuItemClickListener((adapter1, view, i) -> {
            // Compares string resource ids rather than text.
            if (menus.get(i).getTitle() == R.string.删除){
                ppw.dismiss();
                showDeleteWarning(view,mFriend);
            }
        });
        ppw.showAtLocation(parent,Gravity.NO_GRAVITY, pos[0], pos[1]);
        // Highlights the pressed row while the menu is open. The dismiss listener restores the
        // normal color and clears selectFriend.
        parent.setBackgroundColor(getContext().getResources().getColor(R.color.option_item_pressed_color));
        ppw.setOnDismissListener(() -> {
            selectFriend = null;
            parent.setBackgroundColor(getContext().getResources().getColor(R.color.option_item_normal_color));
            if (selectView != null){
                selectView.setBackgroundColor(getContext().getResources().getColor(R.color.option_item_normal_color));
                selectView = null;
            }
        });
    }


    private void showDeleteWarning(View parent, ContactVoIP friendId) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_ppw_delete_msg, null);
        View dismiss = view.findViewById(R.id.root);
        View sure = view.findViewById(R.id.tv_sure);
        View cancel = view.findViewById(R.id.tv_cancel);
        view.findViewById(R.id.tv_content);
        PopupWindow dialog = PopupWindowUtils.getPopupWindowInCenter(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, parent);
        int[] xauo = new int[2];
        parent.getLocationOnScreen(xauo);//表示获取在整个屏幕内的绝对坐标。

        dialog.showAtLocation(parent,Gravity.TOP,0,-xauo[1]);
        // Tapping the backdrop root or cancel only closes the dialog.
        dismiss.setOnClickListener(v -> dialog.dismiss());
        cancel.setOnClickListener(v -> dialog.dismiss());

        // Confirm closes the dialog first, then deletes. This adapter's data is not changed here.
        sure.setOnClickListener(v -> {
            dialog.dismiss();
            MessageVoIPDBHelper.getInstance().deleteAllMsg(friendId);
        });
    }

    /**
     * 触摸时记录点击的xy坐标
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking drops the pointer-index bits, so only a first-finger press records coordinates.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            touchX = (int) event.getRawX();
            touchY = (int) event.getRawY();
            if (ppw != null){
                ppw.dismiss();
            }
        }
        // Returning false leaves the event to the view's normal click and long-click handling.
        return false;
    }
}
