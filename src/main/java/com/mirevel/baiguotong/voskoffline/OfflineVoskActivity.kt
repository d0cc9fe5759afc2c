/*
 * Runs an offline live-interpretation screen that records microphone audio, passes it to an
 * on-device recognition and translation engine, and shows the stored results in a scrolling list.
 * A tap on the start button checks the audio permission and asks the view model to check
 * downloaded resources. When isCheckResource reports true and the source code is in
 * supportedCodes, startTranslate opens the session's PCM file, builds the engines and starts
 * RecordService. Captured audio arrives as RecordServiceEvent on the main thread. Every engine
 * reports back through onBaseResult, which stores text, queues synthesized audio for playback one
 * clip at a time, or stops on errors. onDestroy stops the service, closes the file and releases
 * the engines, in that order.
 */
package com.mirevel.baiguotong.voskoffline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.MediaRouterManage
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.core.extension.setSafeOnClickListener
import com.mirevel.baiguotong.databinding.ActivityOfflineVoskBinding
import com.mirevel.baiguotong.delegate.GetAndroidIdDelegate
import com.mirevel.baiguotong.dialogs.ChangFontDialog
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import com.mirevel.baiguotong.events.RecordServiceEvent
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog
import com.mirevel.baiguotong.modules.capture.DiffDemoCallback
import com.mirevel.baiguotong.modules.capture.services.RecordService
import com.mirevel.baiguotong.modules.data.event.HideTopMessageEvent
import com.mirevel.baiguotong.modules.home.ui.DeviceConnectEvent
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.adapters.OfflineTranscribeAdapter
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineLanData
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineDownActivity
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.OfflineDownViewModels
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.OfflineTranscribeViewModels
import com.mirevel.baiguotong.modules.voip.event.ErrorType
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.PlayVoiceUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.persistence.PlayVoiceListener
import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.TzService
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.result.AsrResult
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.StsResult
import common.velmevel.translate.result.TtsResult
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import velmevel.offline.translate.OfflineSts
import velmevel.offline.translate.OfflineTts
import velmevel.offline.translate.OfflineVoskSts

@AndroidEntryPoint
class OfflineVoskActivity : Hilt_OfflineVoskActivity<ActivityOfflineVoskBinding>() {


    /**
     * Holds the last isRecord value sent to RecordService, so startRecordService sends an intent
     * only when the state changes.
     */
    private var isStartService = false

    private lateinit var loadingPopup: LoadingPopupView

    private lateinit var managerLinearLayout: LinearLayoutManager

    /**
     * Append stream for this session's raw PCM file. startRecord opens it once,
     * onRecordServiceEvent writes to it, and onDestroy closes it. Until the first start it is
     * null, so audio that arrives earlier is not written.
     */
    private var fileOutputStream: FileOutputStream? = null

    private var adapter: OfflineTranscribeAdapter? = null

    /**
     * Created by initTTS only when the target language has YouDao resources and realBroadcast is
     * on. onStop releases it and sets it back to null.
     */
    private var offlineTts: OfflineTts? = null

    private var changFontDialog: ChangFontDialog? = null

    //Service 语音源类型
    private var tzService: TzService = TzService.LIVE_OFFLINE

    /**
     * The view model that runs resource checks, drives the loading popup and saves and loads
     * session records and their details.
     */
    val viewMode: OfflineTranscribeViewModels by viewModels()

    val viewModel: OfflineDownViewModels by viewModels()

    /**
     * The first startRecord call sets this, so later starts in the same activity reuse one record
     * and one PCM file. It also decides whether audio is passed to offlineYdSts.
     */
    private var hasSaveRecord = false

    /**
     * Millisecond timestamp taken when the PCM file was opened; it stays -1 until startRecord
     * runs.
     */
    private var startRecordTime: Long = -1L

    internal var fromOfflineLanData: OfflineLanData? = null

    internal var toOfflineLanData: OfflineLanData? = null

    /**
     * Recognition engine for every pair except zh-CN to en. initSts releases and replaces it on
     * each start.
     */
    internal var offlineSts: OfflineVoskSts? = null

