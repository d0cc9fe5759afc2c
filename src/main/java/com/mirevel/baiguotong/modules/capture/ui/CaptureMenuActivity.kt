/*
 * Shows a menu of services in one of three modes: speech recognition, ordinary simultaneous
 * interpretation or cross-app interpretation. The mode comes from the "isAsr" and "SUBTYPE" intent
 * extras. Tapping a service entry stores the chosen LxService, shows a wait popup and asks the
 * view model for quota. The quota observer then either offers a subscription or recharge dialog,
 * or opens the next screen through addPubTopic. When CaptureTranslateActivity returns, files under
 * cross_history are uploaded in the background. clickPosition and subtype are saved and restored
 * so mLxService can be rebuilt after the activity is recreated.
 */
package com.mirevel.baiguotong.modules.capture.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.core.extension.loadHeadFromUrlCircular
import com.mirevel.baiguotong.databinding.ActivityAcrossMenuBinding
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.dialogs.VipRightsTipDialog
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.capture.viewmodel.CaptureMenuViewModel
import com.mirevel.baiguotong.modules.customview.NoRecycleLineManager
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.dialogue.AutoDialogueActivity
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity
import com.mirevel.baiguotong.modules.me.HistoryListActivity
import com.mirevel.baiguotong.modules.pay.activity.PackageRechargeActivity
import com.mirevel.baiguotong.modules.simultaneous.LiveSettingsActivity
import com.mirevel.baiguotong.modules.simultaneous.adapter.HistoryItemAdapter
import com.mirevel.baiguotong.modules.simultaneous.bean.HistoryItem
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.oss.OssManage
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *跨应用菜单
 */
@AndroidEntryPoint
class CaptureMenuActivity : Hilt_CaptureMenuActivity<ActivityAcrossMenuBinding>() {
    @Inject
    lateinit var adapter: HistoryItemAdapter

    val vm: CaptureMenuViewModel by viewModels()
    /**
     * Holds the id of the last chosen LxService, not its adapter position; the restore path turns
     * it back into a service with LxService.getById.
     */
    private var clickPosition = 0
    private var isAsr = false
    /**
     * Set true only when isAsr is false and SUBTYPE is not "SIMULTANEOUS", so a null SUBTYPE also
     * counts as cross-app.
     */
    private var isCross = false
    /**
     * addPubTopic can overwrite this with "ASR", and the changed value is what gets saved in the
     * instance state.
     */
    private var subtype: String? = ""
    override fun createBinding(): ActivityAcrossMenuBinding {
        hasLayoutTop = false
        return ActivityAcrossMenuBinding.inflate(layoutInflater)
    }

    override fun init() {
        subtype = intent.getStringExtra("SUBTYPE")
        isAsr = intent.getBooleanExtra("isAsr", false)
        // isAsr takes priority over SUBTYPE, and only the "SIMULTANEOUS" mode shows the settings
        // icon.
        if (isAsr) {
            binding.includeTitle.tvTitle.text = getString(R.string.语音识别)
            binding.includeTitle.ivRight1.setImageResource(R.drawable.icon_capture_setting)
            binding.includeTitle.ivRight1.visibility = GONE
        } else {
            if (subtype == "SIMULTANEOUS") {
                binding.includeTitle.tvTitle.text = getString(R.string.普通同传)
                binding.includeTitle.ivRight1.setImageResource(R.drawable.icon_capture_setting)
                binding.includeTitle.ivRight1.visibility = VISIBLE
            } else {
                isCross = true
                binding.includeTitle.tvTitle.text = getString(R.string.跨应用同传)
                binding.includeTitle.ivRight1.visibility = GONE
            }
        }
        binding.includeTitle.ivRight2.visibility = VISIBLE
        binding.includeTitle.ivRight2.setImageResource(R.drawable.icon_query_help)
        binding.rcv.layoutManager = NoRecycleLineManager(this)
        binding.rcv.adapter = adapter
        binding.includeBottom.tvExplain.visibility =
            if (subtype == "SIMULTANEOUS") GONE else VISIBLE
        initObserver()
        initListener()
    }

