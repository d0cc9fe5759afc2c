package com.mirevel.baiguotong.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup windows around a content view: focusable, closed by a touch outside.
 */
public class PopupWindowUtils {

    private PopupWindowUtils() {
    }

    public static PopupWindow getPopupWindow(View content, int width, int height) {
        PopupWindow window = new PopupWindow(content, width, height, true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return window;
    }

    /**
     * Shows the content in the middle of parent's window and returns the popup.
     */
    public static PopupWindow getPopupWindowInCenter(View content, int width, int height, View parent) {
        PopupWindow window = getPopupWindow(content, width, height);
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        return window;
    }
}
