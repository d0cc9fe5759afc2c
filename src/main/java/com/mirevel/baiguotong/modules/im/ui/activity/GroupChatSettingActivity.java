/*
 * Shows and edits one group chat's settings: a member grid, name, remark, the user's in-group
 * nickname, show-nickname and do-not-disturb switches, sharing, complaints and leaving. init
 * checks the launch extras and the local group record, sets the initial switch states and wires
 * the listeners. onResume then rebuilds the member lists from the local member table and binds
 * them to the grid each time the screen returns. Changes go to the server as MQTT publishes, and
 * UpdateGroupInfoEvent posts are handled on the main thread by modifyInfoEvent, which updates
 * views, fields and the local database. The EventBus registration made at the start of init is
 * released in onDestroy.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools;
import com.mirevel.baiguotong.databinding.ActivityGroupChatSettingBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.im.adapter.GroupMemberAdapter;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.data.FriendProfile;
import com.mirevel.baiguotong.modules.im.data.GroupMemberInfo;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.db.FriendProfileDBHelper;
import com.mirevel.baiguotong.modules.im.db.GroupMemDBHelper;
import com.mirevel.baiguotong.modules.im.event.UpdateGroupInfoEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.mqtt.MqttMessageHandler;
import com.mirevel.baiguotong.modules.im.ui.fragment.SettingRemarkDialogFragment;
import com.mirevel.baiguotong.modules.me.FeedBackImgActivity;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupChatSettingActivity extends BaseBindingActivity<ActivityGroupChatSettingBinding> {
    /**
     * Real members shown in the grid, capped at 49; this same list is passed to the invite screen
     * as the current members.
     */
    private final ArrayList<GroupMemberInfo> memberInfos = new ArrayList<>();
    /**
     * Grid data source: memberInfos followed by sentinel tiles with userId "1" (add) and, for
     * managers, "0" (remove); the adapter is built on this exact list object.
     */
    private final ArrayList<GroupMemberInfo> allInfos = new ArrayList<>();
    private GroupMemberAdapter adapter;
    private FriendProfile friendProfile;
    /**
     * groupId and groupName start empty and groupRemark starts null; all three are overwritten
     * from the extras in init, and name and remark are later replaced by modifyInfoEvent.
     */
    private String groupId = "", groupName = "", groupRemark;
    /**
     * Only decides whether the remove tile is appended in loadData.
     */
    private boolean isManager;
    /**
     * Download link cached after the first successful fetch, so later share taps skip the network
     * call.
     */
    private String shareUrl;

    @Override
    protected ActivityGroupChatSettingBinding createBinding() {
        hasLayoutTop = false;
        return ActivityGroupChatSettingBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void init() {
        // Registered before the early exits below; finish still leads to onDestroy, which
        // unregisters.
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        // Without extras there is no group to configure, so the screen closes at once.
        if (extras == null) {
            Log.d("群聊", "AAA--");
            finish();
            return;
        }
        groupId = extras.getString("groupId");
        groupName = extras.getString("groupName");
        groupRemark = extras.getString("groupMark");
        isManager = extras.getBoolean("isManager");
        // The group must exist in the local friend table, which also supplies the do-not-disturb
        // status; otherwise the screen closes.
        FriendListData friendListData = FriendDBHelper.getInstance().queryById(groupId);
        if (friendListData == null) {
            Log.d("群聊", "BBB--");
            finish();
            return;
        }
        friendProfile = FriendProfileDBHelper.getInstance().queryById(groupId);
        // A group with no stored profile gets one with type "2" and nicknames shown, saved at once
        // so later updates have a row to change.
        if (friendProfile == null) {
            friendProfile = new FriendProfile();
            friendProfile.setFriendId(groupId);
            friendProfile.setType("2");
            friendProfile.setShowNickName("1");
            FriendProfileDBHelper.getInstance().insertFriend(friendProfile);
        }
        // Both switches get their initial state before their listeners are attached below, so
        // loading the screen neither writes to the database nor publishes an MQTT message.
        binding.switchSettingNickname.setChecked("1".equals(friendProfile.getShowNickName()));

        // A missing status counts as off; only the string "1" turns the switch on.
        binding.switchSettingNotNotice.setChecked(friendListData.getStatus() != null && friendListData.getStatus().equals("1"));
        binding.switchSettingNickname.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //修改是否显示昵称
            friendProfile.setShowNickName(binding.switchSettingNickname.isChecked() ? "1" : "0");
            // The stored profile and the posted event both carry "1" or "0"; this screen's own
            // modifyInfoEvent receives that event and takes no action on it.
            FriendProfileDBHelper.getInstance().updateFriendProfile(friendProfile);
            UpdateGroupInfoEvent updateGroupInfoEvent = new UpdateGroupInfoEvent();
            updateGroupInfoEvent.setShowGroupNickName(friendProfile.getShowNickName());
            EventBus.getDefault().post(updateGroupInfoEvent);
        });
        binding.switchSettingNotNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //是否免打扰
            String status = binding.switchSettingNotNotice.isChecked() ? "1" : "0";
            // Publishes the new status to the server and records it in
            // MqttMessageHandler.disturbMap under the group id.
            updateGroup(status);
            MqttMessageHandler.disturbMap.put(groupId, status);
        });
        // The current user's own membership row supplies the in-group nickname; if there is none,
        // the field keeps its layout text.
        GroupMemberInfo queryResult = GroupMemDBHelper.getInstance().queryByGroupIdAndUnionId(groupId, uid);
        if (queryResult != null) {
            binding.tvGroupNickName.setText(queryResult.getRemark());
        }
        setListener();
    }

    /**
     * Sends groupId and status to the /group/updateGroup topic; no reply is awaited here, and a
     * status change delivered later by event is applied in modifyInfoEvent.
     */
    private void updateGroup(String status) {
        JSONObject jObj = new JSONObject();
        jObj.put("groupId", groupId);
        jObj.put("status", status);
        MQTTHelper.getInstance().pub(jObj.toJSONString(), "/group/updateGroup", 1);
    }

    /**
     * Rebuilds both lists from scratch on every call, so repeated onResume calls never duplicate
     * the tiles. The header count uses groupSize, the full member count, not the trimmed list.
     */
    private void loadData() {
        memberInfos.clear();
        allInfos.clear();
        List<GroupMemberInfo> groupMemberInfos = GroupMemDBHelper.getInstance().queryByGroupId(groupId);
        int groupSize = groupMemberInfos.size();
        // Only the first 49 members are shown; with the add tile that makes 50 cells, ten full
        // rows of the five-column grid. Example: 60 members gives 49 shown, the show-all link
        // visible and a count of 60.
        if (groupMemberInfos.size() > 49) {
            for (int i = 0; i < 49; i++) {
                memberInfos.add(groupMemberInfos.get(i));
            }
            binding.tvShowAllMembers.setVisibility(View.VISIBLE);
        } else {
            memberInfos.addAll(groupMemberInfos);
            binding.tvShowAllMembers.setVisibility(View.GONE);
        }
        Log.v("imdebug", "group size  " + memberInfos.size());
        allInfos.addAll(memberInfos);

        // Add tile: userId "1" is the marker the click handler checks, and its icon goes into
        // imgPath, the field members use for avatars, as a resource URI.
        GroupMemberInfo addMember = new GroupMemberInfo();
        addMember.setImgPath(getUriFromDrawableRes(this, R.drawable.icon_add_member).toString());
        addMember.setUserId("1");
        allInfos.add(addMember);
        // The remove tile, userId "0", appears only for managers and always after the add tile.
        if (isManager) {
            GroupMemberInfo removeMember = new GroupMemberInfo();
            removeMember.setUserId("0");
            removeMember.setImgPath(getUriFromDrawableRes(this, R.drawable.icon_del_member).toString());
            allInfos.add(removeMember);
        }
        if (!TextUtils.isEmpty(groupRemark)) {
            binding.tvGroupMark.setText(groupRemark);
        }

        if (!TextUtils.isEmpty(groupName)) {
            binding.tvGroupName.setText(groupName);
            // The stored default name in either language is replaced by the localized string
            // resource.
            if(groupName.equals("群聊") || groupName.equals("Group chat")){
                binding.tvGroupName.setText(R.string.群聊);
            }
        }
        binding.tvGroupNum.setText(String.format(getResources().getString(R.string.共多少人), groupSize));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, so returning from the invite, remove or all-members screens
        // shows the current member table.
        loadData();
        loadRecyclerView();
    }

    private void loadRecyclerView() {
        // The layout manager, adapter and click listener are set up once; later resumes only hand
        // the rebuilt allInfos back to the adapter.
        if (adapter == null) {
            binding.rcvMembers.setLayoutManager(new GridLayoutManager(this, 5));
            adapter = new GroupMemberAdapter(this, R.layout.item_group_member, allInfos);
            binding.rcvMembers.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                // position indexes allInfos, so the sentinel tiles are recognized by their userId
                // rather than by their position.
                GroupMemberInfo clickMember = allInfos.get(position);
                String userId = clickMember.getUserId();
                if ("1".equals(userId)) {
                    Log.v("imdebug", "click invite");
                    Intent intent = new Intent();
                    intent.setClass(GroupChatSettingActivity.this, ChooseFriendActivity.class);
                    intent.putExtra("selectType", "invite");
                    intent.putExtra("groupId", groupId);
                    Bundle bundle = new Bundle();
                    // Only the members held in memberInfos, at most 49, are passed, not the full
                    // group.
                    bundle.putParcelableArrayList("members", memberInfos);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("0".equals(userId)) {
                    Log.v("imdebug", "click remove");
                    // Unlike invite, the remove screen receives only the group id.
                    Intent intent = new Intent();
                    intent.setClass(GroupChatSettingActivity.this, ChooseFriendActivity.class);
                    intent.putExtra("selectType", "remove");
                    intent.putExtra("groupId", groupId);
                    startActivity(intent);
                } else {
                    //点击查看好友资料
                    Log.d("当前数据", new GsonTools().toJson(clickMember));
                    // Builds a friend record from the member for the detail screen, opened with
                    // source "fromGroup"; the user name is filled with the user id.
                    FriendListData fromGroupData = new FriendListData();
                    fromGroupData.setFriendId(clickMember.getUserId());
                    fromGroupData.setAvatar(clickMember.getImgPath());
                    fromGroupData.setUserName(clickMember.getUserId());
                    // The remark prefers imMark and falls back to tuAcc when imMark is empty.
                    if (TextUtils.isEmpty(clickMember.getImMark())) {
                        fromGroupData.setRemark(clickMember.getTuAcc());
                    } else {
                        fromGroupData.setRemark(clickMember.getImMark());
                    }
                    // unionId is the current user's id joined directly to the member's id, with no
                    // separator.
                    fromGroupData.setUnionId(MQTTHelper.uid + clickMember.getUserId());
                    startActivity(DetailActivity.newIntent(this, fromGroupData, "fromGroup"));

                }

            });
        } else {
            adapter.setList(allInfos);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void setListener() {
        // Name, remark and nickname edits share one dialog, told apart by the codes "3", "5" and
        // "4"; the matching event fields are applied in modifyInfoEvent.
        binding.tvGroupName.setOnClickListener(v -> SettingRemarkDialogFragment.newInstance(groupName, "3", groupId).show(getSupportFragmentManager(), "settingRemarkDialogFragment"));
        binding.tvGroupMark.setOnClickListener(v -> SettingRemarkDialogFragment.newInstance(groupRemark, "5", groupId).show(getSupportFragmentManager(), "settingRemarkDialogFragment"));
        binding.tvGroupSettingTitle.setOnClickListener(v -> finish());
        binding.tvShowAllMembers.setOnClickListener(v -> startActivity(new Intent(mContext, ShowAllMembersActivity.class).putExtra("groupId", groupId)));
        // Leaving is a delGroupMember publish with type "0" and the user's own id as friendIds;
        // the screen stays open until modifyInfoEvent's final branch handles the outcome.
        binding.tvQuitGroup.setOnClickListener(v -> {
            JSONObject jObj = new JSONObject();
            jObj.put("type", "0");
            jObj.put("groupId", groupId);
            jObj.put("friendIds", MQTTHelper.uid);
            MQTTHelper.getInstance().pub(jObj.toJSONString(), "/group/delGroupMember", 1);
        });
        // The dialog is seeded with the nickname currently displayed, not a stored value.
        binding.tvGroupNickName.setOnClickListener(v -> SettingRemarkDialogFragment.newInstance(binding.tvGroupNickName.getText().toString(), "4", groupId).show(getSupportFragmentManager(), "settingRemarkDialogFragment"));
        binding.imgShare.setOnClickListener(v -> {
            // A cached link is shared at once; otherwise it is fetched first.
            if (!TextUtils.isEmpty(shareUrl)) {
                share();
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("groupId", groupId);
            params.put("userId", uid);
            // Errors are ignored, and a response that is null or not ok leaves shareUrl unset, so
            // the next tap tries again.
            OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/getDownloadUrl", params, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(BaseData<String> response) {
                    if (response != null && response.ok()) {
                        shareUrl = response.data;
                        share();
                    }
                }
            });
        });
        binding.tvGroupComplaint.setOnClickListener(v -> {
            // 投诉
            FeedBackImgActivity.Companion.skipPage(this, 1, groupId);
        });
    }

    private void share() {
        // Plain-text send intent wrapped in a chooser, with the link as EXTRA_TEXT and the
        // localized share string as the subject.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.分享));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        intent.setType("text/plain");
        intent.putExtra("Kdescription", getResources().getString(R.string.分享APP给朋友));
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.分享)));
    }

    /**
     * Applies one field per event: name, nickname, remark, show-nickname and status are checked in
     * that order, and only the first non-empty one is used. An event with none of them is treated
     * as the leave-group result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyInfoEvent(UpdateGroupInfoEvent event) {
        if (!TextUtils.isEmpty(event.getGroupName())) {
            groupName = event.getGroupName();
            binding.tvGroupName.setText(event.getGroupName());
        } else if (!TextUtils.isEmpty(event.getGroupNickName())) {
            binding.tvGroupNickName.setText(event.getGroupNickName());
            // The nickname is also written to the local member table, so the next init reads it
            // back.
            GroupMemDBHelper.getInstance().updateGroupNickName(groupId, uid, event.getGroupNickName());

        } else if (!TextUtils.isEmpty(event.getGroupMark())) {
            groupRemark = event.getGroupMark();
            binding.tvGroupMark.setText(event.getGroupMark());
        } else if (!TextUtils.isEmpty(event.getShowGroupNickName())) {

        } else if (!TextUtils.isEmpty(event.getStatus())) {
            // setChecked fires the switch's listener when the state changes, so this also runs
            // updateGroup and updates disturbMap.
            binding.switchSettingNotNotice.setChecked("1".equals(event.getStatus()));
        } else {
            // On success, the open ChatNormalActivity is closed along with this screen; a failure
            // only shows a toast.
            if (event.isSuccess()) {
                // 退出群聊界面
                Log.d("返回数据GP-->", "退出群聊");
                BaiGuoTongApplication.finishActivityClassName("ChatNormalActivity");
                finish();
            } else
                ToastUtil.showShort(GroupChatSettingActivity.this, R.string.失败);
        }
    }

    public Uri getUriFromDrawableRes(Context context, int id) {
        Resources resources = context.getResources();
        String path = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + '/' +
                resources.getResourceTypeName(id) + '/' +
                resources.getResourceEntryName(id);
        return Uri.parse(path);
    }
}
