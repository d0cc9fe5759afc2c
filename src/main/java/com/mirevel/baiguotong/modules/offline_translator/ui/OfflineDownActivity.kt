/*
 * Lists the offline language packs and the OCR pack, and starts, pauses or deletes their downloads
 * through OfflineDownViewModels while observing its LiveData. Each progress update launches a
 * closure on the IO dispatcher. That closure re-reads the clicked pack's record and files, saves
 * them and redraws that row. A download-success code launches a second closure, which unpacks the
 * pack under a loading popup. currentBean, clickPosition and isDownloading link the click handlers
 * to those closures, and only one language pack downloads at a time. When opened with a lanType,
 * tapping a finished pack saves it for that side and returns RESULT_OK.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityOfflineDownBinding
import com.mirevel.baiguotong.delegate.GetAndroidIdDelegate
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.adapters.OfflineDownAdapter
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineLanData
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineOcrBean
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.modules.offline_translator.beans.StateCode
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.OfflineDownViewModels
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.OfflineTranscribeViewModels
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.TzService
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import velmevel.offline.translate.OfflineSts

/**
 * 离线翻译包下载：每种语言一个包（有道语言分多个小包，其余语言一个谷歌模型包）以及 OCR 包。
 * 从语言选择进入时（lanType "0" 源语言 / "1" 目标语言），点击已下载的语言即选中它并返回。
 */
@AndroidEntryPoint
class OfflineDownActivity : Hilt_OfflineDownActivity<ActivityOfflineDownBinding>() {

    /**
     * viewModel serves the list, downloads, licence and activation. viewMode is given the zip path
     * and used to unpack and load resources.
     */
    internal val viewModel by viewModels<OfflineDownViewModels>()
    internal val viewMode by viewModels<OfflineTranscribeViewModels>()
    /**
     * Device id sent with the licence check and the activation call.
     */
    internal val androId: String by GetAndroidIdDelegate()

    /**
     * currentBean and clickPosition are set together when a download starts, and the closures read
     * them to find which record to reload and which row to redraw.
     */
    internal var adapter: OfflineDownAdapter? = null
    internal var currentBean: OfflineResources? = null
    internal var clickPosition = -1
    /**
     * Blocks starting another pack while one runs. It is cleared on pause and recomputed from the
     * stored state by the update closure.
     */
    internal var isDownloading = false
    internal lateinit var loadingPopups: LoadingPopupView

    /**
     * Current language pair for tzService. selectLanguage uses it to reject picking the same
     * language on both sides, and initSts uses it as the speech pair.
     */
    internal var fromLanOfflineLanData: OfflineLanData? = null
    internal var toOfflineLanData: OfflineLanData? = null

    /** Languages the server has a Vosk speech model for; the others are marked "noVosk". */
    internal val supportedCodes = listOf(
        "en", "zh-CN", "ru", "fr", "de", "es", "pt", "tr", "vi", "it", "nl", "ca", "ar", "fa",
        "uk", "kk", "sv", "ja", "eo", "hi", "cs", "pl", "uz", "ko", "tl", "gu", "te"
    )

    /**
     * NONE means no service was passed; then the pair stays null and selectLanguage does nothing.
     */
    private var tzService: TzService = TzService.NONE
    private var lanType = ""
    private var ocrBean: OfflineOcrBean? = null
    /**
     * False until the licence LiveData reports true. canDownload refuses downloads while it is
     * false.
     */
    private var isDownPex = false
    /**
     * At most one speech engine is held. It is released before a new one replaces it, after its
     * first state or error result, and in onDestroy.
     */
    private var stsOffline: OfflineSts? = null

    override fun createBinding(): ActivityOfflineDownBinding {
        return ActivityOfflineDownBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.离线翻译包)
        // An unknown id yields null from getById and is treated as NONE.
        tzService = TzService.getById(intent.getIntExtra("tzServiceID", TzService.NONE.id())) ?: TzService.NONE
        lanType = intent.getStringExtra("lanType") ?: ""
        if (tzService != TzService.NONE) {
            fromLanOfflineLanData = OfflineLanUtils.getOfflineLanFrom(tzService, getString(R.string.english))
            toOfflineLanData = OfflineLanUtils.getOfflineLanTo(tzService, getString(R.string.chinese))
        }
        // The popup cannot be closed by touch; the download-check closure shows it and dismisses
        // it.
        loadingPopups = XPopup.Builder(this).isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .asLoading(getString(R.string.loading_in), R.layout.xpopup_center_impl_loading, LoadingPopupView.Style.Spinner)

        // The paths are set before any request further down is started.
        viewModel.setDownFilePath(filesDir.absolutePath, androId)
        viewModel.setFileZipPathA(filesDir.absolutePath)
        viewMode.setFileZipPath(filesDir.absolutePath)

