/*
 * Sets up process-wide state when the app starts: refresh header and footer factories, screen
 * metrics, upload lists, the cached default language list, one greenDAO session per signed-in
 * user, a connectivity receiver and the incoming-call notification channel. It registers itself
 * for activity lifecycle callbacks and counts started activities to work out foreground state.
 * That state is copied to MqttAndroidClient.isForeground and is also used to notice the user
 * coming back from the app market after a rating prompt. A static activity stack, filled through
 * addActivity and removeActivity, backs the bulk finish helpers. The static instance is set in
 * onCreate, so getInstance and setApi only work after that.
 */
package com.mirevel.baiguotong.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.alibaba.fastjson.JSONArray;
import com.lx.mqttlib.mqtt_service.MqttAndroidClient;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.kpt_until.BuglyManage;
import com.mirevel.baiguotong.db.greenDao.DaoMaster;
import com.mirevel.baiguotong.db.greenDao.DaoSession;
import com.mirevel.baiguotong.modules.capture.ui.CaptureTranslateActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.HideTopMessageEvent;
import com.mirevel.baiguotong.modules.im.db.BaseHelper;
import com.mirevel.baiguotong.modules.im.db.MyOpenHelper;
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager;
import com.mirevel.baiguotong.modules.teleconferencing.entity.CloudRecord;
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord;
import com.mirevel.baiguotong.socket.net.NetStateChangeReceiver;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.EventUtils;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.MarketUtils;
import com.mirevel.baiguotong.utils.MultiLanguageUtil;
import com.mirevel.baiguotong.utils.NotificationUtils;
import com.mirevel.baiguotong.utils.PlayVoiceUtil;
import com.mirevel.baiguotong.utils.PopupWindowUtils;
import com.mirevel.baiguotong.utils.SharePre;
import com.mirevel.baiguotong.utils.StorageUtils;
import com.mirevel.baiguotong.utils.UserUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dagger.hilt.android.HiltAndroidApp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

import kotlinx.coroutines.Job;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Hilt supplies Hilt_BaiGuoTongApplication as the superclass, so injection into the application is
 * ready once super.onCreate returns.
 */
@HiltAndroidApp
public class BaiGuoTongApplication extends Hilt_BaiGuoTongApplication implements ActivityLifecycleCallbacks {
    private final String TAG = "BaiGuoTongApplication";
    /**
     * Stays null until setApi is called; onCreate does not create it.
     */
    public static IWXAPI api;

