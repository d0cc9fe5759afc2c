/*
 * An Android screen for sending points to another user: it takes a recipient id and an amount,
 * asks for confirmation in a popup, posts the transfer to the gateway over HTTP, and on success
 * publishes a chat message over MQTT and stores a matching local message record. Recipient name
 * and avatar can come from the launching intent's "chat" extra, from a TransferEvent, or from a
 * SearchFriendEvent that follows an MQTT friend search started when no name is shown. The text
 * watchers, the event handlers and confirmTransfer share the mPortrait and tvName fields. EventBus
 * registration happens in init and is undone in onDestroy.
 */
package com.mirevel.baiguotong.modules.pay.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityTransferBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.im.data.FriendData;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.MsgDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.modules.im.event.SearchFriendEvent;
import com.mirevel.baiguotong.modules.im.event.TransferEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.ui.activity.FriendListActivity;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.PopupWindowUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 转账
 */
public class TransferActivity extends BaseBindingActivity<ActivityTransferBinding> {
    private static final String TAG = "TransferActivity";
    /**
     * Conversation passed in the intent extra "chat"; it is read only in init to prefill the
     * recipient.
     */
    private FriendListData chat;
    /**
     * Avatar URL used for the recipient; any edit of the id field resets it to empty.
     */
    private String mPortrait = "";
    /**
     * Time in milliseconds of the last accepted tap on the confirm button, used for the 1500 ms
     * debounce.
     */
    private long clickTime;
    /**
     * Name view inside the most recently built confirmation popup; it is assigned in
     * confirmTransfer and updated by onEvent.
     */
    private TextView tvName;
    private int number = 0;

    @Override
    protected ActivityTransferBinding createBinding() {
        return ActivityTransferBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        setTvTitle(R.string.转账);
        // Watchers are attached before the id is filled in, so setting the id on the next lines
        // fires onTextChanged, which clears the name and avatar. That is why the name and avatar
        // are set after the id and not before.
        addTextWatcher();
        chat = getIntent().getParcelableExtra("chat");
        if (chat != null) {
            binding.editId.setText(chat.getFriendId());
            // Shows the remark when there is one, otherwise the nickname.
            if (!TextUtils.isEmpty(chat.getRemark())) {
                binding.tvUserName.setText(chat.getRemark());
            } else {
                binding.tvUserName.setText(chat.getNickname());
            }
            mPortrait = chat.getAvatar();
            // The avatar view is made visible only when there is an avatar URL; otherwise it keeps
            // its layout visibility.
            if (!TextUtils.isEmpty(mPortrait)) {
                binding.sivPortrait.setVisibility(View.VISIBLE);
            }
            ImageUtils.showHeadImage(this, chat.getAvatar(), chat.getRemark(), binding.sivPortrait);
        }
        onViewClicked();
    }

