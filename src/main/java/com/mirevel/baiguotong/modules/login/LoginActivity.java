/*
 * Drives the account login screen: it checks the typed account and password, sorts the account
 * into phone or email, and posts a login request to the gateway. A WeChat code arriving over
 * EventBus takes the same request path. A good response goes through loginSuccess, which stores
 * the token and user, starts the MQTT session, applies the user's preference JSON and opens either
 * the mobile-binding screen or the home screen. A broadcast receiver registered in init handles a
 * close or error broadcast; saveData parses its JSON message into resultCode and resultMsg before
 * the receiver reads them. EventBus and that receiver live from init to onDestroy, and the network
 * receiver lives from onResume to onPause.
 */
package com.mirevel.baiguotong.modules.login;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.broadcast.NetWorkStateReceiver;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.login.LoginManage;
import com.mirevel.baiguotong.databinding.ActivityLoginBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.country.CountryActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.Country;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.event.FinishActivityEvent;
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity;
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.ui.model.AutoAddFriend;
import com.mirevel.baiguotong.modules.login.bean.WeChatCode;
import com.mirevel.baiguotong.modules.voip.utils.SubscribeUtil;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LogSaveManager;
import com.mirevel.baiguotong.utils.MD5Util;
import com.mirevel.baiguotong.utils.PermissionDialog;
import com.mirevel.baiguotong.utils.RegisterDialogUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseBindingActivity<ActivityLoginBinding> implements View.OnFocusChangeListener {

    private Context mContext;
    /**
     * Both action strings must match the ones added to the IntentFilter in
     * registerBroadcastReceiver, or onReceive never sees them.
     */
    private final String ACTION_NAME = "CLOSE_LOGIN";// 关闭界面广播
    private final String ACTION_NAME_ERROR = "ERROR_LOGIN";
    /**
     * Filled by saveData from each close broadcast; the receiver treats "0" as success. The
     * initial values only last until the first broadcast is parsed.
     */
    private String resultCode = "";
    private String resultMsg = "1";
    /**
     * Handles the two actions registered in registerBroadcastReceiver. For the close action it
     * first calls saveData, so resultCode and resultMsg reflect this message before they are
     * tested.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_NAME)) {
                String Msg = intent.getStringExtra("Msg");
                saveData(Msg);
                Log.d("registerUser", "Msg:" + Msg);
                // On success, the trimmed account and password are stored in sharePre under
                // "username" and "password", committed, and the home screen replaces this one. On
                // failure, a toast is shown only while loginType is still "first", and the screen
                // stays open.
                if ("0".equals(resultCode)) {
                    String username = binding.editAccount.getText().toString().trim();
                    String password = binding.editPwd.getText().toString().trim();
                    ToastUtil.showShort(mContext.getApplicationContext(),
                            resultMsg);
                    sharePre.put("username", username);
                    sharePre.put("password", password);
                    sharePre.commit();
                    startActivity(new Intent(LoginActivity.this, NewMainHomeActivity.class));
                    finish();
                } else if ("first".equals(loginType)) {
                    ToastUtil.showShort(mContext.getApplicationContext(),
                            resultMsg);
                }
            }
            // The error action carries no payload and always shows the same fixed toast.
            if (action.equals(ACTION_NAME_ERROR)) {
                Toast.makeText(mContext.getApplicationContext(), "账号或密码错误",
                        Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Starts as "first"; init overwrites it with a non-empty "exit" extra, which changes whether a
     * failed close broadcast shows its message.
     */
    private String loginType = "first";
    /**
     * Click counter for the password eye: even values switch to plain text and odd values back to
     * masked. For example, the first click (0) shows the password and the second (1) hides it.
     */
    private int count = 0;
    /**
     * Full-screen wait popup built in init; every success and failure path dismisses it, and
     * onDestroy dismisses it and drops it.
     */
    private PopupWindow waitPPW;
    private ScheduledExecutorService scheduledExecutorService;
    private final String TAG = "LoginActivity";
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private final int REQUEST_CODE_ASK_WRITE_SETTINGS = 1;
    private final boolean hasChangeServer = false;
    /**
     * Set in onResume from the app_lan resource: 0 when it equals the compared label, 1 otherwise.
     * loginHttp branches on it, and both branches behave the same.
     */
    private int langState = -1;
    /**
     * Set true in onRestart and false in onResume, so the delayed relaunch in onRestart only fires
     * when no onResume has run in the meantime.
     */
    private boolean reStart = false;
    private NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Set after the network receiver is registered and checked in onPause before unregistering.
     * The unregister is also wrapped in a catch for IllegalArgumentException.
     */
    private boolean mReceiverTag = false;
    private long time;

    @Override
    protected ActivityLoginBinding createBinding() {
        // Clears the base-class flag hasLayoutTop before the binding is inflated and returned to
        // the base class.
        hasLayoutTop = false;
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        mContext = this;
        View contentView = LayoutInflater.from(this).inflate(R.layout.ppw_wait, null);
        ((TextView) contentView.findViewById(R.id.tv)).setText(R.string.正在登录);
        // The last argument makes the popup focusable, so while it is shown it takes touches over
        // the form underneath.
        waitPPW = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        initView();
        // 注册广播
        registerBroadcastReceiver();
        Intent intent = getIntent();
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("exit"))) {
            loginType = intent.getStringExtra("exit");
        }
        initClickListener();
        location();
    }

    private void initClickListener(){
        binding.loginBtn.setOnClickListener(v->loginHttp());
        //注册用户
        String content = getResources().getString(R.string.kindly_tips_content) + getResources().getString(R.string.kindly_tips_contentA);
        // Both register and forgot-password first show a consent dialog; only the agree button
        // continues, and the cancel lambda does nothing. Before leaving, the oaid is initialised
        // if none is stored in sharePre.
        binding.registerUser.setOnClickListener(v -> RegisterDialogUtil.showDialogForRegister(this, getResources().getString(R.string.温馨提示), content, true, getResources().getString(R.string.agree_to_continue), getResources().getString(R.string.取消), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(sharePre.getString("oaid", "")))
                    BaiGuoTongApplication.initOaid(false);
                Intent i = new Intent();
                i.putExtra("country", LoginActivity.this.country);
                i.setClass(LoginActivity.this, NewRegisterActivity.class);
                // type "0" opens NewRegisterActivity in registration mode with the base-class
                // country field; the forgot-password path below passes "1" and the saved login
                // city ISO instead.
                i.putExtra("type", "0");
                startActivity(i);
            }
        }, v1 -> {

        }));

        //忘记密码
        binding.forgotPassword.setOnClickListener(v -> RegisterDialogUtil.showDialogForRegister(this, getResources().getString(R.string.温馨提示), content, true, getResources().getString(R.string.agree_to_continue), getResources().getString(R.string.取消), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(sharePre.getString("oaid", "")))
                    BaiGuoTongApplication.initOaid(false);
                Intent i = new Intent();
                i.putExtra("country", LoginManage.INSTANCE.loginCityIos());
                i.setClass(LoginActivity.this, NewRegisterActivity.class);
                i.putExtra("type", "1");
                startActivity(i);
            }
        }, v12 -> {

        }));

        //清除账号密码
        binding.loginDelete.setOnClickListener(v -> {
            binding.editAccount.setText("");
            binding.editPwd.setText("");
        });

        //密码眼睛
        binding.loginEye.setOnClickListener(v->{
            if (count % 2 == 0) {
                binding.loginEye.setImageResource(R.mipmap.login_eye_on);
                binding.editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.loginEye.setImageResource(R.mipmap.login_eye_off);
                binding.editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            count++;
        });

        //关闭
        binding.imgClose.setOnClickListener(v->finish());

        //切换国家
        binding.tvCountry.setOnClickListener(v->{
            Intent i=new Intent();
            i.setClass(this,CountryActivity.class);
            // Both country labels open the same picker with request code 12, which
            // onActivityResult matches to save the chosen country.
            startActivityForResult(i, 12);
        });
        binding.tvCountryCode.setOnClickListener(v->{
            Intent i=new Intent();
            i.setClass(this,CountryActivity.class);
            startActivityForResult(i, 12);
        });
    }

    /**
     * 登录
     *
     * @param userType 账号类型
     * @param code     微信授权 code
     */
    private void login(String userName, String password, String userType, String code) {
        waitPPW.showAsDropDown(binding.setCustomer);
        Map<String, String> params = new HashMap<>();
        params.put("userAgent", "Android");
        params.put("uiLang", AppUtil.languageType);
        params.put("loginType", String.valueOf(userType));
        params.put("position", LoginManage.INSTANCE.loginPosition());
        switch (userType) {
            case "Wechat":
                params.put("authorizationCode", code);
                break;
            case "QQ":
            case "Facebook":
            case "Google":
                // Third-party types take their identity from the base-class currentUser, which
                // must already hold the openId, uid and nickname before login is called.
                params.put("openId", currentUser.getOpenId());
                params.put("userName", currentUser.getUid());
                params.put("nickname", currentUser.getNickname());
                break;
            case "Phone":
                // The country code label is put in front of the typed number. For example, "86"
                // and "13800000000" give userName "8613800000000". An empty label aborts before
                // any request is sent and dismisses the popup.
                String countryCode = binding.tvCountryCode.getText().toString();
                if (!TextUtils.isEmpty(countryCode)) {
                    params.put("userName", countryCode + userName);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.国家编号), Toast.LENGTH_LONG).show();
                    if (waitPPW != null)
                        waitPPW.dismiss();
                    return;
                }
                // The password is sent as the output of MD5Util.encrypt, never as typed.
                params.put("password", MD5Util.encrypt(password));
                break;
            case "Anonymous":
                // With no name, the device brand is sent as serialNo instead of a userName.
                if (TextUtils.isEmpty(userName)) {
                    params.put("serialNo", android.os.Build.BRAND);
                } else {
                    params.put("userName", userName);
                }
                break;
            case "Email":
                params.put("userName", userName);
                params.put("password", MD5Util.encrypt(password));
                break;
        }

        params.put("isGoogle", Config.GOOGLE + "");
        // 日志中不输出密码和授权码
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("password");
        logParams.remove("authorizationCode");
        Log.i(TAG, "login:参数 " + new Gson().toJson(logParams));
        OkHttpClientManager.postBodyStringAsyn(Config.getGateWay() + "iTourUser/login", params, new OkHttpClientManager.ResultCallback<BaseData<User>>() {
            @Override
            public void onError(Request request, Exception e) {
                // Any transport error is treated as server maintenance (code 0) and shows that
                // toast.
                reconnectionLogin(0);
            }

            @Override
            public void onResponse(BaseData<User> response) {
                Log.d(TAG, "login onResponse: " + response);
                if (response == null) {
                    reconnectionLogin(0x001);
                    return;
                }
                if (response.ok() && response.data != null) {
                    // The openId is read before currentUser is replaced by the response data and
                    // written back afterwards, together with the requested login type, so both
                    // carry over from the request to the stored user.
                    String openId = currentUser.getOpenId();
                    currentUser = response.data;
                    if (currentUser == null) {
                        reconnectionLogin(0X002);
                        return;
                    }
                    currentUser.setLoginType(userType);
                    currentUser.setOpenId(openId);
                    loginSuccess(currentUser, password);
                } else {
                    if (waitPPW != null)
                        waitPPW.dismiss();
                    ErrorCodesUtil.getInstance().showLongErrorMsgCode(response.code, response.msg, LoginActivity.this);
                }
            }
        });
    }

    /**
     * Dismisses the wait popup and picks a toast by code: 0 means the request failed in transit,
     * 0x001 a null response and 0x002 null user data. The last two show the same login-failed
     * message, and any other code only dismisses the popup.
     */
    public void reconnectionLogin(int errCode) {
        if (waitPPW != null)
            waitPPW.dismiss();
        if (errCode == 0) {
            ToastUtil.showShort(mContext.getApplicationContext(),
                    getResources().getString(R.string.server_maintenance));
        } else if (errCode == 0x001) {
            ToastUtil.showLong(this, R.string.登录失败);
        } else if (errCode == 0X002) {
            ToastUtil.showLong(this, R.string.登录失败);
        }
    }

    /**
     * 登录成功，保存用户信息并跳转到首页
     */
    private void loginSuccess(User user, String password) {
        BaiGuoTongApplication.getInstance().setupDataBase();
        // TopicConfig.uid must be set before MqttLogin below, which is called with it.
        TopicConfig.uid = user.getUid();
        user.setPassword(null);
        user.setCountryName(LoginManage.INSTANCE.loginCityName(this));
        user.setCountryCode(LoginManage.INSTANCE.loginCityCode());
        user.setCountry(LoginManage.INSTANCE.loginCityIos());
        token = user.getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            sharePre.put("token", token);
        }
        UserUtils.saveUser(user);
        LogSaveManager.saveLog("BGT 登录获取uid成功开始mqtt登录 uid:" + TopicConfig.uid);
        MQTTHelper.getInstance().MqttLogin(TopicConfig.uid, token, username);
        Log.d("后台登录-->", "loginSuccess()-->Login1");
        try {
            String userPreference = user.getUserPreference();
            if (!TextUtils.isEmpty(userPreference)) {
                // userPreference is a JSON object. "directFriends" equal to "1" turns automatic
                // friend adding on for this uid; any other value turns it off. The choice is
                // stored in MMKV under uid + "isAdd".
                JSONObject jsonObject = JSON.parseObject(userPreference);
                if (jsonObject.containsKey("directFriends")) {
                    String directFriends = jsonObject.getString("directFriends");
                    AutoAddFriend autoAddFriend = new AutoAddFriend(MQTTHelper.uid + "isAdd", TextUtils.equals(directFriends, "1"));
                    MMKVPreferencesUtils.INSTANCE.putParcelable(MQTTHelper.uid + "isAdd", autoAddFriend);
                }
                // The market score prompt is needed only when the preference has no "rewardPoints"
                // key, and hasShowEvaluation is kept as its opposite.
                Config.needShowMarketScore = !jsonObject.containsKey("rewardPoints");
                BaiGuoTongApplication.getInstance().hasShowEvaluation = !Config.needShowMarketScore;
                Log.d(TAG, "iTourUser/login--onResponse: Config.needShowMarketScore = " + Config.needShowMarketScore + " " + jsonObject.toJSONString());
                Config.rewardPointsNumber = jsonObject.getString("rewardPointsNumber");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (UserUtils.saveUser(user)) {
            SubscribeUtil.getInstance().init();
            EventBus.getDefault().post(new FinishActivityEvent("Login2Activity"));
            BaiGuoTongApplication.getInstance().setupDataBase();
            if (waitPPW != null)
                waitPPW.dismiss();
            // Ordinary users (roleId "1") with no mobile number are sent to bind one with
            // classType 1. Everyone else goes to the home screen with the username, the typed
            // password and fromLogin "true" as extras.
            if (TextUtils.isEmpty(user.getMobile()) && TextUtils.equals(user.getRoleId(), "1")) {
                Intent intent = new Intent(this, RelationMobileActivity.class);
                intent.putExtra("classType", 1);
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(this, NewMainHomeActivity.class).putExtra("username", username).putExtra("password", password).putExtra("fromLogin", "true"));
                finish();
            }
        } else {
            ToastUtil.showShort(this, R.string.登录失败);
            if (waitPPW != null)
                waitPPW.dismiss();
        }
    }

    @Override
    protected void onResume() {
        reStart = false;
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 (TIRAMISU) a receiver flag is needed when registering; RECEIVER_NOT_EXPORTED
        // keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(netWorkStateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(netWorkStateReceiver, intentFilter);
        }
        mReceiverTag = true;
        super.onResume();
        AppEventsLogger.activateApp(getApplication());
        if (getResources().getString(R.string.app_lan).equals("简体中文"))
            langState = 0;
        else
            langState = 1;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reStart = true;
        // Stored only for the log line below. When isNeedRestart is true, a relaunch of this
        // screen with CLEAR_TOP and no animation is posted after 1000 ms, and it runs only if
        // reStart is still true then.
        time = System.currentTimeMillis();
        Log.d(TAG, "onRestart: " + time);
        if (isNeedRestart()) {
            new Handler().postDelayed(() -> {
                if (reStart) {
                    Intent intent = new Intent(this, this.getClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            }, 1000);
        }
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause: ");
        super.onPause();
        if (mReceiverTag) {
            try {
                if (netWorkStateReceiver != null)
                    unregisterReceiver(netWorkStateReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the top activity of the most recent task: true only when it belongs to this app's
     * package and its class name equals the fixed helper class named below. An empty task list
     * gives false.
     */
    private boolean isNeedRestart() {
        ActivityManager getter = (ActivityManager) LoginActivity.this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = getter.getRunningTasks(1);
        if (!runningTaskInfoList.isEmpty()) {
            ComponentName cn = runningTaskInfoList.get(0).topActivity;
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfoList.get(0);
            String packageName = cn.getPackageName();
            if (packageName.equals(LoginActivity.this.getPackageName())) {
                return cn.getClassName().equals("com.tencent.connect.common.AssistActivity");
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.i(TAG, "onDestroy: " + this);
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        if (netWorkStateReceiver != null) {
            netWorkStateReceiver = null;
        }
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
        }
        if (waitPPW != null) {
            waitPPW.dismiss();
            waitPPW = null;
        }
    }

    /**
     * 定位
     */
    private void location() {
        // Fills both country labels from the saved login city; loginHttp and login read these
        // labels, so they must be set before the user can log in.
        binding.tvCountryCode.setText(LoginManage.INSTANCE.loginCityCode());
        binding.tvCountry.setText(LoginManage.INSTANCE.loginCityName(this));
    }

    /**
     * Msg is a JSON object with "content", "id" and "type"; "content" is itself a JSON string
     * holding "resultMsg" and "resultCode". A missing top-level key makes toString throw. Example:
     * id "7" with content {"resultCode":"0","resultMsg":"ok"} sets resultCode "0" and stores "7"
     * under "id" in sharePre.
     */
    private void saveData(String Msg) {
        JSONObject obj = JSON.parseObject(JSON.toJSON(Msg).toString());
        String content = obj.get("content").toString();
        String id = obj.get("id").toString();
        String type = obj.get("type").toString();
        JSONObject objContent = JSON.parseObject(JSON.toJSON(content).toString());
        resultMsg = objContent.getString("resultMsg");
        resultCode = objContent.getString("resultCode");
        if (resultCode.equals("0")) {
            sharePre.put("id", id);
            sharePre.commit();
        }
    }

    private void initView() {
        // The focus listener and the text watchers together decide when the delete and eye icons
        // show, as described on each watcher.
        binding.editAccount.setOnFocusChangeListener(this);
        binding.editPwd.setOnFocusChangeListener(this);
        UserNameTextChange userNameTextChange = new UserNameTextChange();
        binding.editAccount.addTextChangedListener(userNameTextChange);
        PasswordTextChange passTextChange = new PasswordTextChange();
        binding.editPwd.addTextChangedListener(passTextChange);
        //加载用户自定义url
        Config.setCustomerUrl(sharePre.getString("customerUrl", Config.customerUrl));
    }

    public void registerBroadcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_NAME);
        myIntentFilter.addAction(ACTION_NAME_ERROR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, myIntentFilter);
        }
    }

    /**
     * 校验账号、密码和网络状态后登录
     */
    private void loginHttp() {
        String username = binding.editAccount.getText().toString().trim();
        String password = binding.editPwd.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showShort(mContext.getApplicationContext(),
                    getResources().getString(R.string.手机号不能为空));
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(mContext.getApplicationContext(),
                    getResources().getString(R.string.密码不能为空));
        } else if (!Config.availableNetwork) {
            ToastUtil.showShort(mContext.getApplicationContext(),
                    getResources().getString(R.string.network_disconnected));
        } else {
            if (SystemUtil.isMobile(username) && binding.tvCountry.getText().toString().isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.国家编号), Toast.LENGTH_LONG).show();
                return;
            }
            if (langState == 0) {
                //中文
                if (getType(username) == null) {
                    ToastUtil.showLong(this, R.string.账号格式不正确);
                    return;
                }
                login(username, password, getType(username), "");
            } else if (langState == 1) {
                //英文
                if (getType(username) == null) {
                    ToastUtil.showLong(this, R.string.账号格式不正确);
                    return;
                }
                login(username, password, getType(username), "");
            }
        }
    }

    /**
     * Returns "Phone" for an account made only of digits, "Email" for any other non-null account,
     * and null only for a null account.
     */
    private String getType(String username) {
        if (username != null) {
            if (TextUtils.isDigitsOnly(username)) {
                return "Phone";
            } else {
                return "Email";
            }
        }
        return null;
    }

    /**
     * Shows the delete icon while the account has text. afterTextChanged runs last and also needs
     * focus, so its result sets the final visibility.
     */
    class UserNameTextChange implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (s.length() > 0) {
                binding.loginDelete.setVisibility(View.VISIBLE);
            } else {
                binding.loginDelete.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.length() > 0 && binding.editAccount.hasFocus()) {
                binding.loginDelete.setVisibility(View.VISIBLE);
            } else {
                binding.loginDelete.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Works the same way for the eye icon on the password field: afterTextChanged has the final
     * say and needs the field to be focused.
     */
    class PasswordTextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (s.length() > 0) {
                binding.loginEye.setVisibility(View.VISIBLE);
            } else {
                binding.loginEye.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.length() > 0 && binding.editPwd.hasFocus()) {
                binding.loginEye.setVisibility(View.VISIBLE);
            } else {
                binding.loginEye.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (v == binding.editAccount) {
            if (hasFocus) {
                if (binding.editAccount.getText().toString().length() > 0) {
                    binding.loginDelete.setVisibility(View.VISIBLE);
                }
            } else {
                binding.loginDelete.setVisibility(View.INVISIBLE);
            }
        } else if (v == binding.editPwd) {
            if (hasFocus) {
                if (binding.editPwd.getText().toString().length() > 0) {
                    binding.loginEye.setVisibility(View.VISIBLE);
                }
            } else {
                binding.loginEye.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 or 256 returning while the app still cannot write system settings shows the
        // permission dialog again.
        if ((requestCode == REQUEST_EXTERNAL_STORAGE || requestCode == 256) && !Settings.System.canWrite(mContext)) {
            PermissionDialog.showPermissionDialog(this, getResources().getString(R.string.system_settings));
        }
        // The country picker returns countryName and countryNumber. The country is saved and the
        // labels are refreshed only when the country table has a row for that number; otherwise
        // the old selection stays.
        if (resultCode == RESULT_OK && requestCode == 12) {
            Bundle bundle = data.getExtras();
            String countryName = bundle.getString("countryName");
            String countryNumber = bundle.getString("countryNumber");
            Country country = CountryDaoUtil.getInstance().getCountryByCode(countryNumber);
            if (country != null) {
                LoginManage.INSTANCE.saveLoginCity(country.getCountryIso(), countryName, countryNumber);
                location();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatCode(WeChatCode weChatCode) {
        if (weChatCode == null || TextUtils.isEmpty(weChatCode.getCode())) {
            ToastUtil.showLong(this, R.string.登录失败);
            return;
        }
        login("", "", "Wechat", weChatCode.getCode());
    }
}
