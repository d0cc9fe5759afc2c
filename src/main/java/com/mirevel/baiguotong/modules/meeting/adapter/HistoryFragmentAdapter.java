/*
 * Maps each pager position to a record fragment for one meeting type, so only the TYPES array sets
 * the tab order and the tab count.
 */
package com.mirevel.baiguotong.modules.meeting.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.mirevel.baiguotong.modules.meeting.ui.fragment.MeetingRecordFragment;

/**
 * The meeting menu's three tabs in their order: booked (type 0), current (2) and past (1).
 */
public class HistoryFragmentAdapter extends FragmentStateAdapter {
    /**
     * Position i opens type TYPES[i]. Position 1 therefore gives type 2, and position 2 gives type
     * 1.
     */
    private static final int[] TYPES = {0, 2, 1};

    public HistoryFragmentAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Builds a new fragment for each call. The state adapter keeps and restores it.
        return new MeetingRecordFragment(TYPES[position]);
    }

    @Override
    public int getItemCount() {
        return TYPES.length;
    }
}
