/*
 * Startup screen that decides where the app goes on launch. onCreate copies push extras, closes a
 * duplicate launcher start and inflates the layout. onResume first checks the clipboard for a
 * shared call link when the stored "privacy_policy" flag is false, then runs getData once. getData
 * either forwards a home-screen shortcut to an already open screen, or shows a cached splash ad or
 * schedules goLogin, and it refreshes the ad cache for the next launch. goLogin leads to a login
 * request built from the stored user; on success loginSuccess saves the session, starts the MQTT
 * login and opens the home or phone-binding screen, and every failure path opens the login page.
 */
package com.mirevel.baiguotong.modules.login

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.gyf.immersionbar.ImmersionBar
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivitySplashBinding
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.capture.ui.CaptureTranslateActivity
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.file.ui.FileTranslateActivity
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.activity.MeetingTranslateActivity
import com.mirevel.baiguotong.modules.im.ui.activity.ModifyCallActivity
import com.mirevel.baiguotong.modules.im.ui.model.AutoAddFriend
import com.mirevel.baiguotong.modules.login.bean.AdvertisementSplash
import com.mirevel.baiguotong.modules.login.bean.AdvertisementSplashContent
import com.mirevel.baiguotong.modules.login.viewmodel.LoginViewModel
import com.mirevel.baiguotong.modules.me.HistoryListActivity
import com.mirevel.baiguotong.modules.ocr.OcrTranslateActivity
import com.mirevel.baiguotong.modules.voip.event.FloatServiceEvent
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.LogSaveManager
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import java.util.HashMap
import kotlinx.coroutines.launch
import okhttp3.Request
import org.greenrobot.eventbus.EventBus

/**
 * description:启动页，处理推送参数、开屏广告与自动登录
 */
