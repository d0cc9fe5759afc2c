/*
 * Runs the home screen: a bottom bar switching a non-swipeable ViewPager2 of three pages, or four
 * when the MQTT role id is "3", and a hub for what reaches the app while it is open. init wires
 * EventBus, permissions, shortcuts and LiveData observers; intents pass through handlerPush and
 * skipShortcut, and onResume hands clipboard text to the clipboard handlers. The live-room chain
 * runs liveInfoBean, bloggerInfo, liveInfoState, payment and enterLive, gated by isPay. The IM
 * call chain runs groupInfoBean, an MQTT retry loop, callIM, the suite-quota and duration
 * observers and videoOrVoiceCall, sharing isCallVideo, modelType and friendListData. needLogin and
 * loginSuccess restore the session.
 */
package com.mirevel.baiguotong.modules.home

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.badge.BadgeDrawable
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.interfaces.CheckUpdateListener
import com.mirevel.baiguotong.common_utils.kpt_until.BuglyManage
import com.mirevel.baiguotong.common_utils.kpt_until.CheckUpdateUtil
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.LanManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.MediaRouterManage
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.kpt_until.SuiteQuotaUntil
import com.mirevel.baiguotong.common_utils.kpt_until.UmManager
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.databinding.ActivityHomeBinding
import com.mirevel.baiguotong.databinding.PpwShowForwardBinding
import com.mirevel.baiguotong.dialogs.HomeLiveImgDialog
import com.mirevel.baiguotong.dialogs.PayLiveDialog
import com.mirevel.baiguotong.dialogs.PayLiveTipsDialog
import com.mirevel.baiguotong.dialogs.ServerNodeDialog
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.events.CopyAudioLogEvent
import com.mirevel.baiguotong.events.DistributorApplyEvent
import com.mirevel.baiguotong.events.ProfileEvent
import com.mirevel.baiguotong.hardpiece.event.DisconnectEvent
import com.mirevel.baiguotong.hardpiece.event.HomeMessageEvent
import com.mirevel.baiguotong.hardpiece.event.ReceiveUnBindEvent
import com.mirevel.baiguotong.modules.capture.utlis.LogRecorderService
import com.mirevel.baiguotong.modules.data.bean.PayMethod
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.data.event.NetChangeEvent
import com.mirevel.baiguotong.modules.data.event.PayGoogleEvent
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.data.event.VipEvent
import com.mirevel.baiguotong.modules.file.ui.FileTranslateActivity
import com.mirevel.baiguotong.modules.home.adapter.HomePageAdapter
import com.mirevel.baiguotong.modules.home.model.ToolEnum
import com.mirevel.baiguotong.modules.home.ui.DevicePairingEvent
import com.mirevel.baiguotong.modules.home.ui.Home2Fragment
import com.mirevel.baiguotong.modules.home.vm.MainViewModel
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper
import com.mirevel.baiguotong.modules.im.db.MsgDBHelper
import com.mirevel.baiguotong.modules.im.db.SupportMsgDBHelper
import com.mirevel.baiguotong.modules.im.enity.AddFriendEvent
import com.mirevel.baiguotong.modules.im.event.AddFriendListEvent
import com.mirevel.baiguotong.modules.im.event.MessageUpdateEvent
import com.mirevel.baiguotong.modules.im.event.ToastEvent
import com.mirevel.baiguotong.modules.im.event.UnReadEvent
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.activity.ForwardFriendActivity
import com.mirevel.baiguotong.modules.im.ui.activity.FriendListActivity
import com.mirevel.baiguotong.modules.im.ui.activity.MeetingTranslateActivity
import com.mirevel.baiguotong.modules.im.ui.activity.ModifyCallActivity
import com.mirevel.baiguotong.modules.im.ui.activity.TemporaryChatActivity
import com.mirevel.baiguotong.modules.im.ui.model.AutoAddFriend
import com.mirevel.baiguotong.modules.im.ui.model.GroupInfoBean
import com.mirevel.baiguotong.modules.live.ui.LiveViewerActivity
import com.mirevel.baiguotong.modules.login.SplashActivity
import com.mirevel.baiguotong.modules.me.HistoryListActivity
import com.mirevel.baiguotong.modules.me.MessageListActivity
import com.mirevel.baiguotong.modules.me.distributor.ApplyDistributorActivity
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.model.OffLineNum
import com.mirevel.baiguotong.modules.pay.bean.PayOrder
import com.mirevel.baiguotong.modules.pay.ui.PayActivity
import com.mirevel.baiguotong.modules.pay.util.PayIpUtil
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.modules.pay.util.PayUtil
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA
import com.mirevel.baiguotong.modules.simultaneous.bean.TranslateModelBean
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.voip.event.UpdateMessageVoIPEvent
import com.mirevel.baiguotong.modules.voip.impl.LinPhoneImpl
import com.mirevel.baiguotong.modules.voip.ui.DialActivity
import com.mirevel.baiguotong.modules.voip.ui.ModifyContactActivity
import com.mirevel.baiguotong.modules.voip.utils.SubscribeUtil
import com.mirevel.baiguotong.room_db.addfriend.AddFriendHelp
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.ClipboardContentUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.LogSaveManager
import com.mirevel.baiguotong.utils.NotificationUtils
import com.mirevel.baiguotong.utils.PopupWindowUtils
import com.mirevel.baiguotong.utils.RegisterDialogUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import com.mirevel.baiguotong.utils.oss.OssManage
import com.tencent.bugly.crashreport.CrashReport

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.Serializable
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.linphone.LinphoneService

/**
 * AndroidEntryPoint lets Hilt inject into this activity; the binding comes from createBinding and
 * setup runs in init, both called by the base class.
 */
@AndroidEntryPoint
class NewMainHomeActivity : Hilt_NewMainHomeActivity<ActivityHomeBinding>() {
    /**
     * Created in init before initView assigns it to the pager; skipShortcut later asks it for page
     * 0 to reach the home fragment.
     */
    private lateinit var newPagerAdapter: HomePageAdapter
    /**
     * Activity-scoped view model; every LiveData it exposes is observed once in initObserver, and
     * most network requests in this class go through it.
     */
    val viewModel: MainViewModel by viewModels()
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first back
     * press always shows the toast instead of leaving.
     */
    private var exitTime: Long = 0L
    /**
     * Only written to the log in init; the actual page count passed to the adapter comes from
     * isCus.
     */
    private var itemCount = 4
    /**
     * Id of the inviter checked by goMeetingTranslateOrCallIm through checkIsFriend and
     * autoAddFriend; no method of this class assigns it, so it must be set from outside before a
     * group callback arrives.
     */
    internal var masterId: String? = null
    /**
     * Translation service mode for an IM call: 0 goes through the remaining-duration check, 1 and
     * 3 bind directly, 2 opens the node picker that yields 3 or 4; it is stored under the modeTips
     * key.
     */
    private var modelType = 0
    /**
     * Recomputed by showPayWay as totalAmount - amount < 0 and handed to PayLiveDialog; for
     * example a balance of 300 against a charge of 500 gives true, 800 against 500 gives false.
     */
    private var isBalance: Boolean = true
    /**
     * Id of the live room being entered; enterLive converts it with toLong, so it must hold a
     * numeric string by then.
     */
    internal var currentLiveID = ""
    /**
     * Topic of the current live, copied from liveInfoBean together with liveTopic.
     */
    internal var currentLiveTopic: String = ""
    /**
     * Uid of the live host, taken from liveInfoBean; an own live (equal to the MQTT uid) is not
     * looked up, and enterLive also converts it with toLong.
     */
    internal var bloggerId = ""
    private var bloggerName = ""
    private var liveTopic = ""
    /**
     * Created during construction on the main thread, so posted runnables run on the main looper;
     * it only drives the mRunnable retry loop, which the groupInfoBean observer cancels before
     * each new attempt.
     */
    private val mHandler: Handler = Handler()
    /**
     * Retry budget for waiting on MQTT: reset to 10 for each group info, decremented once per
     * second by mRunnable.
     */
    private var mTime = 10

    /**
     * The host-info dialog currently shown; showLiveDialog dismisses a resumed one and replaces it
     * on every call.
     */
    private var liveDialog: HomeLiveImgDialog? = null
    /**
     * Point balance from the pay-account observer, converted with toInt; showPayWay compares it
     * with the charge.
     */
    internal var totalAmount: Int = 0
    /**
     * Last method picked in PayLiveDialog; the payResponse observer reads its payChannel to decide
     * which payment SDK call to make.
     */
    private var payMethod: PayMethod? = null

    private var payLiveDialog: PayLiveDialog? = null
    /**
     * True while entering a paid live is pending; only then do the point-payment and
     * payment-result events lead to pointPay or paySuccess. enterLive and paySuccess clear it.
     */
    private var isPay = false
    /**
     * Charge from liveInfoState, reused when a successful PayGoogleEvent arrives to spend the
     * points.
     */
    private var amountPay = 0
    private var fromPolicy = false
    /**
     * Read from the "privacy_policy" preference with default true; initPolicy shows the policy
     * only while it is true, and showLiveDialog returns early while it is true.
     */
    private var shouldShowPolicy = false
    /**
     * Badge on the mine tab; onDistributorApply toggles it with Config.hasNewVersion.
     */
    private var mineNum: BadgeDrawable? = null
    internal var homeNum: BadgeDrawable? = null
    internal var moreNum: BadgeDrawable? = null
    /**
     * Set in init when the MQTT role id equals "3"; it picks the four-page adapter, the
     * customer-service menu and an offscreen limit of 3.
     */
    private var isCus = false

