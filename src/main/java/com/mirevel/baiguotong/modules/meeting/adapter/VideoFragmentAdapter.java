package com.mirevel.baiguotong.modules.meeting.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.mirevel.baiguotong.modules.meeting.ui.fragment.GridVideoFragment;
import com.mirevel.baiguotong.modules.meeting.ui.fragment.SimpleVideoFragment;

/**
 * The meeting's video pages: first the speaker page (local user small, the second member large),
 * then, from three members on, pages of four tiles over the whole member list.
 */
public class VideoFragmentAdapter extends FragmentStateAdapter {
    private static final int GRID_SIZE = 4;
    private int memberCount;

    public VideoFragmentAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    /**
     * The grid pages are built for one member count, so a new count builds them again.
     */
    public void setItemCount(int memberCount) {
        if (this.memberCount != memberCount) {
            this.memberCount = memberCount;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new SimpleVideoFragment();
        }
        return GridVideoFragment.getInstance((position - 1) * GRID_SIZE, position * GRID_SIZE);
    }

    @Override
    public int getItemCount() {
        return memberCount > 2 ? 1 + (memberCount + GRID_SIZE - 1) / GRID_SIZE : 1;
    }

    @Override
    public long getItemId(int position) {
        return position == 0 ? 0 : ((long) memberCount << 16) + position;
    }

    @Override
    public boolean containsItem(long itemId) {
        int position = (int) (itemId & 0xffff);
        return itemId == 0 || (itemId >> 16 == memberCount && position < getItemCount());
    }
}
