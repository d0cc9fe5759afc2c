/*
 * Lets the user pick chats (entries of type "1" or "2") as recipients for messages held in the
 * shared ForwardMsg singleton, and confirm sending them from a popup. When started by another
 * app's share or open-with intent, onStart hands the intent once to handleIntentExtras, which
 * starts a login when no MQTT uid is present, copies the shared content into app storage, uploads
 * it and queues it as a message in ForwardMsg. The recipient selection also lives in ForwardMsg;
 * adapters and EventBus events (count, update, create, list, new message) keep the list, the chip
 * row of selected recipients and the right title button in step with it. The confirm button calls
 * startForwardMsg, may open the first recipient's chat, finishes and posts ForwardMsgFinishEvent.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.mirevel.baiguotong.GlideApp;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils;
import com.mirevel.baiguotong.common_utils.login.LoginManage;
import com.mirevel.baiguotong.databinding.ActivityForwardFriendBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.file.ui.FileTranslateActivity;
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity;
import com.mirevel.baiguotong.modules.im.adapter.ForwardAdapter;
import com.mirevel.baiguotong.modules.im.adapter.SelectedAdapter;
import com.mirevel.baiguotong.modules.im.adapter.SendFriendAdapter;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.modules.im.enity.NewMessageEvent;
import com.mirevel.baiguotong.modules.im.event.ForwardCountEvent;
import com.mirevel.baiguotong.modules.im.event.ForwardCreateEvent;
import com.mirevel.baiguotong.modules.im.event.ForwardEvent;
import com.mirevel.baiguotong.modules.im.event.ForwardMsgFinishEvent;
import com.mirevel.baiguotong.modules.im.event.ForwardUpdateEvent;
import com.mirevel.baiguotong.modules.im.event.FriendListEvent;
import com.mirevel.baiguotong.modules.im.event.GroupMemberUpdateEvent;
import com.mirevel.baiguotong.modules.im.event.TransferEvent;
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.ui.model.AutoAddFriend;
import com.mirevel.baiguotong.modules.im.viewmodel.ForwardFriendModel;
import com.mirevel.baiguotong.modules.voip.utils.SubscribeUtil;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.BitmapUtils;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.FileUtils;
import com.mirevel.baiguotong.utils.ForwardMsg;
import com.mirevel.baiguotong.utils.LogSaveManager;
import com.mirevel.baiguotong.utils.PopupWindowUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UploadFileUtil;
import com.mirevel.baiguotong.utils.UserUtils;
import com.wgd.gdcp.gdcplibrary.GDCompressC;
import com.wgd.gdcp.gdcplibrary.GDCompressImageListener;
import com.wgd.gdcp.gdcplibrary.GDConfig;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForwardFriendActivity extends BaseBindingActivity<ActivityForwardFriendBinding> {
    private ForwardAdapter forwardAdapter;
    private List<FriendListData> friendListDataList;
    /**
     * Starts false, so init labels the right button with the switch-to-multi text; onTvRightClick
     * flips it. While true, every listed entry whose flag is 0 is set to 1 by getFriendList and
     * searchByKey.
     */
    private boolean multiSelect;
    private SelectedAdapter selectedAdapter;
    /**
     * Number of 44dp cells that fit across the screen after two cells are set aside. Example: a
     * 1080 px wide screen at density 3 gives unitWidth 132, so (1080 - 264) / 132 = 816 / 132 = 6
     * by integer division.
     */
    private int maxSize;

    private int unitWidth;

    private ForwardFriendModel vm;
    private CountDownTimer countDownTimer;
    private SendFriendAdapter friendAdapter;

    private boolean isFromShare; //是否是第三方用户分享文件过来的
    private boolean isStartFromForward; //是否是第三方分享进入且进入时尚未登录

    /**
     * Set false by the count and update events when multi-select has at least one recipient; the
     * right button then reads as send(n) and opens the confirm popup instead of toggling the mode.
     */
    private boolean canSwitch = true;
    private boolean shareHandled; //分享的 intent 是否已处理

    /**
     * -1 means no pending delete; the first backspace on an empty search box moves it to 0 and
     * highlights the last chip, the next accepted backspace removes that chip and resets it to -1.
     */
    private int deleteSelect = -1; //记录删除数量
    /**
     * Time in milliseconds of the last backspace that was acted on, used to ignore a second one
     * arriving less than 100 ms later.
     */
    private long coldDown;

    /**
     * Both are built together on the first googleSignIn call and reused afterwards.
     */
    private GoogleSignInClient googleSignInClient;
    private GoogleSignInOptions gso;

    @Override
    protected ActivityForwardFriendBinding createBinding(){
        return ActivityForwardFriendBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Registered before any event can arrive; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // create() builds a new ForwardFriendModel each time init runs instead of one kept in this
        // activity's ViewModelStore; initObserver then watches its upload result.
        vm = ViewModelProvider.AndroidViewModelFactory.getInstance(BaiGuoTongApplication.getInstance()).create(ForwardFriendModel.class);
        friendListDataList = new ArrayList<>();
        // Empties the shared recipient selection so the chip row starts blank for this screen.
        ForwardMsg.getInstance().clearForwardFriend();

        int[] wh = SystemUtil.getScreenSize(this);
        unitWidth = SystemUtil.dp2px(this, 44);
        // maxSize is whole cells only; a remainder narrower than one cell is dropped.
        maxSize = (wh[0] - unitWidth * 2) / unitWidth;
        setTvTitle(getResources().getString(R.string.选择));
        // multiSelect is still false on first init, so this shows the label for switching into
        // multi-select.
        if (multiSelect) {
            setTvRight(R.string.单选);
        } else {
            setTvRight(R.string.多选);
        }
        // loadRecycler must run before bindListener because the backspace handler and
        // updateTopSelect use selectedAdapter; initObserver needs vm from above.
        loadRecycler();
        bindListener();
        initObserver();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Run from onStart on the first start only, so a share is handled once and not again
        // each time the screen becomes visible.
        if (!shareHandled) {
            shareHandled = true;
            // Reads getIntent(), the intent that started the activity.
            handleIntentExtras(getIntent());
        }
    }



    /**
     * Builds the login request fields from the stored user's login type and posts them through
     * login. Callers pass the currentUser field, so this.currentUser and the parameter are the
     * same object. Google does not post here: it returns after starting a silent sign-in whose
     * success path reaches login through handleSignInResult and loginGoogle. A type not listed in
     * the switch is sent with only the base fields.
     */
    private void needLogin(User currentUser) {
        String loginType = currentUser.getLoginType();

        Map<String, String> params = new HashMap<>();
        params.put("userAgent", "Android");
        params.put("uiLang", AppUtil.languageType);
        params.put("userName", currentUser.getUserName());
        params.put("loginType", String.valueOf(loginType));
        params.put("position", LoginManage.INSTANCE.loginPosition());

        switch (loginType) {
            case "Facebook":
            case "QQ":
                params.put("openId", this.currentUser.getOpenId());
                params.put("authorizationCode", currentUser.getExtra());
                break;
            case "Email":
                // For Email the userName put above is replaced with the username field.
                params.put("userName", username);
                params.put("loginToken", currentUser.getLoginToken());
                break;
            case "Phone":
                params.put("loginToken", currentUser.getLoginToken());
                break;
            case "Anonymous":
                if (TextUtils.isEmpty(currentUser.getUserName())) {
                    // serialNo is only added when the anonymous user has no user name; it carries
                    // Build.BRAND.
                    params.put("serialNo", Build.BRAND);
                }
                break;

            case "Google":
                // Returns so login is not called with incomplete fields; the Google path calls it
                // later from loginGoogle.
                googleSignIn();
                return;
        }
        login(currentUser, params);
    }

    /**
     * Adds the isGoogle flag and posts asynchronously to the gateway's iTourUser/login. A network
     * error, a null response or a response that is not ok each toast, open the login page and
     * finish this screen. An ok response with null data only toasts and keeps the screen open.
     * Otherwise the returned user is completed and passed to loginSuccess.
     */
    private void login(User currentUser, Map<String, String> params) {
        params.put("isGoogle", Config.GOOGLE + "");
        OkHttpClientManager.postBodyStringAsyn(Config.getGateWay() + "iTourUser/login", params, new OkHttpClientManager.ResultCallback<BaseData<User>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showShort(mContext.getApplicationContext(), getResources().getString(R.string.server_maintenance));
                SkipPageUtils.INSTANCE.skipLogin2Page(ForwardFriendActivity.this);
                finish();
            }

            @Override
            public void onResponse(BaseData<User> user) {
                if (user == null) {
                    ToastUtil.showLong(mContext, R.string.登录失败);
                    SkipPageUtils.INSTANCE.skipLogin2Page(ForwardFriendActivity.this);
                    finish();
                } else {
                    if (user.ok()) {
                        User currUser = user.data;
                        if (currUser == null) {
                            ToastUtil.showLong(mContext, R.string.登录失败);
                            return;
                        }
                        // The saved user takes the login type and openId that were used for this
                        // request from the local user.
                        currUser.setLoginType(currentUser.getLoginType());
                        currUser.setOpenId(ForwardFriendActivity.this.currentUser.getOpenId());
                        loginSuccess(currUser, currentUser.getPassword());
                    } else {
                        ToastUtil.showLong(mContext, R.string.登录失败);
                        SkipPageUtils.INSTANCE.skipLogin2Page(ForwardFriendActivity.this);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Installs the logged-in user: sets the MQTT role id and topic uid, keeps the access token in
     * the token field and in sharePre under "token", fills location fields from LoginManage and
     * starts the MQTT login. It then reads optional settings from the userPreference JSON and
     * saves the user; SubscribeUtil is initialised only when saveUser returns true. The password
     * argument is not read.
     */
    private void loginSuccess(User currUser, String password) {
        MQTTHelper.roleId = currUser.getUid();
        // The password is cleared on the object before saveUser stores it below.
        currUser.setPassword(null);

        BaiGuoTongApplication.getInstance().setupDataBase();

        TopicConfig.uid = currUser.getUid();
        token = currUser.getAccessToken();

        sharePre.put("token", token);
        TopicConfig.init();
        currUser.setCountryName(LoginManage.INSTANCE.loginCityName(this));
        currUser.setCountryCode(LoginManage.INSTANCE.loginCityCode());
        currUser.setCountry(LoginManage.INSTANCE.loginCityIos());
        LogSaveManager.saveLog("BGT " + "登录获取uid成功开始mqtt登录 uid:" + TopicConfig.uid);
        MQTTHelper.getInstance().MqttLogin(TopicConfig.uid, token, username);
        try {
            String userPreference = currUser.getUserPreference();
            if (!TextUtils.isEmpty(userPreference)) {
                JSONObject jsonObject = JSON.parseObject(userPreference);
                if (jsonObject.containsKey("directFriends")) {
                    String directFriends = jsonObject.getString("directFriends");
                    // Stored under MQTTHelper.uid plus "isAdd"; the flag is true only when
                    // directFriends is exactly "1", so "0" or "" both give false.
                    AutoAddFriend autoAddFriend = new AutoAddFriend(MQTTHelper.uid + "isAdd", TextUtils.equals(directFriends, "1"));
                    MMKVPreferencesUtils.INSTANCE.putParcelable(MQTTHelper.uid + "isAdd", autoAddFriend);
                }
                // A preference without a rewardPoints key sets needShowMarketScore true and
                // hasShowEvaluation false; with the key present it is the reverse. getString
                // returns null when rewardPointsNumber is absent.
                com.mirevel.baiguotong.utils.Config.needShowMarketScore = !jsonObject.containsKey("rewardPoints");
                BaiGuoTongApplication.getInstance().hasShowEvaluation = !com.mirevel.baiguotong.utils.Config.needShowMarketScore;
                com.mirevel.baiguotong.utils.Config.rewardPointsNumber = jsonObject.getString("rewardPointsNumber");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (UserUtils.saveUser(currUser)) {
            SubscribeUtil.getInstance().init();
        }
        BaiGuoTongApplication.getInstance().setupDataBase();
    }

    /**
     * Uses the account already signed in on the device without showing any UI. The complete
     * listener acts only on success; failure and cancellation each clear the stored user for the
     * current login type, toast, open the login page and finish.
     */
    private void googleSignIn() {
        if (gso == null || googleSignInClient == null) {
            gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build();
            googleSignInClient = GoogleSignIn.getClient(this, gso);
        }

        googleSignInClient.silentSignIn().addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        handleSignInResult(task);
                    }
                }).addOnFailureListener(e -> {
                    UserUtils.clear(currentUser.getLoginType());
                    ToastUtil.showLong(mContext, R.string.登录失败);
                    SkipPageUtils.INSTANCE.skipLogin2Page(this);
                    finish();
                })
                .addOnCanceledListener(() -> {
                    UserUtils.clear(currentUser.getLoginType());
                    ToastUtil.showLong(mContext, R.string.登录失败);
                    SkipPageUtils.INSTANCE.skipLogin2Page(this);
                    finish();
                });
    }

    /**
     * getResult rethrows the task's ApiException, handled below with a toast, login page and
     * finish. On success the account's ID token becomes the user's openId, the photo URL becomes
     * the avatar when present, and loginGoogle posts the login.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String accountInfo = "登录成功--用户名为：" + account.getDisplayName() + "  邮箱为：" + account.getEmail()
                    + " 头像地址为：" + account.getPhotoUrl()
                    + " Id为：" + account.getId() + " GrantedScopes为：" + account.getGrantedScopes();
            Log.i("res", "splash google_res:" + accountInfo);
            currentUser.setOpenId(account.getIdToken());
            if (account.getPhotoUrl() != null) {
                currentUser.setAvatar(account.getPhotoUrl().toString());
            }
            currentUser.setLoginType("Google");
            loginGoogle(currentUser);

        } catch (ApiException e) {
            ToastUtil.showLong(mContext, R.string.登录失败);
            SkipPageUtils.INSTANCE.skipLogin2Page(this);
            finish();
        }
    }

    /**
     * position is built as country/longitude/latitude from inherited fields, e.g. country "X",
     * longitude 1.5 and latitude 2.5 give "X/1.5/2.5".
     */
    private void loginGoogle(User currentUser) {
        Map<String, String> params = new HashMap<>();
        params.put("userAgent", "Android");
        params.put("uiLang", AppUtil.languageType);
        params.put("userName", currentUser.getUserName());
        params.put("loginType", "Google");
        params.put("position", country + "/" + longitude + "/" + latitude);
        params.put("openId", this.currentUser.getOpenId());
        login(currentUser, params);
    }

    /**
     * Sorts an incoming intent by MIME type and action and starts the matching upload; each upload
     * queues a message in ForwardMsg once the server returns a URL. isFromShare and
     * isStartFromForward record how the screen was reached for the confirm button, and isMainPage
     * marks a document that onForwardEvent later uploads through the view model.
     */
    private void handleIntentExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        String type = intent.getType();

        // Without a MIME type only an EXTRA_STREAM URI with a listed document suffix is accepted,
        // and the suffix becomes the type. Example: ".../report.docx" fails the ".doc" test
        // because it ends in "x", and matches ".docx". Any other suffix clears isMainPage and
        // returns.
        if (type == null) {
            Uri fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (fileUri == null) {
                return;
            }
            isMainPage = true;
            if (fileUri.toString().endsWith(".txt")) {
                type = "txt";
            } else if (fileUri.toString().endsWith(".doc")) {
                type = "doc";

            } else if (fileUri.toString().endsWith(".docx")) {
                type = "docx";

            } else if (fileUri.toString().endsWith(".pdf")) {
                type = "pdf";

            } else if (fileUri.toString().endsWith(".xls")) {
                type = "xls";

            } else if (fileUri.toString().endsWith(".xlsx")) {
                type = "xlsx";

            } else {
                isMainPage = false;
                return;
            }
        }

        // ACTION_SEND: with no MQTT uid the user is not logged in. Anonymous users are sent to the
        // login page, while others start needLogin, which is asynchronous, so the upload below
        // begins without waiting for it.
        if (Intent.ACTION_SEND.equals(action)) {

            if (TextUtils.isEmpty(MQTTHelper.uid)) {
                isStartFromForward = true;
                if ("Anonymous".equals(currentUser.getLoginType())) {
                    ToastUtil.showShort(mContext, R.string.登录已过期);
                    SkipPageUtils.INSTANCE.skipLogin2Page(this);
                    finish();
                    return;
                }
                needLogin(currentUser);
            }
            isFromShare = true;
            // Plain text is only logged; nothing is queued in ForwardMsg.
            if ("text/plain".equals(type)) {
                if (intent.getStringExtra(Intent.EXTRA_TEXT) != null) {
                    String txtMsg = intent.getStringExtra(Intent.EXTRA_TEXT);
                    Log.d(TAG, txtMsg);
                }
            } else if (type.startsWith("image/")) {
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                uploadImage(imageUri);

            } else if (type.startsWith("audio/")) {

                Uri audioUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                uploadAV(audioUri, type);

            } else if (type.startsWith("video/")) {

                Uri videoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                uploadAV(videoUri, type);

            } else if (type.startsWith("application/")) {

                Uri fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                // The upload type is the extension taken from the URI path.
                uploadFile(fileUri, FileUtils.getFileExtension(fileUri.getPath()));

            } else if (type.startsWith("txt") || type.startsWith("doc") || type.startsWith("docx")
                    || type.startsWith("pdf") || type.startsWith("xls") || type.startsWith("xlsx")) {
                isMainPage = true;
            }
            // The file translate button is hidden on Huawei devices; its click passes the same
            // EXTRA_STREAM URI to FileTranslateActivity.
            binding.tvFileTranslate.setVisibility(LoginManage.INSTANCE.isHuaweiDevice()?View.GONE:View.VISIBLE);
            binding.tvFileTranslate.setOnClickListener(view -> {
                Uri fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                Intent intent1 = new Intent(this, FileTranslateActivity.class)
                        .putExtra(Intent.EXTRA_STREAM, fileUri);
                startActivity(intent1);
            });
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            if (type.startsWith("image/")) {
            }
        } else if (Intent.ACTION_VIEW.equals(action)) {
            if (TextUtils.isEmpty(MQTTHelper.uid)) {
                isStartFromForward = true;
                if ("Anonymous".equals(currentUser.getLoginType())) {
                    ToastUtil.showShort(mContext, R.string.登录已过期);
                    SkipPageUtils.INSTANCE.skipLogin2Page(this);
                    finish();
                    return;
                }
                needLogin(currentUser);
            }
            isFromShare = true;
            Uri openFileUri = intent.getData();
            uploadFile(openFileUri, FileUtils.getFileExtension(openFileUri.getPath()));
            binding.tvFileTranslate.setVisibility(LoginManage.INSTANCE.isHuaweiDevice()?View.GONE:View.VISIBLE);
            binding.tvFileTranslate.setOnClickListener(view -> {
                Intent intent1 = new Intent(this, FileTranslateActivity.class)
                        .putExtra(Intent.EXTRA_STREAM, openFileUri);
                startActivity(intent1);
            });
        }
    }

    /**
     * Uploads shared audio or video and queues it as a type "8" message whose content is a JSON
     * string with width, height, duration, size, firstFrame (Base64 of the first frame), url and
     * progress 100. When no frame can be read, for example audio without a picture, it falls back
     * to uploadFile with the original URI and MIME type.
     */
    private void uploadAV(Uri audioUri, String type) {
        String[] strings = audioUri.toString().split("/");
        String uri = audioUri.toString();
        String fileName = pathInDir(getExternalFilesDir(Environment.DIRECTORY_MOVIES), strings[strings.length - 1]);
        String realPath = uri;
        if (!uri.startsWith(getExternalFilesDir(null) + "/")) {
            if (fileName == null) {
                return;
            }
            realPath = FileUtils.copyFileByResolver(this, audioUri, fileName);
        }
        File file = new File(realPath);

        // A missing or empty file shows a toast and stops.
        if (!file.exists() || file.length() == 0) {
            ToastUtil.showShort(mContext, R.string.文件大小为零不发送);
            return;
        }
        // 31457280 bytes is 30 × 1024 × 1024; larger files stop with a toast showing that limit in
        // short form.
        if (file.length() > 31457280L) {
            ToastUtil.showShort(mContext, String.format(getString(R.string.文件大小不能超过), Formatter.formatShortFileSize(mContext, 31457280L)));
            return;
        }
        if (file.length() > 31457280L) {
            ToastUtil.showShort(mContext, String.format(getString(R.string.文件大小不能超过), Formatter.formatShortFileSize(mContext, 31457280L)));
            return;
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(file.getPath());
        Bitmap bitmap = retriever.getFrameAtTime();
        if (bitmap == null) {
            releaseRetriever(retriever);
            uploadFile(audioUri, type);
            return;
        }
        // METADATA_KEY_DURATION is a string of milliseconds; the retriever is released as soon as
        // the duration is read, before the upload starts.
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        releaseRetriever(retriever);
        String firstFrame = BitmapUtils.bitmapToBase64(bitmap);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("width", bitmap.getWidth());
        jsonObject.put("height", bitmap.getHeight());
        jsonObject.put("duration", duration);
        jsonObject.put("size", file.length());
        jsonObject.put("firstFrame", firstFrame);
        // The message is added only when the returned URL is non-empty; an empty or null URL
        // leaves ForwardMsg unchanged.
        UploadFileUtil.getInstance().uploadFile(type, file, url -> {
            if (!TextUtils.isEmpty(url)) {
                jsonObject.put("url", url);
                jsonObject.put("progress", 100);
                addVideoMsg(jsonObject.toJSONString(), file.getPath());
            }
        });


    }

    /**
     * Copies the shared file into the app's Documents folder when needed, checks its size the same
     * way as uploadAV, and uploads it. On a non-empty URL it queues a type "9" message whose
     * content JSON holds the remote URL and whose local JSON holds the original URI string, both
     * with the same name, size and fileType.
     */
    private void uploadFile(Uri fileUri, String type) {
        String[] strings = fileUri.toString().split("/");
        String uri = fileUri.toString();
        String fileName = pathInDir(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), strings[strings.length - 1]);
        String realPath = uri;
        if (!uri.startsWith(getExternalFilesDir(null) + "/")) {
            if (fileName == null) {
                return;
            }
            realPath = FileUtils.copyFileByResolver(this, fileUri, fileName);
        }
        File file = new File(realPath);
        if (!file.exists() || file.length() == 0) {
            ToastUtil.showShort(mContext, R.string.文件大小为零不发送);
            return;
        }
        if (file.length() > 31457280L) {
            ToastUtil.showShort(mContext, String.format(getString(R.string.文件大小不能超过), Formatter.formatShortFileSize(mContext, 31457280L)));
            return;
        }

        String fileNmae = file.getName();
        String fileType = FileUtils.getFileType(fileNmae);
        // Size text uses Android's short file size format, so it is a display string rather than a
        // byte count.
        String fileSize = Formatter.formatShortFileSize(mContext, file.length());
        try {
            // The name is URL-decoded for display, e.g. "my%20doc.pdf" becomes "my doc.pdf"; if
            // decoding throws the encoded name is kept.
            fileNmae = URLDecoder.decode(fileNmae, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String finalFileNmae = fileNmae;
        UploadFileUtil.getInstance().uploadFile(type, file, url -> {
            if (!TextUtils.isEmpty(url)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", finalFileNmae);
                jsonObject.put("size", fileSize);
                jsonObject.put("fileType", fileType);
                jsonObject.put("url", url);
                jsonObject.put("progress", 100);

                JSONObject localFileObj = new JSONObject();
                localFileObj.put("name", finalFileNmae);
                localFileObj.put("size", fileSize);
                localFileObj.put("fileType", fileType);
                localFileObj.put("url", fileUri.toString());
                localFileObj.put("progress", 100);
                addFileMsg(jsonObject.toJSONString(), localFileObj.toJSONString());
            }
        });
    }

    /**
     * GIFs are uploaded unchanged as "gif"; any other image is first compressed by GDCompressC
     * into fileName and uploaded as "img". Either way a type "3" message is queued with the remote
     * URL as content and the local file path, and the wait popup is dismissed.
     */
    private void uploadImage(Uri uri) {
        String[] strings = uri.toString().split("/");
        String fileName = pathInDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES), strings[strings.length - 1]);
        if (fileName == null) {
            dismissPPW();
            return;
        }
        Log.i(TAG, "real path " + uri.toString() + "--" + fileName);
        if (FileUtils.getFileExtension(fileName).equals("gif")) {
            try {
                String uuri = uri.toString();
                String outUri = uuri;
                // Unlike the other uploads, the copy is skipped only when the URI already starts
                // with the Pictures folder path.
                if (!uuri.startsWith(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath())) {
                    outUri = FileUtils.copyFileByResolver(this, uri, fileName);
                } else {
                    outUri = uuri;
                }

                File gifFile = new File(outUri);
                if (!gifFile.exists() || gifFile.length() == 0) {
                    ToastUtil.showShort(this, R.string.文件大小为零不发送);
                    return;
                }
                // Same 31457280-byte limit as the other uploads; the early returns inside try
                // still run the finally block, so the wait popup is dismissed on these paths too.
                if (gifFile.length() > 31457280L) {
                    ToastUtil.showShort(this, String.format(getString(R.string.文件大小不能超过), Formatter.formatShortFileSize(this, 31457280L)));
                    return;
                }
                if (gifFile.length() > 31457280L) {
                    ToastUtil.showShort(this, String.format(getString(R.string.文件大小不能超过), Formatter.formatShortFileSize(this, 31457280L)));
                    return;
                }
                String finalOutUri = outUri;
                UploadFileUtil.getInstance().uploadFile("gif", new File(outUri), url -> {
                    if (!TextUtils.isEmpty(url)) {
                        //url 上传的url    localPath 本地文件路径
                        addImageMsg(url, finalOutUri);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dismissPPW();
            }
        } else {
            // Compression reads the URI string as the source and writes to fileName; OnSuccess
            // gets the written path, which is uploaded and kept as the local file.
            new GDCompressC(mContext, new GDConfig().setmPath(uri.toString()).setSavePath(fileName), new GDCompressImageListener() {
                @Override
                public void OnSuccess(String path) {
                    Log.i(TAG, "path : " + path);
                    try {
                        UploadFileUtil.getInstance().uploadFile("img", new File(path), url -> {
                            if (!TextUtils.isEmpty(url)) {
                                //url 上传的url    localPath 压缩的localUrl
                                addImageMsg(url, path);
                            }
                        });
                    } catch (Exception e) {

                    } finally {
                        dismissPPW();
                    }
                }

                @Override
                public void OnError(int errCode, String errorMsg) {
                    //失败
                    Log.i(TAG, "OnError: code=" + errCode + " errorMsg=" + errorMsg);
                    dismissPPW();
                }
            });
        }

    }

    /**
     * Returns dir + "/" + name only when the name, both raw and URI-decoded, resolves inside dir
     * after canonicalisation. Example: "a.jpg" passes, while "..%2F..%2Fx" decodes to "../../x",
     * leaves dir and gives null. A null dir, such as when getExternalFilesDir has no storage, or
     * an IOException also gives null. The returned path is built from dir as given, not its
     * canonical form.
     */
    private String pathInDir(File dir, String name) {
        if (dir == null) {
            return null;
        }
        try {
            String base = dir.getCanonicalPath() + File.separator;
            if (new File(dir, name).getCanonicalPath().startsWith(base)
                    && new File(dir, Uri.decode(name)).getCanonicalPath().startsWith(base)) {
                return dir + "/" + name;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Exceptions from release are only logged so the caller's upload path carries on.
     */
    private void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message type "3" is read by showForwardTips as an image, preferring the local file over the
     * URL for the preview.
     */
    private void addImageMsg(String url, String localUri) {
        MsgData msgData = new MsgData();
        msgData.setContent(url);
        msgData.setLocalFile(localUri);
        msgData.setMessage_type("3");
        ForwardMsg.getInstance().insertForward(msgData);
    }

    /**
     * Type "8" carries the JSON string built by uploadAV as its content, not a bare URL.
     */
    private void addVideoMsg(String url, String localUri) {
        MsgData msgData = new MsgData();
        msgData.setContent(url);
        msgData.setLocalFile(localUri);
        msgData.setMessage_type("8");
        ForwardMsg.getInstance().insertForward(msgData);
    }

    /**
     * Type "9" content is the remote JSON; showForwardTips reads its "name" key for the preview.
     */
    private void addFileMsg(String url, String localUri) {
        MsgData msgData = new MsgData();
        msgData.setContent(url);
        msgData.setLocalFile(localUri);
        msgData.setMessage_type("9");
        ForwardMsg.getInstance().insertForward(msgData);
    }

    @Override
    public void onPause() {
        super.onPause();
        SystemUtil.hideSoftKeyboard(this, binding.editSearch);
    }


    private void loadRecycler() {

        // The chip adapter is given ForwardMsg's recipient list; updateTopSelect later passes that
        // list again through setList.
        selectedAdapter = new SelectedAdapter(ForwardMsg.getInstance().getFriendList());
        binding.rcvSelected.setLayoutManager(new LinearLayoutManager(ForwardFriendActivity.this, RecyclerView.HORIZONTAL, false));
        binding.rcvSelected.setAdapter(selectedAdapter);
    }


    /**
     * While canSwitch holds, toggles between single and multi-select, creating the list adapter
     * first if no search or refresh has done so; leaving multi-select also clears the chosen
     * recipients. Once recipients are selected in multi-select the button reads send(n) and opens
     * the confirm popup instead.
     */
    @Override
    protected void onTvRightClick() {
        super.onTvRightClick();
        if (canSwitch) {
            if (forwardAdapter == null) {
                forwardAdapter = new ForwardAdapter(this, friendListDataList);
                forwardAdapter.setKeyWord(null);
                binding.mRcv.setAdapter(forwardAdapter);
            }
            multiSelect = !multiSelect;
            forwardAdapter.setMultiSelect(multiSelect);
            if (multiSelect) {
                setTvRight(R.string.单选);
                binding.tvCreateChat.setText(R.string.更多联系人);
            } else {
                setTvRight(R.string.多选);
                binding.tvCreateChat.setText(R.string.创建新聊天);
                ForwardMsg.getInstance().clearForwardFriend();
            }
        } else {
            View childAt = getTvTitle();
            showForwardTips(childAt);
        }
    }

    private void bindListener() {

        // The new-chat screen is opened with the current mode so it can select in the same way.
        binding.tvCreateChat.setOnClickListener(v -> startActivity(new Intent(this, SelectFriendActivity.class).putExtra("multiSelect", multiSelect)));

        // Every edit reruns searchByKey, so clearing the box restores the unfiltered list.
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ("".equals(s.toString())) {
                    searchByKey(s.toString());
                } else {
                    searchByKey(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //软键盘收回
                SystemUtil.hideSoftKeyboard(this, v);
                // An empty search submitted from the keyboard only shows a toast and the action is
                // consumed.
                if (TextUtils.isEmpty(binding.editSearch.getText())) {
                    Toast.makeText(this, getResources().getString(R.string.input_phone), Toast.LENGTH_LONG).show();
                    return true;
                }
                searchByKey(binding.editSearch.getText().toString());
                return true;
            }
            return false;
        });

        SystemUtil.hideSoftKeyboard(this, binding.editSearch);

        // Backspace on an empty box with recipients selected works in two steps: the first press
        // highlights the last chip, the next accepted press removes it. Example: deleteSelect -1
        // becomes 0 and preDelete marks index 2 of 3 chips; a press 50 ms later is ignored but
        // still raises deleteSelect to 1; a later press past 100 ms removes the chip and resets to
        // -1. Any backspace with text or no recipients resets the counter. Returning false lets
        // the EditText handle the key as well.
        binding.editSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (binding.editSearch.getText().toString().length() == 0 && ForwardMsg.getInstance().getFriendListSize() > 0) {
                    deleteSelect++;
                    if (deleteSelect == 0) {
                        coldDown = System.currentTimeMillis();
                        preDelete();
                    } else if (deleteSelect > 0) {
                        //防止一直触发删除
                        if (System.currentTimeMillis() - coldDown < 100) {
                            return false;
                        }
                        coldDown = System.currentTimeMillis();
                        deleteSelectFriend();
                        selectedAdapter.setPreDelete(-1);
                        deleteSelect = -1;
                    }
                } else {
                    deleteSelect = -1;
                }
            }
            return false;
        });
    }

    /**
     * Finds the selected recipient with the highlighted chip's friendId, sets its flag to the mode
     * value (1 in multi-select, 0 otherwise) and removes it from ForwardMsg. It then refreshes the
     * list and reuses onForwardCountEvent to update the right button and chip row.
     */
    private void deleteSelectFriend() {
        FriendListData friendListData = selectedAdapter.getPreDeleteFriend();
        if (friendListData == null) {
            return;
        }
        FriendListData delete = null;
        for (FriendListData data : ForwardMsg.getInstance().getFriendList()) {
            if (data.getFriendId().equals(friendListData.getFriendId())) {
                delete = data;
                break;
            }
        }
        if (delete != null) {
            delete.setMultiSelect(multiSelect ? 1 : 0);
            ForwardMsg.getInstance().remove(delete);
        }
        forwardAdapter.notifyDataSetChanged();
        onForwardCountEvent(new ForwardCountEvent());
    }

    private void preDelete() {
        int size = ForwardMsg.getInstance().getFriendListSize();
        // Highlights the last chip, e.g. 3 recipients give index 2.
        selectedAdapter.setPreDelete(size - 1);
    }

    /**
     * An empty key shows the normal list from getFriendList. A non-empty key rebuilds the
     * candidates from every type "1" or "2" entry, without the non-null data check, and keeps
     * those whose user name (tested only when data is non-null), nickname or remark contains the
     * key. contains is case-sensitive, so "an" matches "Dan" but not "DAN". In multi-select,
     * matches with flag 0 get flag 1 before being shown.
     */
    private void searchByKey(String key) {
        List<FriendListData> showlistdatas = getFriendList(FriendDBHelper.getInstance().getListDataList());
        if (!TextUtils.isEmpty(key)) {
            //关键字不为空时为搜索，只保留类型为1和2的会话
            showlistdatas.clear();
            for (FriendListData friendListData : FriendDBHelper.getInstance().getListDataList()) {
                if (friendListData.getType().equals("1") || friendListData.getType().equals("2")) {
                    showlistdatas.add(friendListData);
                }
            }
        }

        //用于匹配
        List<FriendListData> searchDataList = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            searchDataList.addAll(showlistdatas);
        } else {
            if (showlistdatas.size() > 0) {
                for (FriendListData data : showlistdatas) {
                    boolean nameContain = false;
                    boolean phoneContain = false;
                    boolean remarkContain = false;
                    if (data.getData() != null && data.getUserName().contains(key)) {
                        nameContain = true;
                    }
                    if (!TextUtils.isEmpty(data.getNickname()) && data.getNickname().contains(key)) {
                        phoneContain = true;
                    }
                    if (!TextUtils.isEmpty(data.getRemark()) && data.getRemark().contains(key)) {
                        remarkContain = true;
                    }
                    if (nameContain || phoneContain || remarkContain) {
                        searchDataList.add(data);
                    }
                }
            }
        }
        if (multiSelect) {
            for (FriendListData friendListData : searchDataList) {
                if (friendListData.getMultiSelect() == 0) {
                    friendListData.setMultiSelect(1);
                }
            }
        }
        initData(searchDataList, key);

    }

    /**
     * Empty or missing lists are ignored; otherwise the list is reloaded from FriendDBHelper
     * rather than taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendListEvent listEvent) {
        if (listEvent == null || listEvent.getFriendDataList() == null || listEvent.getFriendDataList().size() <= 0) {
            return;
        }
        updateUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewMessageEvent messageEvent) {
        updateUI();
    }

    /**
     * 初始化数据
     *
     * @param key 搜索关键字
     */
    private void initData(List<FriendListData> dataList, String key) {
        friendListDataList.clear();
        friendListDataList.addAll(dataList);

        if (forwardAdapter == null) {
            forwardAdapter = new ForwardAdapter(this, friendListDataList);
            forwardAdapter.setKeyWord(key);
            binding.mRcv.setAdapter(forwardAdapter);
        } else {
            forwardAdapter.setKeyWord(key);
            forwardAdapter.setList(friendListDataList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Puts every shown entry's flag back to 0 so multi-select marks set on this screen do not
        // remain on the objects after it closes.
        if (forwardAdapter != null && forwardAdapter.getData() != null && !forwardAdapter.getData().isEmpty()) {
            for (FriendListData friendListData : forwardAdapter.getData()) {
                friendListData.setMultiSelect(0);
            }
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the list with an empty key, so a refresh from onResume or an event shows the
     * unfiltered list even while search text is present. If nothing qualifies the current list is
     * left as it was.
     */
    private void updateUI() {
        List<FriendListData> dataList = FriendDBHelper.getInstance().getListDataList();
        List<FriendListData> showlistdatas = getFriendList(dataList);
        if (!showlistdatas.isEmpty()) {
            initData(showlistdatas, "");
        }
    }

    /**
     * Keeps entries with non-null data and type "1" or "2", lets each rebuild its combined name,
     * and in multi-select sets flag 0 to 1. A new list is returned, but the entries in it are the
     * objects from dataList.
     */
    private List<FriendListData> getFriendList(List<FriendListData> dataList) {
        List<FriendListData> showlistdatas = new ArrayList<>();
        for (FriendListData friendListData : dataList) {
            if (friendListData.getData() != null) {
                if (friendListData.getType().equals("1") || friendListData.getType().equals("2")) {
                    if (friendListData.getType().equals("4")) {
                    }
                    friendListData.checkCombinationName();
                    if (multiSelect && friendListData.getMultiSelect() == 0) {
                        friendListData.setMultiSelect(1);
                    }
                    showlistdatas.add(friendListData);
                }
            }
        }
        return showlistdatas;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the list each time the screen returns, for example from SelectFriendActivity.
        updateUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TransferEvent(TransferEvent transferEvent) {
        finish();
    }

    /**
     * For a document marked by handleIntentExtras, the file from the start intent is uploaded
     * through the view model with a wait popup under the title, and initObserver opens the confirm
     * popup when the result arrives. Otherwise the confirm popup opens at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForwardEvent(ForwardEvent forwardEvent) {
        if (isMainPage) {
            Uri fileUri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
            vm.upFile(fileUri, this, FileUtils.getFileExtension(fileUri.getPath()));
            PopupWindow ppw = getWaitPPW("正在解析文件");
            ppw.showAsDropDown(getTvTitle());
        } else {
            View childAt = getTvTitle();
            showForwardTips(childAt);
        }
    }

    /**
     * Set only by handleIntentExtras for the document suffix types.
     */
    private boolean isMainPage = false;

    private void initObserver() {
        // Each result dismisses the wait popup; true opens the confirm popup, while false or null
        // shows a failure toast.
        vm.getUpFileResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                dismissPPW();
                if (isSuccess != null && isSuccess) {
                    showForwardTips(getTvTitle());
                } else {
                    ToastUtil.showShort(ForwardFriendActivity.this, R.string.文件转发失败);
                }
            }
        });
    }

    /**
     * In multi-select, n selected recipients turn the right button into the send label followed by
     * "(n)", e.g. "(2)", and block mode switching; with none it returns to the single-select
     * label. The chip row is refreshed in either mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForwardCountEvent(ForwardCountEvent countEvent) {
        if (multiSelect) {
            if (ForwardMsg.getInstance().getFriendListSize() > 0) {
                canSwitch = false;
                setTvRight(getResources().getText(R.string.发送) + "(" + ForwardMsg.getInstance().getFriendListSize() + ")");
            } else {
                canSwitch = true;
                setTvRight(R.string.单选);
            }
        }
        updateTopSelect();
    }

    /**
     * Handles a newly created group chosen in single-select: the adapter is set to single-select,
     * a recipient of type "2" with the group chat nickname and the event's group id is added to
     * ForwardMsg, and the confirm popup opens. The multiSelect field itself is not changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForwardCreateEvent(ForwardCreateEvent createEvent) {
        //单选群组
        if (forwardAdapter == null) {
            forwardAdapter = new ForwardAdapter(this, friendListDataList);
            forwardAdapter.setKeyWord(null);
            binding.mRcv.setAdapter(forwardAdapter);
        }
        forwardAdapter.setMultiSelect(false);

        FriendListData friendListData = new FriendListData();
        friendListData.setType("2");
        friendListData.setNickname(BaiGuoTongApplication.getInstance().getResources().getString(R.string.群聊));
        friendListData.setFriendId(createEvent.getGroupId());
        ForwardMsg.getInstance().insertFriend(friendListData);
        View childAt = getTvTitle();
        showForwardTips(childAt);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForwardUpdateEvent(ForwardUpdateEvent updateEvent) {
        if (multiSelect) {
            if (ForwardMsg.getInstance().getFriendListSize() > 0) {
                canSwitch = false;
                setTvRight(getResources().getText(R.string.发送) + "(" + ForwardMsg.getInstance().getFriendListSize() + ")");
            } else {
                canSwitch = true;
                setTvRight(R.string.单选);
            }
        }
        forwardAdapter.notifyDataSetChanged();
        updateTopSelect();
    }

    /**
     * With recipients, the chip row is shown and scrolled toward the end, and the backgrounds swap
     * so the layer looks like the search box; the search icon is removed. With none, the row is
     * hidden and the search box gets back its own background and icon.
     */
    private void updateTopSelect() {
        int size = ForwardMsg.getInstance().getFriendListSize();
        if (size > 0) {
            binding.rcvSelected.setVisibility(View.VISIBLE);
            selectedAdapter.setList(ForwardMsg.getInstance().getFriendList());
            binding.rcvSelected.smoothScrollToPosition(size);
            binding.layer.setBackgroundResource(R.drawable.bg_rectangle_radius_14dp);
            binding.editSearch.setBackgroundResource(R.drawable.transparent);
        } else {
            binding.rcvSelected.setVisibility(View.GONE);
            binding.layer.setBackgroundResource(R.drawable.transparent);
            binding.editSearch.setBackgroundResource(R.drawable.bg_search);
        }
        if (size > 0) {
            binding.editSearch.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_search);
            if (drawable != null) {
                // setCompoundDrawables draws only within the drawable's bounds, so the icon is
                // given a 50 by 50 pixel box first.
                drawable.setBounds(0, 0, 50, 50);
            }
            binding.editSearch.setCompoundDrawables(drawable, null, null, null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupMemberUpdateEvent(GroupMemberUpdateEvent updateEvent) {
        // friendAdapter is the recipient row inside the confirm popup; it exists only after
        // showForwardTips has run.
        if (friendAdapter != null) {
            friendAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Shows a full-screen confirm popup listing the recipients and a preview of the queued
     * messages. A null message list toasts and returns; more than one message shows a count; one
     * message shows its text or a type-specific preview; an empty list toasts, clears the
     * recipients and returns. Sure sends with an optional extra text message; Cancel closes the
     * popup.
     */
    private void showForwardTips(View anchro) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_ppw_forward_msg, null);
        TextView textView = inflate.findViewById(R.id.tv_title);
        View tvSure = inflate.findViewById(R.id.tv_sure);
        View tvCancel = inflate.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = inflate.findViewById(R.id.mRecyclerView);

        ImageView img = inflate.findViewById(R.id.img);
        TextView tvFile = inflate.findViewById(R.id.tv_file);
        friendAdapter = new SendFriendAdapter(ForwardMsg.getInstance().getFriendList());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(friendAdapter);
        TextView tvMsgContent = inflate.findViewById(R.id.tv_msg_content);
        EditText editText = inflate.findViewById(R.id.edit);

        if (ForwardMsg.getInstance().getMsgDataList() == null) {
            ToastUtil.showShort(this, R.string.该文件不支持转发);
            return;
        }
        if (ForwardMsg.getInstance().getMsgDataList().size() > 1) {
            tvMsgContent.setText(String.format(getResources().getString(R.string.共多少条消息), ForwardMsg.getInstance().getMsgDataList().size()));

        } else if (ForwardMsg.getInstance().getMsgDataList().size() == 1) {//单条转发
            String text = ForwardMsg.getInstance().getMsgDataList().get(0).getForwardText();
            if (!TextUtils.isEmpty(text)) {
                // Text split by a blank line into exactly two parts shows only the second, e.g.
                // "header\n\nbody" shows "body"; three or more parts show the whole text.
                String[] s = text.split("\n\n");
                if (s.length == 2) {
                    tvMsgContent.setText(s[1]);
                } else {
                    tvMsgContent.setText(text);
                }
            }

            MsgData msgData = ForwardMsg.getInstance().getMsgDataList().get(0);
            if (msgData.getMessage_type().equals("3")) {
                img.setVisibility(View.VISIBLE);
                tvMsgContent.setVisibility(View.GONE);
                // The preview prefers the local file and falls back to the uploaded URL; tapping
                // it opens a full image viewer without a save button.
                String photo = TextUtils.isEmpty(msgData.getLocalFile()) ? msgData.getContent() : msgData.getLocalFile();
                GlideApp.with(this).load(photo).override(200).into(img);
                img.setOnClickListener(view -> {
                    new XPopup.Builder(mContext)
                            .watchView(img)
                            .atView(img)
                            .asImageViewer(img, photo, new SmartGlideImageLoader())
                            .isShowSaveButton(false)
                            .show();
                });
            } else if (msgData.getMessage_type().equals("9")) {
                tvFile.setVisibility(View.VISIBLE);
                tvMsgContent.setVisibility(View.GONE);
                // Reads the "name" key that uploadFile put into the content JSON.
                JSONObject object = JSONObject.parseObject(msgData.getContent());
                tvFile.setText(String.format(mContext.getResources().getString(R.string.转发文件名称), object.getString("name")));
            } else if (msgData.getMessage_type().equals("8")) {
                // Video only hides the text; no frame is shown.
                tvMsgContent.setVisibility(View.GONE);
            }

        } else {
            ToastUtil.showShort(this, R.string.语音不支持转发);
            ForwardMsg.getInstance().clearForwardFriend();
            return;
        }
        PopupWindow popupWindowInCenter = PopupWindowUtils.getPopupWindowInCenter(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, anchro);
        popupWindowInCenter.setOutsideTouchable(true);
        int[] location = new int[2];
        // The popup's y offset is the anchor's screen y negated, e.g. a title at 120 px gives
        // -120.
        anchro.getLocationOnScreen(location);
        // More than one recipient selects the send-separately title.
        if (ForwardMsg.getInstance().getFriendListSize() > 1) {
            textView.setText(R.string.分别发送给);
        } else {
            textView.setText(R.string.发送给);
        }
        popupWindowInCenter.showAtLocation(anchro, Gravity.TOP, 0, -location[1]);

        tvCancel.setOnClickListener(v -> {
            // In single-select the recipient tapped to open this popup is dropped; in multi-select
            // the selection is kept so it can still be edited.
            if (!multiSelect) {
                ForwardMsg.getInstance().clearForwardFriend();
                forwardAdapter.notifyDataSetChanged();
            }
            popupWindowInCenter.dismiss();
        });

        tvSure.setOnClickListener(v -> {
            popupWindowInCenter.dismiss();
            // Typed text is added to ForwardMsg as an extra type "1" message from the current uid
            // before sending starts.
            if (editText.getText().toString().length() > 0) {
                MsgData msgData = new MsgData();
                msgData.setContent(editText.getText().toString());
                msgData.setMessage_type("1");
                msgData.setSender_id(MQTTHelper.uid);
                ForwardMsg.getInstance().insertForward(msgData);
            }
            ForwardMsg.getInstance().startForwardMsg();
            // After a share with at least one recipient, the first recipient's chat opens. If the
            // screen was started without a login, the home activity is placed beneath that chat
            // through startActivities.
            if (isFromShare && !ForwardMsg.getInstance().getFriendList().isEmpty()) {
                if (isStartFromForward) {
                    startActivities(new Intent[]{new Intent(mContext, NewMainHomeActivity.class), ChatNormalActivity.newIntent(ForwardFriendActivity.this, ForwardMsg.getInstance().getFriendList().get(0))});
                } else {
                    startActivity(ChatNormalActivity.newIntent(ForwardFriendActivity.this, ForwardMsg.getInstance().getFriendList().get(0)));
                }
            }
            // The screen finishes whether or not a chat was opened, and ForwardMsgFinishEvent is
            // posted after finish is requested.
            finish();
            EventBus.getDefault().post(new ForwardMsgFinishEvent());
        });

    }
}