    /**
     * Concurrent queue because it is polled from IO coroutines; upLoadAudioFile takes one file
     * from it per call.
     */
    internal val fileToUploadQueue = ConcurrentLinkedQueue<File>()
    /**
     * MMKV key for the stored service mode, built from call kind, MMKVConstant.translateModel and
     * the UI language; callIM rebuilds it with "chatNormalVideo" or "chatNormalAudio" for each
     * call.
     */
    private var modeTips = "chatNormalVideo" + MMKVConstant.translateModel + "_" + AppUtil.languageType
    /**
     * Selects service id 11 (video) or 9 (audio) in the suite-quota, duration and node-picker
     * paths, and the permission type in videoOrVoiceCall.
     */
    private var isCallVideo = true
    /**
     * Team id forwarded as TEAM_ID to ApplyDistributorActivity by the agencyApplyResult observer.
     */
    internal var teamId = ""
    /**
     * Group info kept across the MQTT retry loop so checkMqttConnect can use it when the
     * connection comes up; cleared after callIM.
     */
    internal var groupInfoBean: GroupInfoBean? = null
    /**
     * Peer of the IM call, set by goMeetingTranslateOrCallIm; the suite-quota observer
     * dereferences it with !!, so it must be set before that observer fires.
     */
    internal var friendListData: FriendListData? = null
    /**
     * Order id of the last successful order; onResume queries its result when checkWxResult is
     * set.
     */
    private var payOrderId: String? = null
    /**
     * Set from the return value of wxPay; onResume clears it before querying, so each payment is
     * checked at most once when the user returns.
     */
    private var checkWxResult = false

    /**
     * Sign-in options and client are built on the first googleSignIn call and reused afterwards.
     */
    private var gso: GoogleSignInOptions? = null
    private var googleSignInClient: GoogleSignInClient? = null

    /**
     * Font scale read from the "fontSize" preference in init; getResources applies it only above
     * 0.5, so before init runs (value 0) the system scale is kept.
     */
    private var fontSizeScale = 0f
    /**
     * Called by the base class to build the view binding; before inflating it turns off the base
     * top layout, sets the window background and tags crash reports with the MQTT uid (only when
     * non-empty) and a brand_model string. Any exception there is printed and inflation still
     * happens.
     */
    override fun createBinding(): ActivityHomeBinding {
        hasLayoutTop = false
        window.setBackgroundDrawableResource(R.color.bg_color)
        try {
            val phone = Build.BRAND + "_" + Build.MODEL
            if (!MQTTHelper.uid.isNullOrEmpty()) {
                CrashReport.setDeviceId(this, MQTTHelper.uid)
            }
            CrashReport.setDeviceModel(this, phone.ifEmpty { "fail" })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API requires. Whatever result LiveViewerActivity returns, unsubscribeLive is
     * launched in the lifecycle scope.
     */
    private val liveResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            lifecycleScope.launch {
                this@NewMainHomeActivity.unsubscribeLive()
            }
        }

    override fun init() {

        // The guard keeps EventBus from throwing on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Both preferences are read before the views and getResources need them.
        shouldShowPolicy = sharePre.getBoolean("privacy_policy", true)
        fontSizeScale = sharePre.getFloat("fontSize", 0f)
        // Each launch starts with no manually chosen backend, matching the cleared node below.
        KVManage.setBackend(MMKVConstant.SELECT_NODE_BACKEND, false)
        MMKVPreferencesUtils.putString(MMKVConstant.SELECT_NODE_SERVICE, "") //清除上一次手动选择的线路node
        // Requests the OSS key; the ossKeySuccess observer then starts the cross-history upload.
        viewModel.getOssKey()
        viewModel.checkWhiteUser()
        viewModel.deleteOcrFileImg(filesDir.absolutePath + "/ocr_img")
        MMKVPreferencesUtils.putBoolean("IO_OPEN_FAILED", false)
        BaiGuoTongApplication.finishActivityLogin()
        // The notification permission is requested only on API 33 and above; when granted on
        // Huawei or Vivo devices the log recorder service is started, as a foreground service from
        // API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            PermissionRepo.requestPex(
                this, PermissionType.NOTIFICATION_SERVICE,
                getString(R.string.通知权限),
                getString(R.string.不允许),
                getString(R.string.去开启), false
            ) {
                if (it) {
                    if (LoginManage.isHuaweiDevice() || LoginManage.isVivoDevice()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(
                                Intent(
                                    this, LogRecorderService::class.java
                                )
                            )
                        } else {
                            startService(Intent(this, LogRecorderService::class.java))
                        }
                    }
                }
            }
        // For non-test users the MQTT role id comes from the user, falling back to the uid when
        // the role id is null or empty.
        if (!isTestUser) {
            MQTTHelper.roleId = currentUser.roleId
            if (currentUser.roleId.isNullOrEmpty()) {
                MQTTHelper.roleId = currentUser.uid
            }
        }
        // For a test user MQTTHelper.roleId is not touched before this point, so isCus reflects
        // whatever value it already held.
        isCus = MQTTHelper.roleId == "3"

        // ViewPager2 设置适配器
        newPagerAdapter = HomePageAdapter(this, if (isCus) 4 else 3)

        Log.d("是否是客服-->", "$isCus;;;${MQTTHelper.roleId}")

        // 初始化视图
        initView()
        Config.temporaryReview = true

        // 获取IP
        viewModel.getIp()

        // 初始化隐私政策
        initPolicy()


