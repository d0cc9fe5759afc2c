// Stand-in for XPopup's AttachListPopupView (li-xiaojun XPopup): a list of choices shown just below the
// view it is attached to (atView).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener listener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    @Override
    protected void addInnerContent() {
        addView(ListContent.build(this, null, data, iconIds, listener));
    }

    @Override
    protected void placeWindow(WindowManager.LayoutParams lp) {
        super.placeWindow(lp);
        View at = popupInfo.atView;
        if (at == null) return;
        int[] loc = new int[2];
        at.getLocationOnScreen(loc);
        // Always opens below atView's left edge; XPopup's attach popups flip above the anchor when
        // the space below runs short.
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = loc[0];
        lp.y = loc[1] + at.getHeight();
    }
}
