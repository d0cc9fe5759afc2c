/*
 * Hub screen for meeting features: a menu grid opens the create, join and book meeting screens. A
 * three-tab pager sits under an app bar whose scrolling tints the tab background. joinMeeting
 * publishes an addGroupMember request over MQTT with the cached speech language. Replies arrive as
 * CreateGroupP2PEvent over EventBus; while the screen is started, an invite with a topic and no
 * reservation subscribes to the topic and launches MeetingActivity. init registers with EventBus,
 * onDestroy unregisters, and onStart and onStop toggle the flag that gates event handling.
 */
package com.mirevel.baiguotong.modules.meeting.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.lx.mqttlib.mqttv3.MqttException;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivityMeetingMenuBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig;
import com.mirevel.baiguotong.modules.im.event.CreateGroupP2PEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.meeting.adapter.HistoryFragmentAdapter;
import com.mirevel.baiguotong.modules.meeting.bean.MeetingBean;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.voip.adapter.HeadDialAdapter;
import com.mirevel.baiguotong.modules.voip.bean.HeadDial;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.QuotaUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingMenuActivity extends BaseBindingActivity<ActivityMeetingMenuBinding> {

    /**
     * Starts empty so the language scan in onCreateGroupP2PEvent has a list before the DAO
     * callback fills it.
     */
    private List<LanguageData> languageDataList = new ArrayList<>();
    private final String TAG = "MeetingMenuActivity";
    private CreateGroupP2PEvent event;
    private HeadDialAdapter adapter;
    private HistoryFragmentAdapter historyFragmentAdapter;
    /**
     * True from onStop until the next onStart; onCreateGroupP2PEvent ignores events while it is
     * set, so a hidden menu does not launch a meeting.
     */
    private boolean isStop;

    @Override
    protected ActivityMeetingMenuBinding createBinding() {
        return ActivityMeetingMenuBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        mLxService = LxService.MEETING;
        EventBus.getDefault().register(this);
        initView();
        getDefaultLanguage();
        addPex();
    }

    private void addPex() {
        // Requests camera and audio access; a denial only shows a long toast and the screen stays
        // usable.
        PermissionUtils.INSTANCE.readCameraAndAudio(MeetingMenuActivity.this, result -> {
            if (!result) {
                ToastUtil.showLong(MeetingMenuActivity.this, R.string.请开启相机及存储权限);
            }
        });
    }

    private void getDefaultLanguage() {
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, languageData -> {
            // A null result keeps the current list, but checkInterNational still receives the raw
            // result.
            if (languageData != null)
                languageDataList = languageData;
            LanCacheUtils.getInstance().checkInterNational(mLxService, languageData, fromLanData, toLanData);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStop = false;
    }

    private void initView() {
        setTvTitle(R.string.会议翻译);
        adapter = new HeadDialAdapter(R.layout.item_meeting_menu, getMeetingMenu());
        binding.menuRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions follow the order in which getMeetingMenu adds items: 0 create, 1 join, 2
            // book.
            switch (position) {
                case 0:
                    startActivity(new Intent(MeetingMenuActivity.this, CreateMeetingActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(MeetingMenuActivity.this, JoinMeetingActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(MeetingMenuActivity.this, BookMeetingActivity.class));
                    break;
                // Each guard returns with a toast: a fast repeat click, a disconnected MQTT client
                // or an active call stops the live request before the quota check.
                case 3: {
                    if (fastClick()) {
                        ToastUtil.showShort(this, R.string.请不要频繁点击);
                        return;
                    }
                    if (!MQTTHelper.getInstance().isConnect()) {
                        ToastUtil.showShort(this, R.string.网络异常);
                        return;
                    }
                    if (RTCConfig.is_calling) {
                        ToastUtil.showShort(this, R.string.您正在通话中不能使用该服务);
                        return;
                    }
                    // Once QuotaUtil calls back, shows the wait popup and publishes a live
                    // createGroup request with the LIVE service's cached source and target
                    // languages.
                    QuotaUtil.getQuotaListener(LxService.LIVE, getTvTitle(), aBoolean -> {
                        getWaitPPW().showAsDropDown(getTvTitle());
                        //  /group/createGroup
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", "live");
                        jsonObject.put("sourceLan", getLiveSourceLan());
                        jsonObject.put("destLan", getLiveDestLan());
                        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/group/createGroup", 1, null);
                    });
                }

                break;
            }
        });
        historyFragmentAdapter = new HistoryFragmentAdapter(this);
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.预约会议));
        list.add(getResources().getString(R.string.当前会议));
        list.add(getResources().getString(R.string.历史会议));
        binding.vpRecords.setAdapter(historyFragmentAdapter);
        new TabLayoutMediator(binding.tab, binding.vpRecords, (tab, position) -> tab.setText(list.get(position))).attach();
        binding.abl.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // AppBarLayout offsets run from 0 when expanded to negative values while collapsing,
            // so the grey moves from 241 toward 255 under integer division. For example,
            // maxVerticalOffset 200 and offset -100 give 241 - (-1400 / 200) = 248.
            int cValue = 241 - 14 * verticalOffset / maxVerticalOffset;
            binding.tab.setBackgroundColor(Color.argb(255, cValue, cValue, cValue));
        });
        binding.tab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the tab's top is read once, after layout has
                // positioned it.
                binding.tab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                maxVerticalOffset = binding.tab.getTop();
            }
        });

    }

    /**
     * Divisor of 255 until the first layout pass stores the tab's top.
     */
    private int maxVerticalOffset = 255;

    /**
     * Uses the same 3000 ms guard after Config.FINISH_TIME as the join screen, plus a refusal
     * while a call is active; only then is the wait popup shown.
     */
    public void joinMeeting(MeetingBean data) {
        if (System.currentTimeMillis() - Config.FINISH_TIME < 3000) {
            ToastUtil.showShort(this, R.string.失败);
            return;
        }
        if (RTCConfig.is_calling) {
            ToastUtil.showShort(this, R.string.您正在通话中不能使用该服务);
            return;
        }
        getWaitPPW().showAsDropDown(getTvTitle());
        // Uses the MEETING service's cached source language, falling back to the default speech
        // source language.
        LanguageData languageData = LanCacheUtils.getInstance().getItemByTag(LxService.MEETING.id() + "FROM");
        if (languageData == null) {
            languageData = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech");
        }

        JSONObject content = new JSONObject();
        content.put("uid", uid);
        content.put("groupId", data.groupId);
        content.put("name", UserUtils.getCurrent().getDisplayName());
        content.put("meetingId", data.meetingId);
        // The record's groupId is sent both as groupId and as masterId.
        content.put("masterId", data.groupId);
        content.put("imSpeechLang", languageData.getCode());
        content.put("temporaryType", "Android");
        content.put("password", data.password);
        MQTTHelper.getInstance().pub(content.toJSONString(), "/group/addGroupMember", 2, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the wait popup whenever the screen leaves the foreground.
        dismissPPW();
    }

    /**
     * The order of the items added to the list defines the click positions handled in initView.
     */
    private List<HeadDial> getMeetingMenu() {
        List<HeadDial> list = new ArrayList<>();
        HeadDial creatingMeeting = new HeadDial();
        creatingMeeting.title = getResources().getString(R.string.创建会议);
        creatingMeeting.icon = R.drawable.meeting_creating;

        HeadDial joinMeeting = new HeadDial();
        joinMeeting.title = getResources().getString(R.string.加入会议);
        joinMeeting.icon = R.drawable.join_meeting;

        HeadDial bookMeeting = new HeadDial();
        bookMeeting.title = getResources().getString(R.string.预约会议);
        bookMeeting.icon = R.drawable.book_meeting;

        HeadDial liveIMS = new HeadDial();
        liveIMS.title = getResources().getString(R.string.首页同传);
        liveIMS.icon = R.drawable.icon_fast_simul;

        list.add(creatingMeeting);
        list.add(joinMeeting);
        list.add(bookMeeting);
        return list;
    }

    private String getLiveSourceLan() {
        // The cache key is the LIVE service id plus "FROM"; the default speech source language
        // fills in when nothing is cached.
        LanguageData languageData = LanCacheUtils.getInstance().getItemByTag(LxService.LIVE.id() + "FROM");
        if (languageData == null) {
            languageData = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech");
        }
        return languageData.getCode();
    }

    private String getLiveDestLan() {
        // Same lookup under "TO", falling back to the default speech target language.
        LanguageData languageData = LanCacheUtils.getInstance().getItemByTag(LxService.LIVE.id() + "TO");
        if (languageData == null) {
            languageData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
        }
        return languageData.getCode();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateGroupP2PEvent(CreateGroupP2PEvent eventP2P) {
        // Dismissed before the filters, so any event closes the popup even when it is otherwise
        // ignored.
        dismissPPW();
        if (isStop) {
            return;
        }
        // Only "invite" events proceed; the topic and reservation checks that follow match those
        // in JoinMeetingActivity.
        if (!eventP2P.getType().equals("invite")) {
            return;
        }
        if (TextUtils.isEmpty(eventP2P.getTopicNo()) || !TextUtils.isEmpty(eventP2P.getConferenceReservation())) {
            return;
        }
        event = eventP2P;
        subTopic(eventP2P.getTopicNo());
        // The first supported language matching the meeting language becomes toLanData; without a
        // match the previous value stays.
        for (LanguageData languageData : languageDataList) {
            if (languageData.getCode().equals(event.getMeetingLan())) {
                toLanData = languageData;
                break;
            }
        }
        startMeeting();
    }

    private void subTopic(String topicNo) {
        try {
            // Subscribes to every subtopic under the meeting topic; failures are only logged and
            // startMeeting still runs.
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

    private void startMeeting() {
        Intent intent = new Intent(MeetingMenuActivity.this, MeetingActivity.class);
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
        intent.putExtra("meetingPwd", event.getPassword());
        // fromJoin is added only when the current uid differs from the event's master id, so the
        // master opens the meeting without it.
        if (!uid.equals(event.getMasterId()))
            intent.putExtra("fromJoin", true);
        // Unlike the join screen, meetingId comes from the event and nickName from the current
        // user.
        intent.putExtra("meetingId", event.getMeetingId());
        intent.putExtra("nickName", UserUtils.getCurrent().getDisplayName());
        intent.putExtra("hostAgoraUid", event.getHostAgoraUid());
        Log.d("MeetingActivity", "onCreate: -000");
        startActivity(intent);
        Log.d("MeetingActivity", "onCreate: 000");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in init.
        EventBus.getDefault().unregister(this);
    }
}
