package com.mirevel.baiguotong.modules.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.mirevel.baiguotong.R;

/**
 * Centred notice dialog showing the given layout on a transparent window. It closes on back or a
 * tap outside.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int layoutId) {
        super(context, R.style.Dialog);
        setContentView(layoutId);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
