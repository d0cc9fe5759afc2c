package com.mirevel.baiguotong.modules.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog that shows a view as a full-width sheet at the bottom of the screen, in the given theme
 * (whose window animation slides it in).
 */
public class CustomBottonDialog extends Dialog {

    public CustomBottonDialog(Context context, View view, int themeResId) {
        super(context, themeResId);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
