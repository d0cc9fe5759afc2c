/*
 * Shows the members of the group named by the "groupId" extra in a five-column grid, with the
 * member count in the title. A search box filters the grid as the user types. Filtering always
 * starts from the full member list loaded at start, so clearing the box brings every member back.
 * Tapping a member builds a FriendListData from that member and opens DetailActivity in its
 * "fromGroup" mode.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityShowAllMembersBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.im.adapter.GroupMemberAdapter;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.data.GroupMemberInfo;
import com.mirevel.baiguotong.modules.im.db.GroupMemDBHelper;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看群聊成员
 */
public class ShowAllMembersActivity extends BaseBindingActivity<ActivityShowAllMembersBinding> {

    private GroupMemberAdapter adapter;
    /**
     * The unfiltered member list loaded once in init. searchByKey reads it as the source for every
     * filter and does not change it.
     */
    private List<GroupMemberInfo> allInfos;

    @Override
    protected ActivityShowAllMembersBinding createBinding() {
        return ActivityShowAllMembersBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        String groupId = getIntent().getStringExtra("groupId");
        // The title count comes from its own database query, made before the list used by the grid
        // is loaded.
        setTvTitle(getResources().getString(R.string.聊天成员) + "(" + GroupMemDBHelper.getInstance().queryByGroupId(groupId).size() + ")");
        binding.mRecyclerView.setLayoutManager(new GridLayoutManager(ShowAllMembersActivity.this, 5));
        allInfos = GroupMemDBHelper.getInstance().queryByGroupId(groupId);
        adapter = new GroupMemberAdapter(this, R.layout.item_group_member, allInfos);
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // 搜索后列表会变化，按当前显示的数据取成员
            GroupMemberInfo info = (GroupMemberInfo) adapter.getItem(position);
            FriendListData data = new FriendListData();
            data.setFriendId(info.getUserId());
            data.setAvatar(info.getImgPath());
            // The member's user ID fills both the friend ID and the user name, because the member
            // record supplies no separate name here.
            data.setUserName(info.getUserId());
            data.setRemark(info.getImMark());
            // The union ID is the local MQTT uid with the member's user ID appended, so uid "A"
            // and user ID "B" give "AB".
            data.setUnionId(MQTTHelper.uid + info.getUserId());
            startActivity(DetailActivity.newIntent(this, data, "fromGroup"));
        });
        initView();
    }

    private void initView() {
        binding.etSearchProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searching on every change keeps the grid filtered live, and deleting all text
                // runs the empty-key path that restores the full list.
                searchByKey(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etSearchProduct.setOnEditorActionListener((v, actionId, event) -> {
            // Pressing the keyboard's search key hides the keyboard. Empty input shows a toast and
            // leaves the grid as it is. Returning true consumes the search action, and false lets
            // other editor actions keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SystemUtil.hideSoftKeyboard(ShowAllMembersActivity.this, v);
                if (TextUtils.isEmpty(binding.etSearchProduct.getText())) {
                    Toast.makeText(ShowAllMembersActivity.this,
                            ShowAllMembersActivity.this.getResources().getString(R.string.input_phone)
                            , Toast.LENGTH_LONG).show();//用户输入为空
                } else {
                    //搜索
                    searchByKey(binding.etSearchProduct.getText().toString());

                }
                return true;
            }
            return false;
        });
        // 第一次进入时隐藏输入法
        SystemUtil.hideSoftKeyboard(ShowAllMembersActivity.this, binding.etSearchProduct);
    }

    /**
     * An empty key shows every member. Otherwise a member is kept when its ImMark or TuAcc
     * contains the key as a case-sensitive substring, so "li" matches "Alice" but "LI" does not.
     * If allInfos is null or empty, the result is empty.
     */
    private void searchByKey(String keyword) {
        List<GroupMemberInfo> tempInfos = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            tempInfos.addAll(allInfos);
        } else {
            if (allInfos != null && allInfos.size() > 0) {
                for (GroupMemberInfo i : allInfos) {
                    boolean haveKey = (!TextUtils.isEmpty(i.getImMark()) && i.getImMark().contains(keyword));
                    boolean haveKey1 = (!TextUtils.isEmpty(i.getTuAcc()) && i.getTuAcc().contains(keyword));
                    if (haveKey || haveKey1) {
                        tempInfos.add(i);
                    }
                }
            }
        }
        // The adapter gets a newly built list each time, so allInfos is never handed over as the
        // filtered result.
        adapter.setList(tempInfos);
    }
}
