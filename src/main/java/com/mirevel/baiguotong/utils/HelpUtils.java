/*
 * Shows a help text in a full-size popup anchored below the given view, which closes on its cancel
 * button or a touch outside it.
 */
package com.mirevel.baiguotong.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mirevel.baiguotong.R;

public class HelpUtils {

    public static void show(Context context, View view, String s) {
        View pop = LayoutInflater.from(context).inflate(R.layout.ppw_help_tips, null);
        TextView tv_content = pop.findViewById(R.id.tv_content);
        TextView tv_cancel = pop.findViewById(R.id.tv_cancel);
        // Passing true makes the popup focusable, so it takes input while it is shown.
        PopupWindow popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        tv_content.setText(s);
        tv_cancel.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAsDropDown(view);
    }
}
