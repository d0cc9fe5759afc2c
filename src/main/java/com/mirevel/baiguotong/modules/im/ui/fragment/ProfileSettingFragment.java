/*
 * A friend's settings screen that blocks, unblocks or deletes that friend by publishing JSON over
 * MQTTHelper. onCreate reads the arguments, requests the blacklist, and runs a database lookup on
 * a new thread; the handler then swaps which of the block and unblock buttons is visible. The
 * block, unblock and delete buttons each open a confirm dialog before publishing. When a
 * DelFriendEvent arrives on the main thread, the screen shows a success toast, requests the
 * blacklist again and finishes its activity. EventBus registration is made in onCreate and removed
 * in onDestroy.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ModuleFragmentProfileSettingBinding;
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig;
import com.mirevel.baiguotong.modules.im.event.DelFriendEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment;
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager;
import com.mirevel.baiguotong.utils.AlertDialogUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.persistence.FastData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileSettingFragment extends BaseFragment<ModuleFragmentProfileSettingBinding> {
    private String userName;
    private String friendId;
    /**
     * Written by the background lookup thread and read by the handler after message 0 arrives.
     */
    private boolean isBlock = false;
    private boolean black;


    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the fragment; UI work in the callback depends on that being the main thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Shows exactly one of the two buttons: block when isBlock is false, unblock when it
            // is true.
            if (message.what == 0) {
                binding.btnBlock.setVisibility(isBlock ? View.GONE : View.VISIBLE);
                binding.btnUnblock.setVisibility(isBlock ? View.VISIBLE : View.GONE);
            }
            return false;
        }
    });

    public static ProfileSettingFragment newInstance(String userName, String remark, String language, String id, String black) {
        Bundle args = new Bundle();
        args.putString("userName", userName);
        args.putString("remark", remark);
        args.putString("language", language);
        args.putString("id", id);
        args.putString("black", black);
        ProfileSettingFragment fragment = new ProfileSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userName = getArguments().getString("userName");
        friendId = getArguments().getString("id");
        // Only the string "1" counts as true; null or any other value gives false.
        black = "1".equals(getArguments().getString("black"));
        getFocusList();
        // The DAO query runs off the calling thread; its result reaches the UI only through
        // mHandler.
        Thread thread = new Thread(() -> {
            isBlock = DatabaseManager.INSTANCE.getDb().getFollowBeanDao().getFocusByPostsUid(friendId);
            mHandler.sendEmptyMessage(0);
        });
        thread.start();
        EventBus.getDefault().register(this);
    }

    /**
     * 获取黑名单用户
     */
    private void getFocusList() {
        JSONObject object = new JSONObject();
        // Requests only the first page, with up to 1000 entries.
        object.put("pageNo", "1");
        object.put("pageSize", "1000");
        MQTTHelper.getInstance().pub(object.toJSONString(), "/posts/getPostsBlacklist", 1);
    }

    @Override
    protected ModuleFragmentProfileSettingBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Set inside createBinding, before the layout is inflated and returned.
        hasLayoutTop = true;
        return ModuleFragmentProfileSettingBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        setTvTitle(getResources().getString(R.string.设置));
        // "1" is sent as the type to block; cancelling does nothing.
        binding.btnBlock.setOnClickListener(v ->
                AlertDialogUtil.showBaseDialog(getContext(),
                        getResources().getString(R.string.拉黑好友),
                        getResources().getString(R.string.拉黑后不再收到好友消息),
                        true, getResources().getString(R.string.sure),
                        getResources().getString(R.string.取消),
                        (v1 -> blockFriend("1")),
                        (v1 -> {

                        })));
        // The same topic with type "0" unblocks. Button visibility changes only through handler
        // message 0.
        binding.btnUnblock.setOnClickListener(v ->
                AlertDialogUtil.showBaseDialog(getContext(),
                        getResources().getString(R.string.取消拉黑),
                        getResources().getString(R.string.取消拉黑),
                        true, getResources().getString(R.string.sure),
                        getResources().getString(R.string.取消),
                        (v1 -> blockFriend("0")),
                        (v1 -> {

                        })));

        // INVISIBLE rather than GONE, so the button keeps its space when the profile is the
        // current user's own.
        binding.btnDel.setVisibility(FastData.getUserName().equals(userName) ? View.INVISIBLE : View.VISIBLE);
        binding.btnDel.setOnClickListener(v ->
                AlertDialogUtil.showBaseDialog(getContext(),
                        getResources().getString(R.string.delete_friend),
                        getResources().getString(R.string.是否确认删除好友),
                        true, getResources().getString(R.string.sure),
                        getResources().getString(R.string.取消),
                        (v1 -> delFriend()),
                        (v1 -> {

                        })));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delFriendSuccess(DelFriendEvent event) {
        Toast.makeText(getActivity(), getResources().getString(R.string.success), Toast.LENGTH_LONG).show();
        // Requests the blacklist again before the activity is finished.
        getFocusList();
        if (getActivity() != null)
            getActivity().finish();

    }

    private void blockFriend(String isBlockContacter) {
        JSONObject object = new JSONObject();
        object.put("postsUid", friendId);
        object.put("type", isBlockContacter);
        MQTTHelper.getInstance().pub(object.toJSONString(), "/posts/postsBlacklist", 1, null);
    }

    private void delFriend() {
        // Deletion is refused while RTCConfig reports an ongoing call whose target is this friend.
        if (friendId.equals(RTCConfig.to_id) && RTCConfig.is_calling) {
            ToastUtil.showShort(getActivity(), R.string.friend_is_calling);
            return;
        }
        JSONObject object = new JSONObject();
        object.put("friendId", friendId);
        MQTTHelper.getInstance().pub(object.toJSONString(), "/friend/delFriend", 1, null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
