// Stand-in for XPopup's BottomListPopupView (li-xiaojun XPopup): a titled list of choices at the bottom.
package com.lxj.xpopup.impl;

import android.content.Context;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener listener;

    public BottomListPopupView(Context context, CharSequence title, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    @Override
    protected void addInnerContent() {
        addView(ListContent.build(this, title, data, iconIds, listener));
    }
}
