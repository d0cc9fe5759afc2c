/*
 * Lets the user set up a meeting and start it. The user enters a name and a password, picks video
 * or audio, and picks a language pair. A channel id fetched from the gateway is shown as the
 * meeting id. Create publishes a request over MQTT. The reply arrives as a CreateGroupP2PEvent on
 * EventBus. An accepted reply leads to a subscription to the group topic and a switch to
 * MeetingActivity. The language pair is restored from cache or defaults and is changed by
 * LanguageTypeEvent from LanguageChoiceActivity. Every redraw of the two language labels goes
 * through the UPDATE_TEXT message on the handler.
 */
package com.mirevel.baiguotong.modules.meeting.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.lx.mqttlib.mqttv3.MqttException;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.databinding.ActivityCreateMeetingBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.im.event.CreateGroupP2PEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateMeetingActivity extends BaseBindingActivity<ActivityCreateMeetingBinding> {
    private static final String TAG = "CreateMeetingActivity";
    /**
     * Message code the handler turns into a redraw of both language labels.
     */
    private final int UPDATE_TEXT = 1;
    /**
     * Last accepted creation reply; startMeeting reads the group id, topic, times, agora uid and
     * share link from it, so it must be set before startMeeting runs.
     */
    private CreateGroupP2PEvent event;
    /**
     * Either "video" or "audio", set from the radio group; it is sent in the create request and
     * passed on to MeetingActivity.
     */
    private String callType = "video";

    @Override
    protected ActivityCreateMeetingBinding createBinding() {
        return ActivityCreateMeetingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Registered before any request goes out, so creation replies and language events can
        // reach this screen.
        EventBus.getDefault().register(this);
        // Must be set before getShareData and getDefaultLanguage, because the cache tags and the
        // language lookup are keyed by this service's id.
        mLxService = LxService.MEETING_NEW;
        setTvTitle(R.string.创建会议);
        binding.editHost.setText(currentUser.getDisplayName());
        addTextWatcher();
        // The cached or default language pair is loaded first, then the service's language list is
        // checked against it.
        getShareData();
        getDefaultLanguage();
        getChannelId();
        setListener();
    }

    /**
     * Posts the user id to the gateway getChannel endpoint and shows the returned string as the
     * meeting id; createMeeting refuses to proceed while that id is empty, and errors are ignored,
     * so the id stays blank until a later retry.
     */
    private void getChannelId() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourAgoraTranslate/getChannel", map, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
            @Override
            public void onResponse(BaseData<String> response) {
                if (response != null && response.ok()) {
                    binding.tvMeetingId.setText(response.data);
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    private void getDefaultLanguage() {
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, list -> {
            if (LanCacheUtils.getInstance().checkInterNational(mLxService, list, fromLanData, toLanData)) {
                // The labels are redrawn only when checkInterNational returns true.
                handler.sendEmptyMessage(UPDATE_TEXT);
            }
        });
    }

    private void getShareData() {
        // Tags are the service id followed by "FROM" or "TO", the same suffixes
        // LanguageChoiceActivity receives as its "type" extra.
        fromLanData = LanCacheUtils.getInstance().getItemByTag(mLxService.id() + "FROM");
        toLanData = LanCacheUtils.getInstance().getItemByTag(mLxService.id() + "TO");
        // When nothing is cached for a side, the "speech" default for that side is used instead,
        // so neither field stays null here.
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech");
        }
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
        }
        handler.sendEmptyMessage(UPDATE_TEXT);
    }

    /**
     * Built with a callback and bound to the looper of the thread that constructs the activity;
     * returning false also lets the Handler's own handleMessage run.
     */
    Handler handler = new Handler(message -> {
        switch (message.what) {
            case UPDATE_TEXT:
                binding.tvFromLan.setText(fromLanData.getName());
                binding.tvToLan.setText(toLanData.getName());
                break;
            default:
                break;
        }
        return false;
    });

    private void addTextWatcher() {
        binding.editPassword.addTextChangedListener(new MyTextWatcher());
        binding.editHost.addTextChangedListener(new MyTextWatcher());
        // Only the two radio ids change callType; any other id keeps the previous value but still
        // rechecks the button.
        binding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_video:
                    callType = "video";
                    break;
                case R.id.rb_voice:
                    callType = "audio";
                    break;
            }
            changeBtnState();
        });
    }


    /**
     * Both text fields share this watcher type, so any edit re-evaluates whether Create is
     * enabled.
     */
    class MyTextWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            changeBtnState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Counts the fields with non-blank text and enables Create only when both count; for example
     * host "Ann" with password "  " gives num 1, so the button stays disabled.
     */
    private void changeBtnState() {
        int num = 0;
        if (!TextUtils.isEmpty(binding.editPassword.getText().toString()) && binding.editPassword.getText().toString().trim().length() > 0) {
            num++;
        }
        if (!TextUtils.isEmpty(binding.editHost.getText().toString()) && binding.editHost.getText().toString().trim().length() > 0) {
            num++;
        }
        binding.btnCreate.setEnabled(num > 1);
    }


    private void setListener() {
        binding.tvFromLan.setOnClickListener(view -> startActivity(new Intent(mContext, LanguageChoiceActivity.class)
                .putExtra("type", "FROM")
                .putExtra("languageChoiceType", mLxService.id()))
        );
        binding.tvToLan.setOnClickListener(view -> startActivity(new Intent(mContext, LanguageChoiceActivity.class)
                .putExtra("type", "TO")
                .putExtra("languageChoiceType", mLxService.id()))
        );

        // Tapping the meeting id copies it to the clipboard and shows a toast, but only once an id
        // has arrived.
        binding.tvMeetingId.setOnClickListener(view -> {
            if (binding.tvMeetingId.getText().toString().length() > 0) {
                SystemUtil.copy(binding.tvMeetingId.getText().toString());
                ToastUtil.showShort(mContext, R.string.已复制);
            }
        });

        binding.btnCreate.setOnClickListener(view -> createMeeting());
    }

    /**
     * The guards run in order: with no channel id it re-requests one and stops, so the user must
     * tap again; then the fastClick(2000) check; then it requires a live MQTT connection; then it
     * rejects taps within 3000 ms of Config.FINISH_TIME.
     */
    private void createMeeting() {
        if (TextUtils.isEmpty(binding.tvMeetingId.getText().toString())) {
            getChannelId();
            return;
        }
        if (fastClick(2000)) {
            return;
        }
        if (!MQTTHelper.getInstance().isConnect()) {
            ToastUtil.showShort(this, R.string.网络异常);
            return;
        }
        // For example, with FINISH_TIME 1000 ms ago, 1000 < 3000, so the request is refused with a
        // failure toast.
        if (System.currentTimeMillis() - Config.FINISH_TIME < 3000) {
            ToastUtil.showShort(this, R.string.失败);
            return;
        }
        // The waiting popup stays up until a creation reply arrives and dismisses it.
        getWaitPPW().showAsDropDown(getTvTitle());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", uid);
        jsonObject.put("password", binding.editPassword.getText().toString().trim());
        jsonObject.put("name", binding.editHost.getText().toString());
        jsonObject.put("fromLan", fromLanData.getCode());
        jsonObject.put("toLan", toLanData.getCode());
        jsonObject.put("type", "meeting");
        jsonObject.put("sizeLimit", 1000);
        jsonObject.put("appVersion", AppUtil.getVerName(BaiGuoTongApplication.getInstance()));
        // sourceLan and destLan carry the pair in reverse: sourceLan is the "to" code and destLan
        // is the "from" code.
        jsonObject.put("sourceLan", toLanData.getCode());
        jsonObject.put("destLan", fromLanData.getCode());
        jsonObject.put("callType", callType);
        // Published to "/group/createGroup" at QoS 2 with no callback; the outcome arrives only as
        // a CreateGroupP2PEvent.
        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/group/createGroup", 2, null);
    }

    /**
     * Runs on the main thread. The popup is dismissed for every reply, but only a reply with a
     * share link and an empty conference reservation starts the meeting; any other reply leaves
     * this screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateGroupP2PEvent(CreateGroupP2PEvent event) {
        dismissPPW();
        if (!TextUtils.isEmpty(event.getShareLink()) && TextUtils.isEmpty(event.getConferenceReservation())) {
            this.event = event;
            subTopic(event.getTopicNo());
            startMeeting();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SystemUtil.hideSoftKeyboard(this, binding.editHost);
    }

    /**
     * Subscribes to the topic and all its subtopics through the MQTT "#" wildcard at QoS 1;
     * failures are only logged and the meeting still starts.
     */
    private void subTopic(String topicNo) {
        try {
            MQTTHelper.getInstance().sub(topicNo + "/#", 1, new MQTTHelper.IMqttCallback() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    Log.d(TAG, "onSuccess: sub ");
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    Log.w(TAG, "sub error : " + iMqttToken.getException() + "--");
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * groupNum and num are fixed at 2; the meeting id, password and nickname are read from the
     * screen, and this activity finishes after launching.
     */
    private void startMeeting() {
        Intent intent = new Intent(this, MeetingActivity.class);
        intent.putExtra("groupNum", "2");
        intent.putExtra("groupId", event.getGroupId());
        intent.putExtra("callType", callType);
        intent.putExtra("type", "meeting");
        intent.putExtra("topic", event.getTopicNo());
        intent.putExtra("startTime", event.getStartTime());
        intent.putExtra("endTime", event.getEndTime());
        intent.putExtra("title", binding.editHost.getText().toString());
        intent.putExtra("num", 2);
        intent.putExtra("lanFrom", fromLanData.getCode());
        intent.putExtra("lanTo", toLanData.getCode());
        intent.putExtra("lanFromText", fromLanData.getName());
        intent.putExtra("lanToText", toLanData.getName());
        intent.putExtra("agoraUid", event.getAgoraUid());
        intent.putExtra("shareLink", event.getShareLink());
        intent.putExtra("meetingId", binding.tvMeetingId.getText().toString());
        intent.putExtra("meetingPwd", binding.editPassword.getText().toString().trim());
        intent.putExtra("nickName", binding.editHost.getText().toString());
        startActivity(intent);
        finish();
    }

    /**
     * Has no thread mode, so it runs on the posting thread. Views are not touched here; the redraw
     * is posted to the handler instead. Only events whose choice equals this service's id and that
     * carry data are applied.
     */
    @Subscribe
    public void onLanguageEvent(LanguageTypeEvent event) {
        if (event.getChoice() == mLxService.id() && event.getData() != null) {
            if (event.getType().equals("FROM")) {
                fromLanData = event.getData();
            } else if (event.getType().equals("TO")) {
                toLanData = event.getData();
            }
            handler.sendEmptyMessage(UPDATE_TEXT);
        }
    }

    /**
     * Matches the register call in init, so events stop reaching this activity after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
