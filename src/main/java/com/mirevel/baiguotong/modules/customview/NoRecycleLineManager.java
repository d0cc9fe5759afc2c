package com.mirevel.baiguotong.modules.customview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list that does not scroll by itself: inside a scrolling page it lays out every row at
 * full height and leaves scrolling to the page.
 */
public class NoRecycleLineManager extends LinearLayoutManager {

    public NoRecycleLineManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
