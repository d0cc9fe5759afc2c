/*
 * Lets the user join an existing meeting by its code. The join button enables only when the code,
 * password and name fields all hold non-blank text. Pressing the button publishes an
 * addGroupMember request over MQTT, carrying the chosen speech language. Results come back as
 * EventBus events, so the activity registers in init and unregisters in onDestroy. A
 * CreateGroupP2PEvent with a topic number and no reservation subscribes to that topic, picks the
 * target language from the list loaded in init, and opens MeetingActivity. An ErrorEvent only
 * closes the wait popup and shows the error.
 */
package com.mirevel.baiguotong.modules.meeting.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.lx.mqttlib.mqttv3.MqttException;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityJoinMeetingBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.im.event.CreateGroupP2PEvent;
import com.mirevel.baiguotong.modules.im.event.ErrorEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加入会议
 */
public class JoinMeetingActivity extends BaseBindingActivity<ActivityJoinMeetingBinding> {
    private final static String TAG = JoinMeetingActivity.class.getSimpleName();
    /**
     * Last accepted join event; startMeeting reads nearly every meeting extra from it, so it must
     * be set before that call.
     */
    private CreateGroupP2PEvent event;
    /**
     * Languages the MEETING service supports, filled asynchronously by getSpeechSupportLanguage;
     * onCreateGroupP2PEvent scans it to pick toLanData.
     */
    private List<LanguageData> languageDataList;

    @Override
    protected ActivityJoinMeetingBinding createBinding() {
        return ActivityJoinMeetingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Set first because getShareData and getSpeechSupportLanguage both key their lookups on
        // mLxService.
        mLxService = LxService.MEETING;
        // Registered before any request can be sent, so the join result events reach this screen.
        EventBus.getDefault().register(this);
        setTvTitle(R.string.加入会议);
        addTextWatcher();
        getShareData();
        getSpeechSupportLanguage();
        // Prefills the name with the user's display name; setText fires the watcher added just
        // above, so the button state is evaluated right away.
        binding.editPerson.setText(currentUser.getDisplayName());
        binding.editMeetCode.requestFocus();
        binding.btnCreate.setOnClickListener(v -> onBtnClicked());
    }

    private void addTextWatcher() {
        binding.editMeetCode.addTextChangedListener(new MyTextWatcher());
        binding.editPassword.addTextChangedListener(new MyTextWatcher());
        binding.editPerson.addTextChangedListener(new MyTextWatcher());
    }

    /**
     * Counts fields holding non-blank text; the button enables only when count exceeds 2, that is
     * all three. Example: code and name filled with a blank password gives count 2, so the button
     * stays disabled.
     */
    private void changeBtnState() {
        int count = 0;
        if (!TextUtils.isEmpty(binding.editPassword.getText().toString()) && binding.editPassword.getText().toString().trim().length() > 0) {
            count++;
        }
        if (!TextUtils.isEmpty(binding.editMeetCode.getText().toString()) && binding.editMeetCode.getText().toString().trim().length() > 0) {
            count++;
        }
        if (!TextUtils.isEmpty(binding.editPerson.getText().toString()) && binding.editPerson.getText().toString().trim().length() > 0) {
            count++;
        }
        binding.btnCreate.setEnabled(!(count <= 2));
    }

    private void onBtnClicked() {
        // Refuses with a failure toast if fewer than 3000 ms have passed since Config.FINISH_TIME;
        // e.g. a FINISH_TIME 1200 ms ago gives 1200 < 3000 and returns before anything is sent.
        if (System.currentTimeMillis() - Config.FINISH_TIME < 3000) {
            ToastUtil.showShort(this, R.string.失败);
            return;
        }

        // The wait popup stays up until onCreateGroupP2PEvent or the ErrorEvent handler dismisses
        // it.
        getWaitPPW().showAsDropDown(getTvTitle());

        JSONObject content = new JSONObject();
        content.put("uid", uid);
        content.put("password", binding.editPassword.getText().toString());
        content.put("name", binding.editPerson.getText().toString());
        content.put("meetingId", binding.editMeetCode.getText().toString());
        // fromLanData was resolved by getShareData during init, before the button could be
        // pressed.
        content.put("imSpeechLang", fromLanData.getCode());
        content.put("temporaryType", "Android");
        MQTTHelper.getInstance().pub(content.toJSONString(), "/group/addGroupMember", 2, null);

        SystemUtil.hideSoftKeyboard(this, binding.editPassword);
    }

