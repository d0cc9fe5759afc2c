/*
 * A process-wide singleton that subscribes itself to the default EventBus and turns app events
 * into activity launches, toasts, SIP re-registration, MQTT message handling and a foreground
 * notification. init must run before any event arrives, because every handler launches activities
 * or reads resources through the context it stores. release stops delivery. Handlers run on
 * different EventBus threads: session expiry, errors and the notification run on the main thread,
 * MQTT messages on a background thread, call-in and notification clicks on async threads. Launches
 * set FLAG_ACTIVITY_NEW_TASK because the stored context need not be an activity.
 */
package com.mirevel.baiguotong.utils;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.lx.mqttlib.mqtt_service.MqttService;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.event.GetTokenEvent;
import com.mirevel.baiguotong.modules.data.event.GoAccountEvent;
import com.mirevel.baiguotong.modules.data.event.LoginEvent;
import com.mirevel.baiguotong.modules.data.event.MqttEvent;
import com.mirevel.baiguotong.modules.data.event.NetChangeEvent;
import com.mirevel.baiguotong.modules.data.event.NetQualityEvent;
import com.mirevel.baiguotong.modules.data.event.NetSpeedEvent;
import com.mirevel.baiguotong.modules.data.event.NotificationEvent;
import com.mirevel.baiguotong.modules.data.event.StartChoiceLanguageEvent;
import com.mirevel.baiguotong.modules.data.event.StartLoginActivityEvent;
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity;
import com.mirevel.baiguotong.modules.im.event.ErrorEvent;
import com.mirevel.baiguotong.modules.im.event.OtherLoginEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.mqtt.MqttMessageHandler;
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity;
import com.mirevel.baiguotong.modules.login.SplashActivity;
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.voip.event.CallInNotifyEvent;
import com.mirevel.baiguotong.modules.voip.impl.LinPhoneImpl;
import com.mirevel.baiguotong.modules.voip.ui.fragment.IncomingFragment;

import kotlin.random.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.linphone.LinphoneService;

