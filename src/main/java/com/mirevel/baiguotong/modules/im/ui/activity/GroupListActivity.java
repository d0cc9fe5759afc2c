/*
 * Lists the group chats stored in the local friend table, skipping one-to-one contacts, and hands
 * a forward flag from the launching intent to the list adapter. The list is rebuilt from the
 * database on every resume, whenever a FriendListEvent carries a non-empty list, and on any
 * GroupMemberUpdateEvent; all three paths run updateUI on the main thread.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.view.View;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityGroupListBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.im.adapter.FriendListAdapter;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.event.FriendListEvent;
import com.mirevel.baiguotong.modules.im.event.GroupMemberUpdateEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 群聊列表
 */
public class GroupListActivity extends BaseBindingActivity<ActivityGroupListBinding> {
    private FriendListAdapter friendListAdapter;
    /**
     * Read once in init from the intent extra, false when absent, and given to the adapter only
     * when it is first created.
     */
    private boolean forward;
    @Override
    protected ActivityGroupListBinding createBinding() {
        return ActivityGroupListBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        forward = getIntent().getBooleanExtra("forward", false);
        setTvTitle(getResources().getString(R.string.群聊));
    }
    private void updateUI() {
        List<FriendListData> friendList = getFriendList(FriendDBHelper.getInstance().getListDataList());
        // An empty result only hides the list; an existing adapter keeps its previous rows.
        if (friendList.isEmpty()) {
            binding.mRcv.setVisibility(View.GONE);
        } else {
            binding.mRcv.setVisibility(View.VISIBLE);
            initData(friendList);
        }
    }

    private List<FriendListData> getFriendList(List<FriendListData> list) {
        //只保留群聊（type 为 2）
        List<FriendListData> users = new ArrayList<>();
        for (FriendListData friendListData : list) {
            // checkCombinationName runs on every entry, whether it is a group or not, before the
            // filter.
            friendListData.checkCombinationName();
            if ("2".equals(friendListData.getType())) {
                users.add(friendListData);
            }
        }
        return users;
    }

    private void initData(List<FriendListData> datas) {
        // The adapter is created on the first non-empty load; later loads replace its data.
        if (friendListAdapter == null) {
            friendListAdapter = new FriendListAdapter(this, datas);
            friendListAdapter.setIsOrder(false);
            friendListAdapter.setForward(forward);
            binding.mRcv.setAdapter(friendListAdapter);
        } else {
            friendListAdapter.setNewInstance(datas);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendListEvent event) {
        // Null or empty friend lists are ignored; otherwise the event's list itself is not used
        // and the database is queried again.
        if (event != null && event.getFriendDataList() != null && event.getFriendDataList().size() > 0) {
            updateUI();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupUpdate(GroupMemberUpdateEvent event) {
        updateUI();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
