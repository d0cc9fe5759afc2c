/*
 * Shows and edits the signed-in account's profile: avatar, nickname, speech language, country,
 * bound phone, auto-accept of friend requests, English translation display, share link and account
 * closing. Avatar, language and auto-accept edits are not applied directly. The screen publishes a
 * JSON message with a type code and the new content on the MQTT modify-user-info topic. Only when
 * a UserInfoModifyEvent comes back through EventBus does it update currentUser, the saved user,
 * the local UserDetail row and the views. Country changes and account closing go through HTTP
 * posts to the gateway, and phone and remark changes arrive as their own events. The activity
 * registers with EventBus in init and unregisters in onDestroy, so the @Subscribe handlers run
 * only while it is alive.
 */
package com.mirevel.baiguotong.modules.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.XPopup;
import com.mirevel.baiguotong.GlideApp;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.bind.activity.BindPhoneActivity;
import com.mirevel.baiguotong.bind.activity.BoundActivity;
import com.mirevel.baiguotong.bind.event.BindPhoneEvent;
import com.mirevel.baiguotong.bind.event.UpdateBindEvent;
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools;
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivityUserInfo2Binding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.country.CountryActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig;
import com.mirevel.baiguotong.modules.im.enity.MessageInfo;
import com.mirevel.baiguotong.modules.im.enity.UpdateRemarkEvent;
import com.mirevel.baiguotong.modules.im.event.ErrorEvent;
import com.mirevel.baiguotong.modules.im.event.RefreshLangeEvent;
import com.mirevel.baiguotong.modules.im.event.ShowEnglishEvent;
import com.mirevel.baiguotong.modules.im.event.UserInfoModifyEvent;
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.ui.activity.QrCodeActivity;
import com.mirevel.baiguotong.modules.im.ui.fragment.SettingRemarkDialogFragment;
import com.mirevel.baiguotong.modules.im.ui.model.AutoAddFriend;
import com.mirevel.baiguotong.modules.im.widget.SelectDialog;
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity;
import com.mirevel.baiguotong.modules.login.RelationDetailsActivity;
import com.mirevel.baiguotong.modules.login.viewmodel.LoginViewModel;
import com.mirevel.baiguotong.modules.me.LoadLocalSourceActivity;
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean;
import com.mirevel.baiguotong.modules.me.bean.SourceType;
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager;
import com.mirevel.baiguotong.modules.moment.model.UserDetail;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.PermissionUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UploadFileUtil;
import com.mirevel.baiguotong.utils.UserUtils;
import com.wgd.gdcp.gdcplibrary.GDCompressC;
import com.wgd.gdcp.gdcplibrary.GDCompressImageListener;
import com.wgd.gdcp.gdcplibrary.GDConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseBindingActivity<ActivityUserInfo2Binding> {

    private final String TAG = UserInfoActivity.class.getSimpleName();

    /**
     * Mirrors addFriendBean.isAutoAdd(). modifyUserinfo reads it to pick the requested state, so
     * it is refreshed each time the bean is toggled.
     */
    private boolean autoAddFriend;
    /**
     * Language name picked in modifyLanguage. It is kept until the type "3" confirmation arrives
     * so the label can show it, and stays null until a choice is made.
     */
    private String fromName;
    private String fromLanCode;

    private final static int FROM_RESULT_CODE = 100;

    /**
     * Taken from the "me" intent extra, and false when the extra is absent.
     */
    private boolean me = false;
    /**
     * Download share link, taken from the per-uid cache or from getDownloadShareUrl. The share row
     * copies this value.
     */
    private String shareUrl;
    private LoginViewModel vm;
    /**
     * Stored in MMKV under MQTTHelper.uid + "isAdd", so the auto-accept setting is kept separately
     * for each account.
     */
    private AutoAddFriend addFriendBean;


    /**
     * Receives the result from the picker launched in pexContactTips. Only an OK result that
     * carries data goes on to upLoadHead, so a cancelled pick does nothing.
     */
    private final ActivityResultLauncher activityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                upLoadHead(result.getData());
            }
        }
    });

    @Override
    protected ActivityUserInfo2Binding createBinding() {
        return ActivityUserInfo2Binding.inflate(getLayoutInflater());
    }

    /**
     * Reads the intent and saved settings, fills the views and wires every control. The
     * bound-phone lookup started here reports back through the observer that initObservers
     * attaches as the last step.
     */
    @Override
    protected void init() {
        me = getIntent().getBooleanExtra("me", false);
        EventBus.getDefault().register(this);
        vm = ViewModelProviders.of(this).get(LoginViewModel.class);
        vm.isBindPhone(mobile);
        // Shows the "no phone bound" text at once when no mobile is known, before the lookup
        // answers.
        if (TextUtils.isEmpty(mobile)) {
            binding.tvBindPhoneNumber.setText(R.string.没有绑定手机号);
        }
        // The share link is cached per uid under "downloadUrl_me" + uid. The network is asked only
        // when that cache is empty.
        shareUrl = sharePre.getString("downloadUrl_me" + uid, null);
        if (TextUtils.isEmpty(shareUrl)) {
            getDownloadShareUrl();
        } else {
            binding.tvShareLink.setText(shareUrl);
        }
        // Must be set before showLanguage runs, because showLanguage loads the language list for
        // mLxService.
        mLxService = LxService.IMCALLER;
        setTvTitle(R.string.账号信息);
        showLanguage(binding.tvLanguage, currentUser.getImSpeechLang());
        addFriendBean = MMKVPreferencesUtils.INSTANCE.getParcelable(MQTTHelper.uid + "isAdd", AutoAddFriend.class);
        // On first use for this uid, a bean with auto-accept off is created and saved, so later
        // reads always find one.
        if (addFriendBean == null) {
            addFriendBean = new AutoAddFriend(MQTTHelper.uid, false);
            MMKVPreferencesUtils.INSTANCE.putParcelable(MQTTHelper.uid + "isAdd", addFriendBean);
        }
        autoAddFriend = addFriendBean.isAutoAdd();
        binding.switchAutoAcceptFriend.setSelected(autoAddFriend);
        // The switch is not flipped here. A wait popup is shown and the request is sent. The
        // switch changes only when the type "6" UserInfoModifyEvent confirms it, and an ErrorEvent
        // just closes the popup.
        binding.switchAutoAcceptFriend.setOnClickListener(v -> {
            getWaitPPW().showAsDropDown(binding.switchAutoAcceptFriend);
            modifyUserinfo();
        });
        showCountry();
        binding.switchEnglish.setSelected(sharePre.getBoolean("show_english_translate" + uid, false));
        // Unlike auto-accept, this setting is local. It is flipped, saved per uid and committed,
        // then ShowEnglishEvent is posted so other screens can react.
        binding.switchEnglish.setOnClickListener(v -> {
            binding.switchEnglish.setSelected(!binding.switchEnglish.isSelected());
            sharePre.put("show_english_translate" + uid, binding.switchEnglish.isSelected());
            sharePre.commit();
            EventBus.getDefault().post(new ShowEnglishEvent());
        });
        //如果是这两种类型，不能注销账号，不能修改手机号
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getRoleId()) && (currentUser.getRoleId().equals("5") || currentUser.getRoleId().equals("6"))) {
            binding.rlCancel.setVisibility(View.GONE);
            binding.tvBindPhoneNumber.setVisibility(View.GONE);
        }
        // Closing the account is refused while RTCConfig.is_calling is set.
        binding.rlCancel.setOnClickListener(v -> {
            if (RTCConfig.is_calling) {
                ToastUtil.showLong(UserInfoActivity.this, R.string.请先挂断电话);
                return;
            }
            showWarning();
        });
        // The bind-phone row is hidden for login type "Phone" and shown for every other login
        // type.
        if (TextUtils.equals("Phone", currentUser.getLoginType())) {
            binding.rvBindPhoneNumber.setVisibility(View.GONE);
        } else {
            binding.rvBindPhoneNumber.setVisibility(View.VISIBLE);
        }
        setListener();
        initObservers();
    }


    private void initObservers() {
        // "Y" shows the known mobile and "N" shows the no-phone text. A null bean or any other
        // value leaves the label as it is.
        vm.isBindPhoneData().observe(this, bindPhoneBean -> {
            if (bindPhoneBean != null) {
                if (TextUtils.equals(bindPhoneBean.getExisted(), "Y")) {
                    binding.tvBindPhoneNumber.setText(mobile);
                } else if (TextUtils.equals(bindPhoneBean.getExisted(), "N")) {
                    binding.tvBindPhoneNumber.setText(R.string.没有绑定手机号);
                }
            }
        });
    }

    /**
     * Requests the opposite of the current state: with autoAddFriend true the content is "0", and
     * with false it is "1". The local state is flipped only by the type "6" reply.
     */
    private void modifyUserinfo() {
        JSONObject object = new JSONObject();
        object.put("type", "6");
        object.put("content", autoAddFriend ? "0" : "1");
        object.put("fromId", MQTTHelper.uid);
        MQTTHelper.getInstance().pub(object.toJSONString(), TopicConfig.TOPIC_MODIFY_USERINFO, 1);
    }

    private void showWarning() {
        // Only a tap on tv_sure goes on to cancelAccount.
        getTipsPPW(getString(R.string.删除账户), getString(R.string.注销账号说明3), view -> {
            if (view.getId() == R.id.tv_sure) {
                cancelAccount();
            }
        }).showAsDropDown(getTvTitle());
    }

    /**
     * 注销账号
     */
    private void cancelAccount() {
        getWaitPPW().showAsDropDown(getTvTitle());
        Map map = new HashMap<>();
        map.put("uid", uid);
        // Posts the uid to closingAccount. On error only the wait popup is dismissed, and the user
        // stays on this screen.
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/closingAccount", map, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
                getWaitPPW().dismiss();
            }

            @Override
            public void onResponse(BaseData response) {
                dismissPPW();
                // On success, the saved user, login type, the Google bind flag (Google builds
                // only), eligibility and shortcut type are cleared and MQTT is torn down. After
                // that every activity is finished and the login page is opened.
                if (response != null && response.ok()) {
                    UserUtils.clear("");
                    KVManage.INSTANCE.saveLoginType("");
                    //登出也清除googleBindMobile
                    if (Config.GOOGLE) {
                        MMKVPreferencesUtils.INSTANCE.putBoolean(MMKVConstant.INSTANCE.getGoogleBindMobile(), false);
                    }
                    KVManage.INSTANCE.resetEligible();
                    MMKVPreferencesUtils.INSTANCE.putString("Shortcut_Type", null);
                    MQTTHelper.getInstance().destruction();
                    ToastUtil.showLong(UserInfoActivity.this, R.string.注销成功);
                    BaiGuoTongApplication.finishAllActivity();
                    SkipPageUtils.INSTANCE.skipLogin2Page(UserInfoActivity.this);
                } else if (response != null) {
                    ErrorCodesUtil.getInstance().showErrorMsgCode(response.code, response.msg, UserInfoActivity.this);
                }
            }
        });
    }

    //显示国旗
    private void showCountry() {
        // Example: the code "cn" gives gateway + "iTourUser/static/country/CN.png". The saved
        // user's country is checked second, so it wins over the country field when both are set.
        String countryImgUrl = null;
        if (!TextUtils.isEmpty(country)) {
            countryImgUrl = Config.getGateWay() + "iTourUser/static/" + "country/".concat(country.toUpperCase()).concat(".png");
        }
        if (!TextUtils.isEmpty(UserUtils.getCurrent().getCountry())) {
            countryImgUrl = Config.getGateWay() + "iTourUser/static/" + "country/".concat(UserUtils.getCurrent().getCountry().toUpperCase()).concat(".png");
        }
        // With no country known, nothing is loaded and imgCountry keeps its current content.
        if (TextUtils.isEmpty(countryImgUrl)) {
            return;
        }
        GlideApp.with(this).load(countryImgUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide put the drawable into imgCountry as usual.
                return false;
            }
        }).into(binding.imgCountry);
    }


    /**
     * 获取下载链接
     */
    private void getDownloadShareUrl() {
        Map map = new HashMap<>();
        map.put("userId", uid);
        // Failures are ignored. The label and cache then stay empty, so the next init asks again.
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/getDownloadUrl", map, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(BaseData<String> response) {
                // A good response updates the field, the label and the per-uid cache together.
                if (response != null && response.ok()) {
                    shareUrl = response.data;
                    binding.tvShareLink.setText(shareUrl);
                    sharePre.put("downloadUrl_me" + uid, shareUrl);
                    sharePre.commit();
                }
            }
        });
    }

    //修改信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyUserInfo(UserInfoModifyEvent modifyEvent) {
        // Every event closes the wait popup first, whatever its type.
        dismissPPW();
        // Type "3" carries the language code. The label shows fromName, which modifyLanguage
        // stored when the request was sent.
        if ("3".equals(modifyEvent.getModifyType())) {
            binding.tvLanguage.setText(fromName);
            currentUser.setImSpeechLang(modifyEvent.getModifyContent());
        } else if ("2".equals(modifyEvent.getModifyType())) {
            binding.tvNickName.setText(modifyEvent.getModifyContent());
            currentUser.setNickname(modifyEvent.getModifyContent());
            if (me) {
                binding.tvNickName.setText(modifyEvent.getModifyContent());
            }
            // Type "2" carries the new nickname, which is also recorded through vm.addBurialPoints
            // with code 2.
            vm.addBurialPoints(2, modifyEvent.getModifyContent());
        } else if ("1".equals(modifyEvent.getModifyType())) {
            // Type "1" carries the uploaded avatar URL, which is stored and then drawn into
            // ivHeader.
            currentUser.setAvatar(modifyEvent.getModifyContent());
            vm.addBurialPoints(3, "");
            ImageUtils.showHeadImage(this, currentUser.getAvatar(), currentUser.getNickname(), binding.ivHeader);
        } else if ("6".equals(modifyEvent.getModifyType())) {
            // Type "6" toggles the bean instead of reading the content, so each confirmation has
            // to match one request from modifyUserinfo. The new state is saved back to MMKV.
            addFriendBean.setAutoAdd(!addFriendBean.isAutoAdd());
            autoAddFriend = addFriendBean.isAutoAdd();
            binding.switchAutoAcceptFriend.setSelected(autoAddFriend);
            MMKVPreferencesUtils.INSTANCE.putParcelable(MQTTHelper.uid + "isAdd", addFriendBean);
        }
        // The user is saved for every event, including types not handled above.
        UserUtils.saveUser(currentUser);
        // The database work runs on an ExecutorUtils worker, off the main thread. If the row for
        // MQTTHelper.uid exists, it gets avatar, nickname and speech language from currentUser; a
        // missing row is left alone.
        ExecutorUtils.getInstance().execute(() -> {
            UserDetail userDetail = DatabaseManager.INSTANCE.getDb().getUserDetailDao().getUserBg(MQTTHelper.uid);
            if (userDetail != null) {
                userDetail.setAvatar(currentUser.getAvatar());
                userDetail.setNickname(currentUser.getNickname());
                userDetail.setImSpeechLang(currentUser.getImSpeechLang());
                DatabaseManager.INSTANCE.getDb().getUserDetailDao().save(userDetail);
            }
        });
        // RefreshLangeEvent is posted after every modify event.
        EventBus.getDefault().post(new RefreshLangeEvent());
    }

    //自动添加朋友错误回执
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyAutoEvent(ErrorEvent errorEvent) {
        // Only closes the wait popup, so a failed auto-accept request leaves the switch as it was.
        dismissPPW();
    }

    private void setListener() {
        binding.rvBindPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty mobile the bind screen opens; otherwise BoundActivity opens with
                // the number in "phone". updatePhone and bindPhone reset mobile, so the target
                // changes after a bind.
                if (TextUtils.isEmpty(mobile)) {
                    Intent intent = new Intent(UserInfoActivity.this, BindPhoneActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(UserInfoActivity.this, BoundActivity.class);
                    intent.putExtra("phone", mobile);
                    startActivity(intent);
                }
            }
        });
        binding.rvRelation.setOnClickListener(v -> startActivity(new Intent(this, RelationDetailsActivity.class)));
        binding.rvPortrait.setOnClickListener(v -> {
            pexContactTips();
        });
        binding.rvNickname.setOnClickListener(v -> {
            // The dialog is prefilled with the current nickname.
            SettingRemarkDialogFragment settingRemarkDialogFragment = SettingRemarkDialogFragment.newInstance(currentUser.getNickname(), "1");
            settingRemarkDialogFragment.show(getSupportFragmentManager(), "settingRemarkDialogFragment");
        });
        binding.rvLanguage.setOnClickListener(v -> getSpeechSupportLanguage());
        binding.rvQcode.setOnClickListener(v -> startActivity(new Intent(this, QrCodeActivity.class)));
        binding.tvAccount.setOnClickListener(v -> {
            SystemUtil.copy(binding.tvAccount.getText().toString());
            ToastUtil.showLong(mContext, R.string.已复制);
        });
        binding.tvChargeAccount.setOnClickListener(v -> {
            SystemUtil.copy(binding.tvChargeAccount.getText().toString());
            ToastUtil.showLong(mContext, R.string.已复制);
        });
        // Opens the country picker with type "userInfo"; the choice comes back as a
        // CountryResultEvent.
        binding.rvCountry.setOnClickListener(v -> startActivity(new Intent(mContext, CountryActivity.class).putExtra("type", "userInfo")));
        // Copies shareUrl, which stays null until the cache or the network has supplied it.
        binding.rvShareLink.setOnClickListener(v -> {
            SystemUtil.copy(shareUrl);
            ToastUtil.showLong(mContext, R.string.已复制);
        });
    }

    /**
     * 检查存储权限后选择头像图片
     */
    private void pexContactTips() {
        // When storage access is missing, a confirm popup explains why. The first "go enable" tap
        // requests the permission and sets pex_userInfo. Every later tap opens the system
        // permission page instead of asking again.
        boolean isGranted = PermissionUtils.INSTANCE.checkStoragePex(this, 0);
        if (!isGranted) {
            String message = String.format(getString(R.string.文件存储权限), getString(R.string.图片));
            new XPopup.Builder(this).atView(binding.ivHeader).watchView(binding.ivHeader).asConfirm(getString(R.string.申请权限标题提示), message, getString(R.string.不允许), getString(R.string.去开启), () -> {
                if (!MMKVPreferencesUtils.INSTANCE.getBoolean("pex_userInfo", false)) {
                    MMKVPreferencesUtils.INSTANCE.putBoolean("pex_userInfo", true);
                    PermissionUtils.INSTANCE.requestStoragePex(this, 0, (granted) -> {
                        if (granted) {
                            // Once the permission is granted, the same single-image picker as the
                            // granted branch is launched.
                            activityResult.launch(new Intent(LoadLocalSourceActivity.Companion.bindIntentModifyHead(this, SourceType.IMG, 1, true)));
                        } else {
                            ToastUtil.showLong(this, R.string.拒绝权限统一提示);
                        }
                    });
                } else {
                    PermissionUtil.getInstance().jumpPermissionPage(this);
                }
            }, () -> {
            }, false).show();
        } else {
            activityResult.launch(new Intent(LoadLocalSourceActivity.Companion.bindIntentModifyHead(this, SourceType.IMG, 1, true)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountryResultEvent(CountryResultEvent countryResultEvent) {
        if (countryResultEvent != null) {
            // The server update is sent without waiting for its reply. Then the saved user gets
            // the new name and code before showCountry runs, because showCountry reads the saved
            // user's country.
            modifyCountry(countryResultEvent.countryIso);
            User current = UserUtils.getCurrent();
            current.setCountryName(countryResultEvent.countryName);
            current.setCountry(countryResultEvent.countryIso);
            UserUtils.saveUser(current);
            showCountry();
            vm.addBurialPoints(4, countryResultEvent.countryName);
            Log.d(TAG, "onCountryResultEvent: " + countryResultEvent.countryIso + countryResultEvent.countryName + countryResultEvent.countryNumber);
        }
    }

    /**
     * 切换国家
     */
    private void modifyCountry(String country) {
        Map map = new HashMap();
        map.put("country", country);
        map.put("uid", MQTTHelper.uid);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/updateUserInfo/", map, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(BaseData<Object> response) {

            }
        });
    }

    /**
     * 打开语音语言选择页面
     */
    private void getSpeechSupportLanguage() {
        // The speech language cannot change during a call.
        if (RTCConfig.is_calling) {
            ToastUtil.showShort(this, R.string.is_calling_can_not_modify);
            return;
        }
        // The picker is opened with the IMCALLER id as languageChoiceType, and modifyLanguage acts
        // only on events that carry that id.
        startActivity(new Intent(this, LanguageChoiceActivity.class).putExtra("type", "from").putExtra("languageChoiceType", LxService.IMCALLER.id()));
    }

    @Override
    public void onResume() {
        // Reloads the labels and avatar from currentUser each time the screen comes back, so edits
        // saved while it was hidden show up.
        super.onResume();
        binding.tvAccount.setText(findString(currentUser.getUserName()));
        binding.tvChargeAccount.setText(findString(uid));
        showLanguage(binding.tvLanguage, currentUser.getImSpeechLang());
        binding.tvNickName.setText(currentUser.getNickname());
        ImageUtils.showHeadImage(this, currentUser.getAvatar(), currentUser.getNickname(), binding.ivHeader);
    }

    /**
     * Loads the languages for mLxService and passes them to checkInterNational, even when code is
     * empty. The first entry whose code matches sets the label through runOnUiThread. With no
     * match the label is unchanged. An exception in the loop is printed and swallowed.
     */
    private void showLanguage(TextView tv, String code) {
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, lists -> {
            LanCacheUtils.getInstance().checkInterNational(mLxService, lists, fromLanData, toLanData);
            if (TextUtils.isEmpty(code)) return;
            try {
                for (LanguageData languageData : lists) {
                    if (code.equals(languageData.getCode())) {
                        runOnUiThread(() -> {
                            tv.setText(languageData.getName());
                        });
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in init so no handler fires after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePhone(UpdateBindEvent updatePhone) {
        // Storing mobile here also changes which screen the bind-phone row opens next.
        this.mobile = updatePhone.getPhone();
        binding.tvBindPhoneNumber.setText(updatePhone.getPhone());
        currentUser.setMobile(updatePhone.getPhone());
        UserUtils.saveUser(currentUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindPhone(BindPhoneEvent bindPhoneEvent) {
        // Same steps as updatePhone, for a first-time bind.
        this.mobile = bindPhoneEvent.getPhone();
        binding.tvBindPhoneNumber.setText(bindPhoneEvent.getPhone());
        currentUser.setMobile(bindPhoneEvent.getPhone());
        UserUtils.saveUser(currentUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyRemark(UpdateRemarkEvent remarkEvent) {
        // The remark is applied directly to the nickname label and the saved user, with no MQTT
        // round trip.
        binding.tvNickName.setText(remarkEvent.getRemark());
        currentUser.setNickname(remarkEvent.getRemark());
        UserUtils.saveUser(currentUser);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> strings) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, strings);
        // The dialog is not shown while the activity is finishing, but it is still returned.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * 选择语言
     */
    @Subscribe
    public void modifyLanguage(LanguageTypeEvent event) {
        // Runs on the posting thread because no thread mode is given. Null data and events for
        // other choice ids are ignored. A matching choice is stored and sent as a type "3"
        // request, and the label waits for the confirmation.
        LanguageData languageData = event.getData();
        if (languageData == null) {
            return;
        }
        if (event.getChoice() == LxService.IMCALLER.id()) {
            fromLanCode = languageData.getCode();
            fromName = languageData.getName();
            Log.i("devtag", "userinfo fromName = " + fromName + "    fromCode = " + fromLanCode);
            JSONObject object = new JSONObject();
            object.put("type", "3");
            object.put("content", fromLanCode);
            object.put("fromId", MQTTHelper.uid);
            MQTTHelper.getInstance().pub(object.toJSONString(), TopicConfig.TOPIC_MODIFY_USERINFO, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageInfo(MessageInfo messageInfo) {
        // The compressed copy is named after the last path segment of the image URL, so
        // "a/b/c.png" gives "c.png", unless a non-empty file name is supplied. It is saved in the
        // app's external Pictures folder.
        String[] s = messageInfo.getImageUrl().split("/");
        String savePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + s[s.length - 1];
        if (!TextUtils.isEmpty(messageInfo.getFileName())) {
            savePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + messageInfo.getFileName();
        }
        GDConfig config = new GDConfig().setmPath(messageInfo.getImageUrl()).setSavePath(savePath);
        new GDCompressC(this, config, new GDCompressImageListener() {
            @Override
            public void OnSuccess(String path) {
                // After compression the wait popup is shown and the file uploaded. A non-empty URL
                // is sent as a type "1" request, and the avatar changes only when that
                // confirmation comes back. An empty URL just closes the popup.
                try {
                    getWaitPPW().showAsDropDown(getTvTitle());
                    UploadFileUtil.getInstance().uploadAvatar(new File(path), url -> {
                        dismissPPW();
                        if (!TextUtils.isEmpty(url)) {
                            Log.i(TAG, "OnSuccess: " + url);
                            JSONObject object = new JSONObject();
                            object.put("type", "1");
                            object.put("content", url);
                            object.put("fromId", MQTTHelper.uid);
                            MQTTHelper.getInstance().pub(object.toJSONString(), TopicConfig.TOPIC_MODIFY_USERINFO, 1);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnError(int i, String s) {

            }
        });
    }

    private void upLoadHead(Intent data) {
        // The picker returns a JSON list under "dataResult". An empty string ends here, and only
        // the first entry of a non-empty list is used.
        String jsonStr = data.getStringExtra("dataResult");
        Log.d("文件上传", "jsonStr==" + jsonStr);
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        GsonTools tools = new GsonTools();
        List<LocalSourceBean> list = tools.fromJsonList(jsonStr, LocalSourceBean.class);
        if (list.size() > 0) {
            LocalSourceBean localSourceBean = list.get(0);
            // The compressed copy goes to the external Pictures folder under the source's own
            // name.
            String savePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + localSourceBean.getSourceName();
            GDConfig config = new GDConfig().setmPath(localSourceBean.getSourceUrl()).setSavePath(savePath);
            new GDCompressC(this, config, new GDCompressImageListener() {
                @Override
                public void OnSuccess(String path) {
                    // Same upload and type "1" request as onMessageInfo, starting from the picked
                    // file.
                    try {
                        getWaitPPW().showAsDropDown(getTvTitle());
                        UploadFileUtil.getInstance().uploadAvatar(new File(path), url -> {
                            dismissPPW();
                            if (!TextUtils.isEmpty(url)) {
                                Log.i(TAG, "OnSuccess: " + url);
                                JSONObject object = new JSONObject();
                                object.put("type", "1");
                                object.put("content", url);
                                object.put("fromId", MQTTHelper.uid);
                                MQTTHelper.getInstance().pub(object.toJSONString(), TopicConfig.TOPIC_MODIFY_USERINFO, 1);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void OnError(int i, String s) {

                }
            });
        }
    }

    /**
     * Maps null or empty to "" so the account labels are blank rather than showing a missing
     * value.
     */
    private String findString(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            return s;
        }
    }
}
