/*
 * Collects a meeting's host name, title, password, start and end times, call type and optional
 * translation languages, then books it by publishing a JSON request over MQTT. init fills the
 * language labels from cache, builds two time pickers and fetches a channel id over HTTP, which
 * becomes the meeting id. The create button stays disabled until changeBtnState finds all five
 * text fields filled. A CreateGroupP2PEvent turns the button text into the success string and
 * opens a share sheet with invitation text; pressing the button again closes the screen. Language
 * and time zone changes arrive as EventBus events, and the handler refreshes the two language
 * labels.
 */
package com.mirevel.baiguotong.modules.meeting.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.databinding.ActivityBookmeetBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.im.event.CreateGroupP2PEvent;
import com.mirevel.baiguotong.modules.im.event.ErrorEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity;
import com.mirevel.baiguotong.modules.meeting.bean.TimeZoneBean;
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA;
import com.mirevel.baiguotong.modules.share.ShareListener;
import com.mirevel.baiguotong.modules.share.ShareUtil;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.MyDateFormatter;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * 预约会议
 */
public class BookMeetingActivity  extends BaseBindingActivity<ActivityBookmeetBinding> {

    /**
     * Start-time picker, built in initTimePicker and shown from tvStartTime; mTimePicker2 is the
     * matching end-time picker.
     */
    TimePicker mTimePicker;
    /**
     * Epoch milliseconds of the chosen start and end. A value of 0 means nothing has been chosen
     * yet, and initTimePicker and the end picker's checks test for that.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Chosen start and end dates. They are null until picked, and bookMeeting and the share text
     * read them through getTime and format.
     */
    private Date mDate;
    private Date mDate2;
    TimePicker mTimePicker2;
    /**
     * Message code for the handler, which copies fromLanData and toLanData names into the two
     * language labels.
     */
    private final int UPDATE_TEXT = 1;

    /**
     * Built during construction, so it runs on the activity's thread. Callers that may be on
     * another thread post UPDATE_TEXT here instead of touching views. Returning false also lets
     * the Handler's own handleMessage run.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TEXT:
                    binding.tvFromLan.setText(fromLanData.getName());
                    binding.tvToLan.setText(toLanData.getName());
                    break;
            }
            return false;
        }
    });
    /**
     * Sent as "callType"; the radio group switches it between "audio" and "video".
     */
    private String callType = "video";
    private final String TAG = "BookMeeting";
    private ShareUtil mShareUtil;
    /**
     * Filled only by a successful getChannel response. bookMeeting refuses to publish while it is
     * empty, and the share text prints it as the meeting number.
     */
    private String meetingId;
    /**
     * Starts from the device zone and may be replaced by a TimeZoneBean event; its msgId is sent
     * as "timeZone".
     */
    private TimeZoneBean timezone;

    @Override
    protected ActivityBookmeetBinding createBinding() {
        return ActivityBookmeetBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Must be set first, because getShareData, getDefaultLanguage and the language listeners
        // build cache tags and extras from its id.
        mLxService = LxService.MEETING_NEW;
        EventBus.getDefault().register(this);
        setTvTitle(R.string.预约会议);
        // Prefilled before addTextWatcher runs, so this setText does not trigger changeBtnState.
        binding.editPerson.setText(currentUser.getDisplayName());
        initTimePicker();
        getShareData();
        // Runs after getShareData because checkInterNational is handed the fromLanData and
        // toLanData that getShareData just loaded.
        getDefaultLanguage();
        addTextWatcher();
        mShareUtil = new ShareUtil(this);

        timezone = new TimeZoneBean();
        // getDisplayName(false, SHORT) gives the short standard-time name of the default zone,
        // such as "GMT+08:00", ignoring daylight saving.
        timezone.setMsgId(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
        getChannelId();

        setListener();
    }

    private void getChannelId() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        // The channel id becomes the meeting id. Errors leave meetingId empty, so booking then
        // shows the network error toast and requests the channel again.
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourAgoraTranslate/getChannel", map, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
            @Override
            public void onResponse(BaseData<String> response) {
                if (response != null && response.ok()) {
                    meetingId = response.data;
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    private void addTextWatcher() {
        // Each field gets its own watcher, and any edit re-runs changeBtnState.
        binding.editMeetCode.addTextChangedListener(new MyTextWatcher());
        binding.editPerson.addTextChangedListener(new MyTextWatcher());
        binding.editPassword.addTextChangedListener(new MyTextWatcher());
        binding.tvStartTime.addTextChangedListener(new MyTextWatcher());
        binding.tvEndTime.addTextChangedListener(new MyTextWatcher());
        // Switching the call type also re-runs changeBtnState, although callType does not change
        // the count it makes.
        binding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_voice) {
                callType = "audio";
            } else if (checkedId == R.id.rb_video) {
                callType = "video";
            }
            changeBtnState();
        });
    }

