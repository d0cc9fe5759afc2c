/*
 * Builds and shows a custom-laid-out confirmation dialog in one call. The hasNoCancle flag picks
 * between two layouts: a two-button layout (yes and no) on a plain Dialog, or a one-button layout
 * (yes only) on an AlertDialog. Both branches set the title and message, install the layout on the
 * already shown window, make the window background transparent and size it to three quarters of
 * the screen width. A button click runs the caller's listener, if one was given, and then
 * dismisses the dialog.
 */
package com.mirevel.baiguotong.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirevel.baiguotong.R;

public class AlertDialogUtil {
    /**
     * When hasNoCancle is true, the two-button layout is used along with btnNo and
     * onCancleClickListener; when false, both are ignored. A null or empty btnYES or btnNo leaves
     * the layout's own button text in place.
     */
    public static void showBaseDialog(Context context, String title, String msg, boolean hasNoCancle, String btnYES, String btnNo, View.OnClickListener onOkClickListener, View.OnClickListener onCancleClickListener) {
        Dialog dialog;
        LinearLayout layout;
        if (hasNoCancle) {
            layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_base_dialog, null);
            layout.findFocus();
            layout.setGravity(Gravity.CENTER);

            TextView tvTitle = layout.findViewById(R.id.tv_title);
            TextView tvContent = layout.findViewById(R.id.tv_content);
            TextView tvCancle = layout.findViewById(R.id.tv_no);
            TextView tvYes = layout.findViewById(R.id.tv_yes);
            LinearLayout llNo = layout.findViewById(R.id.ll_no);
            LinearLayout llYes = layout.findViewById(R.id.ll_yes);

            dialog = new Dialog(context);
            tvTitle.setText(title);
            tvContent.setText(msg);
            if (!TextUtils.isEmpty(btnYES))
                tvYes.setText(btnYES);
            if (!TextUtils.isEmpty(btnNo))
                tvCancle.setText(btnNo);

            // The content view is set on the window only after show(), so it replaces whatever
            // layout the dialog installs while first showing.
            dialog.show();
            dialog.getWindow().setContentView(layout);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets views in the dialog interact with the input
            // method.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // The width is 75% of the screen width in pixels, truncated to an int; a
            // 1080-pixel-wide display gives 810.
            params.width = (int) (dm.widthPixels * 0.75);
            dialog.getWindow().setAttributes(params);

            try { //Android AlertDialog title下划线
                // getIdentifier resolves the fully qualified android:id/titleDivider name. If no
                // such view is found nothing changes, and any exception is printed without
                // stopping the rest of the setup.
                View divider = dialog.findViewById(context.getResources().getIdentifier("android:id/titleDivider", null, null));
                if (divider != null) divider.setBackgroundResource(R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Listeners are attached to the ll_yes and ll_no containers, so the caller's listener
            // receives the container view as v, and it runs before the dismiss.
            if (onOkClickListener != null) {
                llYes.setOnClickListener(v -> {
                    onOkClickListener.onClick(v);
                    dialog.dismiss();
                });
            } else {
                llYes.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }
            if (onCancleClickListener != null) {
                llNo.setOnClickListener(v -> {
                    onCancleClickListener.onClick(v);
                    dialog.dismiss();
                });
            } else {
                llNo.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }
        } else {
            layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_base_dialog_nocancel, null);
            layout.findFocus();
            layout.setGravity(Gravity.CENTER);
            TextView tvTitle = layout.findViewById(R.id.tv_title);
            TextView tvContent = layout.findViewById(R.id.tv_content);

            TextView tvYes = layout.findViewById(R.id.tv_yes);
            LinearLayout llYes = layout.findViewById(R.id.ll_yes);

            // This branch uses an AlertDialog, which installs its built-in layout when first
            // shown; that is why the layout is only set after show() below.
            dialog = new AlertDialog.Builder(context).create();
            tvTitle.setText(title);
            tvContent.setText(msg);

            if (!TextUtils.isEmpty(btnYES))
                tvYes.setText(btnYES);
            dialog.show();
            dialog.getWindow().setContentView(layout);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = (int) (dm.widthPixels * 0.75);
            dialog.getWindow().setAttributes(params);
            if (onOkClickListener != null) {
                llYes.setOnClickListener(v -> {
                    onOkClickListener.onClick(v);
                    dialog.dismiss();
                });
            } else {
                llYes.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }
        }
    }
}
