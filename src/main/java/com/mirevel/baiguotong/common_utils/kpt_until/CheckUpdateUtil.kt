/*
 * Checks the server for a newer app version, keeps the result in Config and MMKV, and offers the
 * update in a confirm popup. checkVersion posts the version type, compares the returned version
 * with the installed one through isNeedUpDate, stores the version number and the localized notes,
 * and calls the listener when a prompt is due. upDataVersionTips reads those stored values back,
 * so it depends on an earlier successful checkVersion. Confirming sends the user to an app store
 * or downloads the APK with a loading popup and a notification, then hands the file to the package
 * installer.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.interfaces.CheckUpdateListener
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant.upDataContent
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.events.DistributorApplyEvent
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.data.bean.DescriptionBean
import com.mirevel.baiguotong.modules.data.bean.LatestNewVersion
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ToastUtil

import java.io.File
import java.util.regex.Pattern

import okhttp3.Request

import org.greenrobot.eventbus.EventBus

class CheckUpdateUtil(context: Context) {
    private var mContext: Context = context
    /**
     * Built once per instance. It is shown before the APK download, shows the progress percentage
     * in its title, and is dismissed by either download callback.
     */
    private var loadingPopup: LoadingPopupView = XPopup.Builder(mContext)
        .isCenterHorizontal(true)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(true)
        .asLoading("  ${context.getString(R.string.正在下载中)}  ", R.layout.xpopup_center_impl_loading, LoadingPopupView.Style.Spinner)

    fun checkVersion(isCustomer: Boolean, checkUpdateListener: CheckUpdateListener? = null) {
        // Customers return at once, so no request is made and no DistributorApplyEvent is posted.
        if (isCustomer) return
        val map = HashMap<String, String>()
        val address = "${Config.getGateWay()}iTourUser/getLatestVersion"
        if (Config.GOOGLE) {
            map["type"] = "Android_Google" //google版本为了区分获取google版本

        } else if (Config.isOppoChannel) {
            map["type"] = "Android_Oppo" //OPPO版本为了区分获取OPPO区域版本

        } else map["type"] = "Android" //APP类型

        // Either callback ends by posting a DistributorApplyEvent whose last argument is the
        // update flag, so listeners hear back on success, server refusal and network failure.
        OkHttpClientManager.getInstance()
            ._postBodyAsyn(address, map, object : OkHttpClientManager.ResultCallback<BaseData<LatestNewVersion>>() {
                override fun onError(request: Request, e: Exception) {
                    Config.hasNewVersion = false
                    EventBus.getDefault().post(DistributorApplyEvent(null, false, null, false))
                }

                override fun onResponse(response: BaseData<LatestNewVersion>?) {
                    try {
                        if (response != null) {
                            try {
                                if (response.ok()) {
                                    // The generic notes string is stored first, so it stays in
                                    // place when the response has no description.
                                    MMKVPreferencesUtils.putString(upDataContent, mContext.getString(R.string.请更新版本))
                                    val versionBean = response.data
                                    // Drops "and" from the server version, so "and1.2.3" becomes
                                    // "1.2.3" before it is stored and compared.
                                    val versionNo = versionBean.versionNo?.replace("and", "")
                                    MMKVPreferencesUtils.putString("versionNoNumber", versionNo)
                                    val appVersion = AppUtil.getVerName(mContext)
                                    Config.downApkUrl = versionBean.fileName
                                    // An update counts only if the server version is newer and a
                                    // download URL was supplied.
                                    Config.hasNewVersion = isNeedUpDate(appVersion!!, versionNo) && Config.downApkUrl.isNotEmpty()
                                    // A forced update also requires the server's dimcFile field to
                                    // equal "forceUpdate".
                                    Config.isForceUpdates = Config.hasNewVersion && versionBean.dimcFile == "forceUpdate" && Config.downApkUrl.isNotEmpty()
                                    //更新内容按国家lan分割
                                    val descFile = versionBean.description
                                    if (descFile != null) {
                                        val fromJsonArray = GsonTools().fromJsonList(descFile, DescriptionBean::class.java)
                                        // Uses the notes entry for the current language, falls
                                        // back to the "en-US" entry, and falls back to the generic
                                        // string on the next line when neither exists.
                                        val firstOrNull = fromJsonArray.firstOrNull { it.lan == AppUtil.languageType } ?: fromJsonArray.firstOrNull { it.lan == "en-US" }
                                        MMKVPreferencesUtils.putString(upDataContent, firstOrNull?.content ?: mContext.getString(R.string.请更新版本))
                                    }
                                    //提示更新弹窗
                                    if (Config.hasNewVersion && !MMKVPreferencesUtils.getBoolean("${AppUtil.getVerName(mContext)}_App", false) || Config.isForceUpdates) {
                                        checkUpdateListener?.goToUpDate()
                                    }
                                } else {
                                    Config.hasNewVersion = false
                                    Config.isForceUpdates = false
                                }
                            } catch (e: Exception) {
                                // A parse or comparison failure counts as "no update".
                                Config.hasNewVersion = false
                                e.printStackTrace()
                            }
                        }
                    } finally {
                        // Runs even when the response is null. In that case the Config flag is not
                        // reset, so its previous value is posted.
                        EventBus.getDefault().post(DistributorApplyEvent(null, false, null, Config.hasNewVersion))
                    }
                }
            })
    }

    // 检查ABI
    private fun phoneABI(): Boolean {
        Build.SUPPORTED_ABIS?.forEach {
            Log.d("更新当前版本", "getABI: $it")
            if (it == "arm64-v8a") {
                return false
            }
        }
        return true
    }


    //判断是否需要更新
    private fun isNeedUpDate(currentVersion: String, newVersion: String?): Boolean {
        // Compares dot-separated numeric parts left to right. Any non-numeric part throws, is
        // caught, and gives false.
        if (currentVersion != newVersion) {
            if (newVersion != null && newVersion.isNotEmpty()) {
                try {
                    val typeCurrentVersion = Pattern.compile("\\.").split(currentVersion)
                    val typeNewVersion = Pattern.compile("\\.").split(newVersion)
                    Log.d("当前版本", "currentVersion==$currentVersion")
                    Log.d("当前版本", "newVersion==$newVersion")
                    Log.d("当前版本", "typeCurrentVersion==${typeCurrentVersion.size};;typeNewVersion==${typeNewVersion.size}")
                    if (typeNewVersion.size > typeCurrentVersion.size) {
                        for ((index, item) in typeCurrentVersion.withIndex()) {
                            Log.d("当前版本", "BB--${item.toInt()};;${typeNewVersion[index].toInt()}")
                            if (typeNewVersion[index].toInt() > item.toInt()) {
                                return true
                            } else if (typeNewVersion[index].toInt() < item.toInt()) {
                                return false
                            }
                        }
                        return typeNewVersion.drop(typeCurrentVersion.size).any { it.toInt() > 0 }
                    } else {
                        // Only the new version's parts are compared. With current "1.2.5" and new
                        // "1.3", 3 > 2 gives true. With current "1.2.0" and new "1.2", all shown
                        // parts tie and the result is false.
                        for ((index, item) in typeNewVersion.withIndex()) {
                            Log.d("当前版本", "AA--${item.toInt()};;${typeCurrentVersion[index].toInt()}")
                            //AA--（1;2;3）-（1；2；4)||无刷新
                            //AA--（1;1;3）-（1；2；0)||无刷新
                            if (item.toInt() > typeCurrentVersion[index].toInt()) {
                                return true
                            } else if (item.toInt() < typeCurrentVersion[index].toInt()) {
                                return false
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }


    //版本提示弹窗
    @SuppressLint("InflateParams", "InternalInsetResource")
    fun upDataVersionTips() {
        // The popup title is the stored version number and the body is the stored notes. The last
        // argument picks the Chinese layout only for "zh-CN".
        XPopup.Builder(mContext).isCenterHorizontal(true).dismissOnTouchOutside(false)
            .asConfirm(MMKVPreferencesUtils.getString("versionNoNumber"), MMKVPreferencesUtils.getString(upDataContent), mContext.getString(R.string.稍后再说), mContext.getString(R.string.立即更新),
                {

                    // Both buttons set the dismissal flag for the installed version, which stops
                    // checkVersion from prompting again unless the update is forced.
                    MMKVPreferencesUtils.putBoolean("${AppUtil.getVerName(mContext)}_App", true)
                    // Google builds go to the Play Store. Huawei and Vivo devices go to their
                    // market app. Every other case downloads the APK directly.
                    if (Config.GOOGLE) googleInstallApk() else {
                        //即使是global包,华为,vivo也把它引流到应用商店
                        if (LoginManage.isHuaweiDevice() || LoginManage.isVivoDevice()) startMarket() else {
                            loadingPopup.show()
                            downFileApk()
                        }
                    }
                }, { MMKVPreferencesUtils.putBoolean("${AppUtil.getVerName(mContext)}_App", true) }, false, if (AppUtil.languageType == "zh-CN") R.layout.xpopup_update_tips_zh else R.layout.xpopup_update_tips_en
            )
            .show()
    }

    /**
     * 跳转到应用市场详情页
     */
    private fun startMarket() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=" + BaiGuoTongApplication.getInstance().packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            BaiGuoTongApplication.getInstance().startActivity(intent)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }


    private fun downFileApk() {
        // The channel ID and title both come from the same localized string resource, so the
        // channel ID depends on the device language.
        val channelID = mContext.getString(R.string.有新的版本)
        val channelNAME = mContext.getString(R.string.正在下载安装包)
        addNotification(channelID, channelNAME)

        // Saves Config.downApkUrl into AppUtil.CACHE_PATH. The success value is the local file
        // path, and the trailing lambda gets the percentage used for the popup title.
        OkHttpClientManager.getInstance()._downloadAsyn(Config.downApkUrl, AppUtil.CACHE_PATH, object : OkHttpClientManager.ResultCallback<String>() {
            override fun onError(request: Request, e: Exception) {
                loadingPopup.smartDismiss()
                ToastUtil.showLong(mContext, R.string.下载失败)
            }

            override fun onResponse(response: String?) {
                loadingPopup.smartDismiss()
                if (response != null && response.isNotEmpty()) {
                    val file = File(response)
                    // A missing file, or one of 1024 bytes or less, is treated as a failed
                    // download.
                    if (FileConvertUntil.isExistsFile(file) && file.length() > 1024) installApk(file)
                    else ToastUtil.showLong(mContext, R.string.下载失败)
                } else ToastUtil.showLong(mContext, R.string.下载失败)
            }
        }
        ) { progress ->
            loadingPopup.setTitle("${" ${mContext.getString(R.string.下载进度)}"} $progress% ")
        }
    }

    //   com.android.vending
    private fun googleInstallApk() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.mirevel.baiguotong")
            // Limiting the intent to the Play Store package stops the web URL from opening in a
            // browser. Any failure is printed and ignored.
            intent.setPackage("com.android.vending")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun installApk(apk: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Assigning flags replaces any earlier flags. The read grant lets the installer open the
        // content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The authority must match the FileProvider declared for this package, and the file must
        // be in a path that provider exposes, or getUriForFile throws.
        intent.setDataAndType(FileProvider.getUriForFile(mContext, "com.mirevel.baiguotong.provider", apk), "application/vnd.android.package-archive")
        mContext.startActivity(intent)
    }

    @SuppressLint("InlinedApi")
    private fun addNotification(channelID: String, channelNAME: String) {
        // On Android O and above the channel must exist before a notification can be posted on it.
        createNotificationChannelA(channelID)
        // 创建一个通知对象
        val picNotification = NotificationCompat.Builder(mContext, channelID)
            .setSmallIcon(R.drawable.icon)
            .setContentTitle(channelID)
            .setContentText(channelNAME)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(mContext)) {
            // Without POST_NOTIFICATIONS granted, the notification is skipped silently and the
            // download still runs.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return
            // The fixed ID 16699 makes repeated downloads replace one notification instead of
            // stacking.
            notify(16699, picNotification.build())
        }
    }


    private fun createNotificationChannelA(channelID: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelNAME = mContext.resources.getString(R.string.appName)
            // The channel is named after the app, and its description is the channel ID. Creating
            // a channel that already exists with this ID does not add a second one.
            val channel = NotificationChannel(channelID, channelNAME, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = channelID
            val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

}
