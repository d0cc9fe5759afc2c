/*
 * Base activity that the app's screens extend, covering setup, connectivity tracking, popups and
 * teardown. On creation it styles the status bar and registers with the application's activity
 * list and the network-change listener set. It also caches the current user's fields and
 * IP-derived location, and hands that location to ForwardMsg. While running, onNetChange keeps
 * availableNetwork and Config.availableNetwork in step, and onResume may open the incoming-call
 * translation screen. It offers click throttles that share one lastClickTime, one reusable
 * PopupWindow slot for wait and tip popups, and a loading popup and message dialog built on first
 * use. On destroy it closes those, asks the gateway to release any open serviceContextId with
 * bounded retries, and unregisters from EventBus, the application and the listener set.
 */
package com.mirevel.baiguotong.modules.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.login.LoginManage;
import com.mirevel.baiguotong.databinding.PpwTipsBinding;
import com.mirevel.baiguotong.dialogs.MsgDialog;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.listen.AsrListenerActivity;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.voip.event.ErrorType;
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent;
import com.mirevel.baiguotong.modules.voip.impl.LinPhoneImpl;
import com.mirevel.baiguotong.modules.voip.ui.DialTranslateActivity;
import com.mirevel.baiguotong.socket.net.NetStateChangeReceiver;
import com.mirevel.baiguotong.socket.net.NetworkType;
import com.mirevel.baiguotong.socket.net.NetworkUtil;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.user.activity.HardwareSettingActivity;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.ForwardMsg;
import com.mirevel.baiguotong.utils.LogSaveManager;
import com.mirevel.baiguotong.utils.MultiLanguageUtil;
import com.mirevel.baiguotong.utils.PlayVoiceUtil;
import com.mirevel.baiguotong.utils.SharePre;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity implements NetStateChangeReceiver.NetEvent {
    /**
     * TAG and tag both hold the runtime class's fully qualified name, so a subclass logs under its
     * own name.
     */
    public String TAG = getClass().getName();
    protected String tag = this.getClass().getName();
    public Context mContext;
    /**
     * Filled in onCreate from UserUtils.getCurrent(); token and accessToken receive the same
     * value.
     */
    protected String username, uid, accessToken, token;
    protected String mobile, country;
    /**
     * Set to true only when the login type is "Anonymous"; nothing in this class sets it back to
     * false.
     */
    protected boolean isTestUser;
    protected String longitude, latitude;
    public User currentUser;

    protected SharePre sharePre;
    /**
     * Starts true, is recomputed from a direct network query in onCreate, then follows onNetChange
     * callbacks.
     */
    protected boolean availableNetwork = true;


    /**
     * Returns the cached flag and does not probe the network; when the flag is false it also shows
     * a long toast, so callers can use it as a one-line guard before a request.
     */
    public boolean isAvailableNetwork() {
        if (!availableNetwork) {
            Toast.makeText(this, R.string.网络异常, Toast.LENGTH_LONG).show();
        }
        return availableNetwork;
    }

    /**
     * One timestamp shared by every fast-click variant, so a tap accepted by one of them restarts
     * the window for all the others.
     */
    protected long lastClickTime;
    public LanguageData fromLanData, toLanData;
    /**
     * Single popup slot shared by every getWaitPPW and getTipsPPW variant: building a new popup
     * dismisses the one showing here, and dismissPPW closes whatever is stored.
     */
    protected PopupWindow waitPPW;

    /**
     * Window in milliseconds used only by fastClick(); a subclass may assign a different value.
     */
    protected long timeInterval = 2500;//默认2.5s

    //如果短时间内双击则返回true, 否则false
    protected boolean fastClick() {
        // Example with the default 2500 ms: after an accepted tap at t=0, a tap at t=1000 gives
        // 1000 < 2500, so it is rejected with a toast and lastClickTime stays 0. A tap at t=2600
        // is accepted and becomes the new reference, so rejected taps never extend the window.
        if (System.currentTimeMillis() - lastClickTime < timeInterval) {
            ToastUtil.showShort(this, R.string.请不要频繁点击);
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    protected boolean fastLongClick() {
        // Same check as fastClick() but with a fixed 10-second window.
        if (System.currentTimeMillis() - lastClickTime < 10000) {
            ToastUtil.showShort(this, R.string.请不要频繁点击);
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }


    protected boolean fastClickLong() {
        // Same check with a fixed 3.5-second window.
        if (System.currentTimeMillis() - lastClickTime < 3500) {
            ToastUtil.showShort(this, R.string.请不要频繁点击);
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    protected boolean fastClick(long timeInterval) {
        // The parameter shadows the field, so the caller's window is used and timeInterval itself
        // is left unchanged.
        if (System.currentTimeMillis() - lastClickTime < timeInterval) {
            ToastUtil.showShort(this, R.string.请不要频繁点击);
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    protected boolean shouldShowSuiteFragment = false;

    public String mSceneId;
    public LxService mLxService;
    /**
     * 为true时，onResume中不跳转来电翻译界面
     */
    protected boolean inCallIn = false;

    /**
     * 设置默认状态栏透明
     */
    protected boolean setBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate reads setBar before anything else, so a subclass must set it in a field
        // initializer or constructor. When it is false, only the light-status-bar flag is applied,
        // and that replaces any other system UI flags.
        if (setBar) {
            setStatusBar();
        } else {
            // 设置状态栏黑色字体图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy; likewise the listener registration is paired
        // with removeListener.
        BaiGuoTongApplication.addActivity(this);
        // The initial state comes from a direct query, and later changes arrive through
        // onNetChange; both paths also write Config.availableNetwork as a global copy.
        availableNetwork = NetworkUtil.getNetworkType(this) != NetworkType.NETWORK_NO;
        NetStateChangeReceiver.addListener(this);
        Log.d("网络变化", "AAA-->BaseActivity onCreate;;" + availableNetwork);
        Config.availableNetwork = availableNetwork;
        // mContext is this activity itself; onResume inspects its class name.
        mContext = this;
        //获取当前用户信息
        currentUser = UserUtils.getCurrent();
        // The User returned by UserUtils.getCurrent() is dereferenced with no null check, so this
        // code needs a non-null user object even before login.
        username = currentUser.getUserName();
        uid = currentUser.getUid();
        mobile = currentUser.getMobile();
        token = currentUser.getAccessToken();
        if ("Anonymous".equals(currentUser.getLoginType())) {
            isTestUser = true;
        }
        accessToken = currentUser.getAccessToken();
        // Login preferences are kept in the private "login_info" file.
        sharePre = new SharePre(BaseActivity.this, "login_info", MODE_PRIVATE);

        country = LoginManage.INSTANCE.getCountryIp();
        longitude = LoginManage.INSTANCE.longitudeIp();
        latitude = LoginManage.INSTANCE.latitudeIp();
        //初始化转发信息中的位置数据
        ForwardMsg.getInstance().init(country, longitude, latitude);
        Log.d("切换屏幕", "AAA-->BaseActivity onCreate aa");
    }

    private void setStatusBar() {
        // Clears the translucent flag and lets the window draw the bar in bg_color.
        Window window = getWindow();
        // 移除半透明状态栏flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置statusbar颜色
        window.setStatusBarColor(getResources().getColor(R.color.bg_color));
        // STATUS_BAR_VISIBLE is 0, so this clears every system UI flag before
        // setDarkStatusWhite(true) adds the light-status-bar bit back.
        window.getDecorView().setSystemUiVisibility(View.STATUS_BAR_VISIBLE);
        // When this runs from onCreate before a content view is set, the content root may have no
        // child yet, hence the null check before the insets change.
        ViewGroup rootView = (ViewGroup) window.findViewById(android.R.id.content);
        //这个fixCommonCard是你最外层布局的viewgroup
        View fixCommonCard = rootView.getChildAt(0);
        if (fixCommonCard != null) {
            ViewCompat.setFitsSystemWindows(fixCommonCard, false);
            ViewCompat.requestApplyInsets(fixCommonCard);
        }
        setDarkStatusWhite(true);
    }

    /**
     * 设置状态栏的黑色字体和图标
     */
    public void setDarkStatusWhite(boolean bDark) {
        Window window = getWindow();
        //获取当前界面可见效果
        View decorView = window.getDecorView();
        if (decorView != null) {

            // Reads the current flags and flips only the light-status-bar bit, keeping the others:
            // true gives dark icons on a light bar, false gives light icons.
            int vis = decorView.getSystemUiVisibility();
            if (bDark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            //设置当前界面可见效果
            decorView.setSystemUiVisibility(vis);
        }
    }

    // 重写attachBaseContext，用于软件切换语言
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets MultiLanguageUtil apply the app's chosen locale to
        // resources before the activity inflates anything.
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase));
    }

    protected void Toasters(String str) {
        // Uses the application context, so the toast does not hold on to this activity.
        Toast.makeText(this.getApplicationContext(), str, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("connect_network");

        // The class-name substring tests skip the MQTT offline check on the login and splash
        // screens, and also on any other activity whose class name contains those words.
        if (!mContext.getClass().getName().contains("LoginActivity") && !mContext.getClass().getName().contains("SplashActivity")) {
            MQTTHelper.getInstance().offlineCheck();
        }
        super.onResume();

        try {
            // Unless a subclass sets inCallIn, any screen resumed during an incoming call opens
            // DialTranslateActivity. The start goes through the application context, which is why
            // FLAG_ACTIVITY_NEW_TASK is added. The backend-translation flag is set first, and
            // exceptions are caught so that onResume still completes.
            if (!inCallIn && LinPhoneImpl.getInstance().isCallin()) {
                Intent intent = new Intent(BaiGuoTongApplication.getInstance(), DialTranslateActivity.class);
                Config.VoIP_TRANSLATE_BY_BACKEND = true;
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "Incoming");
                BaiGuoTongApplication.getInstance().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("切换屏幕", "AAA-->BaseActivity  onResume");

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the popup does not outlive the finishing window.
        dismissPPW();
    }

    @Override
    protected void onDestroy() {
        // Popups and the dialog are closed while the window still exists, then the service context
        // release is sent. EventBus is unregistered only if a subclass registered this activity.
        dismissPPW();
        dismissMsg();
        releaseContextId();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        BaiGuoTongApplication.removeActivity(this);
        super.onDestroy();
        NetStateChangeReceiver.removeListener(this);
    }

    /**
     * 标题返回按钮点击事件处理
     *
     * @param view
     */
    public void onClickBack(View view) {
        Log.d("返回参数", "BBB");
        finish();
    }

    private LoadingPopupView loadingPopup;

    @Override
    public void onNetChange(boolean connected) {
        // The "restored" toast appears only on a false-to-true change. Every disconnect callback
        // shows a toast and posts StopCaptureTranslateEvent so that capture and translation in
        // progress can stop.
        if (connected) {
            if (!availableNetwork) {
                ToastUtil.showLong(this, R.string.网络已恢复);
            }
            availableNetwork = true;
            Config.availableNetwork = true;
        } else {
            availableNetwork = false;
            Config.availableNetwork = false;
            ToastUtil.showLong(this, R.string.网络异常);
            EventBus.getDefault().post(new StopCaptureTranslateEvent(ErrorType.ERR_RECONNECT_MULTIPLE));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //当前界面不是语音录入界面，暂停播放语音合成服务
        if (!(this instanceof AsrListenerActivity) && !(this instanceof HardwareSettingActivity)) {
            PlayVoiceUtil.getInstance().stop();
        }
    }


    /***
     * 缓存服务日志
     */

    protected void saveServiceLog(String log) {
        // Logs are saved only while a service context is open, keyed by its id.
        if (!TextUtils.isEmpty(serviceContextId))
            LogSaveManager.saveLog(serviceContextId, log);
    }

    /**
     * Id of an open billing service context; while it is non-empty, onDestroy sends a release
     * request to the gateway.
     */
    protected String serviceContextId;

    protected void releaseContextId() {
        if (TextUtils.isEmpty(serviceContextId)) return;
        Map<String, Object> param = new HashMap();
        param.put("contextId", serviceContextId);
        param.put("endTime", SystemUtil.formatDate(System.currentTimeMillis()));
        // The id and end time are copied into locals before the async call, so the retry path
        // sends exactly the same values even if the field later changes.
        String contextId = serviceContextId;
        String endTime = SystemUtil.formatDate(System.currentTimeMillis());
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "statistic/billing/releaseServiceContext", param, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.d("过期处理-->", "e==" + e.getMessage());
                // A transport error hands off to the retry overload; a response that is not ok()
                // leaves serviceContextId set and is not retried.
                releaseContextId(contextId, endTime);
            }

            @Override
            public void onResponse(BaseData<Object> response) {
                Log.d("过期处理-->", new Gson().toJson(response));
                if (response != null && response.ok()) {
                    // The field is cleared only after the gateway reports success.
                    serviceContextId = null;
                }
            }
        });
    }

    /**
     * Retry counter shared by all release chains of this activity; nothing resets it after a
     * success.
     */
    private int times = 0;

    /**
     * Each retry is sent straight from the error callback, with no delay, and carries the original
     * end time.
     */
    private void releaseContextId(String contextId, String endTime) {
        Log.i("releaseContextId", "releaseContextId: 再次释放= " + serviceContextId);
        if (TextUtils.isEmpty(contextId)) return;
        Map<String, Object> param = new HashMap();
        param.put("contextId", contextId);
        param.put("endTime", endTime);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "statistic/billing/releaseServiceContext", param, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("TAG releaseContextId", "onError: " + e);
                // While online, each error counts toward the limit; while offline the counter
                // drops to 0, so failures during an outage keep retrying. Example: from 0 with the
                // network up, errors raise times to 1, 2 and 3, each retrying; the next error
                // makes it 4 and the chain stops.
                if (availableNetwork) {
                    times++;
                } else {
                    times = 0;
                }
                if (times < 4) {
                    releaseContextId(contextId, endTime);
                }
            }

            @Override
            public void onResponse(BaseData<Object> response) {
                Log.i("TAG releaseContextId", "onResponse: " + response);
            }
        });
    }

    public PopupWindow getWaitPPW() {
        // A finishing activity receives a fresh PopupWindow that is not stored, so callers need no
        // null check and waitPPW is left as it was.
        if (isFinishing()) return new PopupWindow();

        View layout = LayoutInflater.from(this).inflate(R.layout.voip_ppw_wait, null);
        TextView tvTips = layout.findViewById(R.id.tv_tips);
        tvTips.setText(R.string.请稍等);

        if (waitPPW != null && waitPPW.isShowing()) waitPPW.dismiss();
        // MATCH_PARENT in both dimensions plus focusable=true makes the popup cover the screen and
        // take touches and the back key.
        waitPPW = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        return waitPPW;
    }

    protected PopupWindow getWaitPPW(String tips) {
        if (isFinishing()) return new PopupWindow();

        View layout = LayoutInflater.from(this).inflate(R.layout.voip_ppw_wait, null);
        TextView tvTips = layout.findViewById(R.id.tv_tips);
        tvTips.setText(tips);

        if (waitPPW != null && waitPPW.isShowing()) waitPPW.dismiss();
        waitPPW = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        return waitPPW;
    }

    /**
     * Single-button variant: the confirm button is hidden, and cancel, labelled cancelStr, only
     * closes the popup.
     */
    protected PopupWindow getTipsPPW(String title, String tips, String cancelStr) {
        if (isFinishing()) return new PopupWindow();

        PpwTipsBinding binding = PpwTipsBinding.inflate(getLayoutInflater());

        if (!TextUtils.isEmpty(title)) binding.tvTitle.setText(title);
        binding.tvContent.setText(tips);

        binding.tvSure.setVisibility(View.GONE);
        binding.tvCancel.setText(cancelStr);

        binding.tvCancel.setOnClickListener((v) -> {
            dismissPPW();
        });

        binding.tvSure.setOnClickListener((v) -> {
            dismissPPW();
        });
        if (waitPPW != null && waitPPW.isShowing()) waitPPW.dismiss();
        waitPPW = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        return waitPPW;
    }

    /**
     * Both buttons close the popup and then call the same listener, which can tell them apart by
     * the view passed in; the listener must not be null.
     */
    protected PopupWindow getTipsPPW(String title, String tips, final View.OnClickListener onClickListener) {
        if (isFinishing()) return new PopupWindow();

        PpwTipsBinding binding = PpwTipsBinding.inflate(getLayoutInflater());

        if (!TextUtils.isEmpty(title)) binding.tvTitle.setText(title);
        binding.tvContent.setText(tips);

        binding.tvCancel.setOnClickListener((v) -> {
            dismissPPW();
            onClickListener.onClick(v);
        });

        binding.tvSure.setOnClickListener((v) -> {
            dismissPPW();
            onClickListener.onClick(v);
        });
        if (waitPPW != null && waitPPW.isShowing()) waitPPW.dismiss();
        waitPPW = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        return waitPPW;
    }

    /**
     * Only the confirm button is shown, and its listener may be null. A tap on the background
     * closes the popup only when successTips is true; otherwise such taps do nothing.
     */
    protected PopupWindow getTipsPPW(String title, String tips, String oneBtText, final View.OnClickListener onClickListener, boolean successTips) {
        if (isFinishing()) return new PopupWindow();

        PpwTipsBinding binding = PpwTipsBinding.inflate(getLayoutInflater());

        if (!TextUtils.isEmpty(title)) binding.tvTitle.setText(title);
        binding.tvContent.setText(tips);

        binding.tvCancel.setVisibility(View.GONE);
        binding.viewLine.setVisibility(View.GONE);
        binding.tvSure.setText(oneBtText);
        binding.tvSure.setOnClickListener((v) -> {
            dismissPPW();
            if (onClickListener != null)
                onClickListener.onClick(v);
        });

        binding.reLaPp.setOnClickListener((v) -> {
            if (successTips) {
                dismissPPW();
            }
        });

        if (waitPPW != null && waitPPW.isShowing()) waitPPW.dismiss();
        waitPPW = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        return waitPPW;
    }

    protected PopupWindow getTipsPPW(String title, String tips, String oneBtText, String twoBtText, final View.OnClickListener onClickListener) {
        if (isFinishing()) return new PopupWindow();

        PpwTipsBinding binding = PpwTipsBinding.inflate(getLayoutInflater());

        if (!TextUtils.isEmpty(title)) binding.tvTitle.setText(title);
        binding.tvContent.setText(tips);
        // Button labels are replaced only when the text is non-empty; otherwise the layout's own
        // labels stay.
        if (!TextUtils.isEmpty(oneBtText)) binding.tvCancel.setText(oneBtText);
        if (!TextUtils.isEmpty(twoBtText)) binding.tvSure.setText(twoBtText);

        binding.tvCancel.setOnClickListener((v) -> {
            dismissPPW();
            onClickListener.onClick(v);
        });
        binding.tvSure.setOnClickListener((v) -> {
            dismissPPW();
            onClickListener.onClick(v);
        });
        if (waitPPW != null && waitPPW.isShowing()) waitPPW.dismiss();
        waitPPW = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        return waitPPW;
    }

    /**
     * The cancel button is hidden, so in practice only the confirm button, labelled twoBtText,
     * closes the popup and calls the listener.
     */
    protected PopupWindow getTipsPPW(String title, String tips, String twoBtText, final View.OnClickListener onClickListener) {
        if (isFinishing()) return new PopupWindow();

        PpwTipsBinding binding = PpwTipsBinding.inflate(getLayoutInflater());

        if (!TextUtils.isEmpty(title)) binding.tvTitle.setText(title);
        binding.tvContent.setText(tips);

        binding.tvCancel.setVisibility(View.GONE);
        binding.tvSure.setText(twoBtText);

        binding.tvCancel.setOnClickListener((v) -> {
            dismissPPW();
            onClickListener.onClick(v);
        });

        binding.tvSure.setOnClickListener((v) -> {
            dismissPPW();
            onClickListener.onClick(v);
        });
        if (waitPPW != null && waitPPW.isShowing()) waitPPW.dismiss();
        waitPPW = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        return waitPPW;
    }

    /**
     * Cancel only closes the popup; only confirm calls the listener.
     */
    public PopupWindow getTipsPPW(String tips, final View.OnClickListener onClickListener) {
        if (isFinishing()) return new PopupWindow();

        PpwTipsBinding binding = PpwTipsBinding.inflate(getLayoutInflater());

        binding.tvContent.setText(tips);

        binding.tvCancel.setOnClickListener((v) -> {
            dismissPPW();
        });

        binding.tvSure.setOnClickListener((v) -> {
            dismissPPW();
            onClickListener.onClick(v);
        });
        if (waitPPW != null && waitPPW.isShowing()) waitPPW.dismiss();
        waitPPW = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        return waitPPW;
    }

    /**
     * Cancel calls onClickListener1 and confirm calls onClickListener2, each after the popup is
     * closed.
     */
    protected PopupWindow getTipsPPW(String tips, final View.OnClickListener onClickListener1, final View.OnClickListener onClickListener2) {
        if (isFinishing()) return new PopupWindow();

        PpwTipsBinding binding = PpwTipsBinding.inflate(getLayoutInflater());

        binding.tvContent.setText(tips);

        binding.tvCancel.setOnClickListener((v) -> {
            dismissPPW();
            onClickListener1.onClick(v);
        });

        binding.tvSure.setOnClickListener((v) -> {
            dismissPPW();
            onClickListener2.onClick(v);
        });
        if (waitPPW != null && waitPPW.isShowing()) waitPPW.dismiss();
        waitPPW = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        return waitPPW;
    }

    public void dismissPPW() {
        // The field is not cleared, so later calls simply dismiss the same, possibly already
        // closed, popup again.
        if (waitPPW != null) {
            waitPPW.dismiss();
        }
    }

    public void showLoading() {
        showLoading(getString(R.string.loading_in), true);
    }

    public void showLoading(String info) {
        showLoading(info, true);
    }

    public void showLoading(String info, Boolean backCancel) {
        // The popup is built once per activity, so backCancel takes effect only on the first call;
        // later calls only update the title when info is non-null. Example: showLoading("A",
        // false) then showLoading("B", true) shows "B" with the back key still unable to close it.
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(this)
                    .isCenterHorizontal(true) //是否与中心对齐
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(backCancel)
                    .asLoading(info, R.layout.xpopup_center_impl_loading, LoadingPopupView.Style.Spinner);
        } else {
            if (info != null)
                loadingPopup.setTitle(info);
        }
        // Shown only if not already visible, so repeated calls do not stack popups.
        if (!loadingPopup.isShow()) {
            loadingPopup.show();
        }
    }

    public void hideLoad() {
        // Does nothing when the loading popup was never created or is not showing.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.smartDismiss();
        }
    }

    protected void hideSoftKeyboard(View view) {
        SystemUtil.hideSoftKeyboard(this, view);
    }

    private MsgDialog msgDialog;

    public MsgDialog showMsg(String msg) {
        // One MsgDialog per activity is reused: each call replaces the message and shows it again,
        // and the dialog is returned so callers can adjust it further.
        if (msgDialog == null) {
            msgDialog = new MsgDialog(this);
        }
        msgDialog.setMsg(msg);
        msgDialog.show();
        return msgDialog;
    }

    public void dismissMsg() {
        if (msgDialog != null) {
            msgDialog.dismiss();
        }
    }

}