    private void setListener() {
        binding.tvStartTime.setOnClickListener(view -> {
            mTimePicker.show();
        });
        binding.tvEndTime.setOnClickListener(view -> {
            mTimePicker2.show();
        });
        binding.btnCreate.setOnClickListener(view -> bookMeeting());
        // Both language labels open LanguageChoiceActivity with "FROM" or "TO" plus the service
        // id; onLanguageEvent accepts only events carrying that same id and one of those types.
        binding.tvFromLan.setOnClickListener(view -> startActivity(new Intent(this, LanguageChoiceActivity.class).putExtra("type", "FROM").putExtra("languageChoiceType", mLxService.id())));
        binding.tvToLan.setOnClickListener(view -> startActivity(new Intent(this, LanguageChoiceActivity.class).putExtra("type", "TO").putExtra("languageChoiceType", mLxService.id())));
        // The switch is kept as a selected flag; bookMeeting adds fromLan and toLan only while it
        // is selected.
        binding.swTranslate.setOnClickListener(view -> binding.swTranslate.setSelected(!binding.swTranslate.isSelected()));
    }

    private void getDefaultLanguage() {
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, list -> {
            // The labels are refreshed only when checkInterNational returns true, and they are
            // updated through the handler rather than directly from this callback.
            if (LanCacheUtils.getInstance().checkInterNational(mLxService, list, fromLanData, toLanData)) {
                handler.sendEmptyMessage(UPDATE_TEXT);
            }
        });
    }

    /**
     * Requests with type "invite" are ignored. Any other type marks the booking done: the button
     * text becomes the success string, which bookMeeting later tests to finish the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateGroupP2PEvent(CreateGroupP2PEvent event) {
        dismissPPW();
        if (!isFinishing()) {
            if (!event.getType().equals("invite")) {
                binding.btnCreate.setText(R.string.预约成功);
                ToastUtil.showShort(this, R.string.预约成功);
                String name = String.format(getResources().getString(R.string.邀请您参加会议), binding.editPerson.getText().toString());
                String topic = String.format(getResources().getString(R.string.meeting_name), binding.editMeetCode.getText().toString());
                String meetId = String.format(getResources().getString(R.string.会议号2), meetingId);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                String times;
                // Same-day meetings print the end as time only, giving "yyyy-MM-dd HH:mm-HH:mm".
                // Otherwise both ends print the full date and time.
                if (SystemUtil.isSameDay(mDate, mDate2)) {
                    times = sdf.format(mDate) + "-" + sdf2.format(mDate2);
                } else {
                    times = sdf.format(mDate) + "-" + sdf.format(mDate2);
                }
                String time = String.format(getResources().getString(R.string.会议时间), times);
                String password = binding.editPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    password = "";
                }

                String password2 = String.format(getResources().getString(R.string.meeting_pwd), password);
                // Five lines: inviter, meeting name, meeting number, time span and password. The
                // share link goes in front, after a leading newline.
                String content = name + "\n" + topic + "\n" + meetId + "\n" + time + "\n" + password2;
                mShareUtil.share("\n" + event.getShareLink(), "", content, shareListener, SHARE_MEDIA.MORE);
            }
        }
    }

    /**
     * Also dismisses the wait popup that bookMeeting shows, so a failed booking does not leave it
     * open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError(ErrorEvent error) {
        dismissPPW();
        ErrorCodesUtil.getInstance().showShotErrorCode(error.getMsg(), this);
    }

    private void getShareData() {
        // Cached choices are tagged by service id plus "FROM" or "TO". When none is cached, the
        // defaults for "speech" are used.
        fromLanData = LanCacheUtils.getInstance().getItemByTag(mLxService.id() + "FROM");
        toLanData = LanCacheUtils.getInstance().getItemByTag(mLxService.id() + "TO");
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech");
        }
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
        }
        handler.sendEmptyMessage(UPDATE_TEXT);
    }

    private void bookMeeting() {
        // The button text acts as the state flag. After a successful booking, the same button
        // closes the screen instead of booking again.
        if (binding.btnCreate.getText().toString().equals(getResources().getString(R.string.预约成功))) {
            finish();
        } else {
            // fastClick guards against a double tap publishing two create requests.
            if (fastClick()) return;
            // Booking needs the channel id fetched in getChannelId and a live MQTT connection. If
            // either is missing, a network error toast is shown.
            if (!TextUtils.isEmpty(meetingId) && MQTTHelper.getInstance().isConnect()) {
                // Stays visible until onCreateGroupP2PEvent or onError dismisses it.
                getWaitPPW().showAsDropDown(getTvTitle());
                JSONObject m = new JSONObject();
                m.put("uid", uid);
                m.put("password", binding.editPassword.getText().toString());
                m.put("name", binding.editPerson.getText().toString());
                if (binding.swTranslate.isSelected()) {
                    m.put("fromLan", fromLanData.getCode());
                    m.put("toLan", toLanData.getCode());
                }
                m.put("type", "meeting");
                m.put("timeZone", timezone.getMsgId());
                m.put("sizeLimit", 1000);
                m.put("appVersion", AppUtil.getVerName(BaiGuoTongApplication.getInstance()));
                // sourceLan carries the "to" language code and destLan the "from" code. Both are
                // always sent, whether or not the translate switch is on.
                m.put("sourceLan", toLanData.getCode());
                m.put("destLan", fromLanData.getCode());
                m.put("callType", callType);
                // mDate and mDate2 are read here. The button is enabled only when both time fields
                // have text, and each field's text is set in the same step that stores its date.
                m.put("startTime", mDate.getTime());
                m.put("endTime", mDate2.getTime());
                MQTTHelper.getInstance().pub(m.toJSONString(), "/group/createGroup", 2, null);
            } else {
                if (TextUtils.isEmpty(meetingId)) {
                    getChannelId();
                }
                ToastUtil.showShort(this, R.string.网络异常);
            }
        }
    }

    /**
     * With default thread mode this runs on the posting thread, which is why the labels are
     * updated through the handler. Events whose data is null are ignored.
     */
    @Subscribe
    public void onLanguageEvent(LanguageTypeEvent event) {
        if (event.getChoice() != mLxService.id()) {
            return;
        }
        if (event.getData() != null) {
            if (event.getType().equals("FROM")) {
                fromLanData = event.getData();
            } else if (event.getType().equals("TO")) {
                toLanData = event.getData();
            }
            handler.sendEmptyMessage(UPDATE_TEXT);
        }
    }

    private void initTimePicker() {
        // The start range begins one minute from now. On the first call startTime is 0, so the
        // lock below is skipped.
        long startLong = System.currentTimeMillis() + 60 * 1000;
        if (startTime != 0) {
            // When a stored start is no later than now plus one minute, the start field is made
            // unclickable and the range begins at that stored start.
            if (startLong >= startTime) {
                binding.tvStartTime.setClickable(false);
                binding.tvStartTime.setFocusable(false);
                startLong = startTime;
            } else {
                binding.tvStartTime.setClickable(true);
                binding.tvStartTime.setFocusable(true);
            }
        }
        // getYear is years since 1900, so this is midnight local time on 1 January of the next
        // calendar year, the last selectable moment.
        long endLong = new Date(new Date().getYear() + 1, 0, 1).getTime();

        mTimePicker = new TimePicker.Builder(this, 31,
                new TimePicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(TimePicker picker, Date date) {
                        // The stored start always has seconds set to 59, which affects the
                        // comparisons with now and with the end below.
                        date.setSeconds(59);
                        Date c2 = new Date();
                        if (mDate2 != null) {

                            // Duration cap is 24 hours, i.e. 86,400,000 ms. The start is only
                            // rejected when the end is already chosen. Returning here keeps mDate,
                            // startTime and the field text at the earlier choice.
                            if (mDate2.getTime() - date.getTime() > 1000 * 60 * 60 * 24) {
                                ToastUtil.showShort(BookMeetingActivity.this, R.string.时长能超过1天);
                                return;
                            } else if (mDate2.getTime() > 0 && date.getTime() > mDate2.getTime()) {
                                ToastUtil.showShort(BookMeetingActivity.this, R.string.share_live_end_time_error3);
                                return;
                            }
                        }
                        mDate = date;
                        startTime = date.getTime();

                        // mDate and startTime are already updated here, but the field text changes
                        // only if the start is not before now. A past start leaves the text, and
                        // the button state, as they were.
                        int result = c2.compareTo(date);
                        if (result <= 0) {
                            binding.tvStartTime.setText(date.getYear() + 1900 + "-" + (date.getMonth() + 1) + "-"
                                    + date.getDate() + " " + date.getHours() + ":" + date.getMinutes());
                        }
                    }
                }
        ).setRangDate(startLong, endLong).setInterceptor(new BasePicker.Interceptor() {
            @Override
            public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                // Five rows are visible, and columns tagged 1 or 2 scroll circularly.
                pickerView.setVisibleItemCount(5);
                int index = (int) pickerView.getTag();
                if (index == 1 || index == 2) {
                    pickerView.setIsCirculation(true);
                }
            }
        }).setFormatter(new MyDateFormatter(this)).create();


        // Unlike the start picker, the end range begins at the current moment, without the extra
        // minute.
        long startLong2 = System.currentTimeMillis();
        long endLong2 = new Date(new Date().getYear() + 1, 0, 1).getTime();
        mTimePicker2 = new TimePicker.Builder(this, 31,
                (picker, date) -> {
                    Date c2 = new Date();
                    // The end is checked against the start only when a start exists. Returning on
                    // an error keeps mDate2 and endTime at the earlier choice.
                    if (mDate != null || startTime != 0) {
                        boolean before = false;
                        if (mDate != null) {
                            before = mDate.getTime() > date.getTime();
                        }
                        // The end must not precede the start. For example, a 14:30 start with a
                        // 14:00 end shows the end-time error and keeps the earlier end.
                        if (startTime > date.getTime() || before) {
                            ToastUtil.showShort(BookMeetingActivity.this, R.string.share_live_end_time_error);
                            return;
                        }
                        // Only more than 86,400,000 ms is refused. An end exactly 24 hours after
                        // startTime passes, and one minute later is rejected.
                        if (date.getTime() - startTime > 1000 * 60 * 60 * 24) {
                            ToastUtil.showShort(BookMeetingActivity.this, R.string.时长能超过1天);
                            return;
                        }
                    }
                    // The end is stored and shown only if it is not before now. Otherwise a toast
                    // is shown and mDate2 and endTime stay unchanged.
                    int result = c2.compareTo(date);
                    if (result <= 0) {
                        mDate2 = date;
                        endTime = date.getTime();
                        binding.tvEndTime.setText(date.getYear() + 1900 + "-" + (date.getMonth() + 1) + "-"
                                + date.getDate() + " " + date.getHours() + ":" + date.getMinutes());
                    } else {
                        ToastUtil.showShort(BookMeetingActivity.this, R.string.share_live_end_time_error2);
                    }
                }
        ).setRangDate(startLong2, endLong2).setInterceptor((pickerView, params) -> {
            pickerView.setVisibleItemCount(5);
            int index = (int) pickerView.getTag();
            if (index == 1 || index == 2) {
                pickerView.setIsCirculation(true);
            }
        }).setFormatter(new MyDateFormatter(this)).create();
        // This restores earlier choices on the pickers. On the first call from init both values
        // are 0, so the pickers open at their defaults.
        if (endTime != 0) {
            mTimePicker2.setSelectedDate(endTime);
        }
        if (startTime != 0) {
            mTimePicker.setSelectedDate(startTime);
        }
    }


    /**
     * Only onTextChanged does work; every keystroke re-evaluates the create button.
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
     * Counts the filled fields. The three text inputs count only when they hold more than
     * whitespace, while the two time labels count when they hold any text.
     */
    private void changeBtnState() {
        int i = 0;
        if (!TextUtils.isEmpty(binding.editPassword.getText().toString())) {
            if (binding.editPassword.getText().toString().trim().length() > 0) {
                i++;
            }
        }
        if (!TextUtils.isEmpty(binding.editPerson.getText().toString())) {
            if (binding.editPerson.getText().toString().trim().length() > 0) {
                i++;
            }
        }
        if (!TextUtils.isEmpty(binding.editMeetCode.getText().toString())) {
            if (binding.editMeetCode.getText().toString().trim().length() > 0) {
                i++;
            }
        }
        if (!TextUtils.isEmpty(binding.tvStartTime.getText().toString())) {
            i++;
        }
        if (!TextUtils.isEmpty(binding.tvEndTime.getText().toString())) {
            i++;
        }
        // All five are required, since i > 4 means i == 5. For example, a blank password gives i =
        // 4, and the button stays disabled.
        binding.btnCreate.setEnabled(i > 4);
    }

    /**
     * Every callback is logged; failures and cancellations also show a long toast.
     */
    private final ShareListener shareListener = new ShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
            Log.d(TAG, "onStart: " + shareMedia);
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            Log.d(TAG, "onResult: " + shareMedia);
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            Log.d(TAG, "onError: " + shareMedia + throwable.getMessage());
            ToastUtil.showLong(BookMeetingActivity.this, R.string.分享失败);
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            Log.d(TAG, "onCancel: " + shareMedia);
            ToastUtil.showLong(BookMeetingActivity.this, R.string.取消分享);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, matching the register call in init.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Default thread mode; this only replaces the bean whose msgId bookMeeting sends as
     * "timeZone".
     */
    @Subscribe
    public void onTimezoneBean(TimeZoneBean bean) {
        this.timezone = bean;
    }
}
