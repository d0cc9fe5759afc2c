/*
 * A pull-to-refresh header for the refresh layout library: a relative layout holding a single
 * centred, wrap-sized ProgressBar. setHeader gives the header its height and shows it only when
 * that height is positive.
 */
package com.mirevel.baiguotong.modules.im.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header of PullRecyclerViewWithStatusView: a spinner whose height is set by
 * setHeader (0 hides it).
 */
public class DeliveryHeader extends SimpleComponent implements RefreshHeader {

    public DeliveryHeader(Context context) {
        this(context, null);
    }

    public DeliveryHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ProgressBar progressBar = new ProgressBar(context);
        // Unqualified LayoutParams resolves to RelativeLayout.LayoutParams through
        // SimpleComponent, which is why addRule applies here.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(progressBar, params);
    }

    public void setHeader(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // With no params yet, new full-width params are created. Otherwise the existing params
        // keep their width and take the new height.
        if (params == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            params.height = height;
            setLayoutParams(params);
        }
        // A height of 0 or less sets GONE; for example, setHeader(0) hides the spinner completely.
        setVisibility(height > 0 ? VISIBLE : GONE);
    }
}
