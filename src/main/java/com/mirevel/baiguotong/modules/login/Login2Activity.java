/*
 * Runs the login screen: each login path waits for a policy checkbox, and the credentials a login
 * platform returns are posted to the gateway's iTourUser/login endpoint. A button stores its
 * ThirdLogin in `login`, and doLogin starts it with a listener. That listener, the Facebook
 * callback registered in facebookLogin, or a WeChat code arriving through EventBus each end in
 * startLogin. startLogin adds device fields and posts the request asynchronously, and loginResult
 * branches on the response code into loginSuccess, account-restore dialogs, a single Google token
 * refresh, or an error message. Shared state is the inherited currentUser, sharePre, token and
 * username, plus hasRetry and the current ThirdLogin, which must receive activity results along
 * with the Facebook CallbackManager.
 */
package com.mirevel.baiguotong.modules.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginResult;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.BuglyManage;
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.login.LoginManage;
import com.mirevel.baiguotong.databinding.ActivityLogin2Binding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.event.FinishActivityEvent;
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity;
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.ui.model.AutoAddFriend;
import com.mirevel.baiguotong.modules.login.bean.WeChatCode;
import com.mirevel.baiguotong.modules.login.third.ILoginListener;
import com.mirevel.baiguotong.modules.login.third.LoginPlatform;
import com.mirevel.baiguotong.modules.login.third.ThirdLogin;
import com.mirevel.baiguotong.modules.login.third.ThirdLoginManager;
import com.mirevel.baiguotong.modules.login.viewmodel.LoginViewModel;
import com.mirevel.baiguotong.modules.me.ManagePoint;
import com.mirevel.baiguotong.modules.me.bean.BasicInfo;
import com.mirevel.baiguotong.modules.voip.utils.SubscribeUtil;
import com.mirevel.baiguotong.modules.web.WebViewActivity;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.DialogUtils;
import com.mirevel.baiguotong.utils.LogSaveManager;
import com.mirevel.baiguotong.utils.MultiLanguageUtil;
import com.mirevel.baiguotong.utils.RegisterDialogUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * binding, sharePre, mContext, currentUser, token, username and the wait popup helpers are used
 * here without being declared, so they come from BaseBindingActivity.
 */
public class Login2Activity extends BaseBindingActivity<ActivityLogin2Binding> {
    private final static String TAG = "Login2Activity";

    private LoginViewModel vm;
    /**
     * Created only in facebookLogin, which runs at init once the privacy dialog has been accepted
     * on an earlier launch, or right after the user accepts it.
     */
    private CallbackManager mCallbackManager;
    /**
     * Overwritten by every login button before it starts; the phone/email button sets OTHER.
     */
    private LoginPlatform platform = LoginPlatform.WECHAT;
    private CenterListPopupView xPopup;
    private ConfirmPopupView confirmPopupView;
    /**
     * ThirdLogin of the last pressed button; refreshIdToken, onActivityResult and onWeChatCode
     * reuse it, and onDestroy releases and nulls it.
     */
    private ThirdLogin login;
    /**
     * Limits the Google token refresh in loginResult to one attempt per activity instance; only
     * loginResult sets it, and only to true.
     */
    private boolean hasRetry;

    /**
     * Counts taps on the logo; reset to 0 on the third tap.
     */
    private int faceBookClickCount = 0;

    @Override
    protected ActivityLogin2Binding createBinding() {
        hasLayoutTop = false;
        return ActivityLogin2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Needed for the FinishActivityEvent and WeChatCode subscribers below; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        binding.imgClose.setOnClickListener(v -> finish());
        vm = ViewModelProviders.of(this).get(LoginViewModel.class);
        vm.getIp();
        if (Config.GOOGLE) {
            binding.btnQq.setVisibility(View.GONE);
        } else if (LoginManage.INSTANCE.isHuaweiDevice()) {
            binding.btnFacebook.setVisibility(View.GONE);
        } else if (SystemUtil.isHonorDevice()) {
            binding.btnQq.setVisibility(View.GONE);
            binding.btnFacebook.setVisibility(View.GONE);
            binding.btnGoogle.setVisibility(View.GONE);
        }
        binding.btnGoogle.setVisibility(Config.GOOGLE ? View.VISIBLE : View.GONE);
        binding.btnWechat.setVisibility(Config.GOOGLE ? View.GONE : View.VISIBLE);
        initView();
        initObserver();
        initPolicy();
        // The flag defaults to true, so the first launch shows the privacy dialog; accepting it
        // stores false, and later launches register Facebook login directly.
        if (sharePre.getBoolean("privacy_policy", true)) {
            initPrivacy();
        } else {
            facebookLogin();
        }
    }