    private fun initObserver() {
        vm.itemList.observe(this) {
            // A null or empty emission is ignored, so the adapter keeps the items it already
            // shows.
            if (!it.isNullOrEmpty()) adapter.setList(it)
        }
        vm.ads.observe(this) {
            if (it != null) {
                it.content?.let { imgUrl ->
                    binding.includeBottom.sivBanner
                        .loadHeadFromUrlCircular(imgUrl, 5f)
                }
                // The click handler is set only when an ad arrives; it opens the ad's content in
                // an image viewer with the save button turned off.
                binding.includeBottom.sivBanner.setOnClickListener { v ->
                    XPopup.Builder(this)
                        .asImageViewer(
                            binding.includeBottom.sivBanner,
                            it.content,
                            CaptureMenuActivityInitObserverImageLoaderClosure(this)
                        )
                        .isShowSaveButton(false)
                        .show()
                }
            }
        }
        // The mode flags worked out in init decide which entries the view model builds.
        vm.createHistoryItemList(getString(R.string.点每分钟), isAsr, isCross, isBusinessAccount())
        // A quota below 1, for example 0, dismisses the wait popup and shows a VIP or balance
        // prompt. Any other value goes to addPubTopic, which also dismisses the popup.
        vm.quota.observe(this) { q ->
            if (q < 1) {
                dismissPPW()
                // LoginManage decides from the selected service and the current user whether the
                // subscription dialog or the plain balance tip appears.
                if (LoginManage.isShowVipDialog(mLxService, currentUser)) {
                    val dialog = VipRightsTipDialog(this, 2, CaptureMenuActivityInitObserverRechargeClosure(this))
                    dialog.setText(getString(R.string.订阅SVIP使用600分钟))
                    dialog.binding.btnRight.setText(R.string.立即订阅)
                    dialog.binding.btnCancel.setText(R.string.暂不订阅去充值)
                    dialog.show()
                } else {
                    showTipsText(TipsType.BALANCE_TIPS)
                }
            } else {
                addPubTopic()
            }
        }
        vm.errorQuota.observe(this) {
            // An error code of "-1" shows a network toast; every other code and its message are
            // passed to ErrorCodesUtil.
            if (it.first == "-1") {
                ToastUtil.showLong(this, getString(R.string.网络异常))
            } else {
                ErrorCodesUtil.getInstance().showErrorMsgCode(it.first, it.second, this)
            }
        }
        // This flag is true only for the exact value "ACROSS", unlike isCross. A null SUBTYPE
        // gives isCross true but false here.
        vm.getCaptureAd(subtype == "ACROSS")
    }

    private fun isBusinessAccount(): Boolean {
        // Returns true exactly when roleId is "5" or "6". A null user makes both comparisons true,
        // so the result is false.
        return !(currentUser?.roleId != "5" && currentUser?.roleId != "6")
    }

