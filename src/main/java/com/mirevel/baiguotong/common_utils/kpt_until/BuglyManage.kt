/*
 * Starts the app's libraries in two stages, plus a base utility setup. initThirdSDK runs before
 * privacy consent with preInit true, which only switches off Facebook data collection and
 * pre-initializes OpenInstall. After consent it runs with preInit false, which goes through
 * initSDK to start OpenInstall, Bugly crash reporting, WeChat registration, the net speed timer
 * and push registration. initBugly adds a device-specific strategy once an OAID is known, and
 * getUniqueId picks that device ID. initBaseUtils sets up language, storage, networking, the
 * database, events, MQTT, logging and translation paths in a fixed order.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.facebook.FacebookSdk
import com.fm.openinstall.Configuration
import com.fm.openinstall.OpenInstall
import com.lx.mqttlib.connect.MqttManager
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog
import com.mirevel.baiguotong.modules.capture.utlis.LogRecorderUtils
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.pushserver.PushFactory
import com.mirevel.baiguotong.modules.pushserver.RegisterCallback
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DaoSessionUtil
import com.mirevel.baiguotong.utils.EventUtils
import com.mirevel.baiguotong.utils.ExecutorUtils
import com.mirevel.baiguotong.utils.LogSaveManager
import com.mirevel.baiguotong.utils.MultiLanguageUtil
import com.mirevel.baiguotong.utils.NetSpeedUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.UserUtils
import com.mirevel.baiguotong.utils.oss.OssManage
import com.mirevel.baiguotong.utils.persistence.FastData
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import common.velmevel.translate.Constant
import common.velmevel.util.SPUtil
import velmevel.offline.translate.Util

object BuglyManage {

    /**
     * Reads the UMENG_CHANNEL meta-data and maps its code to a channel label. Any code not in the
     * table, including null, yields "UM". So does the fallback "21" used when the lookup throws,
     * for example when metaData is null.
     */
    private fun channelName(context: Application): String {
        var packageName: String? = null
        try {
            packageName = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    .metaData
                    .getString("UMENG_CHANNEL")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("Bugly", "e==" + e.message)
            packageName = "21"
        }

        var value = "UM"
        when (packageName) {
            "1" -> value = "huawei"
            "2" -> value = "xiaomi"
            "3" -> value = "oppo"
            "4" -> value = "360"
            "5" -> value = "应用宝"
            "6" -> value = "百度"
            "7" -> value = "阿里"
            "8" -> value = "魅族"
            "9" -> value = "vivo"
            "10" -> value = "联想"
            "11" -> value = "安智"
            "13" -> value = "三星"
            "15" -> value = "后台"
            "19" -> value = "荣耀"
        }

        return value
    }

    /**
     * 必要初始化和需要隐私授权后初始化的三方sdk
     *
     * @param preInit
     */
    fun initThirdSDK(preInit: Boolean) {
        //关闭初始化时自动收集信息
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        //关闭设备广告标识符收集
        FacebookSdk.setAdvertiserIDCollectionEnabled(false)
        //取消Facebook自动采集
        FacebookSdk.setMonitorEnabled(false)
        //关闭调试日志
        FacebookSdk.setIsDebugEnabled(false)
        // Both branches first apply the Facebook collection switches above, and UmManager.initUM
        // receives the same flag afterwards. The pre-consent branch also keeps Facebook auto-init
        // off, which initSDK later turns back on.
        if (preInit) {
            FacebookSdk.setAutoInitEnabled(false)
            OpenInstall.preInit(BaiGuoTongApplication.getInstance())
        } else {
            initSDK()
        }
        UmManager.initUM(preInit)
    }

    /**
     * 隐私授权后初始化Sdk
     */
    private fun initSDK() {
        val context = BaiGuoTongApplication.getInstance()
        // 关闭剪切板
        OpenInstall.clipBoardEnabled(false)
        // 自定义容错情况下的参数
        val configuration = Configuration.Builder()
                //假如获取不到安卓ID，请填上兜底数据
                .androidId("")
                //假如获取不到SN，请填上兜底数据
                .serialNumber("")
                .build()

        // 装载配置
        OpenInstall.init(BaiGuoTongApplication.getInstance(), configuration)
        // 初始化bugly
        if (Config.isOppoChannel) {
            // The third argument is Bugly's debug flag, true only when Config.TYPE is 2.
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID_OPPO", Config.TYPE == 2)
        } else {
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", Config.TYPE == 2)
        }

        // The same key goes to createWXAPI and registerApp, so both calls always use the same
        // channel-specific ID.
        var share_key: String = if (Config.isOppoChannel) {
            "YOUR_WECHAT_APP_ID_OPPO"
        } else {
            "YOUR_WECHAT_APP_ID"
        }
        //appID替换为自己的appID
        BaiGuoTongApplication.api = WXAPIFactory.createWXAPI(context, share_key, true)
        // 将该app注册到微信
        BaiGuoTongApplication.api.registerApp(share_key)

        NetSpeedUtils.getInstance().startSpeedTimer()
        //开启Facebook SDK自动初始化
        FacebookSdk.setAutoInitEnabled(true)

        // With a stored OAID, Bugly is initialized again here, now with a UserStrategy. Without
        // one, OAID initialization is requested instead and initBugly is not called from this
        // method.
        if (!TextUtils.isEmpty(BaiGuoTongApplication.getOaid())) {
            initBugly(BaiGuoTongApplication.getInstance(), BaiGuoTongApplication.getOaid())
        } else {
            BaiGuoTongApplication.initOaid(true)
        }
        UmManager.umAppStart(BaiGuoTongApplication.getInstance())

        // Push registration is skipped entirely when isHonorNewDevice returns true.
        if (!SystemUtil.isHonorNewDevice()) {
            val push = PushFactory.get(context)
            // PushFactory.get may return null, and the safe calls then skip both callback
            // registration and init.
            push?.registerCallback(object : RegisterCallback {
                override fun onSuccess(provider: String, token: String) {
                    // Token and provider are stored on the application before uploadPushInfo runs,
                    // so the upload sees the new values.
                    BaiGuoTongApplication.deviceToken = token
                    BaiGuoTongApplication.provider = provider
                    BaiGuoTongApplication.uploadPushInfo()
                }

                override fun onFail(provider: String, errorMessage: String) {
                    // A failure is only logged; no retry happens here.
                    Log.i("推送信息", "push register onFail=" + " $provider" + ";;error==" + errorMessage)
                }
            })

            push?.init(context)
        }
    }

    /**
     * 初始化bugly
     */
    fun initBugly(context: Application?, unique_id: String?) {
        Log.d("Bugly", "initBugly unique_id==$unique_id")
        // A null context returns right after logging, so no strategy is built and crash reporting
        // is not initialized.
        if (context == null) {
            return
        }
        val strategy: CrashReport.UserStrategy = CrashReport.UserStrategy(context)
        // The device ID comes from getUniqueId's fallback chain: user uid, then the passed-in ID,
        // then the Android device ID.
        strategy.setDeviceID(getUniqueId(unique_id))
        strategy.setDeviceModel(Build.MODEL)
        // The reported version is this literal string, not a value read from the package.
        strategy.setAppVersion("3.1.47")
        strategy.setEnableRecordAnrMainStack(true)

        if (Config.isOppoChannel) {
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID_OPPO",
                    Config.TYPE == 2, strategy)
        } else {
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID",
                    Config.TYPE == 2, strategy)
        }

    }

    /**
     * 设备标识：优先用户uid，其次传入的id，最后安卓设备id
     *
     * @param unique_id
     */
    private fun getUniqueId(unique_id: String?): String? {
        val uid = UserUtils.getCurrent().uid
        // Example: a current uid of "20123" returns UserUtils.getUid(). A null or empty uid, or
        // one not starting with "20", with unique_id "abc" returns "abc". If unique_id is also
        // null or empty, the result is KVManage.getAndroidDeviceID().
        return if (uid != null && uid.length > 0 && uid.startsWith("20")) {
            UserUtils.getUid()
        } else if (unique_id != null && unique_id.length != 0) {
            unique_id
        } else {
            KVManage.getAndroidDeviceID()
        }
    }

    fun initBaseUtils() {
        val context = BaiGuoTongApplication.getInstance()
        // 初始化多语言
        MultiLanguageUtil.init(context)
        // MMKV must be initialized before the putString on the next line.
        MMKVPreferencesUtils.init(context)
        MMKVPreferencesUtils.putString("Shortcut_Type", null)
        SPUtil.init(context)
        // MultiLanguageUtil was initialized above, so the UI language can be read here. The value
        // is stored before the country list checks that use it.
        AppUtil.languageType = MultiLanguageUtil.getInstance().getUILanguage()
        //网络请求设置初始化
        OkHttpClientManager.getInstance().init()
        ExecutorUtils.getInstance().init(context)
        //日志初始化和保存策略
        LogSaveManager.init()
        //初始化数据库设置
        DaoSessionUtil.getInstance().setupDataBase(context)
        //初始化错务码
        ErrorCodesUtil.getInstance().init()
        //初始化EventBus事件
        EventUtils.getInstance().init(context)
        MqttManager.getInstance().setContext(context)
        PromptDialog.PromptDialogManager.initialize(context)
        FastData.getInstance()

        //检查当前语言和英文的国家字典数据
        CountryDaoUtil.getInstance().checkCountryList(AppUtil.languageType)
        // English data is always checked as well, but only once when English is already the UI
        // language.
        if (AppUtil.languageType != "en-US") {
            CountryDaoUtil.getInstance().checkCountryList("en-US")
        }

        // Logcat recording is started only when the device is neither a Huawei nor a vivo device
        // according to LoginManage.
        if (!LoginManage.isHuaweiDevice() && !LoginManage.isVivoDevice()) {
            LogRecorderUtils.startLogcat()
        }

        //文件上传初始化
        OssManage.initBean()
        //初始化翻译包的路径和debug模式
        Util.context = context
        // Translation files are rooted in the app's internal files directory.
        Constant.PARENT_PATH = BaiGuoTongApplication.getInstance().filesDir.toString()
        // Any TYPE other than 0 enables dev mode, while Bugly's debug flag above needs TYPE to be
        // exactly 2.
        Constant.DEV = Config.TYPE != 0 ///false表示正式环境
    }
}
