/*
 * Searches for users by a typed key or a scanned QR code, and lets the user send a friend request
 * to each result. Searches are published over MQTT to /friend/searchFriend in pages of 20. Replies
 * do not come back through the publish callback; they arrive as a SearchFriendEvent on the main
 * thread, where onEvent filters them and initData fills or extends the list. The search triggers,
 * doSearch and the event handlers share pageNum and isRefresh, so a trigger sets both before
 * calling doSearch. A scan result is decrypted and, for an addFriend payload, either opens the
 * local friend or asks for that user's info.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.ViolationContentUtil;
import com.mirevel.baiguotong.databinding.ActivitySearchFriendBinding;
import com.mirevel.baiguotong.databinding.SerachFriendItemBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.im.data.FriendData;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.event.PersonalInfoEvent;
import com.mirevel.baiguotong.modules.im.event.SearchFriendEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AESCipher;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFriendActivity extends BaseBindingActivity<ActivitySearchFriendBinding> {
    /**
     * Sent to the server as the page size, and also used as the threshold for deciding whether
     * another page may exist.
     */
    private final int pageSize = 20;
    /**
     * 1-based number of the last requested page. A fresh search or pull-to-refresh resets it to 1,
     * and load-more raises it.
     */
    private  int pageNum = 1;
    /**
     * True while the pending reply should replace the list rather than append to it; initData
     * clears it after each delivered page.
     */
    private boolean isRefresh = false;

    @Override
    protected ActivitySearchFriendBinding createBinding() {
        return ActivitySearchFriendBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy; search replies reach this screen only
        // through the bus.
        EventBus.getDefault().register(this);
        setTvTitle(R.string.搜索添加好友);
        Intent intent = getIntent();
        // An imUserId passed in the intent is searched for at once, using the initial page values
        // of size 20 and page 1.
        String imUserId = intent.getStringExtra("imUserId");
        if (!TextUtils.isEmpty(imUserId)) {
            binding.editSearch.setText(imUserId);
            doSearch(pageSize, pageNum, imUserId);
        }
        binding.tvScan.setOnClickListener(view -> {
            Intent intent1 = new Intent(this, ScanActivity.class);
            // Opens the scanner with request code 666; onActivityResult below reads the scanned
            // text from any RESULT_OK result.
            startActivityForResult(intent1, 666);
        });
        binding.tvInvite.setOnClickListener(v -> showShare());

        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                if ("".equals(s.toString())) {
                    binding.ivDelete.setVisibility(View.GONE);
                } else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });


        binding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String name = binding.editSearch.getText().toString();
                SystemUtil.hideSoftKeyboard(this, v);
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, getResources().getString(R.string.input_phone), Toast.LENGTH_LONG).show();
                    return true;
                }
                // Here, isViolation returning false is what marks text as disallowed. Error code
                // 3105 is shown and no search is sent.
                if (!(ViolationContentUtil.INSTANCE.isViolation(name))) {
                    // 输入内容含违规内容
                    ErrorCodesUtil.getInstance().showShotErrorCode("3105", this);
                    return true;
                }
                // A new search from the keyboard replaces the list, starting again from page 1.
                isRefresh = true;
                pageNum = 1;
                doSearch(pageSize,pageNum, name);
                return true;
            }
            return false;
        });
        SystemUtil.hideSoftKeyboard(this, binding.editSearch);
        binding.ivDelete.setOnClickListener(v -> binding.editSearch.setText(""));
        // The download link is cached per user in sharePre under downloadUrl plus uid. The server
        // is asked only when no cached value exists.
        shareUrl = sharePre.getString("downloadUrl" + uid, null);
        if (TextUtils.isEmpty(shareUrl)) {
            getDownloadShareUrl();
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Load-more continues only when the list holds at least pageNum*pageSize rows.
                // Example: on page 1 with 20 rows, 20 > 20 is false, so page 2 is requested; with
                // 15 rows, 20 > 15 stops here.
                if (addFriendAdapter == null || pageNum*pageSize>addFriendAdapter.getItemCount()) {
                    return;
                }
                pageNum++;
                doSearch(pageSize,pageNum,binding.editSearch.getText().toString());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the text currently in the box, starting again from page
                // 1.
                isRefresh = true;
                pageNum = 1;
                doSearch(pageSize,pageNum,binding.editSearch.getText().toString());
            }
        });
    }

    private String shareUrl;

    /**
     * 获取下载APP地址
     */
    private void getDownloadShareUrl() {
        // Asks the gateway for this user's download link. On an ok response it keeps the link in
        // shareUrl and in sharePre; errors are ignored, so showShare falls back to its fixed
        // address.
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/getDownloadUrl", map, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(BaseData<String> response) {
                if (response != null && response.ok()) {
                    shareUrl = response.data;
                    sharePre.put("downloadUrl" + uid, shareUrl);
                    sharePre.commit();
                }
            }
        });
    }

    private void showShare() {
        // Opens the system share chooser with plain text: the cached or fetched shareUrl when
        // there is one, otherwise a fixed download address.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.分享));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!TextUtils.isEmpty(shareUrl)) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        } else {
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.app-download.example/downloads/");
        }
        shareIntent.setType("text/plain");
        shareIntent.putExtra("Kdescription", getResources().getString(R.string.分享APP给朋友));
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.分享)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        SystemUtil.hideSoftKeyboard(this, binding.editSearch);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void doSearch(int pageSize,int pageNum,String searchKey) {
        // The page values arrive as parameters that shadow the fields of the same names; only the
        // offline branch writes back to the pageNum field.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtil.show(this, R.string.内容不能为空, Toast.LENGTH_LONG);
        } else {
            // When offline, the search is dropped rather than queued. offlineCheck is left to
            // handle reconnecting. A dropped load-more gives its page back, so it is asked again.
            if (!MQTTHelper.getInstance().isConnect()) {
                ToastUtil.showLong(mContext, R.string.网络异常);
                MQTTHelper.getInstance().offlineCheck();
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                    // Example: load-more raised pageNum to 3, and this offline return sets it back
                    // to 2. The max keeps it at 1 or more.
                    this.pageNum = Math.max(1, pageNum - 1);
                }
                return;
            }
            SystemUtil.hideSoftKeyboard(this, binding.editSearch);
            if (getTvTitle() != null) {
                // The wait popup is posted to the title view and is dismissed later, either by
                // onEvent or by a failed publish.
                getTvTitle().post(()-> {
                    getWaitPPW().showAsDropDown(getTvTitle());
                });
            }
            JSONObject obj = new JSONObject();
            obj.put("searchKey", searchKey);
            obj.put("pageSize",pageSize);
            obj.put("pageNo",pageNum);
            // Only a publish failure is handled here. Success does nothing, because the result
            // arrives later as a SearchFriendEvent.
            MQTTHelper.getInstance().pub(obj.toJSONString(), "/friend/searchFriend", 1, new MQTTHelper.IMqttCallback() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {

                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    dismissPPW();
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchFriendEvent event) {
        // Runs on the main thread for each search reply. It ends the wait popup and whichever of
        // refresh or load-more is pending, choosing by isRefresh. It then handles one of three
        // cases: rows to list, no rows on a fresh or first search, or no rows on a later page.
        dismissPPW();
        binding.emptyView.setVisibility(View.GONE);
        if (isRefresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
        if (event != null && event.getFriendData() != null && event.getFriendData().size() > 0) {
            List<FriendData> list = new ArrayList<>();
            for (int i = 0; i < event.getFriendData().size(); i++) {
                FriendData friendData = event.getFriendData().get(i);
                // A user with a disallowed nickname, remark or user name is skipped; the rest of
                // the page is kept.
                if (!ViolationContentUtil.INSTANCE.isViolation(friendData.getNickname())
                        || !ViolationContentUtil.INSTANCE.isViolation(friendData.getRemark())
                        || !ViolationContentUtil.INSTANCE.isViolation(friendData.getUserName())) {
                    continue;
                }
                list.add(friendData);
            }
            // If filtering removes everything, initData gets an empty list and shows the empty
            // view when no earlier rows are listed.
            initData(list);
        } else if (isRefresh || addFriendAdapter == null) {
            // A refresh with no rows, or a first search with none, shows the empty view and clears
            // any earlier rows.
            binding.emptyView.setVisibility(View.VISIBLE);
            if (addFriendAdapter != null) {
                addFriendAdapter.setNewInstance(null);
            }
        } else {
            // An empty further page keeps the rows already listed and ends paging.
            binding.refreshLayout.setEnableLoadMore(false);
        }

    }

    /**
     * 初始化数据
     */
    private void initData(List<FriendData> list) {
        // The first delivered page builds the adapter. Later pages replace the rows on refresh and
        // are appended otherwise.
        if (addFriendAdapter == null) {
            addFriendAdapter = new AddFriendAdapter(list);
            binding.mRecyclerView.setAdapter(addFriendAdapter);
        } else {
            if (isRefresh) {
                addFriendAdapter.setNewInstance(list);
            } else {
                addFriendAdapter.addData(list);
            }

        }
        // An empty list hides the refresh layout. Otherwise load-more stays on only if the
        // filtered page kept pageSize rows, so a reply of 20 with one row filtered out leaves 19
        // and ends paging.
        if (addFriendAdapter.getItemCount() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setVisibility(View.INVISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.refreshLayout.setEnableLoadMore(list.size() >= pageSize);
        }
        // Cleared so that the next reply counts as a further page unless a search trigger sets it
        // again.
        isRefresh = false;
    }

    private AddFriendAdapter addFriendAdapter;

    /**
     * Backs the result list. The list passed to the constructor is kept as is and appended to
     * later, not copied.
     */
    private class AddFriendAdapter extends RecyclerView.Adapter<AddFriendViewHolder> {
        private List<FriendData> mSearchFriendBackList = new ArrayList<>();

        public AddFriendAdapter(List<FriendData> list) {
            mSearchFriendBackList = list;
        }

        public void addData(List<FriendData> list) {
            mSearchFriendBackList.addAll(list);
            notifyItemInserted(getItemCount() - 1);
        }

        /**
         * Swaps in a new list, which may be null, and redraws every row; getItemCount counts null
         * as zero rows.
         */
        public void setNewInstance(List<FriendData> list) {
            if (mSearchFriendBackList == null) {
                mSearchFriendBackList = list;
            }
            mSearchFriendBackList = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AddFriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SerachFriendItemBinding binding = SerachFriendItemBinding.inflate(LayoutInflater.from(SearchFriendActivity.this), parent, false);
            return new AddFriendViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull AddFriendViewHolder holder, int position) {
            holder.bind(mSearchFriendBackList.get(position));
        }

        @Override
        public int getItemCount() {
            // A null or empty list counts as 0 rows.
            return mSearchFriendBackList != null && mSearchFriendBackList.size() > 0 ? mSearchFriendBackList.size() : 0;
        }
    }

    /**
     * 验证本地好友
     */
    private FriendListData validate(String friendId) {
        // Checks every friend stored in FriendDBHelper in turn and returns the first one whose
        // friendId matches. Returns null when the store is empty or has no match.
        List<FriendListData> friendListData = FriendDBHelper.getInstance().getListDataList();
        if (friendListData == null || friendListData.size() == 0) {
            return null;
        }
        for (FriendListData data : friendListData) {
            if (data.getFriendId().equals(friendId)) {
                return data;
            }
        }
        return null;
    }


    private class AddFriendViewHolder extends RecyclerView.ViewHolder {
        private final SerachFriendItemBinding binding;
        private FriendData searchFriendBackEntity;

        public AddFriendViewHolder(SerachFriendItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fills one result row and uses the local friend store to decide whether the row offers an
         * add button or opens the chat.
         */
        public void bind(FriendData entity) {
            this.searchFriendBackEntity = entity;
            String name;
            // The shown name prefers the remark, then the nickname, then the user name.
            if (!TextUtils.isEmpty(searchFriendBackEntity.getRemark())) {
                name = searchFriendBackEntity.getRemark();
            } else if (!TextUtils.isEmpty(searchFriendBackEntity.getNickname())) {
                name = searchFriendBackEntity.getNickname();
            } else {
                name = searchFriendBackEntity.getUserName();
            }

            if (!TextUtils.isEmpty(name)) {
                if (SystemUtil.isMobile(name) || SystemUtil.isEmail(name)) {
                    // A name that is a phone number or email is masked down to its first four and
                    // last three characters. Example: 12345678901 becomes 1234****901.
                    name = name.substring(0, 4) + "****" + name.substring(name.length() - 3);
                }
            }

            binding.tvName.setText(name);
            binding.tvLan.setText(searchFriendBackEntity.getImSpeechLang());
            FriendListData data = validate(entity.getUid());
            boolean isAdd = data != null;
            // A user already in the local store gets a disabled button labelled 已添加; everyone else
            // gets the add label.
            binding.btnAdd.setEnabled(!isAdd);
            binding.btnAdd.setText(isAdd ? R.string.已添加 : R.string.add);
            boolean finalIsAdd = isAdd;
            binding.btnAdd.setOnClickListener(v -> {
                if (!finalIsAdd) {
                    JSONObject obj = new JSONObject();
                    // The current time in milliseconds serves both as the message id passed to pub
                    // and as the id field of the request body.
                    String id = String.valueOf(System.currentTimeMillis());
                    obj.put("friendId", entity.getUid());
                    obj.put("id", id);
                    MQTTHelper.getInstance().pub(id, obj.toJSONString(), "/friend/addFriend", 1, new MQTTHelper.IMqttCallback() {
                        @Override
                        public void onSuccess(IMqttToken iMqttToken) {
                            Toast.makeText(SearchFriendActivity.this, mContext.getResources().getString(R.string.success), Toast.LENGTH_LONG).show();
                            // A sent request closes the search screen; a failed publish shows
                            // nothing.
                            finish();
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

                        }
                    });
                } else {
                    ToastUtil.showShort(BaiGuoTongApplication.getInstance(),R.string.already_friend);
                }
            });

            // Tapping a row opens the chat only for an existing friend, using the local record
            // found by validate.
            binding.getRoot().setOnClickListener(v -> {
                if(finalIsAdd) {
                    startActivity(ChatNormalActivity.newIntent(mContext, data));
                }
            });
            ImageUtils.showHeadImage(SearchFriendActivity.this, entity.getAvatar(), name, binding.ivAvatar);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalInfoEvent event) {


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the text returned by ScanActivity. A failed scan returns an empty RESULT_STRING,
        // which ends at the 无法识别 toast.
        if (resultCode == RESULT_OK) {
            try {
                Bundle bundle = data.getExtras();
                String result = bundle.getString(CodeUtils.RESULT_STRING);
                Log.v("qrdebug", "result = " + result);
                if (!TextUtils.isEmpty(result)) {
                    // The payload is whatever follows the last question mark. Example: a?b?c gives
                    // c. Text with no question mark splits into one part and is reported as
                    // unreadable.
                    String[] strings = result.split("\\?");
                    if (strings.length > 1) {
                        String json = strings[strings.length - 1];
                        Log.v("qrdebug", "json " + json);
                        // The payload is decrypted with AESCipher and parsed as JSON. A decrypt or
                        // parse exception falls to the catch below, which shows the same
                        // unreadable toast.
                        String jsonData = AESCipher.aesDecryptString(json, "YOUR_AES_KEY").trim();
                        Log.v("qrdebug", "jsonData " + jsonData);
                        JSONObject jsonObject = JSONObject.parseObject(jsonData);
                        if (jsonObject != null) {
                            String type = jsonObject.getString("type");
                            String content = jsonObject.getString("content");
                            // Only addFriend payloads are acted on, with content holding the
                            // friend id; any other type is ignored with no message.
                            if ("addFriend".equals(type)) {
                                FriendListData data1 = validate(content);
                                if (data1 != null) {
                                    startActivity(DetailActivity.newIntent(this, data1));
                                } else {
                                    JSONObject obj = new JSONObject();
                                    obj.put("friendId", content);
                                    // For someone who is not yet a friend, a user-info request is
                                    // published with no callback, so nothing here waits for its
                                    // reply.
                                    MQTTHelper.getInstance().pub(obj.toJSONString(), "/friend/getAppUserInf", 1, null);
                                }
                            }
                        }
                    } else {
                        ToastUtil.showLong(this, R.string.无法识别);
                    }
                } else {
                    ToastUtil.showLong(this, R.string.无法识别);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("qrdebug", "onActivityResult: " + e);
                ToastUtil.showLong(this, R.string.无法识别);
            }
        }
    }
}