        //im相关的本地数据初始化
        loadImData()
        // 数据观察
        initObserver()
        //初始化pre连接状态
        MMKVPreferencesUtils.putBoolean(MMKVConstant.CONNECT_DEVICE, false)
        MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD, false)
        KVManage.saveLoginType(currentUser?.loginType)
        initAddBluetooth()
        viewModel.managerPosition()
        viewModel.getVoiceTtsAllName()
        // Repeats the role id assignment for every user, including test users, after the pages
        // have been built with the earlier value.
        MQTTHelper.roleId = currentUser.roleId
        if (currentUser.roleId.isNullOrEmpty()) {
            MQTTHelper.roleId = currentUser.uid
        }
        Log.d("显示首页-->", "当前 页面数量 itemCount==$itemCount")
        // Only non-test users refresh VoIP messages, load missed incoming calls and check the MQTT
        // status.
        if (!isTestUser) {
            //其他初始化
            initPre()
            EventBus.getDefault().post(UpdateMessageVoIPEvent())
            viewModel.getCallInMissedList(uid)
            viewModel.checkMqttStatus()
        }
        Log.d("推送信息", "main init()")
        // The launch intent is routed like a new intent: notification pages, or a shared file
        // popup.
        handlerPush(intent)
        // Update check depends on isCus; the listener shows the update prompt when the util
        // decides to.
        CheckUpdateUtil(this).checkVersion(isCus, object : CheckUpdateListener {
            override fun goToUpDate() {
                CheckUpdateUtil(this@NewMainHomeActivity).upDataVersionTips()
            }

        })
        viewModel.addBurialPoints(11, "")
        // Saving the currency region runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            LanManage.saveCurrencyGeo(this@NewMainHomeActivity)
        }
        upLoadAdHuaWeiMonitor()
        addAddSkipShortcuts()
        // ViewPager2 makes Home2Fragment after init, so the shortcut or widget slot is handled once
        // that fragment is resumed. Each skipShortcut call clears both stored keys at its end. So
        // the second read here sees whatever is left after the first call has run.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f !is Home2Fragment) return
                // Unregistering on the first resume of Home2Fragment means pending slots are
                // consumed once here; later intents consume them directly in onNewIntent. The
                // false flag means fragments in nested managers are not watched.
                fm.unregisterFragmentLifecycleCallbacks(this)
                skipShortcut(MMKVPreferencesUtils.getString("Shortcut_Type"))
                skipShortcut(MMKVPreferencesUtils.getString("Widget_Provider_Type"))
            }
        }, false)
    }

    /**
     * Builds the bottom bar and wires it to the pager; it must run after newPagerAdapter and isCus
     * are set.
     */
    private fun initView() = with(binding) {

        vp.apply {
            adapter = newPagerAdapter // 设置适配器
        }

        // The menu is cleared before inflating so only the role's menu is present.
        bottomNav.menu.clear()
        bottomNav.inflateMenu(if (isCus) R.menu.main_bottom_cus else R.menu.main_bottom)
        // Badges are created up front with a red background; their counts are set later by the
        // unread-count code.
        moreNum = bottomNav.getOrCreateBadge(R.id.main_more)
        moreNum!!.backgroundColor = ContextCompat.getColor(this@NewMainHomeActivity, R.color.red_color)

        homeNum = bottomNav.getOrCreateBadge(R.id.main_main)
        homeNum!!.backgroundColor = ContextCompat.getColor(this@NewMainHomeActivity, R.color.red_color)

        mineNum = bottomNav.getOrCreateBadge(R.id.main_min)
        mineNum!!.backgroundColor = ContextCompat.getColor(this@NewMainHomeActivity, R.color.red_color)

        // Tab ids map to pages 0 to 3 without animation; returning true marks the item selected,
        // while an unknown id returns false and leaves the selection as it was.
        bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.main_main -> {
                    vp.setCurrentItem(0, false)
                    return@setOnItemSelectedListener true
                }

                R.id.main_more -> {
                    vp.setCurrentItem(1, false)
                    return@setOnItemSelectedListener true
                }

                R.id.main_min -> {
                    vp.setCurrentItem(2, false)
                    return@setOnItemSelectedListener true
                }

                R.id.main_cus -> {
                    vp.setCurrentItem(3, false)
                    return@setOnItemSelectedListener true
                }
            }
            false
        }

        // Keeping all other pages alive (pages minus one) stops ViewPager2 from recreating them on
        // tab switches; swiping is turned off so only the bar changes pages.
        vp.offscreenPageLimit = if (isCus) 3 else 2
        vp.isUserInputEnabled = false
    }

    /**
     * Publishes launcher shortcuts on API 25 and above. All dynamic shortcuts are removed first,
     * so running init again does not clash with ids already published. Devices other than Huawei
     * get four shortcuts; Huawei gets three, without document translation.
     */
    private fun addAddSkipShortcuts() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            getSystemService(ShortcutManager::class.java)?.apply {
                removeAllDynamicShortcuts()
                val list = mutableListOf<ShortcutInfo>()
                var lable = getString(R.string.快速同传)
                addShortcutInfo(
                    list, "capture_translate", lable,
                    R.drawable.icon_simul_nor,
                    "Shortcut_CaptureTranslate"
                )
                lable = getString(R.string.拍照翻译)
                addShortcutInfo(
                    list, "ocr_translate", lable,
                    R.drawable.ic_tool_camera,
                    "Shortcut_OcrTranslate"
                )
                if (!LoginManage.isHuaweiDevice()){
                    lable = getString(R.string.文档翻译)
                    addShortcutInfo(
                        list, "file_translate", lable,
                        R.drawable.ic_tool_file,
                        "Shortcut_FileTranslate"
                    )
                }
                lable = getString(R.string.历史记录)
                addShortcutInfo(
                    list, "history_record", lable,
                    R.drawable.icon_listener_history,
                    "Shortcut_HistoryRecord"
                )
                addDynamicShortcuts(list)
            }

        }
    }

    /**
     * Each shortcut launches SplashActivity with ACTION_CREATE_SHORTCUT and CLEAR_TOP, carrying
     * its type in the "Shortcut_Type" extra; those type strings are the ones skipShortcut matches.
     * The label serves as both short and long label.
     */
    private fun addShortcutInfo(
        list: MutableList<ShortcutInfo>,
        shortcutId: String,
        lable: String,
        @DrawableRes drawbleRes: Int,
        shortcutType: String
    ) {
        list.add(
            ShortcutInfo.Builder(this, shortcutId)
                .setShortLabel(lable)
                .setLongLabel(lable)
                .setIcon(Icon.createWithResource(this, drawbleRes))
                .setIntent(
                    Intent(Intent.ACTION_CREATE_SHORTCUT, null, this, SplashActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("Shortcut_Type", shortcutType)
                )
                .build()
        )
    }

    /**
     * Maps a stored shortcut or widget type to an action. A null type returns at once and leaves
     * the stored keys alone; any other type, matched or not, ends with both keys cleared. For
     * example "Shortcut_OcrTranslate" runs startOcr and clears both keys, so the following call
     * for the widget key reads null and returns.
     */
    private fun skipShortcut(type: String?) {
        Log.d("WidgetProvider", "type=" + type)
        if (type == null) return
        // The home fragment exists once it has been resumed (see init); when the cast yields null,
        // every fragment-based branch does nothing, while the branches that start an activity
        // directly still run.
        val frg: Home2Fragment? = newPagerAdapter.getFragment(0) as? Home2Fragment
        when (type) {
            "Shortcut_CaptureTranslate",
            "Widget_Provider_CaptureTranslate_Fast" ->
                frg?.startCapture(
                    ToolEnum.SIMULTANEOUS, LxService.LIVE
                )

            "Shortcut_OcrTranslate" -> frg?.startOcr()
            "Shortcut_FileTranslate" -> startActivity(
                Intent(
                    this@NewMainHomeActivity,
                    FileTranslateActivity::class.java
                )
            )

            "Shortcut_HistoryRecord",
            "Widget_Provider_HistoryRecord" -> startActivity(
                Intent(
                    this@NewMainHomeActivity,
                    HistoryListActivity::class.java
                )
            )

            "Widget_Provider_SHORT_MESSAGE" -> startActivity(
                Intent(
                    this@NewMainHomeActivity,
                    ModifyContactActivity::class.java
                )
            )

            //通话翻译
            "Widget_Provider_CALL_TRANSLATE" -> {
                // Call translation runs only when the home fragment exists and its
                // interceptCondition check passes.
                if (frg != null && frg.interceptCondition()) {
                    frg.handlCallTranslate()
                }
            }

            //同传
            "Widget_Provider_CaptureTranslate_Bilingual" ->
                frg?.startCapture(
                    ToolEnum.SIMULTANEOUS,
                    LxService.HEADSET_ASR,
                )

            "Widget_Provider_SIMULTANEOUS_SMALL" ->
                frg?.startCapture(
                    ToolEnum.SIMULTANEOUS,
                    LxService.MINOR_LANGUAGE
                )

            "Widget_Provider_SIMULTANEOUS_MUTUAL_TRANSLATION" ->
                frg?.startCapture(
                    ToolEnum.SIMULTANEOUS,
                    LxService.MUTUAL_TRANSLATION
                )

            "Widget_Provider_SIMULTANEOUS_LIVE_CHEAP" ->
                frg?.startCapture(
                    ToolEnum.SIMULTANEOUS,
                    LxService.MUTUAL_TRANSLATION
                )

            "Widget_Provider_SIMULTANEOUS_LIVE_NORMAL" ->
                frg?.startCapture(
                    ToolEnum.SIMULTANEOUS,
                    LxService.LIVE_NORMAL
                )

            "Widget_Provider_SIMULTANEOUS_ASR_TRANSLATION" ->
                frg?.startCapture(
                    ToolEnum.SIMULTANEOUS,
                    LxService.ASR_TRANSLATION
                )

            "Widget_Provider_SIMULTANEOUS_ASR" ->
                frg?.startCapture(
                    ToolEnum.SIMULTANEOUS,
                    LxService.ASR
                )

            //交互

            "Widget_Provider_ACROSS_LIVE_NORMAL" ->
                frg?.startCapture(ToolEnum.ACROSS, LxService.LIVE_NORMAL)

            "Widget_Provider_ACROSS_LIVE" -> frg?.startCapture(ToolEnum.ACROSS, LxService.LIVE)

            "Widget_Provider_ACROSS_MUTUAL_TRANSLATION", "Widget_Provider_ACROSS_LIVE_CHEAP" ->
                frg?.startCapture(
                    ToolEnum.ACROSS,
                    LxService.MUTUAL_TRANSLATION
                )

            "Widget_Provider_ACROSS_ASR_TRANSLATION" ->
                frg?.startCapture(
                    ToolEnum.ACROSS,
                    LxService.ASR_TRANSLATION
                )

            "Widget_Provider_ACROSS_ASR" ->
                frg?.startCapture(ToolEnum.ACROSS, LxService.ASR)

            "Widget_Provider_ACROSS_SMALL" ->
                frg?.startCapture(
                    ToolEnum.ACROSS,
                    LxService.MINOR_LANGUAGE
                )

            "Widget_Provider_VIDEO_CALL_WECHAT" -> frg?.startShareIm(
                SHARE_MEDIA.WEIXIN,
                getString(R.string.微信好友)
            )

            "Widget_Provider_VIDEO_CALL_WHATSAPP" -> frg?.startShareIm(
                SHARE_MEDIA.WHATSAPP,
                getString(R.string.WhatsApp好友)
            )

            "Widget_Provider_VIDEO_CALL_TELEGRAM" -> frg?.startShareIm(
                SHARE_MEDIA.TELEGRAM,
                getString(R.string.Telegram好友)
            )

            "Widget_Provider_VIDEO_CALL_LINE" -> frg?.startShareIm(
                SHARE_MEDIA.LINE,
                getString(R.string.Line好友)
            )

            "Widget_Provider_VIDEO_CALL_SKYPE" -> frg?.startShareIm(
                SHARE_MEDIA.SKYPE,
                getString(R.string.Skype好友)
            )

            "Widget_Provider_VIDEO_CALL_FACEBOOK_MESSENGER" -> frg?.startShareIm(
                SHARE_MEDIA.FACEBOOK_MESSENGER,
                getString(R.string.Facebook好友)
            )

            "Widget_Provider_VIDEO_CALL_SKYPE_DOMESTIC" -> frg?.startShareIm(
                SHARE_MEDIA.SKYPE_DOMESTIC,
                getString(R.string.Skype好友)
            )

            "Widget_Provider_VIDEO_CALL_MORE" -> frg?.startShareIm(
                SHARE_MEDIA.MORE,
                getString(R.string.其他社交平台好友)
            )

        }
        MMKVPreferencesUtils.putString("Shortcut_Type", null)
        MMKVPreferencesUtils.putString("Widget_Provider_Type", null)
    }

    /**
     * Reports the Huawei advertising id with the user's uid at most once: the advertisingPlacement
     * flag defaults to true and is set to false before the upload request, whatever its outcome.
     */
    private fun upLoadAdHuaWeiMonitor() {
        if (LoginManage.isHuaweiDevice()) {
            val oaid = BaiGuoTongApplication.getOaid()
            if (!oaid.isNullOrEmpty() && MMKVPreferencesUtils.getBoolean(MMKVConstant.advertisingPlacement, true)) {
                MMKVPreferencesUtils.putBoolean(MMKVConstant.advertisingPlacement, false)
                val map = HashMap<String, String>()
                map["oaid"] = BaiGuoTongApplication.getOaid()!!
                // A null current user makes this entry the text "null".
                map["uid"] = "${currentUser?.uid}"
                map["channel"] = "huawei"
                viewModel.uploadUid(map)
            }
        }
    }

    /**
     * Only checks the nearby-device permission, without prompting. When it is granted and a
     * headset route is present the device is checked; otherwise the device connection is turned
     * off. Also rerun on pairing and profile events.
     */
    private fun initAddBluetooth() {

        //存在设备，预先连接设备
        PermissionRepo.checkPex(
            this,
            PermissionType.NEAR_DEVICE
        ) {
            Log.d("蓝牙连接", "initAddBluetooth--->checkDevice---;;" + it)
            if (it) {
                if (MediaRouterManage.isHeadDevice()) {
                    MediaRouterManage.checkDevice(this)
                }
            } else {
                MediaRouterManage.connectDevice(false)
            }
        }
    }

    /**
     * Touching the singletons creates the friend and message database helpers before IM code uses
     * them; handlerPush calls it again for each intent.
     */
    private fun loadImData() {
        //初始化im
        FriendDBHelper.getInstance()
        MsgDBHelper.getInstance()
    }

    /**
     * Shows the privacy dialog only for a test user whose "privacy_policy" preference is still
     * true. Agreeing stores false, commits, initialises third-party SDKs and sets fromPolicy;
     * cancelling finishes the activity.
     */
    private fun initPolicy() {
        //第一次登陆显示隐私政策
        if (isTestUser && shouldShowPolicy) {
            RegisterDialogUtil.showDialogForRegister(mContext,
                resources.getString(R.string.温馨提示),
                resources.getString(R.string.kindly_tips_content) + resources.getString(
                    R.string.kindly_tips_contentA
                ),
                true,
                resources.getString(R.string.agree_to_continue),
                resources.getString(R.string.取消),
                { dialog: View? ->
                    if (sharePre != null) {
                        sharePre.put("privacy_policy", false)
                        sharePre.commit()
                        BuglyManage.initThirdSDK(false)
                        fromPolicy = true
                    }
                }
            ) { dialog: View? -> finish() }
        }
    }

    private fun resetAll() = with(binding) {

    }


    /**
     * Badge version of the unread count: zero or negative hides the badge, anything above 99 shows
     * 99, so 150 displays as 99 and 5 as 5.
     */
    fun setUnReadCountMore(num: Int, tv: BadgeDrawable) {
        if (num <= 0) {
            tv.isVisible = false
        } else {
            tv.isVisible = true
            tv.number = if (num > 99) 99 else num
        }
    }

    /**
     * Text version of the same rule: 0 or less gives empty text and INVISIBLE, which keeps the
     * view's space in the layout, while 120 shows "99".
     */
    fun setUnReadCount(num: Int, tv: TextView) {
        tv.text = if (num > 99) "99" else if (num > 0) num.toString() else ""
        tv.visibility = if (tv.text.isEmpty()) View.INVISIBLE else View.VISIBLE
    }


    /**
     * Each return to the screen recounts unread messages, checks the clipboard, reinitialises
     * subscriptions and, except on Huawei, restores audio settings. A pending payment check runs
     * once because the flag is cleared before the query.
     */
    override fun onResume() {
        super.onResume()
        onEvent(UnReadEvent())
        getClipboardContentTest()
        SubscribeUtil.getInstance().init()
        if (!LoginManage.isHuaweiDevice()) {
            AudioManageUtil.restoreAudio()
        }
        // The rating prompt is shown when the application flags it, anchored to the pager.
        if (BaiGuoTongApplication.getInstance().callShowScore) {
            BaiGuoTongApplication.getInstance().showEvaluation2(binding.vp)
        }
        if (checkWxResult) {
            checkWxResult = false
            payOrderId?.let {
                viewModel.checkWxPayResult(it)
            }
        }
    }

    /**
     * Marks only the cached current user as VIP; nothing is saved here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: VipEvent?) {
        currentUser?.vip = 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDevicePairingEvent(event: DevicePairingEvent) {
        // Bluetooth setup reruns only when the pairing condition holds.
        if (Condition.isPariBluetooth()) {
            Log.d("蓝牙连接", "onDevicePairingEvent--->onDevicePairingEvent--")
            initAddBluetooth()
        }
    }

    /**
     * Offers a shared item either to forward to a friend or to translate as a file. The uri comes
     * from EXTRA_STREAM, falling back to the intent data; with neither, the method returns and
     * nothing is shown.
     */
    private fun showForwardPPW(intent: Intent) {
        val ppwShowForwardBinding = PpwShowForwardBinding.inflate(layoutInflater)
        val popupWindow =
            PopupWindowUtils.getPopupWindow(
                ppwShowForwardBinding.root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        var uri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)
        // On Huawei the forward option is preselected and file translation is hidden, matching the
        // missing shortcut.
        if (LoginManage.isHuaweiDevice()) {
            ppwShowForwardBinding.tvForward.isChecked = true
            ppwShowForwardBinding.tvFileTranslate.visibility = View.GONE
        }
        if (null == uri) uri = intent.data
        try {
            if (uri == null) return
            // Showing is deferred 300 ms on the root view and skipped if the activity is finishing
            // by then, so the popup anchors to a view already attached to the window.
            binding.root.postDelayed({
                if (isFinishing) return@postDelayed
                popupWindow.showAsDropDown(binding.root)
            }, 300)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ppwShowForwardBinding.tvSure.setOnClickListener {
            // checkedRadioButtonId is -1 while nothing is selected, so the user is asked to choose
            // and the popup stays open.
            if (ppwShowForwardBinding.rb.checkedRadioButtonId == -1) {
                ToastUtil.showShort(mContext, R.string.请选择)
                return@setOnClickListener
            }
            when (ppwShowForwardBinding.rb.checkedRadioButtonId) {
                R.id.tv_forward -> {
                    startActivity(
                        Intent(
                            this@NewMainHomeActivity,
                            ForwardFriendActivity::class.java
                        ).apply {
                            // Forwarding passes the uri as EXTRA_STREAM with ACTION_SEND; file
                            // translation passes only the uri. Either choice dismisses the popup.
                            putExtra(Intent.EXTRA_STREAM, uri)
                            action = Intent.ACTION_SEND
                        })
                }

                R.id.tv_file_translate -> {
                    startActivity(
                        Intent(
                            this@NewMainHomeActivity,
                            FileTranslateActivity::class.java
                        ).apply {
                            putExtra(Intent.EXTRA_STREAM, uri)
                        }
                    )
                }

            }
            popupWindow.dismiss()
        }
        ppwShowForwardBinding.tvCancel.setOnClickListener {
            popupWindow.dismiss()
        }
    }


// ===========================================================================账号登录=======================================================================================

    private fun needLogin(user: User) {
        // Re-logs in the stored user in the background: currentUser is reloaded from storage and
        // the login result is observed through NeedLoginAction, which adds an observer on every
        // call.
        currentUser = UserUtils.getCurrent()
        viewModel.mUser.observe(this, NeedLoginAction(user, this))
        val loginType = user.loginType
        val map = HashMap<String, String>()
        map["userAgent"] = "Android"
        val languageType = AppUtil.languageType
        map["uiLang"] = languageType
        val userName = user.userName
        map["userName"] = userName
        map["loginType"] = loginType
        map["position"] = LoginManage.loginPosition()
        map["isGoogle"] = "${Config.GOOGLE}"
        // The login map depends on the type: QQ and Facebook need a stored openId or the user is
        // cleared and sent to login; Anonymous sends the device brand as serialNo when the user
        // name is empty; Google leaves through silent sign-in instead; Email and Phone add the
        // login token. Wechat and any other type send only the common fields.
        when (loginType) {
            "QQ", "Facebook" -> {
                if (currentUser.openId.isNullOrEmpty()) {
                    UserUtils.clear("")
                    SkipPageUtils.skipLogin2Page(this)
                    finish()
                    return
                }
                map["openId"] = currentUser.openId
                map["authorizationCode"] = user.extra ?: ""
            }

            "Wechat" -> {}
            "Anonymous" -> {
                if (TextUtils.isEmpty(user.userName)) map["serialNo"] =
                    @Suppress("DEPRECATION") Build.BRAND
            }

            "Google" -> {
                googleSignIn()
                return
            }

            "Email" -> {
                map["userName"] = username
                map["loginToken"] = user.loginToken
            }

            "Phone" -> {
                map["loginToken"] = user.loginToken
            }
        }
        viewModel.login(map)
    }

    /**
     * Finishes a background login: the role id becomes the uid, the password is dropped, the token
     * is kept in memory and in sharePre, and MQTT logs in with the new uid and token. The
     * userPreference JSON is parsed for optional settings; a parse failure is printed and the user
     * is still saved.
     */
    internal fun loginSuccess(currentUser: User) {
        Log.d("后台登录-->", "loginSuccess()-->main")
        MQTTHelper.roleId = currentUser.uid
        currentUser.setPassword(null)
        BaiGuoTongApplication.getInstance().setupDataBase()
        TopicConfig.uid = currentUser.uid
        token = currentUser.accessToken
        sharePre.put("token", token)
        TopicConfig.init()
        LogSaveManager.saveLog("BGT 登录获取uid成功开始mqtt登录 uid:" + TopicConfig.uid)
        MQTTHelper.getInstance()
            .MqttLogin(TopicConfig.uid, token, username)
        try {
            if (!TextUtils.isEmpty(currentUser.userPreference)) {
                val jsonObject =
                    JSON.parseObject(currentUser.userPreference)
                if (jsonObject.containsKey("directFriends")) {
                    //好友免费咨询手动和自动
                    val string = jsonObject.getString("directFriends")
                    // "directFriends" equal to "1" stores true for automatic friend adding under
                    // the uid plus "isAdd"; any other value stores false.
                    val isAdd = AutoAddFriend(
                        MQTTHelper.uid + "isAdd",
                        TextUtils.equals(string, "1")
                    )
                    MMKVPreferencesUtils.putParcelable(
                        MQTTHelper.uid + "isAdd",
                        isAdd
                    )
                }
                // The market rating is needed only when "rewardPoints" is absent; if it is absent,
                // needShowMarketScore is true and hasShowEvaluation false, and vice versa.
                Config.needShowMarketScore = !jsonObject.containsKey("rewardPoints")
                BaiGuoTongApplication.getInstance().hasShowEvaluation = !Config.needShowMarketScore
                Log.d(
                    "SplashActivity",
                    "loginSuccess:iTourUser/login--onResponse Config.needShowMarketScore = " + Config.needShowMarketScore + " " + jsonObject.toJSONString()
                )
                Config.rewardPointsNumber = jsonObject.getString("rewardPointsNumber")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        UserUtils.saveUser(currentUser)
        viewModel.checkWhiteUser()
        SubscribeUtil.getInstance().init()
        BaiGuoTongApplication.getInstance().setupDataBase()
    }
// ===========================================================================分享推送=======================================================================================

    override fun onNewIntent(intent: Intent) {
        // A new intent to the running activity is routed like the launch intent; pending shortcut
        // and widget slots are read directly here instead of waiting for the fragment callback.
        super.onNewIntent(intent)
        Log.d("推送信息", "main onNewIntent()")
        handlerPush(intent)
        skipShortcut(MMKVPreferencesUtils.getString("Shortcut_Type"))
        skipShortcut(MMKVPreferencesUtils.getString("Widget_Provider_Type"))
    }

    /**
     * Routes an intent: a positive "page" extra means a notification tap, handled by its "type"
     * and then returning. Otherwise the intent is treated as a share; a plain launch with no
     * stream or data reaches showForwardPPW and shows nothing.
     */
    private fun handlerPush(intent: Intent?) {

        if (intent == null) return
        loadImData()
        // Clears the notification with id 667 whenever an intent arrives.
        NotificationUtils.getInstance().cancelNoti(667)
        val goPage = intent.getIntExtra("page", 0)
        val type = intent.getStringExtra("type")
        Log.d("推送信息", "onNotificationClick-->goPage==" + goPage + ";;type==" + type)
        if (goPage > 0) {
            // A notification with an empty type is ignored; an unknown type falls through the else
            // branch and also does nothing.
            if (TextUtils.isEmpty(type)) return
            when (type) {
                "calling" -> {
                    doCalling(intent)
                }

                "exchange" -> {
                    // An ongoing call only produces a toast; navigation to the target screen still
                    // happens.
                    if (RTCConfig.is_calling) {
                        ToastUtil.showLong(
                            this@NewMainHomeActivity,
                            getString(R.string.通话结束)
                        )
                    }
                    // 跳转消息列表
                    startActivity(Intent(this@NewMainHomeActivity, MessageListActivity::class.java))
                }

                "addFriend" -> {
                    if (RTCConfig.is_calling) {
                        ToastUtil.showLong(
                            this@NewMainHomeActivity,
                            getString(R.string.通话结束)
                        )
                    }
                    // 跳转好友
                    startActivity(Intent(this@NewMainHomeActivity, FriendListActivity::class.java))
                }

                "message" -> {
                    goToChat(intent)
                }

                "callin" -> {
                    if (RTCConfig.is_calling) {
                        ToastUtil.showLong(
                            this@NewMainHomeActivity,
                            getString(R.string.通话结束)
                        )
                    }
                    startActivity(Intent(this@NewMainHomeActivity, DialActivity::class.java))
                }

                else -> {}
            }
            return
        }

        // Sharing is skipped when there is no network while the paired-Bluetooth condition holds.
        if (!Config.availableNetwork && Condition.isPariBluetooth()) return
        //分享到内部App
        if (TextUtils.isEmpty(MQTTHelper.uid)) {

            if ("Anonymous" == currentUser.loginType) {
                ToastUtil.showShort(mContext, R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(this)
                //游客登录提示
                finish()
                return
            } else {
                needLogin(currentUser)
            }
        }
        showForwardPPW(intent)
    }

    /**
     * Handles a "calling" notification. msgType 11 marks an incoming-call screen, contentType "20"
     * is an H5 callback handled elsewhere, and contentType "5" switches the call kind from 13 to
     * 11. The peer comes from the friend database or a new record with only fromId.
     */
    private fun doCalling(intent: Intent) {
        val extraJson = intent.getStringExtra("extraJson")
        Log.d(TAG, "doCalling: $extraJson")
        val jContent = JSONObject.parse(extraJson) as JSONObject?
        var isCallVideo = 13
        var isCalling = false
        if (jContent != null && jContent.getIntValue("msgType") == 11) {
            //是否来电显示页面
            isCalling = true
        }
        var friendListData: FriendListData? =
            FriendDBHelper.getInstance().queryById(intent.getStringExtra("fromId"))
        if (null == friendListData) {
            friendListData = FriendListData()
            friendListData.friendId = intent.getStringExtra("fromId")
        }
        when {
            //H5回调
            jContent != null && "20" == jContent.getString("contentType") -> {
                doH5CallBack(jContent)
                return
            }

            "5" == jContent?.getString("contentType") -> {
                isCallVideo = 11
            }
        }
        // Call target and channel are set even when the message is not an incoming call, before
        // the isCalling check returns.
        RTCConfig.to_id = friendListData.friendId
        RTCConfig.channelId = jContent?.getString("content")
        if (!isCalling) return
        val createTime = jContent?.getString("createTime")
        // createTime is epoch milliseconds; calls 90 seconds old or more are dropped. For example
        // created at 100000 and received at 200000 gives 100000, so the call is ignored.
        if (null != createTime && System.currentTimeMillis() - createTime.toLong() >= 90000) {
            Log.e(TAG, "doCalling: over time 90s")
            return
        }
        if (RTCConfig.is_calling) {
            ToastUtil.showLong(
                this@NewMainHomeActivity,
                getString(R.string.通话结束)
            )
        }
        // Caller languages go into interpreterJson, while the speech language comes from the
        // intent's "lanTo" extra, not from the JSON.
        val lanJson = JSONObject()
        lanJson["lanFrom"] = jContent?.getString("lanFrom")
        lanJson["lanTo"] = jContent?.getString("lanTo")
        friendListData.interpreterJson = lanJson.toJSONString()
        //设置当前的语言
        friendListData.imSpeechLang = intent.getStringExtra("lanTo")
        //展示接听界面
        ModifyCallActivity.startInterpreterCall(
            BaiGuoTongApplication.getInstance(),
            isCallVideo,
            friendListData
        )
    }

    /**
     * Opens a call started from an H5 page. The "content" field holds nested JSON with the call
     * details, while languages and createTime come from the outer object; anything older than 90
     * seconds is dropped, here with a strict greater-than.
     */
    private fun doH5CallBack(jContent: JSONObject) {
        val jsonObject = JSONObject.parse(jContent.getString("content")) as JSONObject?
        if (jsonObject != null) {
            val lanFrom = jContent.getString("lanFrom")
            val lanTo = jContent.getString("lanTo")
            val createTime = jContent.getLongValue("createTime")
            if (System.currentTimeMillis() - createTime > 90000) {
                Log.e(TAG, "doH5CallBack: too late")
                return
            }
            val callType = jsonObject.getString("callType")
            val friendIds = jsonObject.getString("friendIds")
            val groupId = jsonObject.getString("groupId")
            val agoraUid = jsonObject.getIntValue("agoraUid")
            val topicNo = jsonObject.getString("topicNo")
            // A "text" call opens the temporary chat; every other call type opens meeting
            // translation.
            val targetActivity =
                if (callType == "text") TemporaryChatActivity::class.java else MeetingTranslateActivity::class.java
            val intent = Intent(BaiGuoTongApplication.getInstance(), targetActivity).apply {
                putExtra("groupNum", "2")
                putExtra("groupId", groupId)
                putExtra("callType", callType)
                putExtra("type", "p2p")
                putExtra("topic", topicNo)
                putExtra("startTime", System.currentTimeMillis())
                // The call window ends ten minutes (600000 ms) after the intent is built.
                putExtra("endTime", System.currentTimeMillis() + 10 * 60 * 1000)
                putExtra("num", 2)
                putExtra("lanTo", lanTo)
                putExtra("lanFrom", lanFrom)
                putExtra("agoraUid", agoraUid)
                putExtra("friendIds", friendIds)
            }
            // When a call is already running the group is deleted over MQTT instead of opening a
            // second call screen.
            if (RTCConfig.is_calling) {
                val json = JSONObject()
                json["type"] = callType
                json["groupId"] = groupId
                MQTTHelper.getInstance().pub(json.toJSONString(), "/group/delGroup", 1, null)
            } else {
                Log.d("当前页面", "----首页---doH5CallBack---")
                startActivity(intent)
            }
        }

    }

    /**
     * Opens a chat from a message notification; an empty fromId is ignored, and the chat lookup
     * runs on the IO dispatcher.
     */
    private fun goToChat(intent: Intent) {
        val fromId = intent.getStringExtra("fromId")
        Log.i(TAG, "goToChat: $fromId")
        if (TextUtils.isEmpty(fromId)) return
        if (RTCConfig.is_calling) {
            ToastUtil.showLong(
                this@NewMainHomeActivity,
                getString(R.string.通话结束)
            )
        }
        lifecycleScope.launch(Dispatchers.IO) {
            GoToChatCoroutine(fromId!!, this@NewMainHomeActivity).invoke()
        }
    }

    /**
     * Rebroadcasts connectivity as NetChangeEvent and closes any global progress dialog when the
     * connection drops.
     */
    override fun onNetChange(isConnect: Boolean) {
        super.onNetChange(isConnect)
        EventBus.getDefault().post(NetChangeEvent(isConnect))
        if (!isConnect) {
            DialogUtils.dismiss()
        }
    }

    /**
     * Subscribers without a thread mode run on the posting thread, which is fine here because the
     * recount moves to IO anyway.
     */
    @Subscribe
    fun supportChatEvent(event: MessageUpdateEvent) {
        if (!TextUtils.isEmpty(MQTTHelper.uid)) {
            Log.d("消息读1", "1")
            upDataUnReadMsg()
        }
    }


    /**
     * Also called directly from onResume with a fresh event, so the badges refresh on every
     * return.
     */
    @Subscribe
    fun onEvent(event: UnReadEvent?) {
        if (!TextUtils.isEmpty(MQTTHelper.uid)) {
            Log.d("消息读2", "2")
            upDataUnReadMsg()
        }
    }

    /**
     * Recounts unread items on IO when an MQTT uid exists. Friend unread plus add-friend unread
     * forms one total; offline moment notices are added to both that and the support total. For
     * example 3 + 1 friends, 2 notices and 4 support give 6 and 6. Badges are updated on Main, and
     * any failure hides them.
     */
    private fun upDataUnReadMsg() {
        if (!TextUtils.isEmpty(MQTTHelper.uid)) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    //好友和通话
                    var unRead = FriendDBHelper.getInstance().getUnRead() + AddFriendHelp.queryUnread()

                    //动态通知
                    val list = DatabaseManager.getDb().msgOffDao.getReadById()
                    //运营客服通知
                    var unReadSupport = SupportMsgDBHelper.getInstance().getUnRead(MQTTHelper.uid)
                    if (list != null && list.isNotEmpty()) {
                        unRead += list.size
                        unReadSupport += list.size
                    }
                    withContext(Dispatchers.Main) {
                        updateUnReadBadges(unRead, unReadSupport)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        // 错误处理
                        hideUnReadBadges()
                    }
                }
            }
        }
    }

    /**
     * Every resource lookup goes through here: above 0.5 the stored font scale replaces the
     * configuration's, and the configuration is pushed back each time. A stored 1.2 enlarges text;
     * 0 leaves the system scale.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        if (fontSizeScale > 0.5) {
            configuration.fontScale = fontSizeScale
        }
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    /**
     * Friend requests and friend-list changes both trigger a recount of the badges.
     */
    @Subscribe
    fun addFriend(event: AddFriendEvent) {
        Log.d("消息读3", "3")
        upDataUnReadMsg()
    }

    @Subscribe
    fun addFriendListEvent(event: AddFriendListEvent) {
        Log.d("消息读4", "4")
        upDataUnReadMsg()
    }

    /**
     * The toast is moved to Main because this subscriber runs on whatever thread posted the event.
     */
    @Subscribe
    fun onToastEvent(event: ToastEvent) {
        lifecycleScope.launch(Dispatchers.Main) {
            ToastUtil.showShort(this@NewMainHomeActivity, event.res)
        }
    }

    /**
     * Logs in a Google user without showing UI: options ask for an ID token and email, and the
     * client is built once and reused.
     */
    private fun googleSignIn() {
        if (gso == null || googleSignInClient == null) {
            gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
                .requestEmail()
                .build()
            googleSignInClient = GoogleSignIn.getClient(this, gso!!)
        }
        // The complete listener also fires on failure and cancel, so it handles only a successful
        // task. Failure and cancel return to login through their own listeners.
        googleSignInClient!!.silentSignIn()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) handleSignInResult(task)
            }
            .addOnFailureListener {
                // Failure and cancel behave the same: the stored user for this login type is
                // cleared, a toast is shown and the user goes back to login.
                UserUtils.clear(currentUser.loginType)
                ToastUtil.showLong(mContext, R.string.登录失败)
                SkipPageUtils.skipLogin2Page(this)
                finish()
            }
            .addOnCanceledListener {
                UserUtils.clear(currentUser.loginType)
                ToastUtil.showLong(mContext, R.string.登录失败)
                SkipPageUtils.skipLogin2Page(this)
                finish()
            }
    }

    /**
     * getResult throws ApiException for a failed task, which sends the user back to login. On
     * success the account's ID token becomes openId and the photo url the avatar before the server
     * login.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            val displayName = account.displayName
            val email = account.email
            val idToken = account.idToken
            val photoUrl = account.photoUrl
            val id = account.id
            val grantedScopes = account.grantedScopes
            val msg = "登录成功--用户名为：" + displayName + "  邮箱为：" + email + " token为：" + idToken +
                    " 头像地址为：" + photoUrl + " Id为：" + id + " GrantedScopes为：" + grantedScopes
            currentUser.openId = account.idToken
            currentUser.avatar = account.photoUrl.toString()
            currentUser.loginType = "Google"
            loginGoogle(currentUser)
        } catch (e: ApiException) {
            ToastUtil.showLong(mContext, R.string.登录失败)
            SkipPageUtils.skipLogin2Page(this)
            finish()
        }
    }

    /**
     * openId is taken from currentUser, which handleSignInResult has just filled, so this must run
     * after it.
     */
    private fun loginGoogle(user: User) {
        val map = HashMap<String, String>()
        map["userAgent"] = "Android"
        map["uiLang"] = AppUtil.languageType
        map["userName"] = user.userName
        map["loginType"] = "Google"
        map["position"] = LoginManage.loginPosition()
        map["openId"] = currentUser.openId
        map["isGoogle"] = "${Config.GOOGLE}"
        viewModel.login(map)
    }

    /**
     * Double-press exit: a back press more than 2500 ms after the last toast shows the toast and
     * is consumed. For example presses at 10000 and 11500 ms differ by 1500, so the second reaches
     * super and leaves.
     */
    override fun onKeyDown(keyCode: Int, paramKeyEvent: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && paramKeyEvent != null && paramKeyEvent.action == KeyEvent.ACTION_DOWN
            && System.currentTimeMillis() - exitTime > 2500
        ) {
            Toast.makeText(this@NewMainHomeActivity, R.string.再按一次退出程序, Toast.LENGTH_SHORT)
                .show()
            exitTime = System.currentTimeMillis()
            return true
        }
        return super.onKeyDown(keyCode, paramKeyEvent)
    }

    /**
     * The read is posted to the decor view so it runs after onResume returns; from Android 10
     * clipboard reads succeed only while the app has input focus. Only the first item is used,
     * non-empty text goes to the link handlers, and exceptions are printed.
     */
    private fun getClipboardContentTest() {
        window.decorView.post {
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = clipboardManager.primaryClip
            Log.d("分享链接", "剪切板-->-----")
            if (clip != null) {
                try {
                    val item = clip.getItemAt(0)
                    Log.d("分享链接", "剪切板-->${item?.text}")
                    if (item != null && item.text.isNotEmpty()) {
                        ClipboardContentUtil.handleClipContent(
                            item.text.toString(),
                            this, uid,
                            ClipboardMasterIdSetter(this),
                            ClipboardJoinCall(clipboardManager, this),
                            ClipboardNoOp,
                            ClipboardAgencyApply(this, clipboardManager),
                            ClipboardMeetingLink(
                                clipboardManager, this
                            ),
                            ClipboardShareLink(clipboardManager, this)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * mediaType 1 requests the video-call permissions; every other value requests the audio-call
     * ones.
     */
    internal fun initPreAudioOrVideo(mediaType: Int, meetingLink: String?) {
        PermissionRepo.requestPex(
            this,
            if (mediaType == 1) PermissionType.VIDEO_CALL else PermissionType.AUDIO_CALL,
            tipStr(mediaType), getString(R.string.cancel), getString(R.string.sure), false, false, true,
            InitPreAudioOrVideoCallback(meetingLink, mediaType, this)
        )
    }

    /**
     * Only mediaType 0 gets the audio text; every other value gets the video text.
     */
    private fun tipStr(mediaType: Int): String {
        return if (mediaType == 0) {
            getString(R.string.录音和通知权限, getString(R.string.音视频通话))
        } else {
            getString(R.string.录音相机通知权限, getString(R.string.视频通话))
        }
    }


    /********************************************购买点数********************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayGoogleEvent) {
        // After a successful point purchase while a paid live entry is pending, the saved charge
        // is spent for the current live and host.
        if (event.isSuccess && isPay) {
            viewModel.pointPay(MQTTHelper.uid, amountPay, currentLiveID, bloggerId)
        }
    }

    private fun initObserver() {
        // A live that is still on fetches the wallet balance and shows the host dialog; an ended
        // live only shows a toast.
        viewModel.bloggerInfo.observe(this) { bloggerInfo ->
            if (bloggerInfo != null) {
                if (bloggerInfo.liveFlag == true) {
                    viewModel.getPayAccount()
                    showLiveDialog(bloggerInfo.nickname, bloggerInfo.avatar)
                } else {
                    ToastUtil.showLong(this@NewMainHomeActivity, getString(R.string.当前直播已结束))
                }
            }
        }
        //我的钱包，点数账户信息
        viewModel.myPayAccount.observe(this) { dataBean ->
            if (dataBean != null) {
                totalAmount = dataBean.balance.toInt()
            }
        }
        //生成支付订单
        viewModel.payResponse.observe(this) { payResponse ->
            if (payResponse?.resCode != null) {
                if (payResponse.resCode == "SUCCESS") {
                    payOrderId = payResponse.payOrderId
                    // 支付
                    when (payMethod?.payChannel) {
                        "WX_APP" -> checkWxResult = PayOrder.getInstance().wxPay(payResponse.payParams)
                        "ALIPAY_MOBILE" -> PayOrder.getInstance().aliPay(
                            payResponse.payParams,
                            this@NewMainHomeActivity
                        )
                    }
                } else {
                    ToastUtil.showLong(mContext, R.string.下单失败)
                }
            } else {
                ToastUtil.showLong(mContext, R.string.下单失败)
            }

        }

        // Result code 2 counts as paid and enters the live; any other non-null code reports
        // failure or cancel.
        viewModel.wxPayRespCode.observe(this) { code ->
            if (code != null) {
                if (code == 2) {
                    paySuccess()
                    ToastUtil.showLong(this, getString(R.string.订单支付成功))
                } else {
                    ToastUtil.showLong(this, getString(R.string.订单支付失败或者取消))
                }
            }
        }

        // A true result enters the live, with a toast only when Config.GOOGLE is off; false or
        // null reports failure.
        viewModel.payIsSuccessful.observe(this) {
            if (it == true) {
                paySuccess()
                if (!Config.GOOGLE) {
                    ToastUtil.showLong(this@NewMainHomeActivity, R.string.支付成功)
                }
            } else {
                ToastUtil.showLong(this@NewMainHomeActivity, R.string.支付失败)
            }
        }
        // The topic is required non-null by !!. Host info is requested only for someone else's
        // live, which then drives the bloggerInfo observer.
        viewModel.liveInfoBean.observe(this) { liveInfoBean ->
            if (liveInfoBean != null) {
                currentLiveTopic = liveInfoBean.getTopic()!!
                bloggerId = "${liveInfoBean.getUid()}"
                liveTopic = liveInfoBean.getTopic()!!
                if (bloggerId.isNotEmpty() && bloggerId != MQTTHelper.uid) {
                    viewModel.getBloggerInfo(bloggerId)
                }
            }
        }

        // A nonzero charge with status other than 1 opens the charge dialog, status 2 marking a
        // free trial; otherwise the live opens at once. For example charge 500, status 2 opens the
        // dialog with free trial; charge 0 enters directly.
        viewModel.liveInfoState.observe(this) { liveInfoState ->
            if (liveInfoState != null) {
                if (liveInfoState.charge != 0 && liveInfoState.status != 1) {
                    isPay = true
                    amountPay = liveInfoState.charge
                    showChargePPW(amountPay, liveInfoState.status == 2)
                } else {
                    enterLive()
                }
            }
        }

        // Group info for an incoming IM call. During another call it is refused. Status 3 or
        // "h5Callback" marks a self-started call; other calls expire once more than one member has
        // joined. Accepted info resets the retry budget, cancels old retries and starts waiting
        // for MQTT.
        viewModel.groupInfoBean.observe(this) { groupBean ->
            if (RTCConfig.is_calling) {
                DialogUtils.dismiss()
                ToastUtil.showLong(this@NewMainHomeActivity, R.string.您正在通话中不能使用该服务)
                return@observe
            }
            if (groupBean != null) {

                if (groupBean.status == 3 || groupBean.description == "h5Callback") {
                    //本人发起 || 翻译器+h5扫码
                } else {
                    if ((groupBean.meetingNumber ?: 0) > 1) {
                        DialogUtils.dismiss()
                        //呼叫超过1人，自动过期
                        ToastUtil.showLong(
                            this@NewMainHomeActivity,
                            R.string.通话被其他用户加入
                        )
                        return@observe
                    }

                }

                groupInfoBean = groupBean
                mTime = 10
                mHandler.removeCallbacksAndMessages(null)
                checkMqttConnect()

            } else {
                Log.d("oMeetingTranslate:::", "获取频道信息失败")
                DialogUtils.dismiss()
            }
        }
        // Fires after the OSS key request from init; only a true result starts the cross-history
        // upload.
        viewModel.ossKeySuccess.observe(this) {
            if (it == true) {
                upLoadFile()
            }
        }
        //设置服务模式
        viewModel.suiteQuotaBean.observe(this) { suiteQuotaBean ->
            if (suiteQuotaBean == null) return@observe
            modelType = if (suiteQuotaBean.success && suiteQuotaBean.subscribe)
                suiteQuotaBean.canUseModel(
                    friendListData!!.imSpeechLang, currentUser.imSpeechLang
                ) else 0
            SuiteQuotaUntil.saveSuiteQuotaBean(modeTips, suiteQuotaBean, modelType)
            if (modelType == 0) {
                if (isCallVideo)
                    viewModel.getDuration(11)
                else
                    viewModel.getDuration(9)
            } else if (modelType==2) {
                DialogUtils.dismiss()
                showNodeName(isCallVideo)
            } else if (modelType == 1) {
                if (isCallVideo)
                    viewModel.setSubBasicTranslation(11, modelType)
                else
                    viewModel.setSubBasicTranslation(9, modelType)
            }else if (modelType==3) {
                if (isCallVideo)
                    viewModel.setSubBasicTranslation(11, modelType)
                else
                    viewModel.setSubBasicTranslation(9, modelType)
            }
        }
//绑定服务模式成功
        viewModel.successSubBean.observe(this) {
            DialogUtils.dismiss()
            if (it!!) {
                Log.d("当前模型", "modelType==" + modelType)
                SuiteQuotaUntil.upDataLastUserType(modeTips, modelType)
                videoOrVoiceCall(isCallVideo)
            } else {
                ToastUtil.showLong(this, R.string.操作失败)
            }
        }
//获取剩余时长
        viewModel.isDuration.observe(this) {
            DialogUtils.dismiss()
            if (it.isNullOrEmpty()) {
                ToastUtil.showLong(this@NewMainHomeActivity, R.string.网络异常)
                return@observe
            }
            if (it[0].serviceId == 11) {
                if (it[0].freeConsume > 0) {
                    showTip(TipsType.TRIAL_DURATION, it[0].freeConsume, 1)
                } else videoOrVoiceCall(true)
            } else if (it[0].serviceId == 9) {
                if (it[0].freeConsume > 0) {
                    showTip(TipsType.TRIAL_DURATION, it[0].freeConsume, 2)
                } else videoOrVoiceCall(false)
            }
        }
        // No application record opens the application page with the team id. Status 0 is pending,
        // 1 already a distributor, 2 rejected (reapply with the reason and previous details filled
        // in), 3 a deleted account.
        viewModel.agencyApplyResult.observe(this) {
            if (it == null) {
                startActivity(
                    Intent(this, ApplyDistributorActivity::class.java)
                        .putExtra("TEAM_ID", teamId)
                )
                return@observe
            }
            when (it.status) {
                0 -> ToastUtil.showLong(this, getString(R.string.你已发送分销商申请不可加入对方团员))
                1 -> ToastUtil.showLong(this, getString(R.string.您已是分销商无法再加入团队))
                2 -> startActivity(
                    Intent(this, ApplyDistributorActivity::class.java).apply {
                        putExtra("type", 1) //可以申请
                        putExtra("title", it.reason) //拒绝原因
                        putExtra("TEAM_ID", teamId)
                        putExtra("name", it.name)
                        putExtra("phoneNumber", it.phoneNumber)
                        putExtra("countryCode", it.countryCode)
                        putExtra("wechatNumber", it.wechatNumber)
                    }
                )

                3 -> ToastUtil.showLong(this, getString(R.string.该账号已注销))
                else -> {}
            }
        }
    }

    /**
     * Uses the stored group info once MQTT is connected; otherwise retries through mRunnable after
     * one second.
     */
    private fun checkMqttConnect() {
        if (MQTTHelper.getInstance().isConnect) {
            goMeetingTranslateOrCallIm(groupInfoBean!!)
        } else {
            Log.d("oMeetingTranslate:::", "MQTT未连接1秒后再次查询")
            mHandler.postDelayed(mRunnable, 1000)
        }
    }

    /**
     * One retry tick: stops if finishing, then spends one unit of budget. From 10 there are checks
     * at 0 s and after ticks 1 to 9; the tenth tick reaches 0 and closes the dialog, so the wait
     * lasts about ten seconds.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            if (isFinishing) return
            mTime -= 1
            if (mTime>0){
                checkMqttConnect()
            }else{
                DialogUtils.dismiss()
            }
        }
    }

    /**
     * Continues a group call. A non-friend inviter is auto-added first; success launches the
     * meeting coroutine, and failure is reported only for self-started calls, which then return
     * and are finished from that callback. Calls started by others open meeting translation unless
     * a call is running; self-started calls by friends go to callIM.
     */
    private fun goMeetingTranslateOrCallIm(it: GroupInfoBean) {
        // 邀请者是否在我的好友列表里
        friendListData = viewModel.checkIsFriend(masterId)
        Log.d("oMeetingTranslate:::", "${friendListData == null}")
        if (friendListData == null) {
            viewModel.autoAddFriend(masterId) { isSuccess ->
                Log.d("oMeetingTranslate:::", "自动添加好友mqtt是否成功:$isSuccess")
                if (isSuccess) {
                    lifecycleScope.launch {
                        GoMeetingTranslateCoroutine(this@NewMainHomeActivity, it).invoke()
                    }
                } else if (it.status == 3 || it.description == "h5Callback") {
                    ToastUtil.showLong(this@NewMainHomeActivity, getString(R.string.添加好友失败))
                }
            }
            if (it.status == 3 || it.description == "h5Callback") {
                DialogUtils.dismiss()
                return
            }
        }
        if (it.status == 3 || it.description == "h5Callback") {
            //本人发起
        } else {
            DialogUtils.dismiss()
            if (RTCConfig.is_calling) {
                ToastUtil.showLong(this@NewMainHomeActivity, R.string.您正在通话中不能使用该服务)
                return
            }
            Log.d("oMeetingTranslate:::", "准备H5加入")
            val intent = Intent(this, MeetingTranslateActivity::class.java).apply {
                putExtra("groupNum", "2")
                putExtra("groupId", it.inviterId)
                // The call type extra follows isVideo; the end time again allows ten minutes from
                // now.
                putExtra("callType", if (it.isVideo()==true) "video" else "audio")
                putExtra("type", it.type)
                putExtra("topic", it.topic)
                putExtra("startTime", it.startTime as Serializable?)
                putExtra("endTime", System.currentTimeMillis() + 10 * 60 * 1000)
                putExtra("num", "2")
                putExtra("lanTo", it.destLan)
                putExtra("lanFrom", it.sourceLan)
                putExtra("agoraUid", 99999)
                putExtra("friendIds", it.id)
            }
            startActivity(intent)
            Log.d("oMeetingTranslate:::", "H5加入")
        }

        if (it.status == 3 || it.description == "h5Callback") {
            Log.d("oMeetingTranslate:::", "IM回拨")
            callIM(it)
            groupInfoBean = null
        }
    }

    //老板IM回拨
    internal fun callIM(groupBean: GroupInfoBean) {
        // Sets the call kind and rebuilds the mode key for it; the mode last stored there, default
        // 0, is loaded before the VPN check.
        isCallVideo = groupBean.isVideo()==true
        modeTips =
            (if (isCallVideo) "chatNormalVideo" else "chatNormalAudio") + MMKVConstant.translateModel + "_" + AppUtil.languageType
        modelType = MMKVPreferencesUtils.getInt(modeTips, 0)
        checkVpnResult()
    }

    /**
     * While the VPN tip applies, the dialog closes and the tip is shown; its button reruns this
     * check, so the subscription waits until the tip no longer applies. Otherwise the caller
     * service id for video or audio is requested.
     */
    private fun checkVpnResult() {
        if (KVManage.isVpnTips(this, MMKVConstant.IM_VPN)) {
            DialogUtils.dismiss()
            Log.d("oMeetingTranslate:::", "VPN弹窗")
            showVpnTips()
            return
        }
        if (isCallVideo)
            viewModel.subBasicTranslation(LxService.IMVIDEOCALLER.id())
        else
            viewModel.subBasicTranslation(LxService.IMCALLER.id())
    }

    private fun showVpnTips() {
        getTipsPPW(
            getString(R.string.温馨提示), getString(R.string.检测vpn提示内容), getString(R.string.我知道了)
        ) { view ->
            checkVpnResult()
        }.showAsDropDown(binding.vp)
    }

    /**
     * Lets the user pick between two modes: position 0 becomes mode 3 and any other position mode
     * 4, then the mode is bound for service 11 or 9 by the parameter, which shadows the field.
     */
    private fun showNodeName(isCallVideo: Boolean) {
        val list = mutableListOf<TranslateModelBean>()
        list.add(TranslateModelBean(getString(R.string.价优同传)))
        list.add(TranslateModelBean(getString(R.string.快速同传)))
        val serverNodeDialog = ServerNodeDialog(list, "", false)
        serverNodeDialog.setServiceNodeListener(object : ServerNodeDialog.ServiceNodeListener<TranslateModelBean> {
            override fun nodeName(selectNode: TranslateModelBean, position: Int) {
                modelType = if (position==0) 3 else 4
                Log.d("当前模型","showNodeName modelType==$modelType")
                if (isCallVideo)
                    viewModel.setSubBasicTranslation(11, modelType)
                else
                    viewModel.setSubBasicTranslation(9, modelType)
            }
        })
        serverNodeDialog.show(supportFragmentManager, "服务节点选择！")
    }

    /**
     * Asks for call permissions, filling the call kind into the tip text; when granted the call
     * screen starts with 14 for video or 12 for audio and the current peer, otherwise a refusal
     * toast is shown.
     */
    internal fun videoOrVoiceCall(isVideo: Boolean) {
        val callTips: String = if (isVideo) {
            getString(R.string.录音和相机权限).format(getString(R.string.video_call))
        } else {
            getString(R.string.录音和相机权限).format(getString(R.string.voice_call))
        }
        PermissionRepo.requestPex(
            this@NewMainHomeActivity,
            if (isVideo) PermissionType.VIDEO_CALL else PermissionType.AUDIO_CALL,
            callTips, getString(R.string.不允许), getString(R.string.去开启), false, false, true,
            repResult =// 权限授权完成后，在此回调内做事件
            { isPermission ->
                if (isPermission) {
                    ModifyCallActivity.startCall(
                        this, if (isVideo) 14 else 12,
                        friendListData
                    )
                } else {
                    getString(R.string.拒绝权限统一提示).toastNative(this)
                }
            })
    }

    /**
     * type is 1 for video and 2 for audio, as chosen by the duration observer; the listener
     * receives it with the dialog.
     */
    private fun showTip(ips: TipsType, time: Int, type: Int) {
        val textTipsDialog = TextTipsDialog.newInstanceTips(ips, time)
        textTipsDialog.setClickTipsSureListener(ShowTipClickListener(type, this, textTipsDialog))
        textTipsDialog.show(supportFragmentManager, "购买月套餐提示")
    }

    /**
     * 显示主播信息的弹窗
     */
    private fun showLiveDialog(nickname: String?, avatar: String?) {
        // Nothing is shown while the privacy policy is pending. Empty or null name and avatar
        // become empty strings. Going to the live requests live info for the MQTT uid and current
        // live id, whose result reaches the liveInfoState observer.
        if (shouldShowPolicy) return
        if (liveDialog != null && liveDialog!!.isResumed)
            liveDialog?.dismissAllowingStateLoss()
        bloggerName = if (nickname != null && nickname.isNotEmpty()) nickname else ""
        val img: String = if (avatar != null && avatar.isNotEmpty()) avatar else ""

        liveDialog = null
        liveDialog = HomeLiveImgDialog.newInstance(bloggerName, img)

        liveDialog?.setClickBtnLiveListener(object : HomeLiveImgDialog.ClickBtnLiveListener {
            override fun goToLive() {
                val uid = MQTTHelper.uid
                viewModel.getInfoByLive(uid, currentLiveID)
                liveDialog?.dismissAllowingStateLoss()
            }
        })
        liveDialog?.show(supportFragmentManager, "显示直播弹窗")
    }

    /**
     * Button type 1 enters the live directly; type 2 starts the charge flow in a coroutine for the
     * same amount.
     */
    private fun showChargePPW(amout: Int, isFreeTrial: Boolean) {
        val payLiveTipsDialog = PayLiveTipsDialog.newInstance(amout.toString(), isFreeTrial)
        payLiveTipsDialog.setPayLiveTipsListener(object : PayLiveTipsDialog.PayLiveTipsListener {
            override fun clickListener(type: Int) {
                when (type) {
                    1 -> {
                        enterLive()
                    }

                    2 -> lifecycleScope.launch {
                        this@NewMainHomeActivity.chargeClick(amout)
                    }
                }
            }
        })
        payLiveTipsDialog.show(supportFragmentManager, "支付提示")
    }

    /**
     * 显示选择支付方式的弹窗
     */
    internal fun showPayWay(amount: Int) {
        // Marks a payment as pending and opens the method dialog. A visible dialog is reused;
        // otherwise a new one is built with the price and isBalance. Points pay directly; the two
        // app channels create an order whose response reaches the payResponse observer.
        isPay = true
        isBalance = totalAmount - amount < 0
        val price = SystemUtil.div(amount, 100.00, 2).toString()
        if (payLiveDialog == null || !payLiveDialog!!.isVisible) {
            Log.d("支付", "isBalance==" + isBalance + ";;")
            payLiveDialog = null
            payLiveDialog = PayLiveDialog.newInstance(price, isBalance)
        }
        payLiveDialog?.setClickPayListener(object : PayLiveDialog.ClickPayListener {
            override fun clickSure(payMethod: PayMethod) {
                this@NewMainHomeActivity.payMethod = payMethod
                when (payMethod.payChannel) {
                    "APP_PAY" -> {//用点数支付
                        viewModel.pointPay(MQTTHelper.uid, amount, currentLiveID, bloggerId)
                    }

                    "ALIPAY_MOBILE", "WX_APP" -> {//支付宝，微信
                        val price = SystemUtil.div(amount, 100.00, 2)
                        val currency = PayUtil.getDefaultCurrency()
                        val pointDesc = getString(R.string.亲爱的翻译官充值)
                        val pointName = getString(R.string.点数).format(amount.toString())
                        val orderIp = PayIpUtil.getLocalIpAddress(this@NewMainHomeActivity)
                        val paramsMap = viewModel.createPointOrder(
                            price,
                            payMethod,
                            currency,
                            pointDesc,
                            pointName,
                            null,
                            orderIp,
                            currentLiveID,
                            bloggerId
                        )
                        viewModel.rechargePoint(paramsMap)
                    }
                }
            }
        })
        // The dialog is shown only when not already added, so repeated calls do not add it twice.
        if (payLiveDialog?.isAdded != true) payLiveDialog?.show(supportFragmentManager, "支付方式弹窗")
    }


    /**
     * 支付成功之后进入直播间
     */
    private fun paySuccess() {
        // Clears the pending flag before entering, so a late payment event cannot enter the live a
        // second time.
        isPay = false
        enterLive()
    }

    /**
     * Opens the live viewer through liveResult, so returning from it unsubscribes the live. The
     * live and host ids must be numeric strings; toLong throws otherwise.
     */
    private fun enterLive() {
        val title =
            bloggerName + this@NewMainHomeActivity.resources.getString(R.string.的直播)
        isPay = false
        liveResult.launch(
            Intent(
                this@NewMainHomeActivity, LiveViewerActivity::class.java
            )
                .putExtra("liveID", currentLiveID.toLong())
                .putExtra("bloggerId", bloggerId.toLong())
                .putExtra("liveTopic", liveTopic).putExtra("title", title)
        )
    }

    internal fun goToGooglePay() {
        // Opens the general pay screen for a point recharge, with the chat pay type and empty
        // amount and plan fields, using the custom transition.
        Intent(this@NewMainHomeActivity, PayActivity::class.java).apply {
            putExtra("type", LxService.NONE as Serializable)
            putExtra("Amount", "")
            putExtra("planGoodsName", "${resources.getString(R.string.点数充值)}")
            putExtra("PlanName", "")
            putExtra("PLAN_MEAL", "")
            putExtra("PAY_TYPE", PayType.PAY_CHAT as Serializable)
            startActivity(this)
        }
        overridePendingTransition(R.anim.in_activity_anim, R.anim.out_activity_anim)
    }


    /********************************************购买点数********************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayResultEvent) {
        //支付宝或者微信支付，==true, 已在支付页面弹窗确认。
        if (event.isSuccessful && isPay) {
            // Entering happens only when this activity started the pending payment.
            paySuccess()
        }
    }


    /**
     * Unregisters from EventBus, releases the phone stack, stops the Linphone service through the
     * application context and resets the device flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        LinPhoneImpl.getInstance().release()
        UmManager.umMobclickAgent(this)
        BaiGuoTongApplication.getInstance().stopService(
            Intent(Intent.ACTION_MAIN).setClass(
                BaiGuoTongApplication.getInstance(),
                LinphoneService::class.java
            )
        )
        MMKVPreferencesUtils.putBoolean(MMKVConstant.CONNECT_DEVICE, false)
    }

    /**
     * Uploads saved cross-history files on IO, but only when the directory exists, lists at least
     * one file and the OSS token is valid.
     */
    private fun upLoadFile() {
        val cross_history = File(filesDir.absolutePath + "/cross_history")
        if (!FileConvertUntil.isExistsDirectory(cross_history) || cross_history.listFiles() == null || cross_history.listFiles()
                .isNullOrEmpty() || !OssManage.isValidToken()
        ) return

        lifecycleScope.launch(Dispatchers.IO) {
            uploadFileList(cross_history.listFiles())
        }
    }

    @Subscribe
    fun onCopyAudioLogEvent(event: CopyAudioLogEvent) {
        // Copying runs in a coroutine on IO, with the path passed as received, possibly null.
        copyAudioFileLog(event.filePath)
    }

    private fun copyAudioFileLog(filePath: String?) {
        lifecycleScope.launch(Dispatchers.IO) {
            CopyAudioFileLogCoroutine(filePath, this@NewMainHomeActivity).invoke()
        }
    }

    /**
     * Takes one file per call on IO. A missing or empty file is skipped by calling again at once;
     * a valid one starts an asynchronous upload whose listener receives the file and this
     * activity. An empty queue ends the run.
     */
    internal fun upLoadAudioFile() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (!fileToUploadQueue.isEmpty()) {
                val file = fileToUploadQueue.poll()
                if (FileConvertUntil.isExistsFile(file) && file!!.length() > 0) {
                    OssManage.initOss()?.asyncUploadAudioFile(
                        file,
                        AudioFileUploadListener(file, this@NewMainHomeActivity)
                    )
                } else {
                    Log.d("uploadFile", "---AudioFile不符合条件开始下一个--")
                    upLoadAudioFile()
                }
            } else {
                //成功结束
                Log.d("uploadFile", "---成功结束--")
            }
        }
    }


    @Subscribe
    fun unBindEvent(event: ReceiveUnBindEvent) {
        // Both unbind overloads are told apart by EventBus by parameter type, and each hops to
        // Main before touching UI state.
        lifecycleScope.launch(Dispatchers.Main) {
            unBindEventLog()
        }
    }



    @Subscribe
    fun onMessage(event: HomeMessageEvent) {
        // The message is logged on Main, whatever thread posted it.
        lifecycleScope.launch(Dispatchers.Main) {
            logOnMessage(event)
        }
    }

    @Subscribe
    fun unBindEvent(event: DisconnectEvent) {
        lifecycleScope.launch(Dispatchers.Main) {
            unBindEventEmpty()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDistributorApply(event: DistributorApplyEvent) {
        lifecycleScope.launch(Dispatchers.Main) {
            Log.d("是否更新新版-->","${Config.hasNewVersion}")
            // The mine-tab badge only shows or hides with the new-version flag; no count is set.
            mineNum?.isVisible = Config.hasNewVersion
        }
    }

    private fun initPre() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProfileEvent) {
        // A profile change reruns the Bluetooth permission and device check.
        Log.d("蓝牙连接", "ProfileEvent--->ProfileEvent--")
        initAddBluetooth()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOffLineNum(offLineNum: OffLineNum) {
    }

}
