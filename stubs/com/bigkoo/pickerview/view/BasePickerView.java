// Stand-in for Android-PickerView's BasePickerView (Bigkoo): a bottom dialog with a cancel/title/submit bar
// above the wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {
    /** Settings shared by both builders. */
    public static class Options {
        public String cancelText = "Cancel", submitText = "OK", titleText = "";
        /**
         * The stub's pickers never read contentTextSize or centerLabel, unlike the library, which
         * sizes the wheel text with one and shows labels only on the selected item with the other.
         */
        public int contentTextSize = 18, titleSize = 18;
        public int titleColor = Color.BLACK, submitColor = Color.BLUE, cancelColor = Color.BLUE;
        public int titleBgColor = Color.LTGRAY, bgColor = Color.WHITE;
        public boolean outSideCancelable = true, cyclic, centerLabel, dialog, restoreItem;
    }

    protected final Context context;
    protected final Options options;
    private Dialog dialog;
    protected LinearLayout wheels;

    protected BasePickerView(Context context, Options options) {
        this.context = context;
        this.options = options;
    }

    protected abstract void onSubmit(View v);

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (isShowing()) return;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(options.cancelText, options.cancelColor, options.titleSize);
        TextView title = text(options.titleText, options.titleColor, options.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(options.submitText, options.submitColor, options.titleSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        buildWheels();
        root.addView(wheels);
        // A Dialog is used whatever options.dialog says, unlike the library, which without
        // isDialog(true) adds the picker to the activity's decor view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }

    protected abstract void buildWheels();

    private TextView text(String s, int color, int sizeSp) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(sizeSp);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }
}