public class EventUtils {
    final String mChannelId = "MqttServiceChannelId";
    private static final String TAG = "EventUtils";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile EventUtils mInstance;
    private EventUtils() {
    }
    private Context mContext;
    /**
     * The unlocked null check skips locking once the instance exists. The second check inside the
     * lock stops two threads that both saw null from each building one.
     */
    public static EventUtils getInstance(){
        if(mInstance == null){
            synchronized (EventUtils.class){
                if(mInstance == null){
                    mInstance = new EventUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Stores the context every handler uses, then subscribes. EventBus throws if the same object
     * is registered twice, so call this once per release.
     */
    public void init(Context context){
        mContext = context;
        EventBus.getDefault().register(this);
    }
    /**
     * After this no handler receives events. The stored context is kept.
     */
    public void release(){
        EventBus.getDefault().unregister(this);
    }
    /**
     * No thread mode is given, so it runs on the posting thread. It loads the video-call language
     * data and opens the chooser from the callback without using the returned list.
     */
    @Subscribe
    public void onStartChoiceLanguageEvent(StartChoiceLanguageEvent mEvent) {
        LanguageDataDaoUtil.getInstance().getLanguageByService(LxService.IMVIDEOCALLER, languageBeans -> startLanguageChoice(mEvent));
    }

    /**
     * "type" is "FROM" when the event's from flag is set, otherwise "TO". The chooser kind is the
     * interphone service id, not the service queried by the caller. Any failure to start the
     * activity is logged and swallowed.
     */
    private void startLanguageChoice(StartChoiceLanguageEvent mEvent){
        try {
            Intent toSeniorLanguageSettingActivity = new Intent();
            toSeniorLanguageSettingActivity.setClass(mContext, LanguageChoiceActivity.class);
            toSeniorLanguageSettingActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            toSeniorLanguageSettingActivity.putExtra("type", mEvent.from ? "FROM" : "TO").putExtra("languageChoiceType", LxService.INTERPHONE.id());
            mContext.startActivity(toSeniorLanguageSettingActivity);
        } catch (Exception e) {
            Log.i(TAG, "onStartChoiceLanguageEvent: error = " + e);
        }
    }

    /**
     * Runs on the posting thread. NEW_TASK lets the launch work from an application context.
     */
    @Subscribe
    public void onGoAccountEvent(GoAccountEvent event) {
        mContext.startActivity(new Intent(mContext, MyAccountPayActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Subscribe
    public void onStartLoginActivityEvent(StartLoginActivityEvent event) {
        SkipPageUtils.INSTANCE.skipLogin2Params(mContext);
    }
    /**
     * Runs on the main thread because it shows a toast. The repeatLogin flag picks between the
     * "logged in elsewhere" and "login expired" messages before capture is ended and the login
     * screen opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        if (event != null) {
            ToastUtil.showLong(mContext,event.repeatLogin?R.string.账号在其他地方登录:R.string.登录已过期);
            Log.d("过期处理-->","000");
            BaiGuoTongApplication.finishCapture();
            SkipPageUtils.INSTANCE.skipLogin2Params(mContext);
        }
    }

    /**
     * Unlike the LoginEvent handler, this first clears the MQTT cache and stored user data, so the
     * login screen starts without the old session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtherLoginEvent(OtherLoginEvent loginEvent) {
        MQTTHelper.getInstance().clearCache();
        UserUtils.clear("");
        ToastUtil.showLong(mContext, R.string.账号在其他地方登录);
        Log.d("过期处理-->","111");
        SkipPageUtils.INSTANCE.skipLogin2Params(mContext);
    }
    /**
     * The call's minutes, session and caller are written to static fields on IncomingFragment
     * before any re-registration, so the incoming screen can read them. ASYNC keeps login off the
     * main and posting threads.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onCallInNotify(CallInNotifyEvent event) {
        IncomingFragment.minute = event.getMinute();
        IncomingFragment.sessionId = event.getSession();
        IncomingFragment.callerId = event.getCallerId();
        // Re-register with linphone when asked to, or when the service or its listener is gone
        if(event.isReLogin() || !LinphoneService.isReady() || !LinPhoneImpl.getInstance().isHasListener()) {
            Log.i("电话翻译","接听 --onCallInNotify: 再次注册 linphonService 是否存活 "+LinphoneService.isReady());
            LinPhoneImpl.getInstance().login();
        }
        Log.i(TAG, "mqtt onCallInNotify: " + event);
    }


    /**
     * Maps the push type to a launch target. For example, "calling" opens the home screen on page
     * 1 with the sender id and extra JSON, and "addFriend" opens page 1 with no sender. Any type
     * not listed, including null, is handled the same way as "message".
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onNotificationClick(NotificationEvent event) {
        Log.d("推送信息", "onNotificationClick-->" + event.getType());
        String json = event.getType();
        String fromId = event.getFromId();
        if ("message".equals(json)) {
            Intent intent = new Intent(BaiGuoTongApplication.getInstance(), NewMainHomeActivity.class);
            intent.putExtra("type", "message")
                    .putExtra("page", 1)
                    .putExtra("push", true)
                    .putExtra("fromId", fromId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else if ("addFriend".equals(json)) {
            mContext.startActivity(new Intent(mContext, NewMainHomeActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("type", "addFriend")
                    .putExtra("page", 1));
        } else if ("callin".equals(json)) {
            mContext.startActivity(new Intent(mContext, NewMainHomeActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("type", "callin")
                    .putExtra("page", 0));
        } else if ("calling".equals(json)) {
            Intent intent = new Intent(BaiGuoTongApplication.getInstance(), NewMainHomeActivity.class);
            intent.putExtra("type", "calling")
                    .putExtra("page", 1)
                    .putExtra("push", true)
                    .putExtra("fromId", fromId)
                    .putExtra("extraJson", event.getExtraJson());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else if ("exchange".equals(json)) {
            Intent t = new Intent();
            t.setClassName(mContext.getPackageName(),
                    NewMainHomeActivity.class.getName()
            );
            // resolveActivity returns null when no installed activity matches the explicit
            // component. In that case the splash screen is opened with the same type and page 3
            // instead of the home screen.
            PackageManager pm = mContext.getPackageManager();
            ResolveInfo info = pm.resolveActivity(t, 0);
            if (info == null) {
                Intent intent = new Intent(mContext, SplashActivity.class)
                        .putExtra("type", "exchange")
                        .putExtra("page", 3);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Log.d("进入欢迎页", "SplashActivity---onNotificationClick exchange");
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, NewMainHomeActivity.class)
                        .putExtra("type", "exchange")
                        .putExtra("page", 3);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(mContext, NewMainHomeActivity.class)
                    .putExtra("type", "message")
                    .putExtra("page", 1)
                    .putExtra("push", true)
                    .putExtra("fromId", fromId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }


    /**
     * BACKGROUND mode delivers on the poster's thread when that is not the main thread, otherwise
     * on EventBus's single background thread. Messages are therefore handled off the main thread.
     * Null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMqttEvent(MqttEvent event) {
        if (event != null) {
            Log.d("测试MQTT-->","onMqttEvent 接受消息topic-->"+
                event.topic+";;message-->"+event.message);
            MqttMessageHandler.handleMessage(event.topic,event.message);
        }
    }

    /**
     * Shows the error text through the error-code helper on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError(ErrorEvent event) {
        ErrorCodesUtil.getInstance().showShotErrorCode(event.getMsg(),mContext);
    }

    /**
     * Subscribes to MqttService objects posted on the bus and makes the posted service a
     * foreground service with a silent, low-importance channel. On Android 13 and later, without
     * POST_NOTIFICATIONS granted, it returns before startForeground is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(MqttService service) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Intent nfIntent = new Intent(mContext, NewMainHomeActivity.class);
        nfIntent.putExtra("Notification", true);
        nfIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // on each call. FLAG_IMMUTABLE stops the notification's receiver from altering the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 1, nfIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Log.i(TAG, "createNotification: ");
        // createNotificationChannel with an id that already exists only updates the name and
        // description, so repeated calls do not create duplicate channels.
        NotificationChannel notificationChannel = new NotificationChannel("MqttServiceChannelId", "MQTT", NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        notificationChannel.setDescription("mqtt");
        notificationChannel.setLightColor(Color.GREEN);
        notificationChannel.setName("mqtt");
        notificationChannel.setSound(null, null);
        notificationChannel.enableVibration(false);
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification.Builder builder = new Notification.Builder(mContext).setChannelId("MqttServiceChannelId");
        builder.setContentTitle("iTourTranslator");
        builder.setContentText(mContext.getResources().getString(R.string.微聊));
        builder.setDefaults(Notification.DEFAULT_ALL);


        builder.setAutoCancel(true);
        builder.setShowWhen(true);
        builder.setSmallIcon(R.drawable.notify);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // The notification id is drawn from 1 to 9999, since the upper bound is exclusive. It is
        // never 0, which startForeground does not accept.
        service.startForeground(Random.Default.nextInt(1, 10000), notification);
    }

    @Subscribe
    public void onGetTokenEvent(GetTokenEvent event){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChangeEvent(NetChangeEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetQualityEvent(NetQualityEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetSpeedEvent(NetSpeedEvent event) {
    }
}
