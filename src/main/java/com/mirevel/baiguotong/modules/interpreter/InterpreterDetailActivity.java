/*
 * Shows the interpreter profile passed in the launching intent and lets the user place a paid
 * voice call, start a video call, or open a chat with that interpreter. A voice call runs as a
 * chain: the dial button checks UserCostUtil for a leftover endpoint, getQuotaFs asks the gateway
 * how many minutes remain, and getVoIPSession fetches an endpoint, logs in through IVoIP, dials,
 * and records the call details back into UserCostUtil. Language pairs and work times from the
 * profile are parsed into chips and a weekly schedule line. Work times pass through the shared
 * InterpreterUtil singleton for time-zone conversion and sorting. onDestroy releases the cost
 * state and the VoIP instance.
 */
package com.mirevel.baiguotong.modules.interpreter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.mirevel.baiguotong.GlideApp;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivityInterpreterDetailBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.GoAccountEvent;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.mqtt.MqttMessageHandler;
import com.mirevel.baiguotong.modules.im.ui.activity.ChatNormalActivity;
import com.mirevel.baiguotong.modules.im.ui.activity.ModifyCallActivity;
import com.mirevel.baiguotong.modules.interpreter.bean.InterpreterInfo;
import com.mirevel.baiguotong.modules.interpreter.bean.WorkTime;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.voip.bean.Endpoint;
import com.mirevel.baiguotong.modules.voip.impl.LinPhoneImpl;
import com.mirevel.baiguotong.modules.voip.interfaces.IVoIP;
import com.mirevel.baiguotong.modules.voip.utils.UserCostUtil;
import com.mirevel.baiguotong.modules.voip.utils.UserSettings;
import com.mirevel.baiguotong.modules.voip.utils.UserSettingsUtil;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 译员信息
 */
public class InterpreterDetailActivity extends BaseBindingActivity<ActivityInterpreterDetailBinding> {

    private static final String TAG = "InterpreterDetail";
    private InterpreterInfo info;
    private String timeZone;
    /**
     * Both hold 10dp converted to pixels in init and are used for the spacing of each language
     * chip built by addLanguageView.
     */
    private int margin, padding;
    /**
     * Set only by the permission callback in addPex and read by the video button, so it stays
     * false until that callback reports every permission granted.
     */
    private boolean hasPermissions;
    private IVoIP iVoIP;

    @Override
    protected ActivityInterpreterDetailBinding createBinding() {
        return ActivityInterpreterDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // The stored flag is forced back to true, both in preferences and in Config, so the dial
        // handler's check sees true unless other code changes it later.
        Config.VoIP_TRANSLATE_BY_BACKEND = sharePre.getBoolean("VoIP_TRANSLATE_BY_BACKEND", true);
        if (!Config.VoIP_TRANSLATE_BY_BACKEND) {
            sharePre.put("VoIP_TRANSLATE_BY_BACKEND", true);
            sharePre.commit();
        }
        Config.VoIP_TRANSLATE_BY_BACKEND = true;
        iVoIP = LinPhoneImpl.getInstance();
        iVoIP.init();

        // The intent must carry an InterpreterInfo under "info", because initView dereferences it
        // without a null check.
        info = getIntent().getParcelableExtra("info");
        // The short, non-daylight name of the device zone; processWorkTimes compares it as a plain
        // string with the zone the server sends, so a differently formatted name takes the
        // conversion path.
        timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        margin = SystemUtil.dp2px(this, 10);
        padding = SystemUtil.dp2px(this, 10);

        mLxService = LxService.VOIPCALLER;
        getShareData(mLxService);
        // The singleton is cleared before initView so that processWorkTimes adds this
        // interpreter's times to a fresh list.
        InterpreterUtil.getInstance().init();
        InterpreterUtil.getInstance().clear();
        initView();
    }

