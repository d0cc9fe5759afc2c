/*
 * Shows the user's saved phrases for a language in a bottom popup list, filtered by a keyword. A
 * single static field holds the current popup: showTipsPPW first closes the previous one with
 * release, then reads the phrases from PromptMsgDBHelper, builds the list and stores the new
 * popup. Choosing an item closes the popup before the caller's listener runs.
 */
package com.mirevel.baiguotong.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mirevel.baiguotong.databinding.PpwMenuListBinding;
import com.mirevel.baiguotong.modules.adapter.MenuListAdapter;
import com.mirevel.baiguotong.modules.data.bean.PromptMsg;
import com.mirevel.baiguotong.modules.data.db.PromptMsgDBHelper;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's preset phrases (PromptActivity) of a language, offered in a popup during calls and
 * chats; choosing one closes it.
 */
public class PhrasesUtil {
    /**
     * Static, so at most one phrase popup is tracked at a time across all screens.
     */
    private static PopupWindow window;

    private PhrasesUtil() {
    }

    /**
     * Shows the phrases of lanCode that contain keyword (all for an empty keyword) at the bottom
     * of the activity and returns the popup.
     */
    public static PopupWindow showTipsPPW(Context context, String lanCode, LxService service, String keyword, OnItemClickListener listener) {
        // Closes any popup that is still open before a new one is built, so two popups never
        // stack.
        release();
        List<String> phrases = new ArrayList<>();
        List<PromptMsg> msgs = PromptMsgDBHelper.getInstance().getMsgList(lanCode);
        if (msgs != null) {
            for (PromptMsg msg : msgs) {
                String text = msg.getMsgContent();
                // Skips empty phrases. The keyword match is case-sensitive and checks for a
                // substring, so "ho" matches "hotel" but not "Hotel".
                if (!TextUtils.isEmpty(text) && (TextUtils.isEmpty(keyword) || text.contains(keyword))) {
                    phrases.add(text);
                }
            }
        }
        PpwMenuListBinding binding = PpwMenuListBinding.inflate(LayoutInflater.from(context));
        MenuListAdapter adapter = new MenuListAdapter();
        adapter.setList(phrases);
        binding.mRcv.setLayoutManager(new LinearLayoutManager(context));
        binding.mRcv.setAdapter(adapter);
        // Focusable and outside-touchable, so a touch outside or the back key closes it.
        PopupWindow popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        // The position passed on is an index into the filtered phrases list, not into the database
        // result.
        adapter.setOnItemClickListener((a, view, position) -> {
            popup.dismiss();
            if (listener != null) {
                listener.onItemClick(a, view, position);
            }
        });
        // If the context is not an Activity, or the Activity is finishing, the popup is built and
        // returned but never shown.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            popup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        // It is stored even when not shown, so a later release still clears it.
        window = popup;
        return popup;
    }

    /**
     * Closes the popup that is open.
     */
    public static void release() {
        // Also safe to call when nothing is open; the field is cleared either way.
        if (window != null) {
            if (window.isShowing()) {
                window.dismiss();
            }
            window = null;
        }
    }
}