    override fun onSaveInstance(savedInstanceState: Bundle?) {
        super.onSaveInstance(savedInstanceState)
        // The keys read here must match the ones written in onSaveInstanceState. mLxService is
        // rebuilt from the stored service id.
        savedInstanceState?.let {
            clickPosition = it.getInt("clickPosition")
            subtype = it.getString("SUBTYPE")
            mLxService = LxService.getById(clickPosition)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("clickPosition", clickPosition)
        outState.putString("SUBTYPE", subtype)
    }

    private fun initListener() {
        // The clicked item is cast to HistoryItem and routed by its id in itemClick.
        adapter.setOnItemClickListener { adapter, _, position ->
            itemClick(adapter.getItem(position) as HistoryItem)
        }
        binding.includeTitle.ivRight1.setOnClickListener {
            startActivity(
                Intent(mContext, LiveSettingsActivity::class.java)
                    .putExtra("isCrossApp", isCross)
            )
        }
        binding.includeTitle.ivRight2.setOnClickListener {
            startActivity(Intent(this, CaptureExplainActivity::class.java))
        }
        binding.includeTitle.ivBack.setOnClickListener {
            finish()
        }
        binding.carFloat.setOnClickListener {
            // Clicks are ignored when MQTTHelper.roleId is "3".
            if (MQTTHelper.roleId == "3") {
                return@setOnClickListener
            }
            startActivity(
                SupportChatActivity.newIntent(
                    this,
                    LoginManage.customerServiceInfo()
                )
            )
        }
    }


    private fun itemClick(data: HistoryItem) {
        // The ids -10, -11 and -12 are fixed menu actions; any other id is treated as an LxService
        // id.
        when (data.id) {
            -10 -> {
                startActivity(Intent(this, HistoryListActivity::class.java))
            }
            -11 -> {
                startActivity(Intent(this, PackageRechargeActivity::class.java))
            }
            -12 -> {
                // A languageType of "zh-CN" picks the first tutorial page; any other language
                // picks the second.
                val uri = if (AppUtil.languageType == "zh-CN")
                    Uri.parse("https://video.example/tutorial-zh")
                else
                    Uri.parse("https://video.example/tutorial-en")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.action = Intent.ACTION_VIEW
                startActivity(intent)
            }
            else -> {
                start(LxService.getById(data.id))
            }
        }
    }

    private fun start(lxService: LxService) {
        // Repeated fast taps and active RTC calls stop the flow before the popup appears or any
        // state changes.
        if (fastClick()) return
        if (RTCConfig.is_calling) {
            ToastUtil.showShort(this, R.string.您正在通话中不能使用该服务)
            return
        }
        // The wait popup stays up until the quota observer or onStop dismisses it.
        getWaitPPW().showAsDropDown(binding.includeTitle.tvTitle)
        mLxService = lxService
        clickPosition = lxService.id()
        // BILINGUAL always passes false as the across flag. MUTUAL_TRANSLATION uses getQuota2 with
        // a fixed zh-CN to en-US language pair.
        if (lxService == LxService.BILINGUAL) {
            vm.getQuota(false, mLxService)
        } else if (mLxService == LxService.MUTUAL_TRANSLATION) {
            vm.getQuota2(subtype == "ACROSS", mLxService, "zh-CN", "en-US")
        } else {
            vm.getQuota(subtype == "ACROSS", mLxService)
        }
    }

    /**
     * Reached from the quota observer once the quota is at least 1.
     */
    fun addPubTopic() {
        dismissPPW()

        if (mLxService == LxService.BILINGUAL) {
            startActivity(Intent(this, AutoDialogueActivity::class.java))
        } else {
            // ASR services replace subtype, so the extra becomes "<id>_ASR" instead of, for
            // example, "<id>_SIMULTANEOUS". The replacement stays in effect for later selections
            // in this activity.
            if (mLxService == LxService.ASR || mLxService == LxService.ASR_TRANSLATION) {
                subtype = "ASR"
            }
            val intent = Intent(this, CaptureTranslateActivity::class.java)
            intent.putExtra("SUBTYPE", "${mLxService.id()}_${subtype}")
            skipResult.launch(intent)
        }
    }

    /**
     * The launcher is registered while the activity is being constructed, before it starts, as the
     * Activity Result API requires. The upload runs whatever result code comes back.
     */
    private val skipResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            upLoadFile()
        }

    override fun onStop() {
        super.onStop()
        // Stops the wait popup from outliving the visible screen, for example when another
        // activity is launched on top of this one.
        dismissPPW()
    }

    private fun upLoadFile() {
        val dirPath =
            File(filesDir.absolutePath + "/cross_history")
        // Uploads only if the directory exists, lists at least one file and OssManage reports a
        // valid token; the file array is then handed to the closure on the IO dispatcher.
        if (FileConvertUntil.isExistsDirectory(dirPath) && dirPath.listFiles() != null) {
            val listFiles = dirPath.listFiles()
            if (listFiles != null && listFiles.isNotEmpty() && OssManage.isValidToken()) {
                val files = dirPath.listFiles()
                lifecycleScope.launch(Dispatchers.IO, block = CaptureMenuActivityUpLoadFileClosure(files))
            }
        }
    }

    /**
     * time defaults to 0; the sure-click closure receives the tip type, this activity and the
     * dialog so it can act on and close it.
     */
    private fun showTipsText(tipsType: TipsType, time: Int = 0) {
        val dialog = TextTipsDialog.newInstanceTips(
            tipsType,
            time
        )
        dialog.setDialogParams(true)
        dialog.setClickTipsSureListener(CaptureMenuActivityShowTipsTextClosure(tipsType, this, dialog))
        dialog.show(
            supportFragmentManager,
            "购买月套餐提示"
        )
    }
}