    /**
     * Turns the bracketed parts of the agreement sentence into clickable links that open
     * WebViewActivity.
     */
    private void initPolicy() {
        String content = getResources().getString(R.string.我已阅读并同意用户协议和隐私政策);
        List<String> stringList = new ArrayList<>();  //先声明一个List来存放符合截取规则的字符串。
        char cStart = '《';     //第一个开始截取位置的标识字符
        char cEnd = '》';       //第一个截取完成的标识字符
        int iStart = 0;         //开始截取位置的角标
        // Nesting depth, so that only outermost 《…》 pairs are collected, each including its
        // brackets.
        int number = 0;         //书名号嵌套层数
        String str;
        // For "a《b》c《d》" the list becomes ["《b》", "《d》"]; for "《x《y》》" the depth first returns to
        // 0 at the last 》, giving the single entry "《x《y》》".
        for (int i = 0; i < content.length(); i++) {       //循环遍历字符串
            if (content.charAt(i) == cStart) {
                if (number == 0) {
                    iStart = i;         //记录开始截取位置
                }
                number++;
            }
            if (content.charAt(i) == cEnd) {
                number--;
                if (number == 0) {
                    str = content.substring(iStart, i + 1);  //记录整段字符串
                    stringList.add(str);
                }
            }
        }
        // The first two collected parts are used as the user agreement and the privacy policy, in
        // that order; any exception while building the spans is logged, and tvPolicy keeps its
        // layout text.
        try {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
            if (!stringList.isEmpty()) {
                String userAgreement = stringList.get(0);
                String privacyPolicy = stringList.get(1);
                if (!TextUtils.isEmpty(userAgreement)) {
                    // indexOf finds the first occurrence, so the span covers the first place that
                    // bracketed text appears.
                    int startIndexOf = content.indexOf(userAgreement);
                    stringBuilder.setSpan(new ClickableSpan() {

                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent();
                            String url;
                            // Any non-CN language gets the English page; CN gets the Chinese one.
                            if (!MultiLanguageUtil.isCN()) {
                                url = "https://www.app-legal.example/service-agreementEn.html";
                            } else {
                                url = "https://www.app-legal.example/service-agreement.html";
                            }
                            intent.putExtra("url", TextUtils.isEmpty(url) ? "https://github.com/" : url);
                            intent.putExtra("title", getResources().getString(R.string.service_agreement));
                            intent.setClass(Login2Activity.this, WebViewActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint textPaint) {
                            super.updateDrawState(textPaint);
                            // The link is drawn blue and, with the next line, without the default
                            // underline.
                            textPaint.setColor(Color.BLUE);
                            textPaint.setUnderlineText(false);//去掉下划线
                        }

                    }, startIndexOf, startIndexOf + userAgreement.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }

                if (!TextUtils.isEmpty(privacyPolicy)) {
                    int startIndexOf = content.indexOf(privacyPolicy);
                    // Same construction as the agreement span, pointing at the privacy policy page
                    // and title.
                    stringBuilder.setSpan(new ClickableSpan() {

                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent();
                            String url;
                            if (!MultiLanguageUtil.isCN()) {
                                url = "https://www.app-legal.example/privacy-policy.html?lan=en";
                            } else {
                                url = "https://www.app-legal.example/privacy-policy.html?lan=cn";
                            }
                            intent.putExtra("url", TextUtils.isEmpty(url) ? "https://github.com/" : url);
                            intent.putExtra("title", getResources().getString(R.string.privacy_policy));
                            intent.setClass(Login2Activity.this, WebViewActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint textPaint) {
                            super.updateDrawState(textPaint);
                            textPaint.setColor(Color.BLUE);
                            textPaint.setUnderlineText(false);//去掉下划线
                        }

                    }, startIndexOf, startIndexOf + privacyPolicy.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }

                binding.tvPolicy.setText(stringBuilder);
                // Without LinkMovementMethod the TextView would not deliver taps to the
                // ClickableSpans.
                binding.tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
            Log.i("RegisterDialogUtil", "Exception error:", e);
        }
    }

    private boolean isShowPolicy() {
        // Every login button calls this first and returns when it is false, so no login starts
        // with the box unchecked; the toast explains why.
        boolean b = binding.checkBox.isChecked();
        if (!b) {
            ToastUtil.showShort(mContext.getApplicationContext(), getResources().getString(R.string.请勾选用户协议和隐私政策));
        }
        return b;
    }

    private void initView() {
        String format = "Version 3.1.47";
        binding.tvVersion.setText(format);
        binding.fbLb.setLoginText(getString(R.string.continue_with_facebook));
        binding.tvPolicy.setOnClickListener(v -> {
            // Tapping the policy text flips the checkbox, which in turn runs the listener below.
            binding.checkBox.setChecked(!binding.checkBox.isChecked());

        });
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // OAID init is triggered only on checking, and only while no "oaid" value is
                // stored yet.
                if (TextUtils.isEmpty(sharePre.getString("oaid", ""))) {
                    BaiGuoTongApplication.initOaid(false);
                }
            }
        });

        binding.ivSwitch.setOnClickListener(v -> showLineTips(v));
        binding.btnSwitchingLines.setOnClickListener(v -> showSwitchTag(v));

        // Each platform button follows the same order: check the policy, fetch that platform's
        // ThirdLogin, record the platform, then doLogin.
        binding.btnQq.setOnClickListener(v -> {
            if (!isShowPolicy()) return;
            login = ThirdLoginManager.getPlatform(LoginPlatform.QQ);
            platform = LoginPlatform.QQ;
            doLogin();
        });

        binding.btnGoogle.setOnClickListener(v -> {
            if (!isShowPolicy()) return;
            login = ThirdLoginManager.getPlatform(LoginPlatform.GOOGLE);
            platform = LoginPlatform.GOOGLE;
            doLogin();
        });
        binding.btnWechat.setOnClickListener(v -> {
            if (!isShowPolicy()) return;
            login = ThirdLoginManager.getPlatform(LoginPlatform.WECHAT);
            platform = LoginPlatform.WECHAT;
            doLogin();
        });
        binding.btnFacebook.setOnClickListener(v -> {
            if (!isShowPolicy()) return;
            login = ThirdLoginManager.getPlatform(LoginPlatform.FACEBOOK);
            platform = LoginPlatform.FACEBOOK;
            doLogin();
        });
        // Phone/email login is handled by PhoneLoginActivity; this screen keeps running and can be
        // closed later through FinishActivityEvent.
        binding.btnEmailCellPhone.setOnClickListener(v -> {
            if (!isShowPolicy()) return;
            platform = LoginPlatform.OTHER;
            startActivity(new Intent(this, PhoneLoginActivity.class));
        });

        // Configures the Facebook LoginButton (fbLb) that facebookLogin attaches its callback to:
        // email permission only, native app flow only.
        binding.fbLb.setPermissions(Collections.singletonList("email"));
        binding.fbLb.setLoginBehavior(LoginBehavior.NATIVE_ONLY); //NATIVE_ONLY

        //连续点击logo三次后显示Facebook登录按钮
        binding.imgLogo.setOnClickListener(v -> {
            // After the third tap btnFacebook is shown even if init hid it, and the count starts
            // over.
            faceBookClickCount++;
            if (faceBookClickCount > 2) {
                faceBookClickCount = 0;
                binding.btnFacebook.setVisibility(View.VISIBLE);
            }
        });

    }