    /**
     * Engine for the zh-CN to en pair. initYdSts creates it on first use and reuses it after that;
     * onRecordServiceEvent feeds it audio.
     */
    internal var offlineYdSts: OfflineSts? = null

    /**
     * True while a TTS clip is playing. playAudio takes the next clip from the queue only while
     * this is false, so clips play one after another.
     */
    private var isPlay: Boolean = false
    /**
     * Reflects the start button: startTranslate sets it and stopTranslate clears it. The language
     * pickers and openTranslate read it to decide whether to stop a running session.
     */
    internal var isOpenTranslate: Boolean = false

    /**
     * Set when the user drags the list. While it is set, incoming record lists are ignored and
     * auto-scroll stops, until the list reaches the bottom again or the bottom tag is tapped.
     */
    private var isDragRecyclerView: Boolean = false

    private var filePath: String? = null

    private var audioFile: File? = null

    /**
     * Millisecond timestamp string fixed when the activity is created. It names the PCM file and
     * keys every saved record and detail query, so all starts within one activity instance share
     * one session.
     */
    private var sessionId: String = System.currentTimeMillis().toString()

    private val androId: String by GetAndroidIdDelegate()


    /**
     * Source codes allowed to start translation, and target codes allowed to be swapped into the
     * source slot. A positive resource check does nothing if the source code is not in this set.
     */
    val supportedCodes = setOf(
        "zh-CN", "en", "ja", "ko", "ar", "ca", "cs", "de",
        "es", "fa", "fr", "hi", "it", "nl", "pl", "pt",
        "ru", "te", "tr", "uk", "vi"
    )


    companion object {
        // Opens this screen with a boolean isAsr extra.
        fun startPage(context: Context, isAsr: Boolean) {
            val intent = Intent(context, OfflineVoskActivity::class.java)
                .putExtra("isAsr", isAsr)
            context.startActivity(intent)
        }
    }


    override fun createBinding(): ActivityOfflineVoskBinding {
        hasLayoutLanguage = true
        hasLayoutTop = false
        return ActivityOfflineVoskBinding.inflate(layoutInflater)
    }