    /**
     * Assigned in onCreate after the screen size and oaid are read, so getInstance returns null
     * before then.
     */
    private static BaiGuoTongApplication instance;
    /**
     * The three screen fields are written by initScreenSize during onCreate and read 0 before
     * that.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static float screenDensity = 0.0f;
    /**
     * Activities in creation order, the oldest at index 0; addActivity leaves out splash screens.
     */
    public static Stack<Activity> activitiesCollector;
    /**
     * Loaded from the "login_info" preferences in onCreate, with "" when no value has been stored.
     */
    private static String oaid;
    /**
     * The three upload lists are created fresh in each process's onCreate and are null before it
     * runs.
     */
    public static List<TeleconferenceRecord> uploadAllList;
    public static Job uploadJob;
    public static List<TeleconferenceRecord> uploadList;
    public static List<CloudRecord> uploadSuccessList;
    /**
     * uploadPushInfo does nothing while deviceToken is empty.
     */
    public static String deviceToken, provider;
    public static final String DATA_BASE_NAME = "greenDB.db";
    /**
     * Replaced on every setupDataBase call, after detachAll has closed the previous session's
     * database.
     */
    private DaoSession mDaoSession;
    public boolean callShowScore;
    /**
     * Set in onActivityStopped when the app goes to the background soon after a market jump, and
     * cleared on the next resume.
     */
    private boolean hasGoToMarket;
    /**
     * Wall-clock milliseconds of the last tap on a popup's confirm button; 0 until the first tap.
     */
    public long leaveTime = 0;
    private boolean isForeground;
    /**
     * Guard so showEvaluation2 shows its popup at most once per process.
     */
    public boolean hasShowEvaluation = false;
    private NetStateChangeReceiver netStateChangeReceiver;
    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; above zero means some
     * activity is visible.
     */
    private int activityCount;
    private OnCancleClickListener onCancleClickListener;
    /**
     * Run by the two-argument showEvaluation after its cancel button dismisses the popup.
     */
    public interface OnCancleClickListener{
        void onCancleClick();
    }
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            // Used when a SmartRefreshLayout has no header of its own; the layout's primary colors
            // are set before the header is built.
            return new ClassicsHeader(context);

        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // Footer used when a SmartRefreshLayout has no footer of its own.
            return new ClassicsFooter(context).setDrawableSize(20);

        });

        // Built in the static initializer, so the stack exists at class load, before onCreate or
        // any activity.
        activitiesCollector = new Stack<>();
    }

    /**
     * Chosen from Config.isOppoChannel in both onCreate and setApi.
     */
    private static  String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Passes instance as the context, so it must run after onCreate; each call builds and
     * registers a new api object under the current APP_ID.
     */
    public static void setApi() {
        if (Config.isOppoChannel)
            APP_ID = "YOUR_OPPO_WECHAT_APP_ID";
        else
            APP_ID = "YOUR_WECHAT_APP_ID";
        api = WXAPIFactory.createWXAPI(instance, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Order matters here: instance is set before helpers that may reach back through getInstance,
     * and the database opens only after initBaseUtils.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "onCreate: ");
        MultiDex.install(this);
        // Only picks the id; the api object is not built until setApi is called.
        if (Config.isOppoChannel)
            APP_ID = "YOUR_OPPO_WECHAT_APP_ID";
        else
            APP_ID = "YOUR_WECHAT_APP_ID";
        uploadAllList = new ArrayList<>();
        uploadList = new ArrayList<>();
        uploadSuccessList = new ArrayList<>();
        initScreenSize();
        SharePre sp = new SharePre(this, "login_info", Context.MODE_PRIVATE);
        oaid = sp.getString("oaid", "");
        Log.d(TAG, "oaid ===== " + oaid);
        instance = this;
        // Only in debuggable builds with SERVER_TYPE 0 can a customerUrl stored in preferences
        // replace Config.customerUrl; when none is stored, the current value is kept.
        if (AppUtil.isApkDebugable(this) && Config.SERVER_TYPE == 0) {
            String customerUrl = sp.getString("customerUrl", Config.customerUrl);
            Config.customerUrl = customerUrl;
        }
        StorageUtils<LanguageData> storageUtils = new StorageUtils<>(LanguageData.class, BaiGuoTongApplication.this);
        // Seeds the defaults only when nothing is stored under "LAN_DEFAULT_1". When a stored list
        // exists, LanCacheUtils is not filled here.
        List<LanguageData> list = storageUtils.getItemsByTag("LAN_DEFAULT_1");
        if (list == null || list.isEmpty()) {
            // Runs in the background, so the language cache may still be empty when onCreate
            // returns.
            getDefaultLanguageList();
        }
        BuglyManage.INSTANCE.initBaseUtils();

        setupDataBase();

        // The privacy flag defaults to true when "privacy_policy" has never been stored.
        BuglyManage.INSTANCE.initThirdSDK(sp.getBoolean("privacy_policy", true));

        netStateChangeReceiver = new NetStateChangeReceiver();
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Context.RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(netStateChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(netStateChangeReceiver, filter);
        registerActivityLifecycleCallbacks(this);
        createCallRingNotificationChannel();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The helper is initialised with the raw context first; the wrapped, locale-adjusted
        // context then becomes the application's base.
        MultiLanguageUtil.init(base);
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(base));
    }

    /**
     * Reads the bundled defaultLanguage.json on a worker thread into a buffer sized by
     * available(), decodes it as UTF-8 and parses it as a LanguageData array. The result is then
     * stored under "LAN_DEFAULT_1" and put in LanCacheUtils. If the read fails, json stays "" and
     * nothing is saved, so the next launch finds the tag empty and tries again.
     */
    private void getDefaultLanguageList() {
        ExecutorUtils.getInstance().execute(() -> {
            String json = "";
            InputStream is;
            try {
                AssetManager am = getAssets();
                is = am.open("defaultLanguage.json");
                int len = is.available();
                byte[] buffer = new byte[len];
                is.read(buffer);
                json = new String(buffer, StandardCharsets.UTF_8);
                is.close();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // An empty string means the read failed, so parsing and saving are skipped.
            if (!TextUtils.isEmpty(json)) {
                List<LanguageData> languageDataList = JSONArray.parseArray(json, LanguageData.class);
                StorageUtils<LanguageData> storageUtils = new StorageUtils<>(LanguageData.class, BaiGuoTongApplication.this);
                storageUtils.saveItemsByTag(languageDataList, "LAN_DEFAULT_1");
                LanCacheUtils.getInstance().setDefaultLanguageList(languageDataList);
            }
        });
    }

    /**
     * The group and channel are created only on API 26 and later, where channels exist.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createCallRingNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.call_incoming);
            NotificationChannelGroup groupCall = new NotificationChannelGroup("CallRing", "CallRing");
            notificationManager.createNotificationChannelGroup(groupCall);

            NotificationChannel notificationChannel = new NotificationUtils.ChannelBuilder("CallRing",
                    "CallRing_channel_1", "callin", NotificationManager.IMPORTANCE_HIGH)
                    .setByPassDnd(true)
                    .setSoundUri(uri)
                    .setLightColor(Color.GREEN)
                    .setShowBadge(true)
                    .setEnableLight(true)
                    .setEnableSound(true)
                    .setEnableVibrate(true)
                    .setVisibility(Notification.VISIBILITY_PUBLIC).build();
            // Android ignores most settings, sound included, when a channel with the same id
            // already exists, so changing the ring sound needs a new channel id.
            notificationManager.createNotificationChannel(notificationChannel);
            Log.i(TAG, "createCallRingNotificationChannel: ");
        }
    }

    /**

     * 设置greenDao
     */
   public void setupDataBase() {
        // Closes any session left from an earlier call, so switching users does not leave the old
        // database open.
        detachAll();
        // A null user or an empty uid gives "test.db" and the moment store "test". A uid such as
        // "u42" gives "u42.db" and the moment store "u42".
        User user = UserUtils.getCurrentNotCreate();
        String dbnameAndTag = "";

        if (user != null) {
            if (TextUtils.isEmpty(user.getUid())) {
                dbnameAndTag = "test.db";
                DatabaseManager.INSTANCE.setDatabase("test");
            } else {
                String curLoggerUid = user.getUid();
                dbnameAndTag = curLoggerUid + ".db";
                DatabaseManager.INSTANCE.setDatabase(curLoggerUid );
            }
        } else {
            dbnameAndTag = "test.db";
            DatabaseManager.INSTANCE.setDatabase("test");
        }
        Log.i("dbtrace", "currend " + dbnameAndTag + "");
        //此处使用自定义的MyOpenHelper
        MyOpenHelper helper = new MyOpenHelper(this, dbnameAndTag);
        SQLiteDatabase db = helper.getWritableDatabase();
        //注意：该数据库连接属于DaoMaster，所以多个 Session 指的是相同的数据库连接。
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();

    }

    /**
     * Closes the old session's database and clears its cached entities. It then calls onDetach on
     * every registered BaseHelper and empties the static list, so helpers must register again
     * after a database switch.
     */
    private void detachAll() {
        if (mDaoSession != null) {
            mDaoSession.getDatabase().close();
            mDaoSession.clear();
        }
        if (BaseHelper.helpers.size() > 0) {
            for (BaseHelper helper : BaseHelper.helpers) {
                helper.onDetach();
            }
        }
        BaseHelper.helpers.clear();
    }

    /**
     * 判断屏幕大小
     */
    private void initScreenSize() {
        // Captures the display size in the orientation at launch; nothing in this class updates it
        // afterwards.
        Resources mResources = getApplicationContext().getResources();
        DisplayMetrics dm = mResources.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;

    }

    /**
     * 添加Activity
     */
    public static void addActivity(Activity activity) {

        // Splash activities are never pushed, so the finish helpers never touch them.
        if (activity.getComponentName().getClassName().contains("SplashActivity"))
            return;
        activitiesCollector.add(activity);
    }

    /**
     * 删除Activity
     */
    public static void removeActivity(Activity activity) {

        // Removes the first matching entry; does nothing if the activity is not in the stack.
        activitiesCollector.remove(activity);
    }

    /**
     * finish所有Activity
     */
    public static void finishAllActivity() {
        // Asks each activity to finish but does not pop it from the stack; the entry stays until
        // removeActivity is called for it.
        for (Activity activity : activitiesCollector) {
            if (!activity.isFinishing()) {
                activity.finish();
                Log.d("TAG", "finishAllActivity: " + activity.getLocalClassName());
            }
        }
    }

    public static void finishCapture() {
        for (Activity activity : activitiesCollector) {
            if (!activity.isFinishing()) {
                // instanceof also matches subclasses of CaptureTranslateActivity.
                if (activity instanceof CaptureTranslateActivity) {
                    activity.finish();
                    Log.d("TAG", "finishAllActivity: " + activity.getLocalClassName());
                }
            }
        }
    }

    /**
     * finish指定名称
     */
    public static void finishActivityClassName(String className) {
        // Matches substrings of the name relative to the package, oldest first, and finishes only
        // the first hit. For example, "Login" matches "modules.login.Login2Activity".
        for (Activity activity : activitiesCollector) {
            if (!activity.isFinishing()) {
                if (activity.getLocalClassName().contains(className)) {
                    activity.finish();
                    break;
                }
            }
        }
    }

    /**
     * finish登录相关页面
     */
    public static void finishActivityLogin() {
        for (Activity activity : activitiesCollector) {
            if (!activity.isFinishing()) {
                // Finishes every open instance of the three login screens, not only the first.
                if (activity.getLocalClassName().contains("modules.login.LastLoginActivity") ||
                        activity.getLocalClassName().contains("modules.login.Login2Activity") ||
                        activity.getLocalClassName().contains("modules.login.PhoneLoginActivity")) {
                    activity.finish();
                }
            }
        }
    }
    /**
     * 除去首页
     */
    public static void finishAllActivityExcludeHome() {
        for (Activity activity : activitiesCollector) {
            if (!activity.isFinishing()) {
                // Exact match on the package-relative name, so only the home activity inside the
                // app package is spared.
                if (!"modules.home.NewMainHomeActivity".equals(activity.getLocalClassName())) {
                    activity.finish();
                }
            }
        }
    }
    /**
     * Android does not call this on real devices, only in emulated process environments.
     */
    @Override
    public void onTerminate() {
        Log.i(TAG, "onTerminate: ");
        EventUtils.getInstance().release();
        try {
            // unregisterReceiver throws if the receiver was never registered, hence the catch.
            unregisterReceiver(netStateChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onTerminate();
    }

    /**
     * 判断当前界面是不是指定的那个界面
     */
    public Activity getClassActivity(Class cls) {
        // Compares exact classes, so subclasses do not match; returns the oldest match, or null.
        for (int i = 0; i < activitiesCollector.size(); i++) {
            if (activitiesCollector.get(i)!=null&&activitiesCollector.get(i).getClass() == cls) {
                return activitiesCollector.get(i);
            }
        }
        return null;
    }

    /**
     * 退出MQTT登录，取消订阅并断开连接
     */
    public static void destroyMqtt() {
        // Logs out first, then drops every subtopic under TOPIC_BASE through the MQTT "/#"
        // wildcard, then disconnects.
        MQTTHelper.getInstance().logout();
        MQTTHelper.getInstance().unsub(TopicConfig.TOPIC_BASE + "/#", null);
        MQTTHelper.getInstance().disconnect(null);
    }

    public static void uploadPushInfo() {
        if (TextUtils.isEmpty(deviceToken))
            return;
        User user = UserUtils.getCurrent();

        // Skips users without a uid and those whose uid starts with "@", for example "@guest".
        if (TextUtils.isEmpty(user.getUid()) || user.getUid().startsWith("@")) return;
        Map<String, String> params = new HashMap<>();
        params.put("token", deviceToken);
        params.put("provider", provider);
        params.put("mac", user.getUid());
        Log.i("推送信息", "deviceToken= " + deviceToken + ";;provider==" + provider + ";;" + user.getUid());
        // The uid goes out as "mac". Both callbacks are empty, so a failed upload is dropped with
        // no retry.
        OkHttpClientManager.getInstance()._postBodyAsyn(Config.getGateWay() + "pushserver/saveDeviceToken", params, new OkHttpClientManager.ResultCallback<Object>() {

            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object baseData) {
            }
        });
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Called from Activity.onCreate, so resources loaded after super.onCreate use the app's
        // chosen locale rather than the system one.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());

        Locale locale = MultiLanguageUtil.getInstance().getLanguageLocale();
        configuration.setLocale(locale);

        configuration.setLocales(new LocaleList(locale));

        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        Log.d("当前页面", "onCreated-->" + activity.getClass().getName());
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // During a switch between screens, the new activity starts before the old one stops. The
        // count goes 1→2→1 and never hits 0, so a switch is not taken as going to the background.
        activityCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        isForeground();
        if (hasGoToMarket) {
            // Measured from leaveTime. With a confirm tap at t, a stop at t+1s and a resume at
            // t+20s, 20s > 15s and the reward request is sent; a resume at t+10s sends nothing.
            // Either way the flag is cleared.
            if (System.currentTimeMillis() - leaveTime > 1000 * 15) {
                notifyEvaluation(true);
            }
            hasGoToMarket = false;
        }
        Log.d("当前页面", "onResumed-->" + activity.getClass().getName());
    }

    /**
     * Has side effects on every call: at a count of 0 it stops voice playback, and it always
     * copies the result to the static MqttAndroidClient.isForeground.
     */
    public boolean isForeground() {
        if (activityCount > 0) {
            isForeground = true;
        } else {
            Log.d("----", "当前界面---AA");
            isForeground = false;
            PlayVoiceUtil.getInstance().stop();
        }
        MqttAndroidClient.isForeground = isForeground;
        return isForeground;
    }
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
         Log.d("当前页面", "onPaused-->" + activity.getClass().getName());
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        activityCount--;
        Log.i(TAG, "-------onActivityStopped=" + activityCount);
        isForeground();
        Log.d("生命周期", "isForeground==" + isForeground);
        if (!isForeground) {
            // Posted only when the last visible activity stops.
            EventBus.getDefault().post(new HideTopMessageEvent());
        }
        // Going to the background within 3000 ms of a confirm tap counts as a market jump; with
        // the initial leaveTime of 0 this cannot happen.
        if (!isForeground && (System.currentTimeMillis() - leaveTime < 3000)) {
            hasGoToMarket = true;
        }
        Log.d("当前页面", "onStopped-->" + activity.getClass().getName());
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Log.d("当前页面", "onDestroyed-->" + activity.getClass().getName());
    }


    /**
     * Turns off further market prompts, then posts the uid with rewardPoints "1" or "0". The
     * response is ignored.
     */
    private void notifyEvaluation(boolean request) {
        Config.needShowMarketScore = false;
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserUtils.getUid());
        map.put("rewardPoints", request ? "1" : "0");

        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "itourpay/rewardPoints", map, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(BaseData<Object> baseData) {
            }
        });
    }

    // 在窗口中心显示评分弹窗
    public void showEvaluation(View view) {
        // The popup fills the window of the given view. The message shows
        // Config.rewardPointsNumber, or "10" when that is empty.
        View binding = LayoutInflater.from(view.getContext()).inflate(R.layout.ppw_evaluation, null);
        try {
            PopupWindow window = PopupWindowUtils.getPopupWindowInCenter(binding, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, view);
            TextView tvContent = binding.findViewById(R.id.tv_content);
            tvContent.setText(String.format(view.getContext().getString(R.string.好评提示语), TextUtils.isEmpty(Config.rewardPointsNumber) ? "10" : Config.rewardPointsNumber));
            binding.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                window.dismiss();

                // 跳转应用市场详情页
                boolean is = MarketUtils.launchAppDetail(BaiGuoTongApplication.getInstance(), "com.mirevel.baiguotong", "");
                Log.d("跳转页面", "is==" + is);
                leaveTime = System.currentTimeMillis(); // 记录跳转页面的时间点
                // Any failed launch stops future prompts; a successful one leaves them on until
                // the return check or a cancel.
                if (!is) {
                    Config.needShowMarketScore = false; // 跳转失败，不再请求好评
                }
            });
            binding.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                Config.needShowMarketScore = false; // 取消后不再请求好评
                window.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as the one-argument version, except that cancel also calls the given listener after
     * dismissing. The listener must be non-null by the time cancel is tapped.
     */
    public void showEvaluation(View view, OnCancleClickListener onCancleClickListener) {
        View binding = LayoutInflater.from(view.getContext()).inflate(R.layout.ppw_evaluation, null);
        try {
            PopupWindow window = PopupWindowUtils.getPopupWindowInCenter(binding, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, view);
            TextView tvContent = binding.findViewById(R.id.tv_content);
            tvContent.setText(String.format(view.getContext().getString(R.string.好评提示语), TextUtils.isEmpty(Config.rewardPointsNumber) ? "10" : Config.rewardPointsNumber));
            binding.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                window.dismiss();

                // 跳转应用市场详情页
                boolean is = MarketUtils.launchAppDetail(BaiGuoTongApplication.getInstance(), "com.mirevel.baiguotong", "");
                Log.d("跳转页面", "is==" + is);
                leaveTime = System.currentTimeMillis(); // 记录跳转页面的时间点
                if (!is) {
                    Config.needShowMarketScore = false; // 跳转失败，不再请求好评
                }
            });
            binding.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                Config.needShowMarketScore = false; // 取消后不再请求好评
                window.dismiss();
                onCancleClickListener.onCancleClick();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the rating layout, but sets the title to R.string.兑换成功 and fills R.string.兑换好评提示语
     * with the reward number.
     */
    public void showExchangeNumber(View view) {
        View binding = LayoutInflater.from(view.getContext()).inflate(R.layout.ppw_evaluation, null);
        try {
            PopupWindow window = PopupWindowUtils.getPopupWindowInCenter(binding, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, view);
            TextView tvTitle = binding.findViewById(R.id.tv_title);
            tvTitle.setText(BaiGuoTongApplication.this.getString(R.string.兑换成功));
            TextView tvContent = binding.findViewById(R.id.tv_content);
            tvContent.setText(String.format(view.getContext().getString(R.string.兑换好评提示语), TextUtils.isEmpty(Config.rewardPointsNumber) ? "10" : Config.rewardPointsNumber));
            binding.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                window.dismiss();

                // 跳转应用市场详情页
                boolean is = MarketUtils.launchAppDetail(BaiGuoTongApplication.getInstance(), "com.mirevel.baiguotong", "");
                leaveTime = System.currentTimeMillis(); // 记录跳转页面的时间点
                if (!is) {
                    Config.needShowMarketScore = false; // 跳转失败，不再请求好评
                }
            });
            binding.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                Config.needShowMarketScore = false; // 取消后不再请求好评
                window.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The flag is set before inflating, so a popup that fails to build still blocks later calls.
     * Cancel here only dismisses and leaves Config.needShowMarketScore as it is.
     */
    public void showEvaluation2(View view) {
        if (hasShowEvaluation) return;
        hasShowEvaluation = true;
        View binding = LayoutInflater.from(view.getContext()).inflate(R.layout.ppw_evaluation, null);
        try {
            PopupWindow window = PopupWindowUtils.getPopupWindowInCenter(binding, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, view);
            TextView tvContent = binding.findViewById(R.id.tv_content);
            tvContent.setText(String.format(view.getContext().getString(R.string.好评提示语), TextUtils.isEmpty(Config.rewardPointsNumber) ? "10" : Config.rewardPointsNumber));
            binding.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                window.dismiss();

                // 跳转应用市场详情页
                boolean is = MarketUtils.launchAppDetail(BaiGuoTongApplication.getInstance(), "com.mirevel.baiguotong", "");
                leaveTime = System.currentTimeMillis(); // 记录跳转页面的时间点
                if (!is) {
                    Config.needShowMarketScore = false; // 跳转失败，不再请求好评
                }
            });
            binding.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                window.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static BaiGuoTongApplication getInstance() {
        return instance;
    }

    public static String getOaid() {
        return oaid;
    }

    public static void initOaid(boolean policy) {

    }


    /**
     * Updates only the in-memory value; onCreate on the next launch reads the oaid from
     * preferences again.
     */
    public static void setOaid(String oaid) {
        BaiGuoTongApplication.oaid = oaid;
    }
    /**
     * Returns the current session; sessions obtained before the last setupDataBase call have a
     * closed database.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public void setOnCancleClickListener(OnCancleClickListener onCancleClickListener) {
        this.onCancleClickListener = onCancleClickListener;
    }
}
