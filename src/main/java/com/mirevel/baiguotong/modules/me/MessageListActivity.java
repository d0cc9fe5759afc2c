/*
 * Shows the user's message list, which is fetched again from the gateway each time the screen
 * resumes. Before the adapter gets the messages, any with extendfield "agencyByApp" are dropped,
 * and the list view is hidden when none remain. Once per activity instance, updateMessageList
 * posts a status update. The hasUpdate flag triggers it after the first successful fetch, or in
 * onDestroy if no fetch has succeeded. When the screen returns from an overlay-permission request
 * with the permission granted, it also starts TopMessageService if that is not already running.
 */
package com.mirevel.baiguotong.modules.me;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityMessagelistBinding;
import com.mirevel.baiguotong.modules.adapter.MessageAdapter;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.Message;
import com.mirevel.baiguotong.service.TopMessageService;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.ServiceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MessageListActivity extends BaseBindingActivity<ActivityMessagelistBinding> {

    private List<Message> messageList;
    private MessageAdapter messageAdapter;
    private static final int REQUEST_CODE_OVERLAY = 0x3E;
    /**
     * Set to true before updateMessageList is called, so the status update goes out at most once
     * whether the first successful load or onDestroy triggers it.
     */
    private boolean hasUpdate;

    @Override
    protected ActivityMessagelistBinding createBinding() {
        return ActivityMessagelistBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        setTvTitle(R.string.消息);
        initView();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the overlay request code is handled. The service starts only when overlay drawing
        // is now allowed and no service with that class name is already running.
        if (requestCode == REQUEST_CODE_OVERLAY) {
            if (Settings.canDrawOverlays(this)) {//获取权限成功，启动服务
                if (!ServiceUtils.isServiceRunnint(this, "com.mirevel.baiguotong.service.TopMessageService")) {
                    startService(new Intent(this, TopMessageService.class));
                }
            }
        }
    }

    private void initView() {
        // The adapter receives this same list object, which later loads clear and refill instead
        // of replacing.
        messageList = new ArrayList<>();
        messageAdapter = new MessageAdapter(messageList);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(messageAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the list each time the screen comes back into view, not
        // only on first creation.
        getMessageList();
    }

    //获取消息列表
    private void getMessageList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uiLang", AppUtil.languageType);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/getMessageList", map, new OkHttpClientManager.ResultCallback<BaseData<List<Message>>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(BaseData<List<Message>> res) {
                // A null or non-ok response leaves the shown list as it was, and errors produce no
                // message.
                if (res == null) return;
                if (res.ok()) {
                    // The list is cleared first, so a response with null data leaves it empty and
                    // the recycler view is hidden.
                    messageList.clear();
                    if (res.data != null) {
                        for (int i = 0; i < res.data.size(); i++) {
                            Message message = res.data.get(i);
                            //过滤extendfield为agencyByApp的消息
                            if (!TextUtils.isEmpty(message.getExtendfield()) && message.getExtendfield().equals("agencyByApp")) {
                                continue;
                            }
                            messageList.add(message);
                        }
                    }

                    binding.mRecyclerView.setVisibility(messageList.isEmpty() ? View.GONE : View.VISIBLE);
                    messageAdapter.setList(messageList);
                    // The first successful load sends the status update, so onDestroy will skip
                    // it.
                    if (!hasUpdate) {
                        hasUpdate = true;
                        updateMessageList();
                    }

                }

            }

        });

    }

    /**
     * 更新消息状态（若尚未更新）
     */
    @Override
    protected void onDestroy() {
        if (!hasUpdate) {
            hasUpdate = true;
            updateMessageList();
        }
        super.onDestroy();
    }

    private void updateMessageList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("messageId", "");
        map.put("status", "1");
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/updateMessageList", map, new OkHttpClientManager.ResultCallback<BaseData<List<Message>>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            // The update's response is ignored, so a failed update is neither reported nor
            // retried.
            @Override
            public void onResponse(BaseData<List<Message>> res) {

            }

        });

    }
}