    /**
     * Loads the stored language pair before attaching observers and listeners, so the first
     * resource check and the first swap read the current pair.
     */
    override fun init() {
        tzService = TzService.LIVE_OFFLINE
        binding.tvTitle.text = getString(R.string.离线同传)
        binding.ivHeadsetTag.visibility = View.VISIBLE
        binding.ivHeadsetTag.setImageResource(
            if (Condition.isConnectPari()) R.drawable.icon_headset_connect
            else R.drawable.icon_headset_unconnect
        )
        binding.tvAsrFrom.visibility = View.GONE
        languageBinding.layerLanguage.visibility = View.VISIBLE
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this@OfflineVoskActivity)) {
            EventBus.getDefault().register(this@OfflineVoskActivity)
        }
        // The loading popup can be closed with Back but not by touching outside it; the
        // isShowLoading observer shows and hides it.
        loadingPopup = XPopup.Builder(mContext).isCenterHorizontal(true)
            .dismissOnTouchOutside(false).dismissOnBackPressed(true)
            .asLoading(
                getString(R.string.准备离线环境),
                R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.Spinner
            )
        // Passes the app's private files directory to the view model as the base path for its
        // resource files.
        viewMode.setFileZipPath(this@OfflineVoskActivity.filesDir.absolutePath)
        managerLinearLayout = LinearLayoutManager(this@OfflineVoskActivity)
        binding.rcv.layoutManager = managerLinearLayout
        binding.rcv.animation = null
        // With a diff callback set, setDiffNewData computes item changes instead of rebinding the
        // whole list.
        adapter = OfflineTranscribeAdapter(
            null,
            false
        ).apply { setDiffCallback(DiffDemoCallback()) }
        binding.rcv.adapter = adapter
        binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_open)
        // Turns Bluetooth SCO off at startup; onDestroy calls restoreAudio.
        changBluetoothVoice()
        getShareData()
        initObserver()
        initListener()
    }

    /**
     * Only RESULT_OK with the boolean extra data set to true counts as a language change. Such a
     * result reloads the stored pair and stops a running session, so the next start builds engines
     * for the new languages.
     */
    private val selectLanResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                if (it.data?.getBooleanExtra("data", false) == true) {
                    this@OfflineVoskActivity.getShareData()
                    if (isOpenTranslate) {
                        this@OfflineVoskActivity.stopTranslate()
                    }
                }
            }
        }


    /**
     * Reads the stored source and target for tzService, passing the localized English and Chinese
     * names as the second argument. If the stored data is null, the labels are set to null text.
     */
    private fun getShareData() {
        fromOfflineLanData =
            OfflineLanUtils.getOfflineLanFrom(tzService, getString(R.string.english))
        toOfflineLanData = OfflineLanUtils.getOfflineLanTo(tzService, getString(R.string.chinese))
        languageBinding.tvFrom.text = fromOfflineLanData?.name
        languageBinding.tvTo.text = toOfflineLanData?.name
    }

    private fun initObserver() {

        // True starts a session, while false or null opens the download prompt. The IO launch
        // switches straight back to Main, so startTranslate runs on the main thread.
        viewMode.isCheckResource.observe(this) {
            if (it == true) {
                if (supportedCodes.contains(fromOfflineLanData?.code)) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            startTranslate()
                        }
                    }
                }
            } else {
                showTips()
            }
        }
        // Ties the loading popup to the view model's isShowLoading flag.
        viewMode.isShowLoading.observe(this@OfflineVoskActivity) {
            if (it == true) {
                loadingPopup.show()
            } else {
                loadingPopup.smartDismiss()
            }
        }

        // Empty lists, and every list that arrives during a drag, are dropped. The list first
        // scrolls to the current last item, and after the diff is applied moveBottom scrolls to
        // the new last item.
        viewMode.listRecordDetail.observe(this@OfflineVoskActivity) {
            if (!it.isNullOrEmpty() && null != adapter) {
                if (!isDragRecyclerView) {
                    this@OfflineVoskActivity.managerLinearLayout.scrollToPosition(adapter!!.itemCount - 1)
                    adapter!!.setDiffNewData(it.toMutableList()) {
                        this@OfflineVoskActivity.moveBottom()
                    }
                }
            }
        }
    }

    /**
     * Clears the drag flag and scrolls only when there are at least two items. Errors are printed
     * and not passed on.
     */
    private fun moveBottom() {
        try {
            isDragRecyclerView = false
            val adapter = this.adapter
            if (adapter != null && adapter.itemCount > 1) {
                this@OfflineVoskActivity.managerLinearLayout.scrollToPosition(adapter.itemCount - 1)
                binding.ivBottomTag.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scrolls to the end and reloads the session's details from the view model, so rows skipped
     * during a drag appear.
     */
    private fun dataBottoming() {
        binding.ivBottomTag.visibility = View.GONE
        this@OfflineVoskActivity.isDragRecyclerView = false
        adapter?.let {
            this@OfflineVoskActivity.managerLinearLayout.scrollToPosition(it.itemCount - 1)
        }
        viewMode.getRecordDetail(sessionId)
    }
    /**
     * 判断最后一个可见item是否为列表的最后一项
     */
    private fun isLastItem(): Boolean {
        // With 10 items and item 9 visible, 9 >= 9 returns true. On an empty list -1 >= -1 is also
        // true.
        return managerLinearLayout.findLastVisibleItemPosition() >= managerLinearLayout.itemCount - 1
    }

    private fun initListener() {
        binding.ivTips.setOnClickListener {
            showTip()
        }
        // Dragging sets the flag and shows the bottom tag. Any other state change clears both only
        // when the last item is visible, so a fling that stops midway keeps auto-scroll off.
        binding.rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isDragRecyclerView = true
                    binding.ivBottomTag.visibility = View.VISIBLE
                } else if (isLastItem()) {
                    isDragRecyclerView = false
                    binding.ivBottomTag.visibility = View.GONE
                }
            }
        })

        binding.ivBottomTag.setOnClickListener {
            dataBottoming()
        }

        binding.ivHeadsetTag.setSafeOnClickListener {
            MediaRouterManage.clickHeadsetTag(
                this@OfflineVoskActivity,
                binding.ivHeadsetTag,
                isOffline = true
            )
        }

        // Without audio permission, an explanation is shown first; on Android 13 and later its
        // text also mentions notifications. The first confirm stores pex_OfflineTranslate and goes
        // through openTranslate's permission request. Every later confirm opens the app's
        // permission settings page instead.
        binding.ivOpenTranslate.setOnClickListener {
            if (!PermissionUtils.checkSingAudio(this)) {
                val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    String.format(
                        getString(R.string.录音和通知权限),
                        this@OfflineVoskActivity.getString(R.string.离线同传)
                    )
                } else {
                    String.format(
                        getString(R.string.新增录音权限),
                        this@OfflineVoskActivity.getString(R.string.离线同传)
                    )
                }
                XPopup.Builder(this@OfflineVoskActivity)
                    .atView(binding.rcv)
                    .watchView(binding.rcv)
                    .asConfirm(
                        getString(R.string.申请权限标题提示), text,
                        getString(R.string.不允许), getString(R.string.去开启), {
                            if (!MMKVPreferencesUtils.getBoolean("pex_OfflineTranslate",false)){
                                MMKVPreferencesUtils.putBoolean("pex_OfflineTranslate",true)
                                this@OfflineVoskActivity.openTranslate()
                            }else{
                                PermissionUtil.getInstance().jumpPermissionPage(this@OfflineVoskActivity)
                            }
                        }, {}, false
                    )
                    .show()
            } else {
                this@OfflineVoskActivity.openTranslate()
            }
        }
        // Stops a running session, then opens the picker with type "0" for the source language.
        binding.tvAsrFrom.setOnClickListener {
            if (isOpenTranslate) {
                stopTranslate()
            }

            selectLanResult.launch(
                OfflineDownActivity.bindIntent(
                    this@OfflineVoskActivity,
                    tzService,
                    "0",
                    languageBinding.tvFrom.text.toString()
                )
            )
        }
        // Stops a running session, then opens the picker with type "1" for the target language.
        languageBinding.tvTo.setOnClickListener {
            if (isOpenTranslate) {
                stopTranslate()
            }
            selectLanResult.launch(
                OfflineDownActivity.bindIntent(
                    this@OfflineVoskActivity,
                    tzService,
                    "1",
                    languageBinding.tvTo.text.toString(),
                    isOpenTranslate = isOpenTranslate
                )
            )
        }
        // Opens the source picker without stopping first; selectLanResult stops the session if the
        // language changes.
        languageBinding.tvFrom.setOnClickListener {
            selectLanResult.launch(
                OfflineDownActivity.bindIntent(
                    this@OfflineVoskActivity,
                    tzService,
                    "0",
                    languageBinding.tvFrom.text.toString(),
                    isOpenTranslate = isOpenTranslate
                )
            )
        }
        // The target becomes the new source, so it must be in supportedCodes. For example, en to
        // ja becomes ja to en by saving ja in slot 0 and en in slot 1, reloading and stopping. The
        // fastClick check drops rapid repeat taps.
        languageBinding.ivSwitch.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            if (supportedCodes.contains(toOfflineLanData?.code)) {
                OfflineLanUtils.saveOffline(tzService, 0, toOfflineLanData!!)
                OfflineLanUtils.saveOffline(tzService, 1, fromOfflineLanData!!)
                getShareData()
                stopTranslate()
            } else {
                ToastUtil.showLong(this@OfflineVoskActivity, R.string.不支持切换)
            }
        }
        binding.ivSettings.setOnClickListener {
            changFontDialog()
        }
    }

    /**
     * Dismisses a visible font dialog before showing a new one, so at most one is shown at a time.
     */
    private fun changFontDialog() {
        if (changFontDialog?.isVisible==true){
            changFontDialog?.dismissAllowingStateLoss()
        }
        changFontDialog= ChangFontDialog.newInstance(false)
        changFontDialog?.show(supportFragmentManager,"显示修改字体大小")
    }

    /**
     * Requests the nearby-device permission. Granting it refreshes the headset icon; denying it
     * shows a toast.
     */
    private fun initAddBluetooth() {
        val content = getString(R.string.附件设备位置权限)
        PermissionRepo.requestPex(
            this@OfflineVoskActivity,
            PermissionType.NEAR_DEVICE,
            content,
            getString(R.string.不允许),
            getString(R.string.去开启)
        ) {
            if (it) {
                binding.ivHeadsetTag.setImageResource(
                    if (Condition.isConnectPari()) R.drawable.icon_headset_connect
                    else R.drawable.icon_headset_unconnect
                )
            } else {
                getString(R.string.拒绝权限统一提示).toastNative(this@OfflineVoskActivity)
            }
        }
    }

    /**
     * After the audio permission is granted, this toggles the session. When stopped, zh-CN to en
     * asks for the YouDao resource check and every other pair asks for the Vosk check. The answer
     * arrives through isCheckResource. When running, it stops.
     */
    private fun openTranslate() {
            PermissionUtils.requestSingAudio(this@OfflineVoskActivity, object : PermissionListener {
                override fun permissionResult(isSuccess: Boolean) {
                    if (isSuccess) {
                        if (!isOpenTranslate) {
                            if(isYouDao()){
                                viewMode.checkResource(false,fromOfflineLanData?.code,toOfflineLanData?.code)
                            }else{
                                viewMode.checkResourceVosk(fromOfflineLanData?.code,toOfflineLanData?.code)
                            }
                        } else {
                            stopTranslate()
                        }
                    } else {
                        ToastUtil.showLong(
                            this@OfflineVoskActivity,
                            R.string.拒绝权限统一提示
                        )
                    }
                }
            })
    }

    /**
     * Opens the PCM file before the engines are built and the recording service is started, so the
     * first captured bytes have a file to go to.
     */
    internal fun startTranslate() {
        isOpenTranslate = true
        binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_close)
        binding.speakViewCir.startSpeak()
        startRecord()
        initTranslate()
        startRecordService(true)
    }

    /**
     * Resets only the flag, the UI and the recording service. The engines and the PCM file stay
     * open, so a restart appends to the same file under the same sessionId.
     */
    internal fun stopTranslate(isStop :Boolean = false) {
        lifecycleScope.launch {
            isOpenTranslate = false
            binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_open)
            binding.speakViewCir.stopSpeak()
            startRecordService(false)
        }
    }

    /**
     * True only for exactly zh-CN to en; en to zh-CN goes to Vosk.
     */
    private fun isYouDao(): Boolean {
        return fromOfflineLanData!!.code == "zh-CN" && toOfflineLanData!!.code == "en"
    }

    /**
     * Waits 5 s, then reuses or creates OfflineSts and starts it with the YouDao resource folder;
     * its results go to onBaseResult.
     */
    private fun initYdSts(){
        lifecycleScope.launch {
            delay(5000)
            if (null == offlineYdSts) {
                offlineYdSts = OfflineSts()
            }
            val request = BaseRequest().apply {
                lanFrom = fromOfflineLanData?.code
                lanTo = toOfflineLanData?.code
                tzService = this@OfflineVoskActivity.tzService
                userId = Constant.userId
                offlinePath = "${this@OfflineVoskActivity.filesDir.absolutePath}/yd_offline"
            }
            offlineYdSts?.initTranslate(request) {
                this@OfflineVoskActivity.onBaseResult(it)
            }
        }

    }

    /**
     * For zh-CN to en, the 5000 ms delay here and the one in initYdSts add up to about 10 s before
     * the engine starts. Other pairs start at once. TTS setup is tried in both cases.
     */
    internal fun initTranslate() {
        isYouDao().apply {
            if (this){
                lifecycleScope.launch {
                    delay(5000)
                    this@OfflineVoskActivity.initYdSts()
                }
            }else{
                this@OfflineVoskActivity.initSts()
            }
        }
        initTTS()
    }


    /**
     * The model folder is filesDir/offline/vosk/model-<name>. en maps to en-us, zh-CN to cn and vi
     * to vn; other codes are used as they are, so de uses model-de. The log line records whether
     * the folder exists.
     */
    private fun initSts() {
        val modelDir = File(filesDir, "offline/vosk/")
        val moudlePath=modelDir.absolutePath
        val modelName = when (fromOfflineLanData?.code) {
            "en" -> "en-us"
            "zh-CN" -> "cn"
            "vi" -> "vn"
            else -> fromOfflineLanData?.code
        }
        val fileFrom = File(moudlePath, "model-$modelName")
        Log.d("Vosk初始化地址-->", "${fileFrom.absolutePath};;是否存在 === ${fileFrom.exists()}")
        lifecycleScope.launch {
            // A new engine instance is created on every start; the earlier one is released before
            // it is replaced.
            offlineSts?.releaseTranslator()
            offlineSts = OfflineVoskSts()
            val request = BaseRequest().apply {
                lanFrom = fromOfflineLanData?.code
                lanTo = toOfflineLanData?.code
                tzService = this@OfflineVoskActivity.tzService
                userId = Constant.userId
                voskFilePath = "$moudlePath/model-$modelName"
                userId = Constant.userId
                offlinePath = "${this@OfflineVoskActivity.filesDir.absolutePath}/yd_offline"
            }
            offlineSts?.initTranslate(request) {
                this@OfflineVoskActivity.onBaseResult(it)
            }
        }
    }

    /**
     * Creates the TTS engine only when the target has YouDao resources and realBroadcast is on;
     * otherwise nothing is set up.
     */
    private fun initTTS() {
        if (OfflineLanUtils.isYouDaoResources(toOfflineLanData?.code)&&Condition.realBroadcast()) {
            lifecycleScope.launch {
                if (null == offlineTts) {
                    offlineTts = OfflineTts()
                }
                val request = BaseRequest().apply {
                    lanFrom = fromOfflineLanData?.code
                    lanTo = toOfflineLanData?.code
                    tzService = this@OfflineVoskActivity.tzService
                    userId = Constant.userId
                    offlinePath = "${this@OfflineVoskActivity.filesDir.absolutePath}/yd_offline"
                }
                offlineTts?.initTranslate(request) {
                    this@OfflineVoskActivity.onBaseResult(it)
                }
            }

        }
    }

    /**
     * Speech and recognition results are saved under sessionId with the PCM duration so far, the
     * TTS engine and the source code. The last argument is true only when realBroadcast is on and
     * a headset is attached.
     */
    internal fun onBaseResult(result: BaseResult){
        when(result){
            is StsResult,is AsrResult->{
                viewMode.saveRecordDetail(result,sessionId,getFileDuring(),
                    offlineTts,fromOfflineLanData?.code!!,isSupport() && AudioManageUtil.isHeadDevice())
            }
            is TtsResult->{
                processTtsResult(result)
            }
            is ErrorResult->{
                processErrorResult(result)
            }
            is StateResult->{
                processStateResult(result)
            }

        }
    }

    /**
     * First-in, first-out queue of synthesized clips waiting to be played; onStop clears it.
     */
    private val ttsContent = ConcurrentLinkedQueue<ByteArray>()

    /**
     * Switches to Main, so queueing and the isPlay check run on the main thread.
     */
    private fun processTtsResult(result :TtsResult){
        lifecycleScope.launch(Dispatchers.Main) {
            ttsContent.offer(result.audio)
            playAudio()
        }
    }


    /**
     * With three clips queued, the first is taken and played. The callback's state 1 clears isPlay
     * and calls this method again for the second clip. It stops when the queue is empty; other
     * callback states are ignored.
     */
    private fun playAudio() {
        if (ttsContent.isEmpty()) {
            return
        }
        if (!isPlay) {
            isPlay = true
            val bt = ttsContent.poll()
            PlayVoiceUtil.getInstance().playVoiceSpeed(bt, object : PlayVoiceListener {
                override fun playback(state: Int) {
                    if (state == 1) {
                        this@OfflineVoskActivity.isPlay = false
                        this@OfflineVoskActivity.playAudio()
                    }
                }
            })
        }

    }

    /**
     * Logs the error and stops the session on the main thread.
     */
    private fun processErrorResult(result: ErrorResult) {
        lifecycleScope.launch(Dispatchers.Main) {
            Log.e("OfflineVoskActivity", result.toString())
            this@OfflineVoskActivity.stopTranslate()
        }
    }

    /**
     * A START state triggers the view model's activation check with the device's Android ID.
     */
    private fun processStateResult(result: StateResult) {
        if (result.state == TranslateState.START) {
            viewMode.isActivation(androId)
        }
    }


    private fun isSupport() :Boolean{
       return Condition.realBroadcast()
    }

    /**
     * Stops Bluetooth SCO and marks it off on the shared AudioManager.
     */
    private fun changBluetoothVoice() {
        AudioManageUtil.mAudioManager.apply {
            stopBluetoothSco()
            isBluetoothScoOn = false
        }
    }

    /**
     * 显示提示
     */
    internal fun showTips() {
        val textTipsDialog = TextTipsDialog.newInstance(TipsType.DOWN_OFFLINE)
        textTipsDialog.setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                if (clickType == 1) {
                    OfflineDownActivity.startPage(this@OfflineVoskActivity, tzService)
                }
            }
        })
        textTipsDialog.show(this@OfflineVoskActivity.supportFragmentManager, "下载离线包提示")
    }

    /**
     * 创建PCM录音文件并保存录音记录
     *
     */
    private fun startRecord() {
        // Runs only on the first start in this activity. mkdir creates only the last folder level.
        // The file is <sessionId>.pcm, opened in append mode, and the record is saved with the
        // languages in use at that first start.
        if (null == fileOutputStream && !hasSaveRecord) {
            hasSaveRecord = true
            val filePcm = File(filesDir.absolutePath, Constant.FILE_PATH)
            if (!filePcm.exists()) {
                filePcm.mkdir()
            }
            val file = File(filePcm.absolutePath, "${sessionId}.pcm")
            fileOutputStream = FileOutputStream(file, true)
            this.filePath = file.absolutePath
            startRecordTime = System.currentTimeMillis()
            viewMode.saveRecord(sessionId, fromOfflineLanData?.code, toOfflineLanData?.code,file, tzService)
        }
    }

    private fun getFileDuring(): Long {
        if (!filePath.isNullOrEmpty()) {
            if (audioFile == null) {
                audioFile = File(filePath!!)
            }
            // The File is created once from filePath and cached. A 320044-byte file gives (320044
            // - 44) / 16 / 2 = 10000 ms. A missing path, a missing file or an empty file returns
            // 0.
            if (audioFile != null && audioFile!!.exists() && audioFile!!.isFile && audioFile!!.length() > 0L) {
                //44表示 wav文件头大小为 44个字节；
                //按每毫秒16个采样、每个采样2字节换算为时长；
                return (audioFile!!.length() - 44) / 16 / 2
            }
        }
        return 0L
    }

    /**
     * 启动或停止录音
     *
     * @param isRecord 是否录音
     */
    internal fun startRecordService(isRecord: Boolean) {
        // Calling this with true twice in a row sends a single intent.
        if (isStartService==isRecord){
            return
        }
        isStartService = isRecord
        val intent = Intent(this@OfflineVoskActivity, RecordService::class.java)
            .putExtra("isRecord", isRecord)
        startService(intent)
    }

    /**
     * Empty buffers are ignored. For zh-CN to en after startRecord has run, the bytes also go to
     * offlineYdSts with an empty first argument. Each buffer restarts the speaking animation and
     * is appended to the PCM file. Write errors are printed and not passed on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordServiceEvent(recordEvent: RecordServiceEvent) {
        try {
            if (recordEvent.byteArray.isNotEmpty()) {
                if (hasSaveRecord && isYouDao()) {
                    offlineYdSts?.translateSts("", recordEvent.byteArray)
                }
                binding.speakViewCir.startSpeak()
                fileOutputStream?.write(recordEvent.byteArray)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only ERR_AUDIO stops the session; other error types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopCaptureTranslateEvent(event: StopCaptureTranslateEvent) {
        if (event.errorType == ErrorType.ERR_AUDIO) {
            stopTranslate()
        }
    }

    /**
     * Refreshes the headset icon whenever a device connection event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceConnectEvent(event: DeviceConnectEvent) {
        binding.ivHeadsetTag.setImageResource(
            if (Condition.isConnectPari()) R.drawable.icon_headset_connect
            else R.drawable.icon_headset_unconnect
        )
    }

    /**
     * The service is stopped first so no more audio events arrive, then the file is closed. The
     * engine fields are copied and set to null before release. Release runs on a new Main scope
     * because lifecycleScope is cancelled once the activity is destroyed.
     */
    override fun onDestroy() {
        stopService(Intent(this@OfflineVoskActivity, RecordService::class.java))
        runCatching { fileOutputStream?.close() }
        fileOutputStream = null
        val sts = offlineSts
        val ydSts = offlineYdSts
        offlineSts = null
        offlineYdSts = null
        CoroutineScope(Dispatchers.Main).launch {
            sts?.releaseTranslator()
            ydSts?.releaseTranslator()
        }
        super.onDestroy()
        AudioManageUtil.restoreAudio()
        PlayVoiceUtil.getInstance().destoryPlay()
        binding.speakViewCir.stopSpeak()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the interpretation tip unless it was turned off. Choosing option 1 stores the choice
     * so the tip is not shown again.
     */
    private fun showTip() {
        if (PromptDialog.PromptDialogManager.shouldShowDialog(TipsType.Offline_Simultaneous_Interpreting)) {
            val promptDialog = PromptDialog.newInstance(TipsType.Offline_Simultaneous_Interpreting)
            promptDialog.setClickTipsSureListener(object : PromptDialog.ClickTipsSureListener {
                override fun clickSure(clickType: Int) {
                    if (clickType == 1) {
                        PromptDialog.PromptDialogManager.setDialogState(
                            this@OfflineVoskActivity,
                            TipsType.Offline_Simultaneous_Interpreting,
                            false
                        )
                    }
                }
            })
            promptDialog.show(supportFragmentManager, "不再提示")
        }
    }

    /**
     * Same as showTip, but for the speech recognition tip.
     */
    private fun showVoice(){
            if (PromptDialog.PromptDialogManager.shouldShowDialog(TipsType.OFFLINE_SPEECH_RECOGNITION)) {
                val promptDialog = PromptDialog.newInstance(TipsType.OFFLINE_SPEECH_RECOGNITION)
                promptDialog.setClickTipsSureListener(object : PromptDialog.ClickTipsSureListener {
                    override fun clickSure(clickType: Int) {
                        if (clickType == 1) {
                            PromptDialog.PromptDialogManager.setDialogState(
                                this@OfflineVoskActivity,
                                TipsType.OFFLINE_SPEECH_RECOGNITION,
                                false
                            )
                        }
                    }
                })
                promptDialog.show(supportFragmentManager, "不再提示")
            }
    }


    /**
     * This handler has no thread mode, so EventBus calls it on the posting thread; the list
     * refresh is therefore launched on Main. constant_0 stops playback unless pair broadcast is
     * on, and constant_1 does nothing.
     */
    @Subscribe
    fun liveSettingUpdateEvent(event: LiveSettingUpdateEvent) {
        when (event.type) {
            MMKVConstant.constant_0 -> {
                if (!Condition.isPariBroadcast()){
                    PlayVoiceUtil.getInstance().destoryPlay()
                }
            }
            MMKVConstant.constant_1 -> {
            }

            MMKVConstant.constant_5, MMKVConstant.constant_6, MMKVConstant.constant_7 -> {
                lifecycleScope.launch(Dispatchers.Main) { adapter?.notifyDataSetChanged() }
            }
        }
    }

    /**
     * Drops queued clips and releases the TTS engine when the screen is hidden; initTTS creates it
     * again on the next start.
     */
    override fun onStop() {
        super.onStop()
        ttsContent.clear()
        lifecycleScope.launch {
            if (null != offlineTts) {
                offlineTts!!.releaseTranslator()
                offlineTts = null
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideTopMessageEvent(event: HideTopMessageEvent) {
    }

}
