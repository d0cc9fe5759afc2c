// Stand-in for XPopup's ConfirmPopupView (li-xiaojun XPopup): a centred dialog with title, content and
// cancel/confirm buttons. A given layout is inflated and its views with ids "tv_title", "tv_content",
// "tv_cancel", "tv_confirm" are used; any it lacks are added below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    public TextView titleTextView;
    public TextView contentTextView;
    public TextView cancelTextView;
    public TextView confirmTextView;
    protected final int bindLayoutId;
    protected LinearLayout box;
    protected CharSequence title, content, hint, cancelText, confirmText;
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;
    public boolean isHideCancel;
    private LinearLayout buttons;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected void addInnerContent() {
        box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        if (bindLayoutId != 0) {
            popupImplView = LayoutInflater.from(getContext()).inflate(bindLayoutId, box, false);
            box.addView(popupImplView);
        } else {
            box.setBackgroundColor(Color.WHITE);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
        }
        titleTextView = textView("tv_title", box);
        contentTextView = textView("tv_content", box);
        addInput();
        buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        cancelTextView = textView("tv_cancel", buttons);
        confirmTextView = textView("tv_confirm", buttons);
        if (buttons.getChildCount() > 0) box.addView(buttons);
        addView(box);
    }

    /** Hook for the input variant. */
    protected void addInput() {}

    protected TextView textView(String idName, LinearLayout parent) {
        TextView v = findViewByName(popupImplView, idName);
        if (v == null) {
            v = new TextView(getContext());
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            v.setPadding(pad, pad, pad, pad);
            parent.addView(v);
        }
        return v;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setText(titleTextView, title);
        setText(contentTextView, content);
        if (!TextUtils.isEmpty(cancelText)) cancelTextView.setText(cancelText);
        else if (cancelTextView.getText().length() == 0) cancelTextView.setText(android.R.string.cancel);
        if (!TextUtils.isEmpty(confirmText)) confirmTextView.setText(confirmText);
        else if (confirmTextView.getText().length() == 0) confirmTextView.setText(android.R.string.ok);
        if (isHideCancel) cancelTextView.setVisibility(GONE);
        cancelTextView.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        confirmTextView.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            if (popupInfo.autoDismiss) dismiss();
        });
    }

    private static void setText(TextView v, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            v.setVisibility(GONE);
        } else {
            v.setText(text);
            v.setVisibility(VISIBLE);
        }
    }
}