class SplashActivity : BaseActivity() {
    /**
     * Assigned only after the duplicate-launch check in onCreate passes, so code that runs when
     * the splash finishes early in onCreate must not touch it.
     */
    internal lateinit var binding: ActivitySplashBinding
    /**
     * Built on the first googleSignIn call together with gso, then reused for later silent
     * sign-ins.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    private var gso: GoogleSignInOptions? = null
    /**
     * Set by mRunnable when the countdown reaches zero. onResume then calls goLogin(0), so a
     * countdown that ended while the app was in the background still moves on once the user
     * returns. Banner clicks are also ignored from then on.
     */
    var isFinish = false
    /**
     * The "type" extra read in getData. A non-empty value makes goLogin log in at once without the
     * delay, and loginSuccess forwards it to the next screen.
     */
    private var type: String? = ""
    private val viewModel: LoginViewModel by viewModels()
    var isFirstLoad = true
    /**
     * Guards getData so its shortcut, ad and login scheduling run once per instance, even though
     * onResume calls it on every return.
     */
    private var isFirstLoadData = true
    /**
     * Runs mRunnable once per second for the ad countdown.
     */
    var mHandler = Handler()
    /**
     * Seconds left on the ad countdown. Each tick decrements before displaying, so the first tick
     * shows 3s and the last shows 0s.
     */
    private var mTime = 4
    /**
     * Countdown tick. Starting from 4, successive runs show "3s", "2s", "1s" and "0s" followed by
     * the skip label. At 0 it sets isFinish and navigates only if the application reports being in
     * the foreground. It does not post itself again after that.
     */
    val mRunnable: Runnable = object : Runnable {
        override fun run() {
            // Stops the chain once the activity is finishing, so a destroyed splash never updates
            // the label or navigates.
            if (isFinishing) {
                return
            }
            mTime--
            binding.tvCountDown.text = "" + mTime + "s｜" + getString(R.string.跳过)
            if (0 == mTime) {
                isFinish = true;
                // When the app is in the background, navigation waits for onResume, which sees
                // isFinish and calls goLogin(0).
                if (BaiGuoTongApplication.getInstance().isForeground){
                    goLogin(0)
                }
            } else if (mTime > 0) {
                // Reposts only while time remains, so the chain ends by itself at zero.
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Copies vendor push extras into the intent before anything reads them, so later
     * getStringExtra calls in getData and loginSuccess find fromId, type and extraJson.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //读取推送参数
        getIntentData(intent)
        //如果不是任务根 并且 Intent的类别为启动Activity 动作是主启动项
        if (!isTaskRoot) {
            // When the splash is not the task root and was started as the plain launcher entry,
            // the app is already running underneath. The splash finishes so that task is shown
            // instead, and it returns before the binding is inflated.
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }
        // Makes the system bars transparent before the content view is set.
        ImmersionBar.with(this!!).transparentBar().init()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Entry point for the startup decision, called from onResume directly or after the clipboard
     * check.
     */
    private fun getData() {
        if (!isFirstLoadData) {
            return
        }
        // Cleared before any work, so an early return for a shortcut or a later resume never
        // repeats this method.
        isFirstLoadData = false
        //启动方式
        type = intent?.getStringExtra("type")
        //跳转操作
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Shortcut extras are only read on API 25 and above. The value is written to MMKV even
            // when it is null, which replaces whatever a previous launch stored.
            val skipType = intent?.getStringExtra("Shortcut_Type")
            Log.d("跳转-->", "skipType==" + skipType);
            MMKVPreferencesUtils.putString("Shortcut_Type", skipType)
            if (skipType != null && skipType.isNotEmpty()) {
                // Looks at the most recently added activity in the application's collector. If
                // that activity is the shortcut's target and is not finishing, it is brought
                // forward with NEW_TASK and the splash finishes, skipping ads and login. In every
                // other case the code falls through to normal startup.
                if (BaiGuoTongApplication.activitiesCollector
                        .isNotEmpty()
                ) {
                    val activity =
                        BaiGuoTongApplication.activitiesCollector
                            .get(BaiGuoTongApplication.activitiesCollector.size - 1)
                    when (skipType) {
                        "Shortcut_FileTranslate" -> {
                            if (!activity.isFinishing) {
                                if (activity is FileTranslateActivity) {
                                    val intent = Intent()
                                    intent.setClass(
                                        this,
                                        FileTranslateActivity::class.java
                                    )
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                    this.finish()
                                    return;
                                }
                            }
                        }
                        "Shortcut_OcrTranslate" -> {
                            if (!activity.isFinishing) {
                                if (activity is OcrTranslateActivity) {
                                    val intent = Intent()
                                    intent.setClass(
                                        this,
                                        OcrTranslateActivity::class.java
                                    )
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                    this.finish()
                                    return;
                                }
                            }
                        }
                        "Shortcut_CaptureTranslate" -> {
                            if (!activity.isFinishing) {
                                if (activity is CaptureTranslateActivity) {
                                    // The capture screen is reused only when its captureType
                                    // equals "31". A FloatServiceEvent is also posted on EventBus
                                    // to whatever subscribes to it.
                                    if (activity.captureType == "31") {
                                        val intent =
                                            Intent(this, CaptureTranslateActivity::class.java)
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        startActivity(intent)
                                        EventBus.getDefault()
                                            .post(FloatServiceEvent("切换到同传界面,继续翻译"))
                                        this.finish()
                                        return;
                                    }
                                }
                            }
                        }
                        "Shortcut_HistoryRecord" -> {
                            if (!activity.isFinishing) {
                                if (activity is HistoryListActivity) {
                                    val intent = Intent()
                                    intent.setClass(
                                        this,
                                        HistoryListActivity::class.java
                                    )
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                    this.finish()
                                    return;
                                }
                            }
                        }
                    }

                }
            }
        }

        KVManage.resetEligible()
        // The cached ad is considered only when the stored "privacy_policy" flag is false; when it
        // is missing the default true sends startup straight to goLogin(2000).
        if (!sharePre.getBoolean("privacy_policy", true)) {
            val findRelateStr =
                MMKVPreferencesUtils.getString(MMKVConstant.advertisementSplashBean)
            if (null != findRelateStr) {
                // Reads the ad cached by handleAdvertisement on an earlier run. It is shown only
                // when the current time lies in [startTime, endTime] inclusive, contents is
                // non-empty and lan equals the current language. A missing bound counts as 0, so
                // an ad without an endTime never matches: with start=1000 and end=null, end
                // becomes 0 and now <= 0 fails, so goLogin(2000) runs.
                val splash =
                    GsonTools().fromJson(findRelateStr, AdvertisementSplash::class.java)
                val currentTime = System.currentTimeMillis()
                if (currentTime >= (splash.startTime?.toLong() ?: 0L) && currentTime <= (splash.endTime?.toLong()
                        ?: 0L)
                    && null != splash.contents && splash.contents!!.isNotEmpty()
                ) {//在广告时间范围内并且当前语言可以展示就展示广告
                    if (splash.lan == AppUtil.languageType) {
                        showAdvertisement(splash.contents!!)
                    } else {
                        goLogin(2000)
                    }
                } else {
                    goLogin(2000)
                }
            } else {
                goLogin(2000)
            }
        } else {
            goLogin(2000)
        }

        // Requests the ad list after startup has been scheduled. The observer only rewrites the
        // cache, so a newly fetched ad appears on the next launch, not this one.
        val getAdvertisementResult = viewModel.getAdvertisementResult
        getAdvertisementResult.observe(this) {
            handleAdvertisement(it)
        }
        viewModel.getAdvertisement(this, "0")
    }

    /**
     * Both branches reach getData; the clipboard branch does so after its posted check. The
     * isFinish check covers a countdown that finished while the app was away.
     */
    override fun onResume() {
        super.onResume()
        if (!sharePre.getBoolean("privacy_policy", true)) {
            getClipboardContentTest()
        } else {
            getData()
        }

        if (isFinish) {
            goLogin(0)
        }
    }


    //检查剪切板中的分享链接，通话中则直接关闭启动页，否则加载数据
    private fun getClipboardContentTest() {
        // The clipboard read is deferred through the decor view's message queue, so it runs after
        // this resume returns and not inside it.
        window.decorView.post {
            val clipText = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val primaryClip = clipText.primaryClip
            Log.d("分享链接", "剪切板-->-----")
            try {
                if (null != primaryClip) {
                    val item = primaryClip.getItemAt(0);
                    Log.d("分享链接", "剪切板-->" + item?.text)
                    // A link counts as a shared call when it contains the share path, sourceLan
                    // and destLan. masterId is the text between "room=" and the next "&":
                    // "…share?room=42&sourceLan=en&destLan=zh" gives "42".
                    if (item != null && item.text.isNotEmpty() && item.text.contains("shareChat/share?room")
                        && item.text.contains("sourceLan") && item.text.contains("destLan")
                    ) {
                        val masterId =
                            item.text.toString().substringAfter("room=").substringBefore("&")
                        Log.d("获取当前的ID", "masterId==" + masterId);
                        if (masterId != uid) {
                            if (BaiGuoTongApplication.activitiesCollector
                                    .isNotEmpty()
                            ) {
                                val activity =
                                    BaiGuoTongApplication.activitiesCollector
                                        .get(BaiGuoTongApplication.activitiesCollector.size - 1)
                                // When someone else's room link is on the clipboard and the top
                                // screen is a meeting or modify-call screen with
                                // RTCConfig.is_calling set, the splash closes without loading
                                // data, leaving the call screen in front. The clipboard is cleared
                                // first so the next resume does not match the same link again.
                                if (!activity.isFinishing
                                    && (activity is MeetingTranslateActivity || activity is ModifyCallActivity) && RTCConfig.is_calling
                                ) {
                                    clipText.setPrimaryClip(ClipData.newPlainText(null, null))
                                    finish();
                                    return@post
                                }
                            }
                        }
                    }
                }
                // In every other case, including an exception while reading the clip, startup
                // continues through getData.
                getData()
            } catch (e: Exception) {
                e.printStackTrace();
                getData()
            }

        }
    }

    //处理广告业务
    private fun handleAdvertisement(it: ResponseResult<List<AdvertisementSplash>>?) {
        // Null, failed or empty responses leave the cached ad untouched. Otherwise the list is
        // scanned from last to first, and the first entry found that is inside its time window and
        // has contents is cached. For example, with three entries where the third has expired and
        // the second is active, the second is stored.
        if (null != it) {
            if (it.ok()) {
                if (!it.data.isNullOrEmpty()) {
                    if (!it.data.isNullOrEmpty()) {
                        val currentTime = System.currentTimeMillis()
                        for (i in it.data!!.size - 1 downTo 0) {
                            if (currentTime >= (it.data!![i].startTime?.toLong() ?: 0L)
                                && currentTime <= (it.data!![i].endTime?.toLong() ?: 0L)
                                && !it.data!![i].contents.isNullOrEmpty()
                            ) {
                                MMKVPreferencesUtils.putString(
                                    MMKVConstant.advertisementSplashBean,
                                    GsonTools().toJson(it.data!![i])
                                )
                                return
                            }
                        }
                        // No entry is active, so the cache is cleared and the next launch skips
                        // the ad.
                        MMKVPreferencesUtils.putString(
                            MMKVConstant.advertisementSplashBean,
                            null
                        )
                    } else {
                        MMKVPreferencesUtils.putString(
                            MMKVConstant.advertisementSplashBean,
                            null
                        )
                    }
                }
            }
        }
    }

    //处理广告页面
    private fun showAdvertisement(data: List<AdvertisementSplashContent>) {
        // The countdown label also acts as the skip button. It disables itself so a tap triggers
        // goLogin(0) only once.
        binding.tvCountDown.clickNoRepeat {
            binding.tvCountDown.isEnabled = false
            goLogin(0)
        }
        // A single image neither loops nor autoplays; several images loop and advance every 1500
        // ms.
        if (data.size == 1) {
            binding.xbanner.setHandLoop(false)
            binding.xbanner.setAutoPlayAble(false)
        } else {
            binding.xbanner.setHandLoop(true)
            binding.xbanner.setAutoPlayAble(true)
            binding.xbanner.setAutoPlayTime(1500)
        }
        binding.xbanner.setBannerData(data)
        binding.xbanner.setOnItemClickListener { banner, model, view, position ->
            if (isFinish) {
                return@setOnItemClickListener
            }
            if (model is AdvertisementSplashContent) {
                // 返回的单独某一个bean
                if (model.jumpUrl != null) {
                    var url = model.jumpUrl!!
                    // 判断url链接是否以http开头
                    val head = "http"
                    if (!url.startsWith(head)) {
                        url = "http://$url"
                    }
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    startActivity(intent)
                }
            }
        }

        //加载广告
        binding.xbanner.loadImage { banner, model, view, position ->
            if (model is AdvertisementSplashContent) {
                // Each page loads contentUrl with Glide, and a listener built around this activity
                // receives the load result.
                val imageView = view as ImageView
                // 如果bean类中包含多个Imageurl传值时，重新定义一下bean类，此处泛型为bean对象，即可获取bean对象实例
                Glide.with(this)
                    .load(model.contentUrl)
                    .listener(SplashActivityShowAdvertisementImageLoadClosure(this))
                    .into(imageView)
            }
        }

        // Shown only after the data, click handler and image loader are set.
        binding.xbanner.visibility = View.VISIBLE
    }

    fun goLogin(delayTime: Long) {
        // A non-empty type means a push or external start, so login happens at once. With no
        // network and Condition.isPariBluetooth true, it goes straight to the home screen;
        // otherwise it logs in with the stored user, which must not be null.
        if (null != type && type!!.isNotEmpty()) {
            //没有网络的时候并且是蓝牙连接引导跳转到无网络主页面进行蓝牙连接
            if (!Config.availableNetwork && Condition.isPariBluetooth()) {
                startActivity(Intent(this, NewMainHomeActivity::class.java))
                finish()
            } else {
                login(UserUtils.getCurrent()!!)
            }
        } else {
            // Normal starts hand the delay to a coroutine in lifecycleScope, so the work is
            // cancelled if the activity is destroyed first.
            lifecycleScope.launch(block = SplashActivityGoLoginClosure(delayTime, this))
        }
    }

    /**
     * Copies push extras on the delivered intent and passes it to OpenInstall while the wake-up
     * adapter is still set.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("推送信息", "splash onNewIntent()")
        getIntentData(intent)
        wakeUpAdapter?.let {
            OpenInstall.getWakeUp(intent, it)
        }
    }

    /**
     * 华为、vivo推送：把extras中的推送参数写回intent
     */
    private fun getIntentData(intent: Intent?) {
        // Only for the Huawei and Vivo providers. It copies fromId, type and extraJson from the
        // extras back onto the intent as strings; a key that is absent or not a String is written
        // back as null.
        if (intent == null) {
            return;
        }
        if ("Huawei" == BaiGuoTongApplication.provider || "Vivo" == BaiGuoTongApplication.provider) {
            val bundle = intent.extras
            if (null != bundle) {
                val fromId = bundle.getString("fromId")
                intent.putExtra("fromId", fromId)
                val type = bundle.getString("type")
                intent.putExtra("type", type)
                val extraJson = bundle.getString("extraJson")
                intent.putExtra("extraJson", extraJson)
                Log.d("推送信息", "getIntentData;;fromId==$fromId;;type$type;;extraJson==$extraJson")
            } else {
                Log.d(TAG, "getIntentData: bundle is null")
            }
        } else {
            Log.d(TAG, "intent is null")
        }

    }


    /**
     * Builds the login request from the stored user according to loginType. "Anonymous" goes
     * straight to the login page. Base parameters require userName and loginType to be non-null.
     * QQ and Facebook add openId and an authorizationCode taken from extra. Sms is sent as
     * loginType "Phone" with phoneNo and loginToken. Email replaces userName with the activity's
     * username. Google leaves this path and is completed by googleSignIn. Missing optional values
     * are sent as empty strings.
     */
    fun login(user: User) {
        //存储的登录类型
        val loginType = user.loginType
        if ("Anonymous" == loginType) {
            SkipPageUtils.skipLogin2Page(this)
            finish()
        } else {
            val params: MutableMap<String, String> = HashMap()
            params["userAgent"] = "Android"
            params["uiLang"] = AppUtil.languageType
            params["userName"] = user.userName!!
            params["loginType"] = loginType!!
            params["ipAddress"] = LoginManage.addressIP()
            params["position"] = LoginManage.loginPosition()
            when (loginType) {
                "Wechat" -> {
                }
                "Anonymous" -> {
                    TextUtils.isEmpty(user.userName)
                }
                "QQ",
                "Facebook" -> {
                    params["openId"] = if (!user.openId.isNullOrEmpty()) user.openId!! else ""
                    params["authorizationCode"] = if (!user.extra.isNullOrEmpty()) {
                        user.extra!!
                    } else {
                        ""
                    }
                }
                "Sms" -> {
                    params["loginType"] = "Phone"
                    params["phoneNo"] = if (!user.mobile.isNullOrEmpty()) user.mobile!! else ""
                    params["loginToken"] =
                        if (!user.loginToken.isNullOrEmpty()) user.loginToken!! else ""
                }
                "Email" -> {
                    params["userName"] = username
                    params["loginToken"] =
                        if (!user.loginToken.isNullOrEmpty()) user.loginToken!! else ""
                }
                "Phone" -> {
                    params["loginToken"] =
                        if (!user.loginToken.isNullOrEmpty()) user.loginToken!! else ""
                }
                "Google" -> {
                    googleSignIn()
                    return
                }
            }
            login(user, params)
        }
    }


    /**
     * Posts the parameters plus isGoogle to the gateway's iTourUser/login endpoint. A transport
     * error, a null body or a response that is not ok shows a toast, opens the login page and
     * finishes. An ok response with null data only shows a toast and leaves the splash open.
     */
    private fun login(user: User, params: MutableMap<String, String>) {
        params["isGoogle"] = Config.GOOGLE.toString() + ""
        Log.d("登录参数", "splash-->" + params.keys)
        OkHttpClientManager.postBodyStringAsyn(
            Config.getGateWay() + "iTourUser/login",
            params,
            object : OkHttpClientManager.ResultCallback<BaseData<User?>>() {
                override fun onError(request: Request, e: Exception) {
                    ToastUtil.showShort(
                        this@SplashActivity,
                        this@SplashActivity.getString(R.string.server_maintenance)
                    )
                    SkipPageUtils.skipLogin2Page(this@SplashActivity)
                    finish()
                }

                override fun onResponse(response: BaseData<User?>?) {
                    if (null == response) {
                        ToastUtil.showLong(this@SplashActivity, R.string.登录失败)
                        SkipPageUtils.skipLogin2Page(this@SplashActivity)
                        finish()
                        return
                    }
                    if (response.ok()) {
                        val userData = response.data
                        if (null == userData) {
                            ToastUtil.showLong(this@SplashActivity, R.string.登录失败)
                        } else {
                            userData.loginType = user.loginType
                            // Keeps the current user's openId when it has one, otherwise the
                            // submitted user's. On the Google path handleSignInResult has already
                            // set it to the ID token.
                            userData.openId =
                                if (currentUser.openId.isNullOrEmpty()) {
                                    user.openId
                                } else {
                                    currentUser.openId
                                }
                            // The stored password is passed on so loginSuccess can put it in the
                            // next screen's extras.
                            loginSuccess(userData, user.password)
                        }
                    } else {
                        ToastUtil.showLong(this@SplashActivity, R.string.登录失败)
                        SkipPageUtils.skipLogin2Page(this@SplashActivity)
                        finish()
                    }
                }
            })
    }

    /**
     * Builds the sign-in options once, asking for an ID token and the email address, then tries a
     * silent sign-in with no UI. Success continues in handleSignInResult. Failure or cancellation
     * clears the stored user by its loginToken when there is one, shows a toast, opens the login
     * page and finishes.
     */
    private fun googleSignIn() {
        if (null == gso || null == googleSignInClient) {
            gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
                    .requestEmail()
                    .build()
            googleSignInClient = GoogleSignIn.getClient(this, gso!!)
        }
        googleSignInClient!!.silentSignIn().addOnCompleteListener(this) {
            if (it.isSuccessful) handleSignInResult(
                it
            )
        }.addOnFailureListener {
            if (currentUser != null && !currentUser.loginToken.isNullOrEmpty()) {
                UserUtils.clear(currentUser.loginToken)
            }
            ToastUtil.showLong(this, R.string.登录失败)
            SkipPageUtils.skipLogin2Page(this)
            finish()
        }.addOnCanceledListener {
            if (currentUser != null && !currentUser.loginToken.isNullOrEmpty()) {
                UserUtils.clear(currentUser.loginToken)
            }
            ToastUtil.showLong(this, R.string.登录失败)
            SkipPageUtils.skipLogin2Page(this)
            finish()
        }
    }


    /**
     * Google login parameters. openId is read from currentUser, where handleSignInResult stored
     * the ID token; unlike login(user), no ipAddress is added.
     */
    private fun loginGoogle(user: User) {
        val params: MutableMap<String, String> = HashMap()
        params["userAgent"] = "Android"
        params["uiLang"] = AppUtil.languageType
        params["userName"] = user.userName!!
        params["loginType"] = "Google"
        params["position"] = LoginManage.loginPosition()
        params["openId"] = currentUser.openId
        login(user, params)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed task's ApiException, which the catch below turns into
            // the login page.
            val account = completedTask.getResult(ApiException::class.java)
            //用来判断判断是否登录过了，可以获取到google的一系列数据了
            val res =
                "登录成功--用户名为：" + account.displayName +
                        "  邮箱为：" + account.email +
                        " 头像地址为：" + account.photoUrl +
                        " Id为：" + account.id +
                        " GrantedScopes为：" + account.grantedScopes
            Log.i(
                "res",
                "splash google_res:$res"
            )
            // The ID token is used as openId for the backend login; the photo URL becomes the
            // avatar when present.
            currentUser.openId = account.idToken
            if (null != account.photoUrl) {
                currentUser.avatar =
                    account.photoUrl.toString() + ""
            }
            currentUser.loginType = "Google"
            loginGoogle(currentUser)
        } catch (e: ApiException) {
            ToastUtil.showLong(this, R.string.登录失败)
            SkipPageUtils.skipLogin2Page(this)
            finish()
        }
    }


    /**
     * Finishes a successful login in order. The password is cleared from the saved user and
     * TopicConfig.uid is set before TopicConfig.init and the MQTT login read it. The token is
     * stored in sharePre, location fields are filled and the user is saved. Preferences are then
     * applied and the next screen is opened.
     */
    private fun loginSuccess(currUser: User, password: String?) {
        Log.d("后台登录-->", "loginSuccess()-->splash")
        currUser.password = null
        BaiGuoTongApplication
            .getInstance().setupDataBase()

        TopicConfig.uid = currUser.uid
        token = currUser.accessToken
        sharePre.put("token", token)
        currUser.countryName = LoginManage.loginCityName(this)
        currUser.countryCode = LoginManage.loginCityCode()
        currUser.country = LoginManage.loginCityIos()
        //更新登录时间
        LoginManage.loginSuccessTime()
        UserUtils.saveUser(currUser)

        TopicConfig.init()
        LogSaveManager.saveLog(
            "BGT 登录获取uid成功开始mqtt登录 uid:"
                    + TopicConfig.uid
        )
        MQTTHelper.getInstance().MqttLogin(TopicConfig.uid, token, username)

        //是否是自动加好友处理
        try {
            // userPreference is a JSON object. directFriends equal to "1" stores an auto-add flag
            // under MQTTHelper.uid+"isAdd". The rating prompt is needed only when the rewardPoints
            // key is absent, and hasShowEvaluation is set to the opposite. rewardPointsNumber is
            // copied as-is and is null when missing. Any parse error is printed and skipped, so
            // navigation still happens.
            if (!TextUtils.isEmpty(currUser.userPreference)) {
                val jsonObject = JSON.parseObject(currUser.userPreference)
                if (jsonObject.containsKey("directFriends")) {
                    val value = jsonObject.getString("directFriends")
                    val autoAddFriend = AutoAddFriend(
                        MQTTHelper.uid + "isAdd",
                        TextUtils.equals(
                            value,
                            "1"
                        )
                    )
                    MMKVPreferencesUtils.putParcelable(
                        MQTTHelper.uid + "isAdd",
                        autoAddFriend
                    )
                }

                // 后台控制评价是否显示，优先判断此字段
                Config.needShowMarketScore = !jsonObject.containsKey("rewardPoints")
                BaiGuoTongApplication
                    .getInstance().hasShowEvaluation =
                    !Config.needShowMarketScore
                val defaultNumber =
                    jsonObject.getString("rewardPointsNumber")
                Config.rewardPointsNumber = defaultNumber
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Saves the user again after the preference step and re-runs setupDataBase.
        UserUtils.saveUser(currUser)
        BaiGuoTongApplication.getInstance().setupDataBase()
        // A null or empty type becomes "", so the forwarded "type" extra is never null.
        if (TextUtils.isEmpty(this@SplashActivity.type)) {
            this@SplashActivity.type = ""
        }
        val intent = Intent()
            .putExtra("username", username)
            .putExtra("password", password)
            .putExtra("fromLogin", "true")
            .putExtra("type", this@SplashActivity.type)

        // "calling" adds page 1, push true, and fromId and extraJson from the launching intent.
        // "message" forwards page (default 0) and fromId with push true. Other values only carry
        // the "type" extra set above.
        when (this@SplashActivity.type) {
            "exchange" -> {
                intent.putExtra("type", "exchange")
            }
            "calling" -> {
                intent.putExtra("type", "calling")
                    .putExtra("page", 1)
                    .putExtra("push", true)
                    .putExtra("fromId", getIntent().getStringExtra("fromId"))
                    .putExtra("extraJson", getIntent().getStringExtra("extraJson"));
            }
            "message" -> {
                intent.putExtra("page", getIntent().getIntExtra("page", 0));
                intent.putExtra("fromId", getIntent().getStringExtra("fromId"));
                intent.putExtra("push", true);
            }
            "addFriend", "callin" -> {
            }
        }

        // When KVManage.isSkipBingPhonePage returns false for currentUser, the user goes to
        // RelationMobileActivity with classType 0; otherwise to NewMainHomeActivity.
        if (!KVManage.isSkipBingPhonePage(currentUser)) {
            intent.putExtra("classType", 0);
            intent.setClass(this, RelationMobileActivity::class.java);
        } else {
            intent.setClass(this, NewMainHomeActivity::class.java);
        }


        // If the start fails, the login page is opened instead. The splash finishes in both cases.
        try {
            Log.d("跳转主页", "AAA")
            startActivity(intent)
        } catch (e: Exception) {
            Log.d("跳转主页", "BBB e==" + e.message);
            SkipPageUtils.skipLogin2Page(this@SplashActivity)
            finish()
        }

        finish()
    }


    /**
     * Clearing the adapter makes any later onNewIntent skip the OpenInstall wake-up call.
     */
    override fun onDestroy() {
        super.onDestroy()
        //移除Activity监听
        wakeUpAdapter = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed, so the splash cannot be left with the back key while it decides where
        // to go.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //不执行
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Created with the activity and used only by onNewIntent until onDestroy clears it.
     */
    private var wakeUpAdapter: AppWakeUpAdapter? = SplashActivityWakeUpAdapterClosure();


}