        adapter = OfflineDownAdapter().also { down ->
            binding.rcv.adapter = down
            // A tap on a row's child view goes to clickDown; a tap on the row itself goes to
            // selectLanguage.
            down.setOnItemChildClickListener { _, _, position -> clickDown(position) }
            down.setOnClickListener(object : OfflineDownAdapter.onClick {
                override fun onClick(item: OfflineResources) = selectLanguage(item)
            })
        }
        binding.tvDirections.setText(R.string.下载离线包说明1)
        binding.progressBar.setOnClickListener { clickOcr() }
        // Observers are registered before the three requests below, whose results arrive only
        // through them.
        initObserver()

        viewModel.checkOffline(androId)
        viewModel.getOcrModel()
        viewModel.getListDownResource()
        showPrompt()
    }

    private fun initObserver() {
        // A null value counts as not licensed.
        viewModel.isDownPex.observe(this) { isDownPex = it == true }
        viewModel.list.observe(this) { adapter?.setList(it) }
        viewModel.downProcess.observe(this) { state ->
            if (currentBean != null) {
                // IO because the closure reads the database and files; it switches back to Main
                // itself to redraw the row.
                lifecycleScope.launch(Dispatchers.IO, block = OfflineDownActivityInitObserverUpdateStateClosure(this, state))
            }
        }
        viewModel.stateCodeTips.observe(this) {
            when (it) {
                StateCode.down_success -> {
                    currentBean?.let { bean ->
                        if (supportedCodes.contains(bean.textCode) && bean.voskPath == null) {
                            viewModel.getVoskPath(bean.textCode!!, bean)
                        }
                    }
                    // Launched on the main dispatcher because the closure shows and hides the
                    // popup itself and moves only the check onto IO.
                    lifecycleScope.launch(block = OfflineDownActivityInitObserverCheckDownloadClosure(this))
                }
                StateCode.error_down -> ToastUtil.showLong(this, R.string.下载失败)
                StateCode.delete_success -> {
                    ToastUtil.showLong(this, R.string.删除成功)
                    // The list is reloaded so the deleted pack shows its new state.
                    viewModel.getListDownResource()
                }
                else -> {}
            }
        }
        viewModel.modelsOcr.observe(this) { showOcr() }
        viewModel.ocrDownState.observe(this) { state ->
            ocrBean = MMKVPreferencesUtils.getParcelable(MMKVConstant.OCR_BEAN, OfflineOcrBean::class.java)
            ocrBean?.state = state
            if (state == 2) ToastUtil.showLong(this, R.string.下载成功)
            showOcr()
        }
    }

    private fun showOcr() {
        // Falls back from the cached bean to the stored one and then to an empty bean, so the OCR
        // row is always drawn.
        val bean = ocrBean ?: MMKVPreferencesUtils.getParcelable(MMKVConstant.OCR_BEAN, OfflineOcrBean::class.java)
        ?: OfflineOcrBean()
        ocrBean = bean
        binding.tvName.setText(R.string.离线拍照)
        binding.tvDownSize.text = String.format(getString(R.string.大小), "${bean.size / 1024 / 1024} MB")
        binding.progressBar.setOcrProcess(bean)
    }

    /** The circle of a language row: download, pause, or offer to delete a finished pack. */
    private fun clickDown(position: Int) {
        val item = adapter?.getItem(position) ?: return
        // Branch order matters. A pack with state 2 and full size offers delete; state 1 pauses.
        // Otherwise network and licence are checked, and a download of another pack is refused
        // before this one starts. A pack with state 2 but a short size falls through and is
        // downloaded again.
        when {
            item.state == 2 && item.downSize == item.size -> showDelete { viewModel.deleteSource(item) }
            item.state == 1 -> {
                viewModel.stopDownOffline(item)
                isDownloading = false
            }
            // canDownload has already shown the reason.
            !canDownload() -> {}
            // Tapping the pack that is already current is allowed and restarts its download.
            isDownloading && currentBean?.id != item.id -> ToastUtil.showLong(this, R.string.离线下载切换提示)
            else -> {
                currentBean = item
                clickPosition = position
                isDownloading = true
                viewModel.downOfflineResources(item)
            }
        }
    }

    private fun clickOcr() {
        // Taps are ignored until showOcr has loaded a bean.
        val bean = ocrBean ?: return
        when {
            bean.state == 2 -> showDelete { viewModel.deleteOcrBean(bean) }
            bean.state == 1 -> viewModel.stopOcrBean(bean)
            // Any state other than 1 or 2 starts the OCR download once the same checks pass.
            canDownload() -> viewModel.downOfflineOcr(bean)
        }
    }

    /** Downloads need the network and the account's offline licence (LxTranslator/offline/check). */
    private fun canDownload(): Boolean {
        if (!Config.availableNetwork) {
            ToastUtil.showLong(this, R.string.网络异常)
            return false
        }
        if (!isDownPex) {
            ToastUtil.showLong(this, R.string.离线包未授权)
            // Asks for the licence again, so a later tap can succeed once the server confirms it.
            viewModel.checkOffline(androId)
            return false
        }
        return true
    }

    /** In the language pickers a finished pack is chosen for the side that opened this screen. */
    private fun selectLanguage(item: OfflineResources) {
        // Only active when the screen was opened from a language picker with a service.
        if (lanType.isEmpty() || tzService == TzService.NONE) return
        // Only a finished pack, with state 2 and its full size downloaded, can be chosen.
        if (item.state != 2 || item.downSize != item.size) {
            ToastUtil.showLong(this, R.string.download_offline_package_first)
            return
        }
        // Every lanType other than "0" is compared against the source side.
        val other = if (lanType == "0") toOfflineLanData else fromLanOfflineLanData
        if (other?.code == item.textCode) {
            ToastUtil.showLong(this, R.string.不支持该语言对)
            return
        }
        OfflineLanUtils.saveOffline(tzService, lanType.toInt(), OfflineLanData(item.textCode!!, item.lanName!!))
        // The result carries the original extras plus data = true.
        setResult(RESULT_OK, intent.putExtra("data", true))
        finish()
    }

    private fun showDelete(delete: () -> Unit) {
        TextTipsDialog.newInstance(TipsType.DELETE_Offline_Package).apply {
            setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
                override fun clickSure(clickType: Int) {
                    // Only clickType 1 confirms the deletion.
                    if (clickType == 1) delete()
                }
            })
            show(supportFragmentManager, "删除离线包")
        }
    }

    private fun showPrompt() {
        if (!PromptDialog.PromptDialogManager.shouldShowDialog(TipsType.Offline_Translation_Package_Download)) return
        PromptDialog.newInstance(TipsType.Offline_Translation_Package_Download).apply {
            setClickTipsSureListener(object : PromptDialog.ClickTipsSureListener {
                override fun clickSure(clickType: Int) {
                    // Confirming turns this prompt off for later visits.
                    if (clickType == 1) {
                        PromptDialog.PromptDialogManager.setDialogState(
                            this@OfflineDownActivity, TipsType.Offline_Translation_Package_Download, false
                        )
                    }
                }
            })
            show(supportFragmentManager, "不再提示")
        }
    }

    /**
     * After a Chinese or English pack is complete the speech engines of the chosen pair are
     * started once, so the pack gets activated for this device (see onStsResult).
     */
    internal fun initSts(textCode: String) {
        val from = fromLanOfflineLanData?.code ?: return
        val to = toOfflineLanData?.code ?: return
        // Nothing starts unless both sides are known and the finished pack is one of them.
        if (from != textCode && to != textCode) return
        lifecycleScope.launch {
            // The previous engine is released first, so only one engine exists at a time.
            stsOffline?.releaseTranslator()
            stsOffline = OfflineSts().also {
                it.initTranslate(BaseRequest().apply {
                    lanFrom = from
                    lanTo = to
                    tzService = this@OfflineDownActivity.tzService
                    userId = Constant.userId
                    offlinePath = "${filesDir.absolutePath}/yd_offline"
                }, ::onStsResult)
            }
        }
    }

    private fun onStsResult(result: BaseResult) {
        // A START state asks for activation with the current pack id, or 0 if none is set.
        if (result is StateResult && result.state == TranslateState.START) {
            viewModel.isActivation(androId, currentBean?.id ?: 0)
        }
        // Any state or error result releases the engine; other result kinds leave it running.
        if (result is StateResult || result is ErrorResult) {
            lifecycleScope.launch {
                stsOffline?.releaseTranslator()
                stsOffline = null
            }
        }
    }

    override fun onDestroy() {
        // lifecycleScope is cancelled on destroy, so the release is launched in a separate
        // main-thread scope.
        stsOffline?.let { sts -> CoroutineScope(Dispatchers.Main).launch { sts.releaseTranslator() } }
        stsOffline = null
        super.onDestroy()
    }

    companion object {
        /**
         * Opened without lanType, so rows can download packs but not select them.
         */
        fun startPage(context: Context, tzService: TzService) {
            context.startActivity(bindIntent(context, tzService))
        }

        /** lanType "0" picks the source language, "1" the target; name is the one shown now. */
        fun bindIntent(
            context: Context, tzService: TzService, lanType: String = "", name: String = "",
            isOpenTranslate: Boolean = false
        ): Intent {
            // The extras come back with the result, so the caller also gets isOpenTranslate again.
            return Intent(context, OfflineDownActivity::class.java)
                .putExtra("tzServiceID", tzService.id())
                .putExtra("lanType", lanType)
                .putExtra("lanName", name)
                .putExtra("isOpenTranslate", isOpenTranslate)
        }
    }
}