    private void addTextWatcher() {
        binding.editId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the id means the shown recipient may no longer match, so the name
                // and avatar are cleared. confirmTransfer then sees an empty name and searches by
                // id.
                binding.tvUserName.setText(null);
                mPortrait = "";
                ImageUtils.showHeadImage(TransferActivity.this, mPortrait, "", binding.sivPortrait);
                // The confirm button is enabled only while both the id and the amount have
                // non-blank text.
                binding.btnSure.setEnabled(binding.editId.getText().toString().trim().length() > 0 && binding.editPoint.getText().toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //带小数
                String str = s.toString();
                // Keeps at most two digits after the point. For "12.345", indexOf is 2 and size is
                // 5; the length 6 is greater than 5, so the text becomes "12.34". The setText call
                // fires this listener again, but then the length equals size and nothing more is
                // cut, so it does not loop.
                if (str.contains(".")) {
                    int size = str.indexOf(".") + 3;
                    if (size < str.length()) {
                        str = str.substring(0, size);
                        binding.editPoint.setText(str);
                        // Moves the cursor to the end, because setText would otherwise leave it at
                        // the start.
                        binding.editPoint.setSelection(str.length());
                    }
                }
                binding.btnSure.setEnabled(binding.editId.getText().toString().trim().length() > 0 && binding.editPoint.getText().toString().trim().length() > 0);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onViewClicked() {
        binding.imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TransferActivity.this, FriendListActivity.class);
                // Opens the friend list with the flag "fromTransfer" set to true.
                i.putExtra("fromTransfer", true);
                startActivity(i);
            }
        });
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.d("开始转账", "点击开始转账---");
                    // A tap within 1500 ms of the last accepted tap is ignored. clickTime is
                    // updated only when a tap is accepted, so repeated fast tapping does not push
                    // the window forward.
                    if (System.currentTimeMillis() - clickTime > 1500) {
                        clickTime = System.currentTimeMillis();
                        confirmTransfer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("开始转账", "转账失败 e==" + e.getMessage());
                } finally {
                    // Runs for every tap, including ignored ones and ones that throw.
                    SystemUtil.hideSoftKeyboard(mContext, binding.editId);
                }
            }
        });
    }

    private void confirmTransfer() {
        //确认转账弹框
        //说明可能 是新增好友，需要去搜索查询
        String name = binding.tvUserName.getText().toString();
        // An empty name means the recipient was not resolved, for example when the id was typed by
        // hand. The search reply arrives later through onEvent, so the popup may first show an
        // empty name and fill it in afterwards.
        if (TextUtils.isEmpty(name)) {
            searchName(binding.editId.getText().toString());
        }
        View view = LayoutInflater.from(this).inflate(R.layout.ppw_transfer_warning_tips, null);
        tvName = view.findViewById(R.id.tv_name);
        ImageView headImage = view.findViewById(R.id.siv_portrait);
        tvName.setText(binding.tvUserName.getText().toString());
        ((TextView) view.findViewById(R.id.tv_account)).setText(binding.editId.getText().toString());
        ((TextView) view.findViewById(R.id.tv_point)).setText(binding.editPoint.getText().toString());
        // The popup avatar uses mPortrait, which is empty after a manual edit of the id.
        ImageUtils.showHeadImage(this, mPortrait, name, headImage);

        PopupWindow tipsPPW = PopupWindowUtils.getPopupWindowInCenter(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, getTvTitle());
        Log.d("开始转账", "添加转账提醒界面--提示是否确认转账");
        // Confirming swaps the popup for the wait indicator anchored to the button. Every exit
        // path of transfer() closes that indicator with dismissPPW, except the 4002 retry path,
        // which keeps it shown while it sends again.
        view.findViewById(R.id.tv_sure).setOnClickListener(view2 -> {
            tipsPPW.dismiss();
            getWaitPPW().showAsDropDown(binding.btnSure);
            Log.d("开始转账", "添加转账提醒界面--确认转账");
            transfer();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(view2 -> {
            Log.d("开始转账", "添加转账提醒界面--取消转账");
            tipsPPW.dismiss();
        });
        // 标记：转账界面提示
        tipsPPW.showAsDropDown(getTvTitle());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchFriendEvent event) {
        // Only the first search result is used. The name falls back from nickname to remark to
        // account: with an empty nickname, an empty remark and account "abc", both the popup and
        // the page show "abc".
        if (event != null && event.getFriendData() != null && event.getFriendData().size() > 0) {
            String nickName = "";
            String remark = event.getFriendData().get(0).getRemark();
            nickName = event.getFriendData().get(0).getNickname();
            String account = event.getFriendData().get(0).getUserName();
            mPortrait = event.getFriendData().get(0).getAvatar();
            if (TextUtils.isEmpty(remark)) {
                remark = account;
            }
            if (TextUtils.isEmpty(nickName)) {
                nickName = remark;
            }
            tvName.setText(nickName);
            binding.tvUserName.setText(nickName);
            ImageUtils.showHeadImage(this, mPortrait, nickName, binding.sivPortrait);
        }
    }

    /**
     * Sends the typed id as searchKey with pageSize 0 and pageNo 1. Both callbacks are empty, so a
     * failed publish shows nothing here; the page changes only when a SearchFriendEvent is
     * handled.
     */
    private void searchName(String query) {
        JSONObject object = new JSONObject();
        object.put("searchKey", query);
        object.put("pageSize", 0);
        object.put("pageNo", 1);
        MQTTHelper.getInstance().pub(object.toJSONString(), "/friend/searchFriend", 1, new MQTTHelper.IMqttCallback() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {

            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

            }
        });
    }

    /**
     * Counts 4002 responses for this activity instance and is never reset; the fourth 4002 ends
     * the screen.
     */
    private int retry;

    private void transfer() {

        final String userId = binding.editId.getText().toString();
        String point = binding.editPoint.getText().toString();
        // Empty fields send nothing. The wait indicator opened in confirmTransfer is not closed on
        // this path.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(point)) {
            Log.d("开始转账", "userId==" + userId + ";;;point==" + point);
            return;
        }
        // Amount converted to the smallest unit: the typed text times 100, rounded, so "12.34"
        // becomes 1234 and "0.5" becomes 50. Rounding avoids values like 1233.9999 from binary
        // floating point. Text such as "." alone is not a number: the wait indicator is closed
        // and nothing is sent.
        String money;
        try {
            money = String.valueOf(Math.round(Double.valueOf(point) * 100));
        } catch (NumberFormatException e) {
            dismissPPW();
            Log.d("开始转账", "point==" + point);
            return;
        }
        // Form body for the call: the base class's token, the receiver id, and the amount in the
        // smallest unit computed above.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("receiver", userId);
        map.put("point", money);
        SystemUtil.hideSoftKeyboard(this, binding.editId);
        OkHttpClientManager.getInstance()._postBodyAsyn(Config.getGateWay() + "itourpay/transfer", map, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
                // Network or parse errors close the wait indicator and show a toast. The retry
                // count is left unchanged, and the page stays open.
                dismissPPW();
                Log.d("开始转账", "对接接口--转账失败了-->" + e.getMessage());
                ToastUtil.showShort(TransferActivity.this, R.string.failed);
            }

            @Override
            public void onResponse(BaseData<Object> response) {
                if (response != null) {
                    if (response.ok()) {
                        dismissPPW();
                        Log.d("开始转账", "对接接口--转账成功了-->" + "开始添加成功的提示信息");
                        ToastUtil.showShort(TransferActivity.this, R.string.success);
                        // Chat notice of the transfer with contentType "17". Its content is the
                        // typed amount text, for example "12.34", not the value 1234 that was sent
                        // to the gateway.
                        JSONObject object = new JSONObject();
                        object.put("fromId", MQTTHelper.uid);
                        object.put("toId", userId);
                        object.put("msgType", "1");
                        object.put("contentType", "17");
                        object.put("contentFormat", "");
                        object.put("content", binding.editPoint.getText().toString());
                        MQTTHelper.getInstance().pub(object.toJSONString(), "/message/sendMessage", 1);

                        MsgData msgData = new MsgData();
                        msgData.setMsgState("1");
                        // The conversation key is the own uid joined to the recipient id, so "u1"
                        // and "u2" give "u1u2".
                        msgData.setUnionId(MQTTHelper.uid + userId);

                        msgData.setContent(binding.editPoint.getText().toString());
                        msgData.setTranslation("");
                        msgData.setIs_read("0");
                        msgData.setLocalFile("");
                        msgData.setMessage_time(String.valueOf(System.currentTimeMillis()));
                        msgData.setMessage_type("17");
                        msgData.setSender_id(MQTTHelper.uid);
                        msgData.setToId(userId);
                        // The message id and message time come from separate currentTimeMillis
                        // calls, so they can differ by a millisecond.
                        msgData.setMessage_id(String.valueOf(System.currentTimeMillis()));

                        MsgDBHelper.getInstance().insert(msgData);
                        Log.d("开始转账", "成功结束流程----");
                        finish();
                    } else if ("4002".equals(response.code)) {
                        retry++;
                        if (retry > 3) {
                            dismissPPW();
                            Log.d("开始转账", "转账失败了---失败3次了,销毁界面");
                            finish();
                            return;
                        }
                        token = UserUtils.getCurrent().getAccessToken();
                        Log.d("开始转账", "转账失败了---开始重新连接");
                        transfer();
                    } else {
                        Log.d("开始转账", "转账失败了---code==" + response.code + ";;msg==" + response.msg);
                        dismissPPW();
                        ErrorCodesUtil.getInstance().showErrorMsgCode(response.code, response.msg, TransferActivity.this);
                    }
                } else {
                    dismissPPW();
                    Log.d("开始转账", "转账失败了---onResponse: 為 null");
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        SystemUtil.hideSoftKeyboard(this, binding.editId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init so this destroyed activity receives no more events.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TransferEvent(TransferEvent event) {
        // Skips the event when the view binding does not exist.
        if (binding == null) {
            return;
        }
        if (event != null) {
            // Setting the id fires the id watcher, which clears the name and avatar, so they are
            // applied after it. The event's remark is used as the displayed name.
            binding.editId.setText(event.getUserId());
            binding.tvUserName.setText(event.getRemark());
            mPortrait = event.getPortrait();
            ImageUtils.showHeadImage(this, event.getPortrait(), event.getRemark(), binding.sivPortrait);
        }
    }
}