    private void initObserver() {
        // Both restore requests open the wait popup before calling the view model, so each result
        // only has to close it.
        vm.getRestoreAccountResult().observe(this, getBaseAccountResult -> {
            dismissPPW();
        });
        vm.getSubmitRestoreApplicationResult().observe(this, getBaseAccountResult -> {
            dismissPPW();
        });
    }

    private void showSwitchTag(View v) {
        // A new list popup is built only when none exists or the last one was dismissed, so
        // repeated taps do not stack popups.
        if (xPopup == null || xPopup.isDismiss()) {
            String[] mData = new String[]{getString(R.string.第一线路), getString(R.string.第二线路)};
            xPopup = new XPopup.Builder(Login2Activity.this)
                    .watchView(v)
                    .isCenterHorizontal(true)
                    .asCenterList(getString(R.string.切换线路), mData, (position, text) -> {
                        // Position 0 stores WAY_LINE as true and labels the button with the first
                        // line; any other position stores false.
                        if (position == 0) {
                            MMKVPreferencesUtils.INSTANCE.putBoolean(MMKVConstant.INSTANCE.getWAY_LINE(), true);
                            binding.btnSwitchingLines.setText(R.string.第一线路);
                        } else {
                            MMKVPreferencesUtils.INSTANCE.putBoolean(MMKVConstant.INSTANCE.getWAY_LINE(), false);
                            binding.btnSwitchingLines.setText(R.string.第二线路);
                        }

                    });

            xPopup.show();
        }
    }


