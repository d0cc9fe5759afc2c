// Stand-in for XPopup's LoadingPopupView (li-xiaojun XPopup): a centred progress indicator with a title.
// A given layout is inflated; its title is the view with id "tv_title" (else its first TextView).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public enum Style { Spinner, ProgressBar }

    private final int bindLayoutId;
    private Style style = Style.Spinner;
    private CharSequence title;
    private TextView titleView;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        titleView = findViewByName(this, "tv_title");
        if (titleView == null) titleView = firstTextView(popupImplView);
        if (titleView == null) {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(Color.argb(200, 0, 0, 0));
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            ProgressBar bar = style == Style.ProgressBar
                    ? new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal)
                    : new ProgressBar(getContext());
            bar.setIndeterminate(true);
            box.addView(bar);
            titleView = new TextView(getContext());
            titleView.setTextColor(Color.WHITE);
            box.addView(titleView);
            addView(box);
        }
        applyTitle();
    }

    private static TextView firstTextView(View v) {
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = firstTextView(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    private void applyTitle() {
        if (titleView == null) return;
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        applyTitle();
        return this;
    }

    public LoadingPopupView setStyle(Style style) {
        this.style = style;
        return this;
    }
}
