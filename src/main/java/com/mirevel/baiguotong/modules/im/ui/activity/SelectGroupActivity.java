/*
 * Lists the group entries (type "2") from FriendDBHelper so the user can pick forward targets, in
 * single-select or multi-select mode. In multi-select mode it first records which groups the
 * shared ForwardMsg list already marks as selected, so leaving by the back button can put that
 * selection back. The right button passes the selection to ForwardMsg.confirm. EventBus events
 * from elsewhere update the count on that button or close the screen. The subscription starts in
 * init and ends in onDestroy.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.util.Log;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivitySelectGroupBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.im.adapter.SelectFriendAdapter;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.event.ForwardCountEvent;
import com.mirevel.baiguotong.modules.im.event.ForwardEvent;
import com.mirevel.baiguotong.modules.im.event.ForwardUpdateEvent;
import com.mirevel.baiguotong.modules.im.event.GroupMemberUpdateEvent;
import com.mirevel.baiguotong.utils.ForwardMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectGroupActivity extends BaseBindingActivity<ActivitySelectGroupBinding> {

    private final String TAG = SelectGroupActivity.class.getSimpleName();
    private SelectFriendAdapter selectFriendAdapter;
    private boolean multiSelect; //是否多选
    /**
     * Keys are the friend IDs of group entries already selected (multiSelect value 2) when the
     * screen opened. It stays null unless multi-select is on and ForwardMsg held at least one
     * entry, and resetSelect uses it to restore that selection.
     */
    private Map<String, Boolean> cacheMap;//缓存多选好友对应关系

    @Override
    protected ActivitySelectGroupBinding createBinding() {
        return ActivitySelectGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Single-select is the default when the caller passes no "multiSelect" extra.
        multiSelect = getIntent().getBooleanExtra("multiSelect", false);
        setTvTitle(R.string.选择群聊);
        EventBus.getDefault().register(this);
        if (multiSelect && ForwardMsg.getInstance().getFriendListSize() > 0) {
            cacheMap = new HashMap<>();
            for (FriendListData f : ForwardMsg.getInstance().getFriendList()) {
                // Only group entries go into the snapshot, because the adapter rows that
                // resetSelect walks are all type "2".
                if (f.getMultiSelect() == 2 && f.getType().equals("2")) {
                    cacheMap.put(f.getFriendId(), true);
                }
            }
        }
        selectFriendAdapter = new SelectFriendAdapter(getFriendList());
        selectFriendAdapter.setMultiSelect(multiSelect);
        selectFriendAdapter.setGroup(true);
        binding.mRecyclerView.setAdapter(selectFriendAdapter);
        if (multiSelect) {
            if (ForwardMsg.getInstance().getFriendListSize() > 0) {
                // The count is the size of the whole ForwardMsg list, not just the groups on this
                // screen, so earlier friend picks are included.
                setTvRight(getResources().getString(R.string.sure) + "(" + ForwardMsg.getInstance().getFriendListSize() + ")");
            } else {
                setTvRight(R.string.sure);
            }
        }
        topBinding.tvRight.setOnClickListener(v -> {
            ForwardMsg.getInstance().confirm();
            finish();
        });
        topBinding.ivBack.setOnClickListener(v -> {
            // Backing out of multi-select undoes the changes made here before closing, while the
            // right button keeps them.
            if (multiSelect) {
                resetSelect();
            }
            finish();
        });
    }

    private void resetSelect() {
        int ss;
        // With a snapshot, each row is forced to match it. Rows in cacheMap become 2 and are
        // re-added to ForwardMsg if they were unselected, and other selected rows become 1 and are
        // removed.
        if (cacheMap != null && cacheMap.size() > 0) {
            ss = cacheMap.size();
            for (FriendListData f : selectFriendAdapter.getData()) {
                if (cacheMap.containsKey(f.getFriendId())) {
                    ss--;
                    if (f.getMultiSelect() != 2) {
                        f.setMultiSelect(2);
                        ForwardMsg.getInstance().insertFriend(f);
                    }
                } else {
                    if (f.getMultiSelect() == 2) {
                        f.setMultiSelect(1);
                        ForwardMsg.getInstance().remove(f);
                    }
                }
            }
            cacheMap.clear();
        } else {
            // With no snapshot, nothing was selected on entry, so every selected row is cleared.
            // The adapter's forward count tells how many to clear: with a count of 2 the loop
            // stops after the second selected row, and with 0 it returns without posting any
            // event.
            ss = selectFriendAdapter.getForwardCount();
            if (ss == 0) {
                return;
            }
            for (FriendListData f : selectFriendAdapter.getData()) {
                if (f.getMultiSelect() == 2) {
                    f.setMultiSelect(1);
                    ss--;
                    ForwardMsg.getInstance().remove(f);
                }
                if (ss == 0) {
                    break;
                }
            }
        }
        // Marking the update as coming from the group screen lets listeners know which list
        // changed.
        ForwardUpdateEvent forwardUpdateEvent = new ForwardUpdateEvent();
        forwardUpdateEvent.setFromGroup(true);
        EventBus.getDefault().post(forwardUpdateEvent);
    }

    private List<FriendListData> getFriendList() {
        List<FriendListData> friendListData = new ArrayList<>();
        List<FriendListData> allList = FriendDBHelper.getInstance().getListDataList();
        for (FriendListData fd : allList) {
            if ("2".equals(fd.getType())) {
                friendListData.add(fd);
            }
        }
        //有data的排在前面，其余按首字母排序
        Collections.sort(friendListData, (o1, o2) -> {
            if (o1.getData() != null && o2.getData() == null) {
                return -1;
            } else if (o1.getData() == null && o2.getData() != null) {
                return 1;
            } else {
                String str1 = o1.getInitials().toUpperCase();
                String str2 = o2.getInitials().toUpperCase();
                return str1.compareTo(str2);
            }
        });
        return friendListData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForwardCountEvent(ForwardCountEvent forwardCountEvent) {
        Log.d(TAG, "onForwardCountEvent: " + multiSelect);
        // In multi-select the label is refreshed from ForwardMsg. In single-select any count event
        // closes the screen.
        if (multiSelect) {
            if (ForwardMsg.getInstance().getFriendListSize() > 0) {
                setTvRight(getResources().getText(R.string.sure) + "(" + ForwardMsg.getInstance().getFriendListSize() + ")");
            } else {
                setTvRight(R.string.sure);
            }
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForwardEvent(ForwardEvent forwardEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in init, so no events reach the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupUpdate(GroupMemberUpdateEvent groupMemberUpdateEvent) {
    }
}
