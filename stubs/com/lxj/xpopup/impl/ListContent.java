// Stand-in part of XPopup's list popups (li-xiaojun XPopup): the list of choices the three list popups show.
package com.lxj.xpopup.impl;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

final class ListContent {
    private ListContent() {}

    static View build(BasePopupView popup, CharSequence title, String[] data, int[] iconIds, OnSelectListener listener) {
        LinearLayout list = new LinearLayout(popup.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * popup.getResources().getDisplayMetrics().density);
        if (!TextUtils.isEmpty(title)) {
            TextView t = new TextView(popup.getContext());
            t.setText(title);
            t.setPadding(pad, pad, pad, pad);
            list.addView(t);
        }
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(popup.getContext());
            item.setText(data[i]);
            item.setPadding(pad, pad, pad, pad);
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(pad);
            }
            item.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                if (popup.popupInfo.autoDismiss) popup.dismiss();
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(popup.getContext());
        scroll.addView(list);
        return scroll;
    }
}
