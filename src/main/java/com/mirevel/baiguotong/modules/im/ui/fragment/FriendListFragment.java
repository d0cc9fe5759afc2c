/*
 * Shows the user's friends, meaning the stored entries whose type is "1", sorted by initial with
 * online friends first within each initial, and supports keyword filtering and letter-index
 * jumping. onResume, FriendListEvent and NewMessageEvent all go through updateUI, which reads the
 * local friend store, filters and sorts it in getFriendList and hands the result to initData.
 * Search goes through searchByKey, which filters the same sorted list and also ends in initData.
 * initData rebuilds the index letters, counts online and total friends for the title, and creates
 * or refreshes the adapter. When the host intent carries fromTransfer, the group entry is hidden,
 * no friend-list request is published, and any TransferEvent finishes the host activity.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityFriendListBinding;
import com.mirevel.baiguotong.modules.customview.QuickIndexBar;
import com.mirevel.baiguotong.modules.im.adapter.FriendListAdapter;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.enity.NewMessageEvent;
import com.mirevel.baiguotong.modules.im.event.FriendListEvent;
import com.mirevel.baiguotong.modules.im.event.TransferEvent;
import com.mirevel.baiguotong.modules.im.event.UserInfoModifyEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.ui.activity.AddFriendListActivity;
import com.mirevel.baiguotong.modules.im.ui.activity.GroupListActivity;
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment;
import com.mirevel.baiguotong.room_db.addfriend.AddFriendHelp;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.SystemUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.linphone.views.LinphoneLinearLayoutManager;

/**
 * @descriptor : 好友列表
 */
public class FriendListFragment extends BaseFragment<ActivityFriendListBinding> {
    private static final String TAG = "FriendListFragment";
    /**
     * Both counters are recomputed from scratch in each initData call over the list it receives,
     * so during a search they count only the matching friends.
     */
    private int activeUser = 0;  // 当前在线人数
    private int totalUser = 0;    // 当前好友总数
    private FriendListAdapter friendListAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Used as a set of upper-cased initials (key and value are equal), so repeated initials
     * collapse into one index letter.
     */
    private final HashMap<String, String> letterMap = new HashMap<>();
    private boolean fromTransfer;  // 是否由转发引起的好友列表

    @Override
    protected ActivityFriendListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        hasLayoutTop = true;
        return ActivityFriendListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        fromTransfer = false;
        layoutManager = new LinphoneLinearLayoutManager(getContext());
        binding.mRcv.setLayoutManager(layoutManager);
        EventBus.getDefault().register(this);
        setTvTitle(getResources().getString(R.string.friend_list));

        // If the activity or its intent is unavailable, the exception is swallowed and
        // fromTransfer keeps the false set just above.
        try {
            fromTransfer = getActivity().getIntent().getBooleanExtra("fromTransfer", false);    // 由转发引起的好友列表
            Log.d("添加好友-->", "fromTransfer==" + fromTransfer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fromTransfer) {
            binding.tvGroup.setVisibility(View.INVISIBLE);
        } else {
            binding.tvGroup.setVisibility(View.VISIBLE);
        }
        if (!fromTransfer) {
            // The request goes out with an empty JSON object as payload; the list itself is read
            // from the local store in updateUI.
            MQTTHelper.getInstance().pub(new JSONObject().toJSONString(), "/friend/getFriendList", 1); //请求好友列表
        }
        bindListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        SystemUtil.hideSoftKeyboard(getContext(), binding.editSearch);
    }

