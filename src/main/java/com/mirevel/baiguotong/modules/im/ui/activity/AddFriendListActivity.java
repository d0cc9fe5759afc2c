/*
 * Supplies a new AddFriendListFragment through createFragment as the single fragment this activity
 * shows.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import androidx.fragment.app.Fragment;

import com.mirevel.baiguotong.modules.im.ui.fragment.AddFriendListFragment;

/**
 * 新的朋友: the friend requests received, in AddFriendListFragment.
 */
public class AddFriendListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new AddFriendListFragment();
    }
}
