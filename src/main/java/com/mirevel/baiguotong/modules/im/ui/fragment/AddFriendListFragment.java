package com.mirevel.baiguotong.modules.im.ui.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityAddFriendListBinding;
import com.mirevel.baiguotong.modules.im.data.FriendData;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.enity.AddFriendEvent;
import com.mirevel.baiguotong.modules.im.event.AddFriendListEvent;
import com.mirevel.baiguotong.modules.im.event.MqttOnlineEvent;
import com.mirevel.baiguotong.modules.im.event.UnReadEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.mqtt.MqttMessageHandler;
import com.mirevel.baiguotong.modules.im.ui.activity.SearchFriendActivity;
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment;
import com.mirevel.baiguotong.room_db.addfriend.AddFriendHelp;
import com.mirevel.baiguotong.room_db.addfriend.AddFriendNewData;
import com.mirevel.baiguotong.utils.CustomClickListener;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists incoming friend requests from the local store and lets the user accept, refuse or delete
 * each one; accept/refuse/delete are sent over MQTT to "/friend/accept" or
 * "/friend/delRequestFriend".
 */
public class AddFriendListFragment extends BaseFragment<ActivityAddFriendListBinding> {

    private AddFriendListAdapter friendListAdapter;

    @Override
    protected ActivityAddFriendListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Set before inflating so the base fragment shows its top bar, which setTvTitle and
        // setTvRight below write into.
        hasLayoutTop = true;
        return ActivityAddFriendListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        setTvRight(R.string.add_friend);
        setTvTitle(R.string.add_friend_list);
        binding.editSearch
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // An emptied box restores the full list; any other text filters it. Typing
                        // and the search action both lead here, so the filter runs on every
                        // keystroke.
                        if ("".equals(s.toString())) {
                            binding.ivDelete.setVisibility(View.GONE);
                            setNewData();
                        } else {
                            binding.ivDelete.setVisibility(View.VISIBLE);
                            searchKey(binding.editSearch.getText().toString());
                        }
                    }
                });

        binding.editSearch
                .setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        SystemUtil.hideSoftKeyboard(getContext(), v);
                        // Pressing search with an empty box only shows a toast and still consumes
                        // the action, so no loading state is left on screen.
                        if (TextUtils.isEmpty(binding.editSearch.getText())) {
                            Toast.makeText(getContext(), getResources().getString(R.string.搜索关键字), Toast.LENGTH_LONG).show();
                            return true;
                        }
                        // The loading indicator is cleared in this same call, before the
                        // background query posts its result.
                        binding.chatRecyclerView.showLoading();
                        if ("".equals(binding.editSearch.getText().toString())) {
                            binding.ivDelete.setVisibility(View.GONE);
                            setNewData();
                        } else {
                            searchKey(binding.editSearch.getText().toString());
                            binding.ivDelete.setVisibility(View.VISIBLE);
                        }
                        binding.chatRecyclerView.finishRefresh();
                        binding.chatRecyclerView.finishLoading();
                        return true;
                    }
                    return false;
                });
        binding.chatRecyclerView
                .setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Paging and pull-to-refresh are off because the whole list is always loaded from the
        // local store at once.
        binding.chatRecyclerView.getRefreshLayout().setEnableLoadMore(false);
        binding.chatRecyclerView.getRefreshLayout().setEnableRefresh(false);
        binding.chatRecyclerView.getRefreshLayout().setEnableFooterTranslationContent(false);
        binding.chatRecyclerView.getRefreshLayout().setEnableHeaderTranslationContent(false);
        binding.chatRecyclerView.getRefreshLayout().setEnableLoadMoreWhenContentNotFull(false);
        binding.chatRecyclerView.setOnRefreshListener(null);
        // The next-page callback only clears indicators, in case the view still raises it.
        binding.chatRecyclerView.setNextPageListener(v -> {
            binding.chatRecyclerView.finishLoading();
            binding.chatRecyclerView.finishLoadMore();
            binding.chatRecyclerView.finishRefresh();
        });
        binding.chatRecyclerView.getDeliverHeader().setHeader(0);
        // Registered in init and unregistered in onDestroy, so events may still arrive after the
        // view is gone.
        EventBus.getDefault().register(this);
        binding.ivDelete.setOnClickListener(v -> binding.editSearch.setText(null));
        upDataStatus();
        // Posting AddFriendEvent here makes this fragment's own AddFriend subscriber reload the
        // list, unless the event says to jump away.
        EventBus.getDefault().post(new AddFriendEvent());
    }

    /**
     * Runs off the main thread and answers every stored request whose status is "-2" with status
     * "-1" over MQTT.
     */
    private void upDataStatus() {
        ExecutorUtils.getInstance().execute(() -> {
            // Runs on a worker thread, so respActionStatus also runs there, including its toast
            // call.
            List<AddFriendNewData> addFriendNewData = AddFriendHelp.INSTANCE.queryStatus("-2");
            if (addFriendNewData != null && addFriendNewData.size() > 0) {
                for (int i = 0; i < addFriendNewData.size(); i++) {
                    respActionStatus(addFriendNewData.get(i));
                }
            }
        });
    }

    private void respActionStatus(AddFriendNewData bodyBean) {
        // A request from someone who is already a friend is not answered; only a toast is shown.
        if (validate(bodyBean.getUserId())) {
            ToastUtil.showShort(getActivity(), R.string.already_friend);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("requestId", bodyBean.getId() + "");
        jsonObject.put("status", "-1");
        MQTTHelper.getInstance().pub((jsonObject.toJSONString()),
                "/friend/accept", 1, null);
    }

    @Override
    protected void onTvRightClick() {
        super.onIvRightClick();
        SystemUtil.hideSoftKeyboard(getContext(), binding.editSearch);
        Intent intent = new Intent(getActivity(), SearchFriendActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        SystemUtil.hideSoftKeyboard(getContext(), binding.editSearch);
    }

    private void updateUI() {
        initData();
    }

    /**
     * Reloads every stored request on a worker thread and hands the list to the adapter on the UI
     * thread. The adapter must already exist, so this relies on initData having finished first.
     */
    private void setNewData() {
        ExecutorUtils.getInstance().execute(() -> {
            List<AddFriendNewData> addFriendNewData = AddFriendHelp.INSTANCE.queryAll();
            binding.chatRecyclerView.post(() -> {
                friendListAdapter.setNewData(addFriendNewData);
            });
        });

    }

    private void searchKey(String key) {
        // Filled on the worker thread and passed to the adapter only after the loop ends, so the
        // list is not read while it grows.
        List<AddFriendNewData> data = new ArrayList<>();
        ExecutorUtils.getInstance().execute(() -> {
            for (AddFriendNewData addFriendNewData : AddFriendHelp.INSTANCE.queryAll()) {
                try {
                    // A match on nickname, user name or uid keeps the entry; the search is a
                    // case-sensitive substring match. A missing user record passes the first test,
                    // then throws on the later ones, and the catch skips that entry.
                    if ((addFriendNewData.getAppUserInf() != null && addFriendNewData.getAppUserInf().getNickname() != null && addFriendNewData.getAppUserInf().getNickname().contains(key))
                            || (addFriendNewData.getAppUserInf().getUserName() != null && addFriendNewData.getAppUserInf().getUserName().contains(key))
                            || (addFriendNewData.getAppUserInf().getUid() != null && addFriendNewData.getAppUserInf().getUid().contains(key))) {
                        data.add(addFriendNewData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            binding.chatRecyclerView.post(() -> friendListAdapter.setNewData(data));
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddFriend(AddFriendEvent event) {
        // A jump request closes the whole host activity, not just this fragment.
        if (event.isNeedJump()) {
            getActivity().finish();
        } else {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLine(MqttOnlineEvent event) {
        updateUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddFriendListEvent event) {
        binding.chatRecyclerView.finishLoading();
        // A non-empty list in the event only starts a reload from the local store; the event's own
        // items are not shown directly.
        if (event != null && event.getAddFriendDataList() != null
                && event.getAddFriendDataList().size() > 0) {
            initData();
        } else {
            binding.chatRecyclerView.showEmpty("");
        }
    }

    /**
     * Creates the adapter on first load and reuses it afterwards. The adapter is only ever built
     * here, in the posted UI-thread block.
     */
    private void initData() {
        binding.chatRecyclerView.finishRefresh();
        binding.chatRecyclerView.finishLoading();
        ExecutorUtils.getInstance().execute(() -> {
            List<AddFriendNewData> addFriendNewData = AddFriendHelp.INSTANCE.queryAll();
            binding.chatRecyclerView.post(() -> {
                if (friendListAdapter == null) {
                    friendListAdapter = new AddFriendListAdapter(addFriendNewData);
                    binding.chatRecyclerView.setAdapter(friendListAdapter);
                    friendListAdapter.notifyDataSetChanged();
                } else {
                    friendListAdapter.setNewData(addFriendNewData);
                }
            });
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        SystemUtil.hideSoftKeyboard(getContext(), binding.editSearch);
        // Leaving the screen asks the unread counts to refresh, since requests may have been
        // answered here.
        EventBus.getDefault().post(new UnReadEvent());
    }


    private class AddFriendListAdapter
            extends RecyclerView.Adapter<AddFriendListHolder> {
        private List<AddFriendNewData> bodyBeanList;

        public AddFriendListAdapter(List<AddFriendNewData> beanList) {
            // Copies the list, so later changes by the caller do not affect the adapter.
            this.bodyBeanList = new ArrayList<>();
            bodyBeanList.addAll(beanList);
        }

        public void setNewData(List<AddFriendNewData> data) {
            bodyBeanList.clear();
            bodyBeanList.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public AddFriendListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            return new AddFriendListHolder(layoutInflater, parent);
        }

        @Override
        public void onBindViewHolder(AddFriendListHolder holder, final int position) {
            holder.bind(bodyBeanList.get(position));
        }

        @Override
        public int getItemCount() {
            if (bodyBeanList != null && bodyBeanList.size() > 0) return bodyBeanList.size();
            return 0;
        }
    }

    private class AddFriendListHolder
            extends RecyclerView.ViewHolder {
        private ShapeableImageView civAvatar;
        private TextView tv_id;
        private TextView tv_nick;
        private LinearLayout root;
        private TextView bt_agree;
        private TextView bt_disAgree;
        private TextView tv_result;
        /**
         * Set on every bind. The click handlers read this field, so they always act on the row
         * currently shown.
         */
        private AddFriendNewData bodyBean;

        public AddFriendListHolder(LayoutInflater inflater, ViewGroup viewGroup) {
            super(inflater.inflate(R.layout.recycler_friend_add_item, viewGroup, false));
            civAvatar = itemView.findViewById(R.id.iv_avatar);
            tv_id = itemView.findViewById(R.id.tv_id);
            tv_nick = itemView.findViewById(R.id.tv_nick);
            root = itemView.findViewById(R.id.root);
            bt_agree = itemView.findViewById(R.id.bt_agree);
            tv_result = itemView.findViewById(R.id.tv_result);
            bt_disAgree = itemView.findViewById(R.id.bt_disAgree);
            root.setOnLongClickListener(view -> {
                showDelete(bodyBean);
                return true;
            });
            bt_agree.setOnClickListener(new CustomClickListener() {
                @Override
                protected void onSingleClick() {
                    respAction(true);
                }

                @Override
                protected void onFastClick() {

                }
            });
            bt_disAgree.setOnClickListener(new CustomClickListener() {
                @Override
                protected void onSingleClick() {
                    respAction(false);
                }

                @Override
                protected void onFastClick() {

                }
            });
        }


        private void respAction(boolean agreeOrDisagree) {
            if (validate(bodyBean.getUserId())) {
                ToastUtil.showShort(getActivity(), R.string.already_friend);
                return;
            }
            if (agreeOrDisagree) {
                // Only an accept fills the two shared request-id slots: index 0 is the request id
                // and index 1 is the requester's user id.
                MqttMessageHandler.addRequestId[0] = bodyBean.getId() + "";
                MqttMessageHandler.addRequestId[1] = bodyBean.getUserId();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestId", bodyBean.getId() + "");
            // The status goes out as a string: "1" means accept and "0" means refuse. The startup
            // sweep sends "-1" for status "-2".
            jsonObject.put("status", (agreeOrDisagree ? 1 : 0) + "");
            MQTTHelper.getInstance()
                    .pub((jsonObject.toJSONString()),
                            "/friend/accept", 1, null);
        }

        public void bind(AddFriendNewData bodyBean) {
            this.bodyBean = bodyBean;

            // The shown name is the nickname if set, otherwise the user name, otherwise empty. The
            // same value is passed to the avatar loader.
            String name = "";
            FriendData friendData = bodyBean.getAppUserInf();
            if (friendData != null) {
                if (!TextUtils.isEmpty(friendData.getNickname())) {
                    name = friendData.getNickname();
                } else if (!TextUtils.isEmpty(friendData.getUserName())) {
                    name = friendData.getUserName();
                }
            }

            tv_id.setText(name);
            tv_nick.setVisibility(View.INVISIBLE);
            // Status "0" shows "refused" and "1" shows "accepted", both without buttons. Any other
            // status shows the agree/disagree buttons. A null status throws here.
            if (this.bodyBean.getStatus().equals("0")) {
                tv_result.setVisibility(View.VISIBLE);
                bt_agree.setVisibility(View.GONE);
                bt_disAgree.setVisibility(View.GONE);
                tv_result.setText(R.string.refused);
            } else if (this.bodyBean.getStatus().equals("1")) {
                tv_result.setVisibility(View.VISIBLE);
                tv_result.setText(R.string.accepted);
                bt_agree.setVisibility(View.GONE);
                bt_disAgree.setVisibility(View.GONE);
            } else {
                tv_result.setVisibility(View.GONE);
                bt_agree.setVisibility(View.VISIBLE);
                bt_disAgree.setVisibility(View.VISIBLE);
            }
            if (bodyBean.getAppUserInf() != null) {
                ImageUtils.showHeadImage(getActivity(), bodyBean.getAppUserInf().getAvatar(), name, civAvatar);
            }
        }

    }

    //检测好友是否存在
    private boolean validate(String friendId) {
        List<FriendListData> friendListDataList =
                FriendDBHelper.getInstance().getListDataList();
        if (friendListDataList != null && friendListDataList.size() > 0) {
            for (FriendListData friendListData : friendListDataList) {
                // Compares each stored friend's user id with friendId. A stored friend with a null
                // user id throws.
                if (friendListData.getUserId().equals(friendId)) return true;
            }
            return false;
        } else return false;
    }

    private void showDelete(AddFriendNewData bodyBean) {
        getTipsPPW(getResources().getString(R.string.删除好友申请记录), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes locally first, then tells the server, then reloads, all on a worker
                // thread. The adapter is updated back on the UI thread.
                ExecutorUtils.getInstance().execute(() -> {
                    AddFriendHelp.INSTANCE.deleteFriend(bodyBean.getId());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("requestId", bodyBean.getId() + "");
                    jsonObject.put("status", bodyBean.getStatus());
                    MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/friend/delRequestFriend", 1);
                    List<AddFriendNewData> addFriendNewData = AddFriendHelp.INSTANCE.queryAll();
                    binding.chatRecyclerView.post(() -> friendListAdapter.setNewData(addFriendNewData));
                });

            }
        }).showAsDropDown(getTvTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the whole list, so changes made on other screens appear here.
        binding.chatRecyclerView.showLoading();
        updateUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
