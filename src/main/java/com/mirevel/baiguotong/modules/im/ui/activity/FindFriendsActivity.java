/*
 * Shows a paged list of suggested friends fetched over MQTT and lets the user like, follow or
 * dismiss each one. Each page request is published on /friend/findFriends, but the items arrive
 * separately as a FindFriendEvent on the main thread. The isRefresh flag stored at request time
 * tells that handler whether to replace the list or append to it. pageNum and hasMore carry paging
 * state between the refresh listener, the delete path and the event handler, while the per-item
 * actions change a row only after the broker acknowledges their publish.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityFindFriendsBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.im.adapter.FindFriendAdapter;
import com.mirevel.baiguotong.modules.im.data.FindFriend;
import com.mirevel.baiguotong.modules.im.event.FindFriendEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFriendsActivity extends BaseBindingActivity<ActivityFindFriendsBinding> {
    private FindFriendAdapter findFriendAdapter;

    /**
     * Starts at 1 and a pull-to-refresh resets it to 1, so the first load and later refreshes
     * request the same page number.
     */
    private int pageNum = 1;
    /**
     * Cleared once a page shorter than PAGE_SIZE arrives; setDelete reads it to decide whether
     * fetching more is worthwhile.
     */
    private boolean hasMore = true;
    private final int PAGE_SIZE = 50;
    /**
     * Set only by findFriends when a request actually goes out, and read later by
     * onFindFriendEvent, so each event is handled according to the most recently sent request.
     */
    private boolean isRefresh;

    @Override
    protected ActivityFindFriendsBinding createBinding() {
        return ActivityFindFriendsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Registered here so onFindFriendEvent receives page results; onDestroy undoes it.
        EventBus.getDefault().register(this);
        binding.mRecyclerView.setAdapter(findFriendAdapter = new FindFriendAdapter());
        setTvTitle(R.string.找朋友);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                findFriends(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh is skipped while a load-more is still running, so the page counter is
                // not reset under an in-flight append.
                if(!refreshLayout.isLoading()) {
                    pageNum = 1;
                    findFriends(true);
                }
            }
        });
        // The initial load goes through the refresh path, so the first event replaces the
        // still-empty list rather than appending to it.
        findFriends(true);
        findFriendAdapter.setOnItemClickListener((adapter, view, position) ->{
            FindFriend item = (FindFriend) adapter.getItem(position);
            // The type string tells the detail screen that it was opened from this list.
            startActivity(DetailActivity.newIntent(mContext, item.convertToFriendListData(), "fromFindFriends"));
        });
        findFriendAdapter.addChildClickViewIds(R.id.iv_like, R.id.iv_super_like, R.id.iv_delete);
        findFriendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FindFriend item = (FindFriend) adapter.getItem(position);
            if(view.getId() == R.id.iv_like){
                setLike(item, position);
            } else if(view.getId() == R.id.iv_super_like){
                setSuperLike(item, position);
            } else if(view.getId() == R.id.iv_delete){
                setDelete(item, position);
            }
        });
    }

    private void setDelete(FindFriend friend, int pos) {
        JSONObject object = new JSONObject();
        object.put("friendId", String.valueOf(friend.getUid()));
        object.put("type", 1); // 0喜欢，1不喜欢
        // While more pages remain and no refresh is pending, fewer than a page of items shown
        // triggers a load-more before the delete is even published; the fetched page is appended,
        // not a reload.
        if(hasMore && !binding.refreshLayout.isRefreshing() && findFriendAdapter.getItemCount() < PAGE_SIZE){
            findFriends(false);
        }
        MQTTHelper.getInstance().pub(object.toJSONString(), "/friend/setFriendsStatus", 1, new MQTTHelper.IMqttCallback() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                // Position is looked up again when the acknowledgement arrives, since the list
                // may have changed after the click.
                int index = findFriendAdapter.getData().indexOf(friend);
                if (index >= 0) {
                    findFriendAdapter.removeAt(index);
                }
            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {

            }
        });
    }

    private void setSuperLike(FindFriend friend, int pos) {
        JSONObject object = new JSONObject();
        object.put("postsUid", String.valueOf(friend.getUid()));
        // Sends the opposite of the current follow state: an already followed user yields "0", any
        // other yields "1".
        object.put("type", friend.isFocus() ? "0" : "1"); // 0取消关注,1关注
        MQTTHelper.getInstance().pub(object.toJSONString(), "/posts/focus", 1, new MQTTHelper.IMqttCallback() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                // Local state is flipped only after the publish is acknowledged, and a failure
                // leaves the row unchanged. The row refreshed is the position captured at click
                // time.
                friend.setFocus(!friend.isFocus());
                findFriendAdapter.notifyItemChanged(pos);
            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {

            }
        });
    }

    private void setLike(FindFriend friend, int pos) {
        JSONObject object = new JSONObject();
        object.put("friendId", String.valueOf(friend.getUid()));
        // love carries the requested new value, which is the inverse of what the item shows now.
        object.put("love", !friend.isLove());
        object.put("type", 0); // 0设置喜欢
        MQTTHelper.getInstance().pub(object.toJSONString(), "/friend/setFriendsStatus", 1, new MQTTHelper.IMqttCallback() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                friend.setLove(!friend.isLove());
                findFriendAdapter.notifyItemChanged(pos);
            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {

            }
        });
    }

    /**
     * When offline it returns before storing isRefresh, finishing the refresh layout's spinner
     * here.
     */
    private void findFriends(boolean isRefresh) {
        if(!MQTTHelper.getInstance().isConnect()) {
            ToastUtil.showLong(mContext, R.string.网络异常);
            MQTTHelper.getInstance().offlineCheck();
            if (isRefresh) {
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            return;
        }
        this.isRefresh = isRefresh;
        JSONObject object = new JSONObject();
        object.put("pageSize", PAGE_SIZE);
        object.put("pageNo", pageNum);
        // The wait popup is hidden either by the failure callback or by onFindFriendEvent; a
        // successful publish by itself only logs.
        showWaitPPW();
        MQTTHelper.getInstance().pub(object.toJSONString(), "/friend/findFriends", 1, new MQTTHelper.IMqttCallback() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                Log.d("加载-->>>", "222");
            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                Log.d("加载-->>>", "333");
                // Here isRefresh is the method parameter captured by the callback, not the field,
                // so the spinner belonging to this request is the one stopped.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                hideWaitPPW();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFindFriendEvent(FindFriendEvent event){
        List<FindFriend> friends = event.getFriends();
        // Reveals the list the first time there is anything to show, counting both what is already
        // loaded and the new page.
        if(!binding.mRecyclerView.isShown() && (!findFriendAdapter.getData().isEmpty() || !friends.isEmpty())){
            binding.mRecyclerView.setVisibility(View.VISIBLE);
        }
        // A full page means more may follow. For example, 50 items advance pageNum from 1 to 2 and
        // keep load-more on, while 30 items leave pageNum unchanged and turn load-more off.
        if(friends.size() >= PAGE_SIZE){
            if(isRefresh) {
                findFriendAdapter.setList(friends);
                binding.refreshLayout.finishRefresh();
            } else {
                findFriendAdapter.addData(friends);
                binding.refreshLayout.finishLoadMore();
            }
            pageNum++;
            hasMore = true;
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            if(isRefresh) {
                findFriendAdapter.setList(friends);
                binding.refreshLayout.finishRefresh();
            } else {
                findFriendAdapter.addData(friends);
                binding.refreshLayout.finishLoadMore();
            }
            hasMore = false;
            binding.refreshLayout.setEnableLoadMore(false);
        }
        hideWaitPPW();
    }

    private void showWaitPPW(){
        if(waitPPW == null || !waitPPW.isShowing()){
            // Posting to the title view defers the show until the view's queued work runs; the
            // popup drops down beneath the title.
            getTvTitle().post(new Runnable() {
                @Override
                public void run() {
                    getWaitPPW().showAsDropDown(getTvTitle());
                }
            });
        }
    }

    private void hideWaitPPW(){
        if(waitPPW != null && waitPPW.isShowing()){
            waitPPW.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
