package com.mirevel.baiguotong.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * The consent dialog (privacy terms) shown before sign-up and first use.
 */
public class RegisterDialogUtil {

    private RegisterDialogUtil() {
    }

    /**
     * Shows title and content with a confirm and a cancel button; each button closes the dialog
     * and calls its listener with the button's view. Without cancelable, only the buttons close
     * it.
     */
    public static AlertDialog showDialogForRegister(Context context, String title, String content, boolean cancelable,
                                                    String sure, String cancel,
                                                    View.OnClickListener onSure, View.OnClickListener onCancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(sure, null)
                .setNegativeButton(cancel, null)
                .create();
        dialog.setOnShowListener(d -> {
            View positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            View negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            positive.setOnClickListener(v -> {
                dialog.dismiss();
                if (onSure != null) {
                    onSure.onClick(v);
                }
            });
            negative.setOnClickListener(v -> {
                dialog.dismiss();
                if (onCancel != null) {
                    onCancel.onClick(v);
                }
            });
        });
        dialog.show();
        return dialog;
    }
}