    private void showLineTips(View v) {
        // Same guard as showSwitchTag: at most one tips popup is open at a time.
        if (confirmPopupView == null || confirmPopupView.isDismiss()) {
            confirmPopupView = new XPopup.Builder(Login2Activity.this)
                    .watchView(v)
                    .isCenterHorizontal(true)
                    .asConfirm(getString(R.string.温馨提示), getString(R.string.线路说明), ""
                            , getString(R.string.我知道了), null, null, true, R.layout.xpopup_center_tips);
            confirmPopupView.show();
        }
    }

    @Subscribe
    public void onFinishEvent(FinishActivityEvent finishActivityEvent) {
        // Only an event naming "Login2Activity" closes this screen; other names are ignored.
        if (finishActivityEvent.getName().equals("Login2Activity")) {
            finish();
        }
    }

    /**
     * Agreeing stores privacy_policy as false, runs initThirdSDK(false), commits, and then
     * registers Facebook login; cancelling closes the screen.
     */
    private void initPrivacy() {
        String privacyPolicy = getResources().getString(R.string.kindly_tips_content) + getResources().getString(R.string.kindly_tips_contentA);
        RegisterDialogUtil.showDialogForRegister(mContext, getResources().getString(R.string.温馨提示), privacyPolicy, true, getResources().getString(R.string.agree_to_continue), getResources().getString(R.string.取消), v -> {
            if (sharePre != null) {
                sharePre.put("privacy_policy", false);
                BuglyManage.INSTANCE.initThirdSDK(false);
                sharePre.commit();

                facebookLogin();
            }

        }, v -> finish());
    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();

    }

