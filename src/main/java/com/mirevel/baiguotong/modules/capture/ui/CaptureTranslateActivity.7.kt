package com.mirevel.baiguotong.modules.capture.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.databinding.PpwMenuListBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.modules.adapter.SettingsAdapter
import com.mirevel.baiguotong.modules.data.bean.SettingsBean
import com.mirevel.baiguotong.modules.live.beans.LiveBean
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA
import com.mirevel.baiguotong.modules.share.ShareListener
import com.mirevel.baiguotong.modules.share.ShareUtil
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.PopupWindowUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class CaptureTranslateActivity : BaseActivity<ActivityAcrossTranslateBinding>(),
    CaptureBottomXPopup.BottomSheetListener {

    //截取保存相关---------------------------------------
    internal var captureType: String? = Type.JS    //判断是会议 还是外语影视 还是猜你所想
    private var subtype: String? = null
    private var isMergerRecord = false
    // 当前的合并记录
    internal var currentMergeRecord: TeleconferenceRecord? = null

    internal var hasCaptured = false

    internal var isClickFloatView = false    //用于控制 点击了 浮窗进来后 退出 小球重新侠义app后 返回桌面
    internal var isCrossApp = false  //当前是否是跨应用翻译
    private var isClickShare = false
    private var isAudioCaptureServiceResume = false

    internal var inviteTitle: String? = null
    internal var shareLink: String? = null
    internal var liveBean: LiveBean? = null
    private var format: String? = null

    internal var mShareUtil: ShareUtil? = null

    private var settingsAdapter: SettingsAdapter? = null

    @SuppressLint("CheckResult")
    private fun doIvRightClick() {
        val ppwBinding = PpwMenuListBinding.inflate(LayoutInflater.from(mContext))
        val window =
            PopupWindowUtils.getPopupWindow(ppwBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.elevation = 35f

        @Suppress("KotlinConstantConditions")
        if (ppwBinding.root.tag != null) {
            // -1342177280 is 0xB0000000, black at alpha 176 out of 255, a translucent dark
            // backdrop.
            window.setBackgroundDrawable(ColorDrawable(-1342177280))
            window.animationStyle = R.style.main_menu_animstyle
        }
        window.showAsDropDown(binding.ivSettings, 0, 0, 0)
        ppwBinding.mRcv.adapter = settingsAdapter
        // A new ShareUtil is created each time the menu opens, replacing the previous one.
        mShareUtil = ShareUtil(this)

        settingsAdapter?.setOnItemClickListener { adapter, _, position ->
            shareMedia = (adapter.getItem(position) as SettingsBean).shareMedia
            isClickShare = false
            //转发
            if (shareMedia == SHARE_MEDIA.FORWARD) {
                forward()
            } else if (captureType == "56") {
                val sb = StringBuilder()
                // For type "56" the share text is built from liveBean, which must be non-null
                // here, but it is only sent when shareLink is non-empty.
                sb.append(String.format(getString(R.string.我在平台直播), liveBean!!.platform)).append("\n").append(getString(R.string.直播平台连接))
                    .append(":").append(liveBean!!.platformUrl).append("\n").append(getString(R.string.ios用户)).append("\n").append(shareLink).append("\n").append(getString(R.string.Android用户)).append("liveId=").append(liveBean!!.liveId)
                if (!TextUtils.isEmpty(shareLink)) {
                    mShareUtil!!.share(sb.toString(), inviteTitle, "", shareListener, shareMedia)
                } else {
                    ToastUtil.showLong(this, R.string.分享失败)
                }
            } else {
                // With no link yet, the closure is launched on the main dispatcher instead of
                // sharing an empty link.
                if (shareLink.isNullOrBlank()) {
                    lifecycleScope.launch(Dispatchers.Main, block = CaptureTranslateActivityDoIvRightClickClosure1x1(this))
                } else {
                    mShareUtil?.share(shareLink, inviteTitle, "", shareListener, shareMedia)
                }
            }
            // The menu closes after any item, whether or not the share went out.
            window.dismiss()
        }
    }

    internal lateinit var shareListener: ShareListener
    internal lateinit var shareMedia: SHARE_MEDIA

    /**
     * 申请录音权限
     */
    internal fun questAudio() {
        // From API 33 the request also covers notification permission, so the prompt text and the
        // last flag change with the version.
        val content = if (Build.VERSION.SDK_INT >= 33) {
            String.format(getString(R.string.录音和通知权限), binding.tvTitle.text.toString())
        } else {
            String.format(getString(R.string.新增录音权限), binding.tvTitle.text.toString())
        }
        PermissionRepo.requestPex(
            this,
            PermissionType.SING_AUDIO,
            content,
            getString(R.string.不允许),
            getString(R.string.去开启),
            param5 = (Build.VERSION.SDK_INT >= 33)
        ) {
            if (it) {
                // Only the first successful grant, outside types "61", "62", "44", "91" and "94",
                // runs the ping-speed check instead of opening translation; the flag keeps later
                // grants from checking again.
                if (!checkDefaultPingSpeed && !hasCaptured && captureType != "61" && captureType != "62" && captureType != "44" && captureType != "91" && captureType != "94") {
                    checkDefaultPingSpeed = true
                    vm.checkDefaultPingSpeed()
                } else {
                    openTranslate()
                }
            } else {
                getString(R.string.拒绝权限统一提示).toastNative(this)
            }
        }
    }

    private var checkDefaultPingSpeed = false

    internal fun openTranslate() {
        if (fastClick()) return
        if (!Config.availableNetwork) {
            ToastUtil.showShort(this, R.string.网络异常)
            return
        }

        // On Android 11 and later, on devices where isHuaweiIpd is true and Config.GOOGLE is
        // false, all-files access is required before recording starts; the user is sent to the
        // settings screen and must start again after granting it.
        if (Build.VERSION.SDK_INT >= 30 && SystemUtil.isHuaweiIpd() && !Config.GOOGLE && !Environment.isExternalStorageManager()) {
            ToastUtil.showShort(this, R.string.文件管理权限)
            lifecycleScope.launch {
                // The delay lets the toast show before the settings screen covers it.
                delay(550)
                startActivity(Intent().apply {
                    action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                })
            }
        } else {
            mergeRecord()
        }
    }

    private fun mergeRecord() {
        // isMergerRecord makes the merge lookup happen at most once per activity; later calls, and
        // every call for type "56", go straight to openCaptured.
        if (!isMergerRecord && captureType != "56") {
            isMergerRecord = true
            lifecycleScope.launch(Dispatchers.IO) {
                // subtype must be set before this point, since the non-null assertion throws on
                // null; both lookups run on the IO dispatcher, and the result is handed back to
                // the main thread.
                if (vm.isCanMerge(mLxService.name, subtype!!)) {
                    currentMergeRecord = vm.getLastTeleconferenceRecord(mLxService.name, subtype!!)
                    withContext(Dispatchers.Main, CaptureTranslateActivityMergeRecordClosure1x1(this@CaptureTranslateActivity))
                } else {
                    withContext(Dispatchers.Main, CaptureTranslateActivityMergeRecordClosure1x2(this@CaptureTranslateActivity))
                }
            }
        } else {
            openCaptured()
        }
    }

    internal fun showMergeTips() {
        val content =
            String.format(getString(R.string.当前记录), currentMergeRecord?.subheadTitle)
        XPopup.Builder(this)
            .atView(binding.tvTitle)
            .watchView(binding.tvTitle)
            .asConfirm(
                getString(R.string.温馨提示),
                content,
                getString(R.string.取消),
                getString(R.string.合并),
                {
                    lifecycleScope.launch(block = CaptureTranslateActivityShowMergeTipsClosure1x1(this))
                }, {
                    // Cancelling the merge drops the candidate record so translation starts a
                    // fresh one.
                    currentMergeRecord = null
                    openCaptured()
                }, false
            ).show()
    }

    internal fun openCaptured() {
        if (!hasCaptured) {    //开始翻译
            // Cross-app capture needs a screen-capture grant first, so translation starts from the
            // projection result rather than here, unless the audio capture service is already
            // resuming.
            if (isCrossApp && !isAudioCaptureServiceResume) {
                startMediaProjection.launch(manager.createScreenCaptureIntent())
            } else {
                Log.d("翻译过程", "openCaptured  --开始启动翻译 计费")
                startTranslate(true, false)
                // After starting, cross-app mode always sends the task to the back so the other
                // app stays in front; entering from the float view does the same once, then clears
                // its flag.
                if (isCrossApp) {
                    moveTaskToBack(true)
                } else if (isClickFloatView) {
                    isClickFloatView = false
                    moveTaskToBack(true)
                }
            }
        } else {    //停止翻译
            Log.d("翻译过程", "stopTranslate 00")
            stopTranslate()
            destroyServer()
        }
    }

    private lateinit var manager: MediaProjectionManager

    private lateinit var startMediaProjection: ActivityResultLauncher<Intent>
}
