package com.mirevel.baiguotong.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup around a view (e.g. the microphone panel while a key is held); it does not take the
 * focus, so the touch that opened it keeps going to the view below.
 */
public class PopupWindowFactory {
    private final PopupWindow window;

    public PopupWindowFactory(Context context, View view, int width, int height) {
        window = new PopupWindow(view, width, height, false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(false);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (!window.isShowing()) {
            window.showAtLocation(parent, gravity, x, y);
        }
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }
}