    private void facebookLogin() {

        // Every Facebook activity result must be forwarded to this manager, which onActivityResult
        // does.
        mCallbackManager = CallbackManager.Factory.create();
        binding.fbLb.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // An expired token ends the callback with no request and no message.
                if (!loginResult.getAccessToken().isExpired()) {
                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                    Log.i(TAG, "facebook登录成功" + accessToken.getUserId());
                    Map<String, String> params = new HashMap<>();
                    // currentUser is filled before the request so that loginResult can carry this
                    // openId over to the user the server returns.
                    currentUser.setLoginType("Facebook");
                    currentUser.setUid(accessToken.getUserId());
                    currentUser.setOpenId(accessToken.getUserId());
                    Profile profile = Profile.getCurrentProfile();
                    if (profile != null) {
                        currentUser.setNickname(profile.getName());
                        // A 100x100 picture URI; needUpdateImg is raised when it differs from the
                        // stored avatar.
                        String url = profile.getProfilePictureUri(100, 100).toString();
                        if (!url.equals(currentUser.getAvatar())) {
                            currentUser.setNeedUpdateImg(true);
                        }
                        currentUser.setAvatar(url);
                    }
                    params.put("openId", currentUser.getOpenId());
                    String nickName = "";
                    if (TextUtils.isEmpty(currentUser.getNickname()))
                        nickName = currentUser.getNickname();
                    params.put("userName", currentUser.getUid());
                    params.put("avatar", nickName);
                    params.put("nickname", !TextUtils.isEmpty(currentUser.getNickname()) ? currentUser.getNickname() : "");
                    // loginType is echoed back through params into loginResult, which compares it
                    // against "Google".
                    params.put("loginType", "Facebook");
                    startLogin(params);
                }
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "facebook onCancel: ");
            }

            @Override
            public void onError(FacebookException exception) {
                // 给出错误提示
                Log.i("登录参数", "facebook onError: " + exception.toString());
                // The toast shows the raw exception text.
                ToastUtil.showLong(Login2Activity.this.mContext, exception.toString());
            }
        });
    }


    private void doLogin() {
        // The activity is passed as a WeakReference, which does not keep it from being collected
        // while the platform flow runs.
        login.login(new WeakReference<>(this));
        login.setLoginListener(new ILoginListener() {
            @Override
            public void onComplete(LoginPlatform type, Map<String, String> param) {
                // Only QQ copies openId into currentUser here; loginResult later restores that
                // openId onto the user the server returns.
                if (type == LoginPlatform.QQ) {
                    currentUser.setOpenId(param.get("openId"));
                }
                startLogin(param);
            }

            @Override
            public void onError(LoginPlatform type, String s) {

            }

            @Override
            public void onCancel(LoginPlatform type, String s) {

            }
        });
    }

    private void startLogin(final Map<String, String> params) {
        // Posted to the UI thread because platform callbacks can call startLogin from elsewhere; a
        // failure to show the popup is only printed.
        runOnUiThread(() -> {
            try {
                getWaitPPW().showAsDropDown(binding.imgClose);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // params is filled in place, and the same map goes to loginResult, which reads loginType
        // from it.
        params.put("uiLang", AppUtil.languageType);
        params.put("userAgent",  "Android");
        // Concatenation with "" sends the boolean as "true" or "false".
        params.put("isGoogle", "" + Config.GOOGLE);
        params.put("band", Build.BRAND);
        params.put("ipAddress", LoginManage.INSTANCE.addressIP());
        params.put("position", LoginManage.INSTANCE.loginPosition());
        Log.i(TAG, "login: " + params);
        OkHttpClientManager.postBodyStringAsyn(Config.getGateWay() + "iTourUser/login", params,
                new OkHttpClientManager.ResultCallback<BaseData<User>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request (no response) shows the server-maintenance toast
                        // through type 0.
                        reconnectionLogin(0);

                    }

                    @Override
                    public void onResponse(BaseData<User> response) {
                        loginResult(response, params);
                    }
                });
    }

    private void loginResult(BaseData<User> response, Map<String, String> params) {
        // Closes the wait popup first, so every branch below starts without it.
        dismissPPW();
        if (response == null) {
            reconnectionLogin(1);
            return;
        }

        switch (response.code) {
            case "0":
                if (null != response.data) {
                    // The openId is read before currentUser is replaced by the server's user, then
                    // written back onto it.
                    String openId = currentUser.getOpenId();
                    currentUser = response.data;
                    if (currentUser == null) {
                        reconnectionLogin(2);
                        return;
                    }
                    currentUser.setLoginType(params.get("loginType"));
                    currentUser.setOpenId(openId);
                    loginSuccess("");

                } else {
                    // Code "0" without data: Google gets one refreshIdToken; on a second failure,
                    // or for other platforms, the error code is shown. For example, a first empty
                    // Google reply sets hasRetry and refreshes, and the next one shows the error.
                    if (params.get("loginType").equals("Google") && !hasRetry) {
                        hasRetry = true;
                        refreshIdToken();
                    } else {
                        ErrorCodesUtil.getInstance().showLongErrorCode(response.code,
                                mContext);
                    }
                }
                break;
            // Account is being deleted: after the error, a confirm dialog offers reactivation,
            // which reopens the wait popup and calls restoreAccount with response.data; the
            // observer closes the popup.
            case "1023":
                showError(response);
                final Function1<View, Unit> listener = new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        getWaitPPW().showAsDropDown(binding.imgClose);
                        vm.restoreAccount(response.data);
                        return null;
                    }
                };
                DialogUtils.Companion.confirm(mContext, null, getString(R.string.该账号注销中), R.string.激活, R.string.取消, Color.parseColor("#FFFFFF"), Color.parseColor("#B8B8B8"), listener, null, null, null, null, null,
                        null, true);
                break;
            // Account already deleted: confirming submits a restore application through the view
            // model, using the same popup and observer pattern as 1023.
            case "1229":
                showError(response);
                final Function1<View, Unit> submitRestoreApplication = new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        getWaitPPW().showAsDropDown(binding.imgClose);
                        vm.submitRestoreApplication(response.data);
                        return null;
                    }
                };
                DialogUtils.Companion.confirm(mContext, getString(R.string.是否要恢复注销账号), getString(R.string.该账号已注销), R.string.申请,
                        R.string.取消, Color.parseColor("#FFFFFF"), Color.parseColor("#B8B8B8"),
                        submitRestoreApplication, null, null, null, null, null,
                        null, true);
                break;
            // From here to 1236 each code shows the server message and then a dialog with a single
            // confirm button; most fill the string's placeholder with a fixed number string.
            case "1237":
                showError(response);
                DialogUtils.Companion.confirm(mContext, getString(R.string.检测有其他注销账号正在审核中), null, R.string.确认,
                        null, Color.parseColor("#FFFFFF"), Color.parseColor("#B8B8B8"), null, null,
                        null, null, true, null, null, true);
                break;
            case "1235":
                showError(response);
                DialogUtils.Companion.confirm(mContext, String.format(getString(R.string.检测有其他绑定账号正在审核中), "10000000000"), null, R.string.确认,
                        null, Color.parseColor("#FFFFFF"), Color.parseColor("#B8B8B8"), null, null,
                        null, null, true, null, null, true);
                break;
            case "1025":
                showError(response);
                DialogUtils.Companion.confirm(mContext, String.format(getString(R.string.恢复注销账号申请未通过), "10000000000"), null, R.string.确认,
                        null, Color.parseColor("#FFFFFF"), Color.parseColor("#B8B8B8"), null, null,
                        null, null, true, null, null, true);
                break;
            case "1233":
                showError(response);
                DialogUtils.Companion.confirm(mContext, String.format(getString(R.string.账号恢复申请已提交), "10000000000"), null, R.string.确认,
                        null, Color.parseColor("#FFFFFF"), Color.parseColor("#B8B8B8"), null, null,
                        null, null, true, null, null, true);
                break;
            case "1227":
                showError(response);
                DialogUtils.Companion.confirm(mContext, String.format(getString(R.string.检测此账号违规被禁用), "10000000000"), null, R.string.确认,
                        null, Color.parseColor("#FFFFFF"), Color.parseColor("#B8B8B8"), null, null,
                        null, null, true, null, null, true);
                break;
            case "1232":
            case "1236":
                showError(response);
                DialogUtils.Companion.confirm(mContext, String.format(getString(R.string.检测手机号被其他账号绑定), "10000000000"), null, R.string.确认,
                        null, Color.parseColor("#FFFFFF"), Color.parseColor("#B8B8B8"), null, null,
                        null, null, true, null, null, true);
                break;
            // Shows only the server message and code, with no dialog.
            case "1024":
                ErrorCodesUtil.getInstance().showLongErrorMsgCode(response.code, response.msg, this);
                break;
            default:
                // Unknown codes follow the same single Google retry rule as an empty "0" reply.
                if (params.get("loginType").equals("Google") && !hasRetry) {
                    hasRetry = true;
                    refreshIdToken();
                } else {
                    ErrorCodesUtil.getInstance().showLongErrorCode(response.code, mContext);
                }
                break;

        }
    }

    private void showError(BaseData<User> response) {
        // Closes the popup again because the restore dialogs can reopen it.
        dismissPPW();
        if (response != null) {
            ErrorCodesUtil.getInstance().showLongErrorMsgCode(response.code, response.msg, this);
        }
    }

    /**
     * 登录失败提示
     */
    private void reconnectionLogin(int type) {
        dismissPPW();
        if (type == 0) {
            ToastUtil.showShort(this,
                    getResources().getString(R.string.server_maintenance));
        } else if (type == 1) {
            ToastUtil.showLong(this, R.string.登录失败);
        } else if (type == 2) {
            ToastUtil.showLong(this, R.string.登录失败);
        }

    }

    private void refreshIdToken() {
        // Acts only when the current ThirdLogin is Google; it is fed request and result code 1
        // with no Intent, and any new parameters return through the listener from doLogin.
        if (login != null && login.getLoginPlatform() == LoginPlatform.GOOGLE) {
            login.onActivityResult(1, 1, null);
        }
    }

    /**
     * The only caller passes "", which is forwarded as the home screen's password extra.
     */
    private void loginSuccess(String psw) {
        BaiGuoTongApplication.getInstance().setupDataBase();
        // TopicConfig.uid is set before the MQTT login below, which uses it.
        TopicConfig.uid = currentUser.getUid();
        // The password is cleared before the user is saved.
        currentUser.setPassword(null);
        currentUser.setCountryName(LoginManage.INSTANCE.loginCityName(this));
        currentUser.setCountryCode(LoginManage.INSTANCE.loginCityCode());
        currentUser.setCountry(LoginManage.INSTANCE.loginCityIos());
        LoginManage.INSTANCE.loginSuccessTime();

        // The token field is always updated, but it is stored in sharePre only when it is
        // non-empty.
        token = currentUser.getAccessToken();
        if (!TextUtils.isEmpty(token))
            sharePre.put("token", token);
        UserUtils.saveUser(currentUser);

        LogSaveManager.saveLog("BGT 登录获取uid成功开始mqtt登录 uid:" + TopicConfig.uid);

        // Starts the MQTT login with the uid, token and inherited username.
        MQTTHelper.getInstance().MqttLogin(TopicConfig.uid, token, username);
        Log.d("后台登录-->", "loginSuccess()-->Login2");
        ManagePoint.INSTANCE.savePoint(new BasicInfo(3, 0, ""));
        ManagePoint.INSTANCE.savePoint(new BasicInfo(12, 0, ""));

        // Preference parsing errors are only printed; login continues with the defaults already in
        // Config.
        try {
            if (!TextUtils.isEmpty(currentUser.getUserPreference())) {
                JSONObject userPreferenceJson = JSON.parseObject(currentUser.getUserPreference());
                if (userPreferenceJson.containsKey("directFriends")) {
                    String directFriends = userPreferenceJson.getString("directFriends");
                    // The key is MQTTHelper.uid plus "isAdd"; a directFriends value of "1" stores
                    // true, and any other value stores false.
                    AutoAddFriend autoAddFriend = new AutoAddFriend(MQTTHelper.uid + "isAdd", TextUtils.equals(directFriends, "1"));
                    MMKVPreferencesUtils.INSTANCE.putParcelable(MQTTHelper.uid + "isAdd", autoAddFriend);
                }

                // The market score prompt is wanted only when rewardPoints is absent, and
                // hasShowEvaluation holds the opposite.
                Config.needShowMarketScore = !userPreferenceJson.containsKey("rewardPoints");
                BaiGuoTongApplication.getInstance().hasShowEvaluation = !Config.needShowMarketScore;
                Log.d("Login2Activity", "iTourUser/login--onResponse: Config.needShowMarketScore = " + Config.needShowMarketScore + " " + userPreferenceJson.toJSONString());
                // fastjson returns null here when the key is missing.
                Config.rewardPointsNumber = userPreferenceJson.getString("rewardPointsNumber");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // This second save, after the preference updates, decides whether login goes on; on
        // failure the user stays on this screen.
        boolean b = UserUtils.saveUser(currentUser);
        if (!b) {
            ToastUtil.showShort(mContext, R.string.登录失败);
            dismissPPW();
            return;
        }
        SubscribeUtil.getInstance().init();
        BaiGuoTongApplication.getInstance().setupDataBase() ;
        dismissPPW();

        // Users who may not skip the phone binding page go to RelationMobileActivity with
        // classType 1; the others go home. Both paths close this screen.
        if (!KVManage.INSTANCE.isSkipBingPhonePage(currentUser)) {
            Intent intent = new Intent(this, RelationMobileActivity.class);
            intent.putExtra("classType", 1);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(mContext, NewMainHomeActivity.class)
                    .putExtra("username", username)
                    .putExtra("password", psw)
                    .putExtra("fromLogin", "true"));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result reaches the Facebook manager first, then the current ThirdLogin, then the
        // base class.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (login != null)
            login.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in init; the current ThirdLogin is then released so that it drops
        // its resources.
        EventBus.getDefault().unregister(this);
        if (mCallbackManager != null) {
            mCallbackManager = null;
        }
        if (login != null) {
            login.release();
            login = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatCode(WeChatCode event) {
        // Runs on the main thread; an empty or missing code ends with a login-failed toast.
        if (event == null || TextUtils.isEmpty(event.getCode())) {
            ToastUtil.showLong(mContext, R.string.登录失败);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("weChatCode", event.getCode());
        // A WeChat ThirdLogin is fetched when none is held, so the code always has a receiver.
        if (login == null) {
            login = ThirdLoginManager.getPlatform(LoginPlatform.WECHAT);
        }
        // The code travels inside an Intent under "weChatCode", with request code 0 and result
        // code 1.
        login.onActivityResult(0, 1, intent);
    }
}
