/*
 * Contact picker whose behaviour depends on the selectType, friendId and groupId intent extras.
 * initData fills friendList from the local friend store, or otherwise from the group's member
 * rows, sorts it by pinyin and shows it in an indexed list; typing swaps in a search adapter over
 * the filtered friendListData. In share mode a tap returns the chosen friend as the activity
 * result. In the other modes taps toggle selection, and selectFriend mirrors that into
 * selectedFriend, the chip strip and the right-hand button. The button publishes a comma-joined id
 * list to an MQTT group topic, and the screen closes when a GroupActionEvent reports success.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.databinding.ActivityFriendChoiseBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.customview.QuickIndexBar;
import com.mirevel.baiguotong.modules.im.adapter.QuickIndexFriendAdapter;
import com.mirevel.baiguotong.modules.im.adapter.SearchFriendAdapter;
import com.mirevel.baiguotong.modules.im.adapter.SelectedAdapter;
import com.mirevel.baiguotong.modules.im.data.ChooseFriendData;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.data.GroupMemberInfo;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.db.GroupMemDBHelper;
import com.mirevel.baiguotong.modules.im.event.GroupActionEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.utils.PinyinUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseFriendActivity extends BaseBindingActivity<ActivityFriendChoiseBinding> implements TextWatcher {
    /**
     * Time of the last delete-key step that marked or removed a chip; used for the 100 ms guard in
     * the key listener.
     */
    private long coldDown;
    private QuickIndexFriendAdapter indexFriendAdapter;
    private LinearLayoutManager layoutManager;
    private int maxSize;
    private SearchFriendAdapter searchAdapter;
    private SelectedAdapter selectedAdapter;
    private int unitWidth;
    private String selectType = "share";
    /**
     * Full list behind the indexed adapter. Its ChooseFriendData objects are also placed in
     * friendListData, so a selection flag toggled in either view changes the same object.
     */
    private final List<ChooseFriendData> friendList = new ArrayList<>();
    /**
     * Search results, cleared and refilled in place by doSearch. The search adapter's click
     * positions index into this list.
     */
    private final List<ChooseFriendData> friendListData = new ArrayList<>();
    /**
     * Picked friends in the order they were picked; selectFriend matches by friendId, so an id is
     * never added twice.
     */
    private final List<FriendListData> selectedFriend = new ArrayList<>();
    private List<GroupMemberInfo> memberInfos = new ArrayList<>();
    private String groupId = "";
    private String friendId = "";
    /**
     * Counts DEL key events on an empty search box: -1 when idle, 1 marks the last chip, and 2
     * removes it.
     */
    private int deleteSelect = -1;

    @Override
    protected ActivityFriendChoiseBinding createBinding() {
        return ActivityFriendChoiseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        setTvTitle(com.mirevel.baiguotong.R.string.选择联系人);
        this.selectType = getIntent().getStringExtra("selectType");
        this.friendId = getIntent().getStringExtra("friendId");
        this.groupId = getIntent().getStringExtra("groupId");
        // Example: a 1080 px wide screen at density 3 gives unitWidth 132 and maxSize (1080 - 264)
        // / 132 = 6 after integer division.
        int width = SystemUtil.getScreenSize(this)[0];
        this.unitWidth = SystemUtil.dp2px(this, 44.0f);
        this.maxSize = (width - (this.unitWidth * 2)) / this.unitWidth;
        // The cast needs mRcv to already carry a LinearLayoutManager; the letter bar scrolls
        // through this manager.
        this.layoutManager = (LinearLayoutManager) this.binding.mRcv.getLayoutManager();
        // initData must run first, because loadList creates indexFriendAdapter and initListener
        // attaches its click listener to it.
        initData();
        initListener();
        this.binding.editSearch.addTextChangedListener(this);
        // Needed for onEvent to receive anything; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // initData never adds to selectedFriend, so the button starts disabled.
        if (this.selectedFriend.isEmpty()) {
            setTvRightEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // Share mode has no confirm step, because a tap returns the result at once.
        if ("share".equals(this.selectType)) {
            this.topBinding.tvRight.setVisibility(View.GONE);
        } else {
            this.topBinding.tvRight.setVisibility(View.VISIBLE);
        }
        // Current members of groupId. Invite mode uses them to lock existing members, and remove
        // mode builds its list from them through coverFriendData.
        if ("invite".equals(this.selectType) || "remove".equals(this.selectType)) {
            this.memberInfos = GroupMemDBHelper.getInstance().queryByGroupId(this.groupId);
        }
        if ("invite".equals(this.selectType) || "group".equals(this.selectType)) {
            if (FriendDBHelper.getInstance().getListDataList().size() > 0) {
                for (FriendListData m : FriendDBHelper.getInstance().getListDataList()) {
                    if ("1".equals(m.getType())) {
                        ChooseFriendData chooseFriendData = new ChooseFriendData();
                        chooseFriendData.setFriendListData(m);
                        // The friendId entry is shown checked and cannot be toggled, but it is not
                        // put into selectedFriend; onTvRightClick appends it separately.
                        if (TextUtils.isEmpty(this.friendId) || !m.getFriendId().equals(this.friendId)) {
                            chooseFriendData.setSelected(false);
                        } else {
                            chooseFriendData.setImmutable(true);
                            chooseFriendData.setSelected(true);
                            setTvRightEnabled(false);
                            setTvRight(getResources().getString(com.mirevel.baiguotong.R.string.完成));
                        }
                        // memberInfos is loaded only for invite and remove, so in group mode this
                        // check finds nothing. In invite mode existing members are locked as
                        // checked.
                        if (this.memberInfos.size() > 0) {
                            Iterator<GroupMemberInfo> it = this.memberInfos.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                } else if (it.next().getUserId().equals(m.getFriendId())) {
                                    chooseFriendData.setSelected(true);
                                    chooseFriendData.setCanSelect(false);
                                    chooseFriendData.setImmutable(true);
                                    break;
                                }
                            }
                        }
                        this.friendList.add(chooseFriendData);
                    }
                }
            }
        } else if ("share".equals(this.selectType)) {
            if (FriendDBHelper.getInstance().getListDataList().size() > 0) {
                for (FriendListData m : FriendDBHelper.getInstance().getListDataList()) {
                    // Skips the entry whose friendId equals the groupId extra.
                    if ("1".equals(m.getType()) && !m.getFriendId().equals(this.groupId)) {
                        ChooseFriendData chooseFriendData = new ChooseFriendData();
                        chooseFriendData.setFriendListData(m);
                        chooseFriendData.setSelected(false);
                        this.friendList.add(chooseFriendData);
                    }
                }
            }
        } else {
            // Any other selectType, including remove, lists group members instead of friends.
            this.friendList.addAll(coverFriendData());
        }
        if (this.friendList.size() > 1) {
            // The display name is remark, else nickname, else userName, and an empty name sorts as
            // "#". The comparator also stores each item's pinyin, and that is how pinyin gets set
            // when there are two or more items.
            Collections.sort(this.friendList, (o1, o2) -> {
                String name1;
                if (TextUtils.isEmpty(o1.getFriendListData().getRemark())) {
                    if (TextUtils.isEmpty(o1.getFriendListData().getNickname())) {
                        name1 = o1.getFriendListData().getUserName();
                    } else {
                        name1 = o1.getFriendListData().getNickname();
                    }
                } else {
                    name1 = o1.getFriendListData().getRemark();
                }
                String name2;
                if (TextUtils.isEmpty(o2.getFriendListData().getRemark())) {
                    if (TextUtils.isEmpty(o2.getFriendListData().getNickname())) {
                        name2 = o2.getFriendListData().getUserName();
                    } else {
                        name2 = o2.getFriendListData().getNickname();
                    }
                } else {
                    name2 = o2.getFriendListData().getRemark();
                }
                String pinyin = PinyinUtil.getPinyin(TextUtils.isEmpty(name1) ? "#" : name1);
                String pinyin2 = PinyinUtil.getPinyin(TextUtils.isEmpty(name2) ? "#" : name2);
                o1.setPinyin(pinyin);
                o2.setPinyin(pinyin2);
                return pinyin.compareTo(pinyin2);
            });
        } else if (this.friendList.size() == 1) {
            ChooseFriendData f1 = this.friendList.get(0);
            String name;
            if (!TextUtils.isEmpty(f1.getFriendListData().getRemark())) {
                name = f1.getFriendListData().getRemark();
            } else if (TextUtils.isEmpty(f1.getFriendListData().getNickname())) {
                name = f1.getFriendListData().getUserName();
            } else {
                name = f1.getFriendListData().getNickname();
            }
            f1.setPinyin(PinyinUtil.getPinyin(name));
        }
        loadList();
        // The chip adapter is given selectedFriend itself.
        this.selectedAdapter = new SelectedAdapter(this.selectedFriend);
        this.binding.rcvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.binding.rcvSelected.setAdapter(this.selectedAdapter);
    }

    @Override
    protected void onTvRightClick() {
        super.onTvRightClick();
        int size = this.selectedFriend.size();
        // Nothing is picked, so nothing is sent.
        if (size < 1) {
            return;
        }
        // Group creation needs two ids. For example, in group mode one pick without friendId shows
        // the create_group_fail_member_less2 toast, while one pick with friendId passes because
        // friendId is appended. Invite and remove accept a single pick.
        if ("invite".equals(this.selectType) || "remove".equals(this.selectType) || size >= 2 || !TextUtils.isEmpty(this.friendId)) {
            // Example: picks A and B with friendId C produce "A,B,C".
            StringBuffer info = new StringBuffer();
            for (int i = 0; i < this.selectedFriend.size(); i++) {
                if (i > 0) {
                    info.append(",");
                }
                info.append(this.selectedFriend.get(i).getFriendId());
            }
            if (!TextUtils.isEmpty(this.friendId)) {
                info.append(",").append(this.friendId);
            }
            JSONObject jo = new JSONObject();
            jo.put("friendIds", (Object) info);
            if ("invite".equals(this.selectType)) {
                jo.put("groupId", (Object) this.groupId);
                // The screen stays open here; onEvent closes it on a successful GroupActionEvent.
                MQTTHelper.getInstance().pub(jo.toJSONString(), "/group/addGroupMember", 1);
            } else if ("remove".equals(this.selectType)) {
                jo.put("groupId", (Object) this.groupId);
                jo.put("type", (Object) "1");
                MQTTHelper.getInstance().pub(jo.toJSONString(), "/group/delGroupMember", 1);
            } else {
                // Group mode, and any mode other than invite or remove, creates a new group.
                MQTTHelper.getInstance().pub(jo.toJSONString(), "/group/createGroup", 1);
            }
        } else {
            ToastUtil.showShort(this, com.mirevel.baiguotong.R.string.create_group_fail_member_less2);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SystemUtil.hideSoftKeyboard(this, this.binding.editSearch);
    }

    private void loadList() {
        // The first call creates the indexed adapter over friendList. Later calls put it back in
        // place of the search adapter and refresh it, so any selection returns the view to the
        // full list.
        if (this.indexFriendAdapter == null) {
            this.indexFriendAdapter = new QuickIndexFriendAdapter(this.friendList, this, this.selectType);
            this.binding.mRcv.setAdapter(this.indexFriendAdapter);
        } else {
            if (this.binding.mRcv.getAdapter() instanceof QuickIndexFriendAdapter) {
                Log.d("TAG", "loadList: is QuickIndexFriendAdapter");
            } else {
                this.binding.mRcv.setAdapter(this.indexFriendAdapter);
            }
            this.indexFriendAdapter.setLanguageList(this.friendList);
        }
    }

    private void initListener() {
        this.indexFriendAdapter.setOnItemClickListener((a, v, pos) -> {
            ChooseFriendData data = this.indexFriendAdapter.getItem(pos);
            // Immutable entries, such as the preset friend or existing members, ignore taps.
            if (!data.isImmutable()) {
                if ("share".equals(this.selectType)) {
                    SystemUtil.hideSoftKeyboard(this.mContext, this.binding.editSearch);
                    Intent intent = new Intent();
                    intent.putExtra("shareFriend", data.getFriendListData());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if ("invite".equals(this.selectType)) {
                    // In invite mode existing members have canSelect false, so they cannot be
                    // toggled.
                    if (data.isCanSelect()) {
                        data.setSelected(!data.isSelected());
                        selectFriend(data);
                        loadList();
                    }
                } else {
                    data.setSelected(!data.isSelected());
                    selectFriend(data);
                    loadList();
                }
            }
        });
        this.binding.quickIndexBar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {

            @Override
            public void onLetterUpdate(String letter) {
                ChooseFriendActivity.this.binding.tvLetterCenterTip.setText(letter);
                ChooseFriendActivity.this.binding.tvLetterCenterTip.setVisibility(View.VISIBLE);
                for (int i = 0; i < ChooseFriendActivity.this.friendList.size(); i++) {
                    // Maps each item's pinyin initial to a section. Only an uppercase letter
                    // counts as itself; a lowercase letter or a non-letter falls under "#". The
                    // list scrolls to the first item whose section equals the touched letter.
                    String first = "" + ChooseFriendActivity.this.friendList.get(i).getPinyin().charAt(0);
                    boolean matches = first.matches("[a-zA-Z]+");
                    String section = "#";
                    if (!matches) {
                        first = "#";
                    }
                    if (TextUtils.isEmpty(first) || !Character.isLowerCase(first.charAt(0))) {
                        section = first;
                    }
                    if (TextUtils.equals(section, letter)) {
                        SystemUtil.smoothMoveToPosition(ChooseFriendActivity.this.layoutManager, i);
                        return;
                    }
                }
            }

            @Override
            public void onHiddenLetter() {
                ChooseFriendActivity.this.binding.tvLetterCenterTip.setVisibility(View.GONE);
            }
        });
        this.binding.editSearch.setOnKeyListener((v, keyCode, event) -> {
            // Every path returns false, so the EditText still handles the key normally.
            if (keyCode != KeyEvent.KEYCODE_DEL) {
                return false;
            }
            // The listener does not check the key action, so both the down and the up event of a
            // press count. Starting from -1, the second counted event marks the last chip and the
            // third removes it.
            if (this.binding.editSearch.getText().toString().length() == 0 && this.selectedFriend.size() > 0) {
                this.deleteSelect++;
                if (this.deleteSelect == 1) {
                    this.coldDown = System.currentTimeMillis();
                    preDelete();
                    return false;
                } else if (this.deleteSelect <= 1) {
                    return false;
                } else {
                    // A removal arriving under 100 ms after the chip was marked is skipped, and
                    // the counter stays above 1, so the next DEL tries again.
                    if (System.currentTimeMillis() - this.coldDown < 100) {
                        return false;
                    }
                    this.coldDown = System.currentTimeMillis();
                    deleteSelectFriend();
                    this.selectedAdapter.setPreDelete(-1);
                    this.deleteSelect = -1;
                    return false;
                }
            } else {
                // Any DEL while the box has text, or with no picks, resets the sequence.
                this.deleteSelect = -1;
                return false;
            }
        });
    }

    private void deleteSelectFriend() {
        // Finds the marked friend's entry in friendList by id and unselects it, so selectFriend
        // drops it from selectedFriend. If no entry matches, nothing changes.
        FriendListData ld = this.selectedAdapter.getPreDeleteFriend();
        if (ld != null) {
            ChooseFriendData data = null;
            Iterator<ChooseFriendData> it = this.friendList.iterator();
            while (true) {
                if (it.hasNext()) {
                    ChooseFriendData d = it.next();
                    if (d.getFriendListData() != null && d.getFriendListData().getFriendId().equals(ld.getFriendId())) {
                        data = d;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (data != null) {
                data.setSelected(false);
                selectFriend(data);
                loadList();
            }
        }
    }

    private void preDelete() {
        // Marks the last-added chip, since new picks are appended at the end.
        this.selectedAdapter.setPreDelete(this.selectedFriend.size() - 1);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d("TAG", "onTextChanged: " + start + "--" + before + " " + count);
        String txt = s.toString();
        // Clearing the box still runs doSearch, which shows all of friendList in the search
        // adapter instead of restoring the indexed list. The index bar shows only while the box is
        // empty.
        doSearch(txt);
        this.binding.quickIndexBar.setVisibility(txt.length() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void selectFriend(ChooseFriendData data) {
        // Linear search by friendId. A selected entry is added only if absent, and an unselected
        // one is removed only if present.
        int size = this.selectedFriend.size();
        boolean found = false;
        int foundAt = 0;
        if (size > 0) {
            int i = 0;
            while (true) {
                if (i >= this.selectedFriend.size()) {
                    break;
                } else if (this.selectedFriend.get(i).getFriendId().equals(data.getFriendListData().getFriendId())) {
                    found = true;
                    foundAt = i;
                    break;
                } else {
                    i++;
                }
            }
        }
        if (data.isSelected()) {
            if (!found) {
                this.selectedFriend.add(data.getFriendListData());
            }
        } else if (found) {
            this.selectedFriend.remove(foundAt);
        }
        int total = this.selectedFriend.size();
        // Two or more picks enable the button, with the count shown, e.g. three picks append "(3)"
        // to the R.string.完成 text.
        if (total >= 2) {
            setTvRightEnabled(true);
            setTvRight(getResources().getString(com.mirevel.baiguotong.R.string.完成) + "(" + total + ")");
        } else if (total == 1) {
            // Without friendId, one pick is enough only for invite or remove. With friendId the
            // preset friend makes a second id, so the button is enabled.
            if (TextUtils.isEmpty(this.friendId)) {
                setTvRightEnabled(this.selectType.equals("invite") || this.selectType.equals("remove"));
            } else {
                setTvRightEnabled(true);
            }
            setTvRight(getResources().getString(com.mirevel.baiguotong.R.string.完成) + "(1)");
        } else {
            setTvRightEnabled(false);
            setTvRight(com.mirevel.baiguotong.R.string.完成);
        }
        // While chips show, the search box drops its left padding, background and icon so it sits
        // beside them; with no picks, the search styling returns.
        if (total > 0) {
            this.binding.rcvSelected.setVisibility(View.VISIBLE);
            this.selectedAdapter.setList(this.selectedFriend);
            this.binding.rcvSelected.smoothScrollToPosition(total);
            this.binding.editSearch.setPadding(SystemUtil.dp2px(this.mContext, 0.0f), SystemUtil.dp2px(this.mContext, 10.0f), SystemUtil.dp2px(this.mContext, 10.0f), SystemUtil.dp2px(this.mContext, 10.0f));
            this.binding.layer.setBackgroundResource(com.mirevel.baiguotong.R.drawable.bg_rectangle_radius_14dp);
            this.binding.editSearch.setBackgroundResource(com.mirevel.baiguotong.R.drawable.transparent);
        } else {
            this.binding.rcvSelected.setVisibility(View.GONE);
            this.binding.layer.setBackgroundResource(com.mirevel.baiguotong.R.drawable.transparent);
            this.binding.editSearch.setPadding(SystemUtil.dp2px(this.mContext, 20.0f), SystemUtil.dp2px(this.mContext, 9.0f), SystemUtil.dp2px(this.mContext, 20.0f), SystemUtil.dp2px(this.mContext, 16.0f));
            this.binding.editSearch.setBackgroundResource(com.mirevel.baiguotong.R.drawable.bg_search);
        }
        if (total > 0) {
            this.binding.editSearch.setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(this, com.mirevel.baiguotong.R.drawable.icon_search);
        if (drawable != null) {
            // setCompoundDrawables draws with the bounds already set, so the icon is given a 50x50
            // px box.
            drawable.setBounds(0, 0, 50, 50);
        }
        this.binding.editSearch.setCompoundDrawables(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
    }

    private void doSearch(String s) {
        String name;
        this.friendListData.clear();
        // Case-sensitive substring match on the display name, using the same remark, nickname,
        // userName order as the sort.
        if (!TextUtils.isEmpty(s)) {
            for (ChooseFriendData friendData : this.friendList) {
                FriendListData friend = friendData.getFriendListData();
                if (TextUtils.isEmpty(friend.getRemark())) {
                    if (TextUtils.isEmpty(friend.getNickname())) {
                        name = friend.getUserName();
                    } else {
                        name = friend.getNickname();
                    }
                } else {
                    name = friend.getRemark();
                }
                if (name.contains(s)) {
                    this.friendListData.add(friendData);
                }
            }
        } else {
            this.friendListData.addAll(this.friendList);
        }
        // The first call creates the search adapter and its listeners. Both listeners read
        // friendListData by position; this is the same list the adapter holds and is refilled in
        // place, so the positions stay aligned.
        if (this.searchAdapter == null) {
            this.searchAdapter = new SearchFriendAdapter(this.friendListData, this.selectType);
            this.searchAdapter.setKey(s);
            this.binding.mRcv.setAdapter(this.searchAdapter);
            this.searchAdapter.setOnItemClickListener((a, v, pos) -> {
                SystemUtil.hideSoftKeyboard(this, this.binding.editSearch);
                ChooseFriendData data = this.friendListData.get(pos);
                if (data != null && !data.isImmutable()) {
                    if ("share".equals(this.selectType)) {
                        Intent intent = new Intent();
                        intent.putExtra("shareFriend", data.getFriendListData());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Clearing the text triggers another doSearch, but the loadList call below
                        // switches the view back to the indexed list.
                        this.binding.editSearch.setText((CharSequence) null);
                        data.setSelected(!data.isSelected());
                        selectFriend(data);
                        loadList();
                    }
                    // Refreshes the search adapter even though loadList has already swapped the
                    // view.
                    this.searchAdapter.notifyDataSetChanged();
                }
            });
            // This path sets the state passed in rather than toggling it, and it clears the search
            // text only when selecting.
            this.searchAdapter.setListener((pos, select) -> {
                SystemUtil.hideSoftKeyboard(this, this.binding.editSearch);
                ChooseFriendData data = this.friendListData.get(pos);
                if (data != null) {
                    if (select) {
                        this.binding.editSearch.setText((CharSequence) null);
                    }
                    data.setSelected(select);
                    selectFriend(data);
                    loadList();
                }
            });
            return;
        }
        // On later calls, reattach the search adapter only if the indexed one replaced it, then
        // refresh its key and rows.
        if (this.binding.mRcv.getAdapter() instanceof SearchFriendAdapter) {
            Log.d("TAG", "loadList: is SearchFriendAdapter");
        } else {
            this.binding.mRcv.setAdapter(this.searchAdapter);
        }
        this.searchAdapter.setKey(s);
        this.searchAdapter.setList(this.friendListData);
    }

    /**
     * Any GroupActionEvent received while registered is handled on the main thread: success closes
     * the screen, and failure shows a toast and keeps it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupActionEvent event) {
        if (event.isSuccess()) {
            finish();
        } else {
            ToastUtil.showShort(this, com.mirevel.baiguotong.R.string.失败);
        }
    }

    public List<ChooseFriendData> coverFriendData() {
        List<ChooseFriendData> chooseFriendList = new ArrayList<>();
        for (int i = 0; i < this.memberInfos.size(); i++) {
            GroupMemberInfo memberInfo = this.memberInfos.get(i);
            // Leaves out the current user, whose id is MQTTHelper.uid.
            if (!memberInfo.getUserId().equals(MQTTHelper.uid)) {
                ChooseFriendData data = new ChooseFriendData();
                FriendListData friend = null;
                // The stored friend record is looked up only when the friend store has entries.
                if (FriendDBHelper.getInstance().getListDataList().size() > 0) {
                    friend = FriendDBHelper.getInstance().queryById(memberInfo.getUserId());
                }
                // A member who is not a friend gets a record built from the member row: userName
                // is the user id, and unionId joins the current uid and the member id, e.g. "u1" +
                // "u2" gives "u1u2". Remark ends up null, so the name below falls back past
                // remark.
                if (friend == null) {
                    friend = new FriendListData();
                    friend.setFriendId(memberInfo.getUserId());
                    friend.setAvatar(memberInfo.getImgPath());
                    friend.setUserName(memberInfo.getUserId());
                    friend.setRemark(memberInfo.getImMark());
                    friend.setRemark((String) null);
                    friend.setUnionId(MQTTHelper.uid + memberInfo.getUserId());
                }
                // In remove mode every entry's type is set to "1".
                if ("remove".equals(this.selectType)) {
                    friend.setType("1");
                }
                String content;
                if (TextUtils.isEmpty(friend.getRemark())) {
                    if (TextUtils.isEmpty(friend.getNickname())) {
                        content = friend.getUserName();
                    } else {
                        content = friend.getNickname();
                    }
                } else {
                    content = friend.getRemark();
                }
                data.setFriendListData(friend);
                data.setSelected(false);
                // Pinyin is set here, so the letter bar also works for lists that skip the sort
                // comparator.
                data.setPinyin(PinyinUtil.getPinyin(content));
                chooseFriendList.add(data);
            }
        }
        return chooseFriendList;
    }
}
