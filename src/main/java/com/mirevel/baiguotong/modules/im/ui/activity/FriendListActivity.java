package com.mirevel.baiguotong.modules.im.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mirevel.baiguotong.modules.data.event.FinishActivityEvent;
import com.mirevel.baiguotong.modules.im.ui.fragment.FriendListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 好友列表: hosts FriendListFragment (which reads "fromTransfer" from this intent). Closes when a
 * FinishActivityEvent names it, e.g. after a chat was opened from a friend's profile.
 */
public class FriendListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new FriendListFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onFinishEvent(FinishActivityEvent event) {
        if ("FriendListActivity".equals(event.getName())) {
            finish();
        }
    }
}
