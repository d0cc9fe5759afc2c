/*
 * Smooth scroller for RecyclerView that snaps vertically to start, so the target item finishes
 * aligned with the list's top edge.
 */
package com.mirevel.baiguotong.modules.meeting;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class LinearTopSmoothScroller extends LinearSmoothScroller {


    public LinearTopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

}