    private void getShareData() {
        // Looks up the cached source language under the service id plus "FROM"; without one, falls
        // back to the default speech source language.
        fromLanData = LanCacheUtils.getInstance().getItemByTag(mLxService.id() + "FROM");
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech");
        }
    }

    private void getSpeechSupportLanguage() {
        // The callback replaces languageDataList whenever the lookup finishes; until then the
        // field keeps its previous value.
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, languageData -> {
            languageDataList = languageData;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateGroupP2PEvent(CreateGroupP2PEvent eventP2P) {
        // Dismissed before any filtering, so even an ignored event clears the waiting state.
        dismissPPW();
        if (isFinishing()) {
            return;
        }
        // Skips events without a topic number and events whose conferenceReservation is non-empty;
        // only an immediate meeting with a topic goes on.
        if (TextUtils.isEmpty(eventP2P.getTopicNo()) || !TextUtils.isEmpty(eventP2P.getConferenceReservation())) {
            return;
        }
        event = eventP2P;
        // Subscribes to topicNo + "/#", the MQTT multi-level wildcard, so messages on every
        // subtopic of the meeting arrive.
        subTopic(eventP2P.getTopicNo());

        // Takes the first supported language whose code matches the meeting language; with no
        // match, toLanData keeps its earlier value.
        for (LanguageData languageData : languageDataList) {
            if (languageData.getCode().equals(event.getMeetingLan())) {
                toLanData = languageData;
                break;
            }
        }
        startMeeting();
    }


    /**
     * No thread mode is given, so EventBus's default delivers this on the posting thread.
     */
    @Subscribe
    public void onLanguageEvent(LanguageTypeEvent typeEvent) {
        // Ignores selections meant for another service and events without data; only the types
        // "FROM" and "TO" change a field, and any other type is dropped.
        if (typeEvent.getChoice() != mLxService.id()) {
            return;
        }
        if (typeEvent.getData() == null) {
            return;
        }
        if (typeEvent.getType().equals("FROM")) {
            fromLanData = typeEvent.getData();
        } else if (typeEvent.getType().equals("TO")) {
            toLanData = typeEvent.getData();
        }
    }

    private void startMeeting() {
        Intent intent = new Intent(this, MeetingActivity.class);
        intent.putExtra("groupNum", "2");
        intent.putExtra("groupId", event.getGroupId());
        intent.putExtra("callType", event.getCallType());
        intent.putExtra("type", "meeting");
        intent.putExtra("topic", event.getTopicNo());
        intent.putExtra("startTime", System.currentTimeMillis());
        intent.putExtra("endTime", System.currentTimeMillis() + 60 * 1000 * 10);
        intent.putExtra("title", event.getHost());
        intent.putExtra("num", 2);
        intent.putExtra("lanFrom", event.getMeetingLanFrom());
        intent.putExtra("lanTo", event.getMeetingLanTo());
        intent.putExtra("agoraUid", event.getAgoraUid());
        intent.putExtra("startTime", event.getStartTime());
        intent.putExtra("endTime", event.getEndTime());
        intent.putExtra("shareLink", event.getShareLink());
        // fromJoin is always true here, while the menu screen sets it only for users who are not
        // the master.
        intent.putExtra("fromJoin", true);
        // meetingId and nickName are read from the text fields at launch time, not from the event.
        intent.putExtra("meetingId", binding.editMeetCode.getText().toString());
        intent.putExtra("nickName", binding.editPerson.getText().toString());
        intent.putExtra("hostAgoraUid", event.getHostAgoraUid());
        intent.putExtra("screenSharing", event.getScreenSharing());
        intent.putExtra("meetingPwd", event.getPassword());
        Log.d("MeetingActivity", "onCreate: -00");
        startActivity(intent);
        Log.d("MeetingActivity", "onCreate: 00");
    }

    @Override
    protected void onPause() {
        super.onPause();
        SystemUtil.hideSoftKeyboard(this, binding.editPerson);
    }

    /**
     * Any change in the code, password or name field re-evaluates the button state.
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
        public void afterTextChanged(Editable editable) {

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ErrorEvent(ErrorEvent event) {
        dismissPPW();
        // Shows the message through ErrorCodesUtil; the button state is untouched, so the user can
        // press it again.
        ErrorCodesUtil.getInstance().showShotErrorCode(event.getMsg(), this);
    }


    private void subTopic(String topicNo) {
        try {
            // A subscription failure is only logged, and a thrown MqttException is printed and
            // swallowed, so the caller still goes on to start the meeting.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }
}