    private void bindListener() {
        binding.tvGroup.setOnClickListener(view -> {
            hideSoftKeyboard(view);
            startActivity(new Intent(getContext(), GroupListActivity.class));
        });

        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Every change refilters at once; an empty text restores the full list because
                // searchByKey treats an empty key as "match all".
                if ("".equals(charSequence.toString())) {
                    binding.ivDelete.setVisibility(View.GONE);
                } else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                }
                searchByKey(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });
        binding.tvNewFriend.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), AddFriendListActivity.class));
        });
        binding.editSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // The search action is always consumed (returns true), even when the box is empty and
            // only a toast is shown; other actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard(textView);
                if (TextUtils.isEmpty(binding.editSearch.getText())) {
                    Toast.makeText(getContext(), getResources().getString(R.string.输入搜索关键字), Toast.LENGTH_LONG).show();
                    return true;
                }
                searchByKey(binding.editSearch.getText().toString());
                return true;
            }
            return false;
        });

        SystemUtil.hideSoftKeyboard(getContext(), binding.editSearch);
        // Clearing the text fires onTextChanged, which hides this icon again and reloads the
        // unfiltered list.
        binding.ivDelete.setOnClickListener(view -> binding.editSearch.setText(""));

        //滑动监听
        binding.quickIndexBar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                binding.tvDisplay.setText(letter);
                binding.tvDisplay.setVisibility(View.VISIBLE);
                // The scan uses the adapter's current data, which may be a filtered search result.
                // It stops at the first item whose pinyin starts with the letter. Example: data
                // [Anna, Bob, Bill] and letter "B" scroll to index 1.
                if (friendListAdapter == null) return;
                List<FriendListData> data = friendListAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    String str;
                    if (AppUtil.languageType.equals("zh-CN")) {
                        str = data.get(i).getPinYin().charAt(0) + "";
                    } else if (AppUtil.languageType.equals("en-US")) {
                        str = data.get(i).getPinYin().charAt(0) + "";
                    } else {
                        str = data.get(i).getPinYin().charAt(0) + "";
                    }
                    if (TextUtils.equals(str, letter)) {
                        smoothMoveToPosition(i);
                        break;
                    }
                }
                // "#" always jumps to the top of the list.
                if (letter.equals("#")) {
                    smoothMoveToPosition(0);
                }
            }

            @Override
            public void onHiddenLetter() {
                binding.tvDisplay.setVisibility(View.GONE);
            }
        });
    }

    private void smoothMoveToPosition(int n) {
        // Negative positions are ignored, as is a call made before init has created the layout
        // manager.
        if (n < 0) return;

        LinearLayoutManager manager = layoutManager;
        if (manager == null) return;

        // An offset of 0 places item n at the top edge of the list; this jumps rather than
        // animates.
        manager.scrollToPositionWithOffset(n, 0);
    }


    //搜索
    private void searchByKey(String key) {
        // Filtering always starts from the store, not the adapter, so narrowing and widening the
        // key both work. The match is a case-sensitive substring test on user name, nickname or
        // remark. Example: key "Li" matches nickname "Lisa" but not "lily".
        List<FriendListData> friendList = getFriendList(FriendDBHelper.getInstance().getListDataList());
        List<FriendListData> list = new ArrayList<>();

        if (TextUtils.isEmpty(key)) {
            list.addAll(friendList);
        } else {
            if (friendList.size() > 0) {
                for (FriendListData user : friendList) {
                    boolean name = !TextUtils.isEmpty(user.getUserName()) && user.getUserName().contains(key);
                    boolean nickName = !TextUtils.isEmpty(user.getNickname()) && user.getNickname().contains(key);
                    boolean remark = !TextUtils.isEmpty(user.getRemark()) && user.getRemark().contains(key);
                    if (name || nickName || remark) {
                        list.add(user);
                    }
                }
            }
        }
        initData(list, key);
    }

    //好友列表更新消息,收到后刷新好友列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendListEvent msgEvent) {
        // A null or empty list only clears the adapter; a non-empty one is not read here, because
        // updateUI reloads from the store.
        if (msgEvent == null || msgEvent.getFriendDataList() == null || msgEvent.getFriendDataList().size() <= 0) {
            Log.d("添加好友-->", "空的列表");
            if (friendListAdapter != null) {
                friendListAdapter.setNewInstance(Collections.emptyList());
            }
        } else {
            Log.d("添加好友-->", "FriendListEvent AA");
            updateUI();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoModifyEvent msgEvent) {
        // Both the id and the new text are required. The remark is only written to the store, so
        // the list shows it the next time updateUI runs.
        if (TextUtils.isEmpty(msgEvent.getModifyContent()) || TextUtils.isEmpty(msgEvent.getId())) {
            return;
        }
        String ID = msgEvent.getId();
        FriendListData fiendd = FriendDBHelper.getInstance().queryById(ID);
        fiendd.setRemark(msgEvent.getModifyContent());
        FriendDBHelper.getInstance().updateFriend(fiendd);
    }

    //收到新消息时刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewMessageEvent msgEvent) {
        Log.d("添加好友-->", "NewMessageEvent ");
        updateUI();
    }


    private void initData(List<FriendListData> data, String key) {
        // Serializes the whole list to JSON on every call, including once per search keystroke.
        Log.d("添加好友-->", "initData data=" + new Gson().toJson(data));
        letterMap.clear();
        activeUser = 0;
        totalUser = 0;
        //提取当前的名字首字母
        for (FriendListData user : data) {
            totalUser++;
            if (user.isOnLine()) {
                activeUser++;
            }
            // Upper-casing makes "a" and "A" share one index entry.
            letterMap.put(user.getInitials().toUpperCase(), user.getInitials().toUpperCase());
        }
        //显示索引栏
        Set<String> letterKeys = letterMap.keySet();
        String[] letters = letterKeys.toArray(new String[letterKeys.size()]);
        //字母重新排序
        Arrays.sort(letters);
        binding.quickIndexBar.setLETTERS(letters);

        // The adapter is built once and attached to the RecyclerView; later calls swap data with
        // setNewInstance. Because of this, fromTransfer is set only on the first call.
        if (friendListAdapter == null) {
            Log.d("添加好友-->", "initData 存在数据 00");
            friendListAdapter = new FriendListAdapter(getActivity(), data);
            friendListAdapter.setFromTransfer(fromTransfer);
            friendListAdapter.setKeyWord(key);
            binding.mRcv.setAdapter(friendListAdapter);
        } else {
            Log.d("添加好友-->", "initData 存在数据 BB");
            friendListAdapter.setNewInstance(data);
            friendListAdapter.setKeyWord(key);
        }
        // Example: 2 online out of 5 gives the title suffix "(2/5)".
        setTvTitle(getResources().getString(R.string.friend_list) + "(" + activeUser+ "/" + totalUser + ")");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the multi-select mark on every item the adapter still holds before unregistering
        // from EventBus.
        if (friendListAdapter != null && friendListAdapter.getData() != null && !friendListAdapter.getData().isEmpty()) {
            for (FriendListData listData : friendListAdapter.getData()) {
                listData.setMultiSelect(0);
            }
        }
        EventBus.getDefault().unregister(this);
    }

    private void updateUI() {
        List<FriendListData> friendList = getFriendList(FriendDBHelper.getInstance().getListDataList());
        // An empty friend set hides the RecyclerView entirely. A non-empty one shows it and passes
        // an empty key, so the full list is shown whatever the search box holds.
        if (friendList.size() == 0) {
            if (friendListAdapter != null) {
                friendListAdapter.setNewInstance(Collections.emptyList());
            }
            // 控件 空的列表 -->隐藏
            Log.d("添加好友-->", "updateUI 空的列表");
            binding.mRcv.setVisibility(View.GONE);
        } else {
            // 存在数据
            Log.d("添加好友-->", "updateUI 存在数据");
            binding.mRcv.setVisibility(View.VISIBLE);
            initData(friendList, "");
        }
        // Runs in both branches, so the new-friend badge refreshes even when there are no friends.
        addThread();
    }

    private void addThread() {
        // The unread count is queried on the executor. The result is posted back through the view
        // so the badge is updated on the main thread, and it is hidden when the count is 0.
        ExecutorUtils.getInstance().execute(() -> {
            int unreadSize = AddFriendHelp.INSTANCE.queryUnread();
            binding.tvNewFriendNum.post(() -> {
                binding.tvNewFriendNum.setVisibility(unreadSize > 0 ? View.VISIBLE : View.GONE);
                binding.tvNewFriendNum.setText(String.valueOf(unreadSize));
            });
        });
    }


    //筛选出好友,按首字母排序,同首字母时在线的排前面
    private List<FriendListData> getFriendList(List<FriendListData> list) {
        // Keeps only entries of type "1"; other types in the store never appear in this list.
        List<FriendListData> friendList = new ArrayList<>();
        for (FriendListData data : list) {
            if ("1".equals(data.getType())) {
                friendList.add(data);
            }
        }
        // Compares upper-cased initials. On a tie an online friend sorts first, otherwise 0 is
        // returned and the stable sort keeps store order. Example: (b, offline), (a, offline), (B,
        // online) becomes a, B, b.
        Collections.sort(friendList, (o1, o2) -> {
            if (o1.getInitials().toUpperCase().compareTo(o2.getInitials().toUpperCase()) == 0) {
                if (o1.isOnLine() && !o2.isOnLine())
                    return -1;
                else if (!o1.isOnLine() && o2.isOnLine())
                    return 1;
                else
                    return 0;
            } else {
                return o1.getInitials().toUpperCase().compareTo(o2.getInitials().toUpperCase());
            }
        });
        return friendList;
    }


    private void hideSoftKeyboard(View view) {
        SystemUtil.hideSoftKeyboard(getContext(), view);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("添加好友-->", "onResume ");
        // Refreshes on every resume, so returning from the new-friend or group screens updates
        // both the list and the badge.
        updateUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TransferEvent(TransferEvent transfer) {
        // Any TransferEvent closes the host activity; the getActivity check avoids a crash when
        // the fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

}