    /**
     * Loads the cached source and target languages stored for this service's id with the suffixes
     * "FROM" and "TO", falling back to the default speech languages when nothing is cached.
     */
    private void getShareData(LxService tag) {

        fromLanData = LanCacheUtils.getInstance().getItemByTag(tag.id() + "FROM");
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom2("speech");
        }
        toLanData = LanCacheUtils.getInstance().getItemByTag(tag.id() + "TO");
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
        }
        setLanguageText();
    }

    private void initView() {
        setTvTitle(R.string.详情);
        GlideApp.with(mContext).load(info.avatar)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.i("TAG", "onLoadFailed: " + e);
                        return true;
                    }

                    // Returning false lets Glide place the loaded drawable into the portrait view
                    // as usual.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .placeholder(R.drawable.head_me)
                .error(R.drawable.head_me)
                .into(binding.sivPortrait);
        binding.tvName.setText(info.name);
        // 处理语种
        processLanguage(info.serviceLan);
        // 处理工作时间
        processWorkTimes(info.lxAgentTimeList);

        binding.tvInfo.setText(info.description);
        // Shows the price through getPoint, so the raw price string is turned into a two-place
        // value before it is formatted.
        binding.tvFee.setText(String.format(getString(R.string.点每分钟), getPoint(info.price)));
        // serviceType is read as a set of letters: "A" enables voice dialing and "B" enables
        // video. Both buttons can show, and a null serviceType would throw here.
        binding.btnDial.setVisibility(info.serviceType.contains("A") ? View.VISIBLE : View.GONE);
        binding.btnVideo.setVisibility(info.serviceType.contains("B") ? View.VISIBLE : View.GONE);
        binding.btnDial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.VoIP_TRANSLATE_BY_BACKEND) {
                    // A non-null endpoint means an earlier session is still held, so the first tap
                    // of this kind only releases it and shows an error. A later tap can then start
                    // a fresh quota check.
                    if (UserCostUtil.getInstance().getEndpoint() == null) {
                        getWaitPPW(getString(R.string.正在准备拨号中)).showAtLocation(getTvTitle(), Gravity.BOTTOM, 0, 0);
                        getQuotaFs();
                    } else {
                        dismissPPW();
                        Log.i(TAG, "getEndpoint: must release Endpoint");
                        ToastUtil.showLong(mContext, R.string.网络异常);
                        UserCostUtil.getInstance().releaseServer(mContext);
                    }
                }
            }
        });
        binding.btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera and audio permission, the tap asks for them again and stops; the
                // user must tap once more after granting.
                if (!hasPermissions) {
                    addPex();
                    return;
                }
                if (info.uid.equals(MQTTHelper.uid)) {
                    ToastUtil.showShort(mContext, R.string.不能呼叫自己);
                } else {
                    callVideoInterpreter(info, true);
                }
            }
        });
        binding.btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendListData data = FriendDBHelper.getInstance().queryById(info.uid);
                if (data != null) {
                    startActivity(ChatNormalActivity.newIntent(mContext, data));
                } else {   // 如果没有好友
                    // The request id is the current time in milliseconds. It and the interpreter's
                    // uid are stored in MqttMessageHandler.addRequestId (id at index 0, uid at
                    // index 1) before the publish starts. A successful publish closes this screen,
                    // and a failure is ignored.
                    JSONObject object = new JSONObject();
                    String s = String.valueOf(System.currentTimeMillis());
                    object.put("friendId", info.uid);
                    object.put("id", s);
                    MqttMessageHandler.addRequestId[0] = s;
                    MqttMessageHandler.addRequestId[1] = info.uid;
                    MQTTHelper.getInstance().pub(s, object.toJSONString(), "/friend/addFriend", 1, new MQTTHelper.IMqttCallback() {
                        @Override
                        public void onSuccess(IMqttToken iMqttToken) {
                            finish();
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        }
                    });
                }
            }
        });

        if (!TextUtils.isEmpty(info.country)) {
            // Builds the flag URL from the upper-cased country code, e.g. country "jp" loads
            // ".../iTourUser/static/country/JP.png".
            String uri = Config.getGateWay() + "iTourUser/static/country/" + info.country.toUpperCase() + ".png";
            GlideApp.with(this).load(uri).into(binding.imgCountry);
            binding.tvLocation.setText(info.country);
        }
        // Permissions are requested up front, so that hasPermissions is usually settled before the
        // video button is tapped.
        addPex();
    }

    private void addPex() {
        PermissionUtils.INSTANCE.readCameraAndAudio(this, allGranted -> {
            if (!allGranted) {
                hasPermissions = false;
                ToastUtil.showLong(this, R.string.请开启相机及存储权限);
            } else {
                hasPermissions = true;
            }
        });
    }

    /**
     * 查询配额信息，剩余配额大于等于一分钟则开始走 VOIP 呼叫流程，
     * 否则展示余额不足的充值弹框
     */
    private void getQuotaFs() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        // Removes every "+" and "-" from the number, e.g. "+1-555" becomes "1555". The same
        // stripped number is later sent to getVoIPSession and dialed.
        String interpreterNumber = info.phoneNumber.replace("+", "").replace("-", "");
        map.put("targetNumber", interpreterNumber);
        map.put("lxServiceId", mLxService.id());
        // This request sends the languages in their stored order, while getVoIPSession sends them
        // swapped.
        map.put("lanFrom", fromLanData.getCode());
        map.put("lanTo", toLanData.getCode());
        map.put("type", "1");//(1：语音 2：视频)
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "keymanager/getFsQuota", map, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissPPW();
                // 获取配额错误
                ToastUtil.showLong(mContext, R.string.网络异常);
            }

            @Override
            public void onResponse(BaseData<String> response) {
                if (response == null) {
                    dismissPPW();
                    ToastUtil.showLong(mContext, R.string.网络异常);
                    return;
                }
                if (response.ok()) {
                    String minutes = response.data;
                    // data is the remaining quota in whole minutes as a string. "1" or more
                    // continues to the session request, while empty or "0" shows the recharge
                    // prompt. A non-numeric value makes Integer.parseInt throw.
                    if (!TextUtils.isEmpty(minutes) && Integer.parseInt(minutes) >= 1) {//开始流程
                        getVoIPSession(minutes, interpreterNumber);
                    } else { // 余额不足 提示充值
                        showRechargePPW();
                    }
                } else if ("4007".equals(response.code)) {//余额不足 提示充值
                    showRechargePPW();
                } else {
                    dismissPPW();
                    ErrorCodesUtil.getInstance().showShotErrorCode(response.code, BaiGuoTongApplication.getInstance());
                }
            }
        });
    }

    /**
     * Receives the minute count from getQuotaFs and the stripped number. On success the endpoint
     * is completed with the current user's SIP credentials, logged in, and dialed.
     */
    private void getVoIPSession(String minutes, String number) {
        UserSettings userSettings = UserSettingsUtil.getInstance().getUserSettings();
        // The push-to-talk setting is copied into Config before the request, so it is in place by
        // the time the call runs.
        Config.VOIP_PRESS = userSettings.isPressToTalk();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        map.put("number", number);
        map.put("os", "android " + Build.VERSION.SDK_INT);
        map.put("contextId", "");
        map.put("lanFrom", toLanData.getCode());  // 自己的母语在前 对方的母语在后
        map.put("lanTo", fromLanData.getCode());
        map.put("countryName", country);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("translated", true); //translated(true：表示语音翻译 false：表示语音不翻译)
        map.put("gender", userSettings.isGender() ? "female" : "male");  //性别（female ：女，male：男）
        map.put("pressToTalk", Config.VOIP_PRESS);//对讲模式（是否按住说话）
        map.put("agentNumber", info.phoneNumber);// 译员号码
        map.put("agentId", info.uid); // 译员id

        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/getVoipSession", map, new OkHttpClientManager.ResultCallback<BaseData<Endpoint>>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissPPW();
                ToastUtil.showShort(mContext, R.string.网络异常);
            }

            @Override
            public void onResponse(BaseData<Endpoint> response) {
                dismissPPW();
                if (response == null) return;
                if (response.ok()) {
                    if (iVoIP == null) {
                        iVoIP = LinPhoneImpl.getInstance();
                        iVoIP.init();
                    }
                    Endpoint data = response.data;
                    User current = UserUtils.getCurrent();
                    data.setName(current.getUid());
                    data.setPassword(current.getSipPassword());
                    // The domain joins the user's FQDN and SIP TLS port, e.g. "host" and 5061 give
                    // "host:5061".
                    data.setDomain(current.getFqdn() + ":" + current.getSipTlsPort());
                    data.setLine("2");
                    iVoIP.setAgentMode(true);
                    iVoIP.loginServer(data);
                    iVoIP.dial(number, 3);
                    // The interpreter flag and session id are set only after dial has been
                    // requested, and only when the server answers ok.
                    Config.interpreter = true;
                    // 保存session no
                    iVoIP.setSessionId(data.getSessionId());
                    Config.VoIP_TRANSLATE_BY_BACKEND = true;

                    // Only the part before the first "-" of the unstripped number is kept as the
                    // destination, e.g. "+1-555" gives "+1". A number without "-" leaves the
                    // destination unset.
                    if (!TextUtils.isEmpty(info.phoneNumber) && info.phoneNumber.contains("-")) {
                        UserCostUtil.getInstance().setDestination(info.phoneNumber.substring(0, info.phoneNumber.indexOf("-")));
                    }
                    UserCostUtil.getInstance().setFromLan(fromLanData.getCode());
                    UserCostUtil.getInstance().setToLan(toLanData.getCode());
                    UserCostUtil.getInstance().setPhoneNumber(number);
                    UserCostUtil.getInstance().setName(info.name);
                    UserCostUtil.getInstance().setRemainingTime(minutes);
                    // The endpoint is stored last. Once it is set, the dial button refuses a new
                    // call until releaseServer runs.
                    UserCostUtil.getInstance().setEndpoint(data);
                    // elapsedRealtime is used because it counts from boot and is not moved by
                    // changes to the wall clock.
                    Config.CLICK_TIME = SystemClock.elapsedRealtime();

                } else {
                    ToastUtil.showLong(mContext, R.string.服务正忙);
                }
            }
        });
    }

    /**
     * 展示余额不足充值的弹框
     */
    private void showRechargePPW() {
        getTipsPPW(getString(R.string.余额不足), getString(R.string.充值提示), "", getString(R.string.立即充值), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recharge button only posts a GoAccountEvent; the popup does not open any
                // page itself.
                EventBus.getDefault().post(new GoAccountEvent());
            }
        }).showAsDropDown(getTvTitle());
    }

    /**
     * Treats the interpreter as a chat contact for the call screen and sends the languages swapped
     * (own language as lanFrom). In this class it is only called with video set to true.
     */
    private void callVideoInterpreter(InterpreterInfo info, boolean video) {
        FriendListData data = new FriendListData();
        data.setFriendId(info.uid);
        data.setRemark(info.name);
        data.setImSpeechLang(toLanData.getCode());

        JSONObject object = new JSONObject();
        object.put("lanTo", fromLanData.getCode());
        object.put("lanFrom", toLanData.getCode());
        object.put("isCallOut", true);
        data.setInterpreterJson(object.toJSONString());

        // 14: 视频通话, 12: 语音通话
        ModifyCallActivity.startInterpreterCall(mContext, video ? 14 : 12, data);
    }

    /**
     * Turns a price into the displayed amount by dividing it by 100 with SystemUtil.div, passing 2
     * as the scale. An empty or null price is returned unchanged, and a non-numeric price makes
     * Double.parseDouble throw.
     */
    public String getPoint(String point) {
        if (TextUtils.isEmpty(point)) {
            return point;
        }
        double money = Double.parseDouble(point);
        return String.valueOf(SystemUtil.div(money, 100, 2));
    }

    /**
     * serviceLan is a ";"-separated list of "from_to" code pairs, e.g. "zh_en;en_ja" adds two
     * chips. Pieces without exactly one "_" are skipped.
     */
    private void processLanguage(String serviceLan) {
        if (TextUtils.isEmpty(serviceLan)) return;
        String[] ss = serviceLan.split(";");
        Map<String, LanguageData> map = new HashMap<>();
        Map<String, LanguageData> languageMap = InterpreterUtil.getInstance().getLanguageMap();
        for (String s : ss) {
            String[] sss = s.split("_");
            if (sss.length == 2) {
                map.put(sss[0], languageMap.get(sss[0]));
                map.put(sss[1], languageMap.get(sss[1]));
                addLanguageView(languageMap.get(sss[0]), languageMap.get(sss[1]));
            }
        }
    }

    private void addLanguageView(LanguageData from, LanguageData to) {
        // A code missing from the language map yields null, and that pair is dropped instead of
        // showing a partial label.
        if (from == null || to == null) return;
        TextView textView = new TextView(this);
        textView.setText(from.getName() + "-" + to.getName());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(10);
        textView.setBackgroundResource(R.drawable.bg_rectangle_radius_blue_line_25dp);
        textView.setTextColor(getResources().getColor(R.color.text_content));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, margin, margin, margin);
        textView.setLayoutParams(layoutParams);
        // The tag keeps the pair's codes, e.g. "zh_en", alongside the displayed names.
        textView.setTag(from.getCode() + "_" + to.getCode());
        binding.flow.addView(textView);
    }

    private void processWorkTimes(List<WorkTime> lxAgentTimeList) {
        if (lxAgentTimeList == null || lxAgentTimeList.isEmpty()) return;
        // The first entry's timeZone is taken as the zone for the whole list.
        String lastTime = lxAgentTimeList.get(0).timeZone;
        InterpreterUtil.getInstance().getWorkTimeList();

        // Entries already in the local zone are marked type 1 and added as they are; the others go
        // through addConvertWorkTime from their zone into the local one. Entries left with type 0
        // are skipped when the schedule text is built.
        if (timeZone.equals(lastTime)) { // 如果是本地时区
            for (WorkTime lastTimeList : lxAgentTimeList) {
                lastTimeList.type = 1;
            }
            InterpreterUtil.getInstance().addWorkTimes(lxAgentTimeList);
        } else { //不是本地时区
            for (WorkTime lastTimeList : lxAgentTimeList) {
                InterpreterUtil.getInstance().addConvertWorkTime(lastTimeList, timeZone, lastTime);
            }
        }
        // Sorting before the text is built keeps each day's time ranges in order.
        InterpreterUtil.getInstance().sortWorkTime();
        initWorkTimeEvent();
    }

    private void initWorkTimeEvent() {
        List<WorkTime> workTimeList = InterpreterUtil.getInstance().getWorkTimeList();
        StringBuilder sb = new StringBuilder();
        String mon = null;
        String tue = null;
        String wen = null;
        String thu = null;
        String fri = null;
        String sat = null;
        String sun = null;

        // week runs from 1 for Monday to 7 for Sunday, and any other value is ignored. For
        // example, two Monday entries showing A and B produce the Monday label, then "A, B", then
        // a trailing space. The schedule view is hidden when no day has an entry.
        for (WorkTime workTime : workTimeList) {
            if (workTime.type == 0) {
                continue;
            }
            switch (workTime.week) {
                case 1:
                    mon = getDayWorkTime(mon, workTime);
                    break;
                case 2:
                    tue = getDayWorkTime(tue, workTime);
                    break;
                case 3:
                    wen = getDayWorkTime(wen, workTime);
                    break;
                case 4:
                    thu = getDayWorkTime(thu, workTime);
                    break;
                case 5:
                    fri = getDayWorkTime(fri, workTime);
                    break;
                case 6:
                    sat = getDayWorkTime(sat, workTime);
                    break;
                case 7:
                    sun = getDayWorkTime(sun, workTime);
                    break;
            }
        }
        if (!TextUtils.isEmpty(mon)) {
            sb.append(getResources().getString(R.string.周一) + " " + mon + " ");
        }
        if (!TextUtils.isEmpty(tue)) {
            sb.append(getResources().getString(R.string.周二) + " " + tue + " ");
        }
        if (!TextUtils.isEmpty(wen)) {
            sb.append(getResources().getString(R.string.周三) + " " + wen + " ");
        }
        if (!TextUtils.isEmpty(thu)) {
            sb.append(getResources().getString(R.string.周四) + " " + thu + " ");
        }
        if (!TextUtils.isEmpty(fri)) {
            sb.append(getResources().getString(R.string.周五) + " " + fri + " ");
        }
        if (!TextUtils.isEmpty(sat)) {
            sb.append(getResources().getString(R.string.周六) + " " + sat + " ");
        }
        if (!TextUtils.isEmpty(sun)) {
            sb.append(getResources().getString(R.string.周日) + " " + sun + " ");
        }
        binding.tvWorkSchedule.setText(sb);
        binding.tvWorkSchedule.setVisibility(sb.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Appends one entry's display text to a day's running string, joining entries with ", ".
     */
    private String getDayWorkTime(String mon, WorkTime w) {
        if (TextUtils.isEmpty(mon)) {
            mon = w.getDisplay();
        } else {
            mon = mon + ", " + w.getDisplay();
        }
        return mon;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the cost state held in UserCostUtil so that a later screen does not find this
        // screen's endpoint still stored.
        UserCostUtil.getInstance().releaseServer(this);
        if (iVoIP != null) {
            iVoIP.release();
            // Setting iVoIP to null lets a getVoIPSession response that arrives late create and
            // init a new instance through its null check.
            iVoIP = null;
        }
    }
}
