/*
 * Runs an offline text translation screen: the user picks a source and target language, types
 * text, and gets a translation that is also saved to a history list, with speech playback for the
 * input, the result and each history row. A translate tap asks OfflineTextViewModel to check the
 * language resources; a positive isCheckResource starts a lazily built text translator, and every
 * engine callback comes back through onBaseResult, which routes state, text, TTS and error
 * results. clickPosition (-1 for the two panels, otherwise a list row) and playEnd are shared by
 * the click handlers and result handlers to decide which UI to animate and to block overlapping
 * playback. Both engines are released after use or failure, so the next request rebuilds them.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.databinding.ActivityOfflineTextBinding
import com.mirevel.baiguotong.delegate.GetAndroidIdDelegate
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.adapters.OfflineTextAdapter
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineLanData
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineTextBean
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.OfflineTextViewModel
import com.mirevel.baiguotong.modules.text.ShowTextActivity
import com.mirevel.baiguotong.utils.PlayVoiceUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.persistence.PlayVoiceListener
import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TzService
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.TextResult
import common.velmevel.translate.result.TtsResult
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import velmevel.offline.translate.GoogleOfflineText
import velmevel.offline.translate.OfflineText
import velmevel.offline.translate.OfflineTts

@AndroidEntryPoint
class OfflineTextActivity :
    Hilt_OfflineTextActivity<ActivityOfflineTextBinding>() {

    /**
     * Read once per engine START event and passed to viewMode.isActivation.
     */
    private val androId: String by GetAndroidIdDelegate()

    @Inject
    lateinit var offlineTextAdapter: OfflineTextAdapter

    private var toOfflineLanData: OfflineLanData? = null
    private var fromOfflineLanData: OfflineLanData? = null
    /**
     * Passed to every OfflineLanUtils call and to each translation request, so language choices
     * are stored and read under this service.
     */
    internal val tzService = TzService.TEXT_OFFLINE
    val viewMode: OfflineTextViewModel by viewModels()

    private lateinit var loadingPopup: LoadingPopupView
    private var mAudioManager: AudioManager? = null

    override fun createBinding(): ActivityOfflineTextBinding {
        return ActivityOfflineTextBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: the loading popup and adapter must exist before initObserver, because the
     * observers show the popup and fill the adapter.
     */
    override fun init() {
        setTvTitle(R.string.离线文本翻译)
        setIvRight(R.drawable.img_collect_purple)
        setIvRight2(R.drawable.icon_query_help)
        val path = filesDir.absolutePath
        //设置文件解压路径
        viewMode.setFileZipPath(path)

        loadingPopup =
            XPopup.Builder(mContext).isCenterHorizontal(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asLoading(
                    getString(R.string.loading_in),
                    R.layout.xpopup_center_impl_loading, LoadingPopupView.Style.Spinner
                )
        binding.rcvHistory.adapter = offlineTextAdapter

        // The playback folder is emptied through the view model and then recreated; mkdir creates
        // only the last folder, which works here because filesDir already exists.
        ttsPath = "${this.filesDir.absolutePath}/tts_auto_dialogue_path"
        // 先删除文件夹下的文件
        viewMode.deleteFile(ttsPath)
        val file = File(ttsPath)
        //判断文件夹是否存在，不存在则创建
        if (!file.exists()) {
            file.mkdir()
        }
        // Turns off Bluetooth SCO at startup; onDestroy calls AudioManageUtil.restoreAudio to undo
        // audio changes.
        changBluetoothVoice()
        getShareData()
        initObserver()
        initListener()
    }

    /**
     * Reloads both languages from OfflineLanUtils, passing a localized language name as the second
     * argument, and refreshes all four labels. It runs again after a swap or a language pick, so
     * it must stay free of side effects other than the UI.
     */
    private fun getShareData() {

        fromOfflineLanData =
            OfflineLanUtils.getOfflineLanFrom(tzService, getString(R.string.english))
        toOfflineLanData =
            OfflineLanUtils.getOfflineLanTo(tzService, getString(R.string.chinese))

        binding.tvFrom.text = fromOfflineLanData?.name
        binding.tvTo.text = toOfflineLanData?.name

        binding.tvSourceLan.text = fromOfflineLanData?.name
        binding.tvTargetLan.text = toOfflineLanData?.name

        // Each play icon shows the start image only when OfflineLanUtils accepts the language code
        // for speech; otherwise it shows the no-playback image, matching the click checks below.
        binding.imgPlaySource.setImageResource(if (OfflineLanUtils.isYouDaoResources(fromOfflineLanData?.code)) R.drawable.ic_player_start else R.drawable.volume_no_played)
        binding.imgPlayTarget.setImageResource(if (OfflineLanUtils.isYouDaoResources(toOfflineLanData?.code)) R.drawable.ic_player_start else R.drawable.volume_no_played)
    }

    private fun initObserver() {
        viewMode.isShowLoading.observe(this) {
            if (it == true) {
                loadingPopup.show()
            } else {
                loadingPopup.smartDismiss()
            }
        }

        // Receives the answer to the checkResource call made by the translate button: true starts
        // translation, false hides the loading popup and offers the offline package download.
        viewMode.isCheckResource.observe(this) {
            if (it == true) {
                startTranslateText()
            } else {
                loadingPopup.smartDismiss()
                //下载离线包
                showTips(TipsType.DOWN_OFFLINE)
            }
        }

        // A non-empty list only replaces the adapter data; showing the list again is left to the
        // input watcher, which makes it visible whenever the input is empty.
        viewMode.listTextBean.observe(this) {
            if (it.isNullOrEmpty()) {
                binding.rcvHistory.visibility = View.GONE
            } else {
                offlineTextAdapter.setList(it)
            }
        }

        // Requested after the listTextBean observer is attached, so the loaded history reaches the
        // adapter.
        viewMode.getAllOfflineTextBeans()

        viewMode.isCollect.observe(this) {
            // checkNotNull throws if the view model posts null here.
            binding.imgCollection.isSelected = checkNotNull(it)
        }
    }

    private fun initListener() {

        // Guards run in order: empty input, unsupported language, then playback already running or
        // a double tap. Only when all pass is playEnd cleared, which locks out further playback
        // until an end or error resets it.
        binding.imgPlaySource.setOnClickListener {
            val s = binding.editFrom.text
            if (s == null || s.isEmpty()) {
                ToastUtil.showLong(this, R.string.内容不能为空)
                return@setOnClickListener
            }
            if (!OfflineLanUtils.isYouDaoResources(fromOfflineLanData?.code)) {
                ToastUtil.showLong(this, R.string.该语言不支持语音播报)
                return@setOnClickListener
            }
            if (!playEnd || fastClickLong()) {
                Log.d("开始播放动画", "---无效点击---")
                return@setOnClickListener
            }
            playEnd = false
            // -1 marks panel playback, so processTtsResult takes the panel branch instead of the
            // list branch.
            clickPosition = -1
            binding.pbPlaySource.visibility = View.VISIBLE
            // The direction value picks what processStateResult speaks once TTS starts: 0 the
            // input text, 1 the result text, anything else the list row at clickPosition.
            initTts(checkNotNull(fromOfflineLanData?.code), 0)
        }

        binding.imgPlayTarget.setOnClickListener {
            if (!OfflineLanUtils.isYouDaoResources(toOfflineLanData?.code)) {
                ToastUtil.showLong(this, R.string.该语言不支持语音播报)
                return@setOnClickListener
            }
            val s = binding.tvResult.text
            if (s == null || s.isEmpty()) {
                ToastUtil.showLong(this, R.string.内容不能为空)
                return@setOnClickListener
            }
            if (!playEnd || fastClickLong()) {
                return@setOnClickListener
            }
            playEnd = false
            clickPosition = -1
            binding.pbPlayTarget.visibility = View.VISIBLE
            initTts(checkNotNull(toOfflineLanData?.code), 1)
        }

        // The "1" and "0" arguments tell OfflineDownActivity which side is being picked; the
        // answer comes back through selectLanResult.
        binding.tvTo.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            selectLanResult.launch(
                OfflineDownActivity.bindIntent(
                    this@OfflineTextActivity,
                    tzService,
                    "1",
                    binding.tvTo.text.toString()
                )
            )
        }

        binding.tvFrom.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            selectLanResult.launch(
                OfflineDownActivity.bindIntent(
                    this@OfflineTextActivity,
                    tzService,
                    "0",
                    binding.tvFrom.text.toString()
                )
            )
        }

        binding.imgCopy.setOnClickListener {
            if (binding.tvResult.text.toString().isEmpty()) {
                ToastUtil.showLong(this@OfflineTextActivity, R.string.内容不能为空)
                return@setOnClickListener
            }
            SystemUtil.copy(binding.tvResult.text.toString())
            ToastUtil.showLong(this@OfflineTextActivity, R.string.已复制)
        }

        // Writes the target into slot 0 and the source into slot 1, so the getShareData call that
        // follows shows the two languages exchanged; input, result and history are then reset.
        binding.ivSwitch.setOnClickListener {
            if (fastClickLong()) return@setOnClickListener
            OfflineLanUtils.saveOffline(tzService, 0, checkNotNull(toOfflineLanData))
            OfflineLanUtils.saveOffline(tzService, 1, checkNotNull(fromOfflineLanData))
            getShareData()
            binding.editFrom.setText("")
            binding.tvResult.setText("")
            binding.cslTranslation.visibility = View.GONE
            viewMode.getAllOfflineTextBeans()
        }

        binding.imgDelete.setOnClickListener {
            binding.editFrom.setText("")
            binding.tvResult.setText("")
            binding.cslTranslation.visibility = View.GONE
            viewMode.getAllOfflineTextBeans()
        }

        // Empty input hides the delete and translate buttons and shows the history list; any text
        // reverses all three.
        binding.editFrom.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.imgDelete.visibility = if (s.toString().isEmpty()) View.GONE else View.VISIBLE
                binding.ivRightSelected.visibility = if (s.toString().isEmpty()) View.GONE else View.VISIBLE
                binding.rcvHistory.visibility = if (s.toString().isEmpty()) View.VISIBLE else View.GONE
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The loading popup is shown here and dismissed by the isShowLoading observer, a false
        // isCheckResource, a text error or a saved result.
        binding.ivRightSelected.setOnClickListener {
            if (fastClickLong()) return@setOnClickListener
            loadingPopup.setTitle(getString(R.string.loading_in))
            loadingPopup.show()
            viewMode.checkResource(
                checkNotNull(fromOfflineLanData?.code),
                checkNotNull(toOfflineLanData?.code)
            )
        }

        binding.imgMore.setOnClickListener {
            showXpopu()
        }

        binding.imgCollection.setOnClickListener {
            // Passes the shown result to the view model, which reports the new state through
            // isCollect and updates the collection icon.
            viewMode.saveLast(binding.tvResult.text.toString())
        }

        offlineTextAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {

                R.id.img_player -> {
                    val item = offlineTextAdapter.getItem(position)
                    // Row playback needs a speech-capable ttsCode and a non-empty target; the same
                    // playEnd and double-tap guard as the panels then applies.
                    if (!OfflineLanUtils.isYouDaoResources(item.ttsCode)) {
                        ToastUtil.showLong(this, R.string.该语言不支持语音播报)
                        return@setOnItemChildClickListener
                    }
                    if (item.target.isNullOrEmpty()) {
                        ToastUtil.showLong(this, R.string.播报失败)
                        return@setOnItemChildClickListener
                    }
                    if (!playEnd || fastClickLong()) {
                        return@setOnItemChildClickListener
                    }
                    playEnd = false
                    Log.d(TAG, "文本内容------->" + item.target)
                    // Storing the row index makes processTtsResult take the list branch and lets
                    // processStateResult read this row's target when TTS starts.
                    clickPosition = position
                    Log.d("开始播放动画", "AAA==>" + clickPosition)
                    offlineTextAdapter.startAnim(clickPosition)
                    initTts(item.ttsCode, 2)
                    PlayVoiceUtil.getInstance().stop()
                }

                R.id.img_select -> {
                    val item = offlineTextAdapter.getItem(position)
                    // Toggles the favorite flag: 0 becomes 1 and any other value becomes 0, then
                    // the row is saved and redrawn in place.
                    item.favoriteState = if (item.favoriteState == 0) 1 else 0
                    viewMode.upData(item)
                    offlineTextAdapter.setData(position, item)
                }
            }
        }

        // Stores the pressed row in clickPosition before the DELETE_DATA dialog opens.
        offlineTextAdapter.setOnItemLongClickListener { _, _, position ->
            clickPosition = position
            showTips(TipsType.DELETE_DATA)
            false
        }
    }

    /**
     * Builds a request from the current language codes, user id and the yd_offline folder under
     * filesDir.
     */
    private fun startTranslateText() {
        lifecycleScope.launch {
            //初始化翻译请求体
            val request = BaseRequest().also {
                it.lanFrom = fromOfflineLanData?.code
                it.lanTo = toOfflineLanData?.code
                it.tzService = tzService
                it.userId = Constant.userId
                it.offlinePath = "${filesDir.absolutePath}/yd_offline"
            }

            // An existing translator is reused; a new one is built only when textOffline is null,
            // which is the case after clearTextOffline. OfflineText is chosen when
            // OfflineLanUtils.isLanguageVs accepts the pair, GoogleOfflineText otherwise.
            if (textOffline == null) {
                textOffline = if (OfflineLanUtils.isLanguageVs(
                        false,
                        fromOfflineLanData?.code,
                        toOfflineLanData?.code
                    )
                )
                    OfflineText()
                else GoogleOfflineText()
            }
            //初始化文本离线翻译器
            textOffline?.initTranslate(request, OfflineTextActivityStartTranslateTextResultClosure(this@OfflineTextActivity))
        }
    }

    /**
     * The launched block builds and starts the speech engine; its results reach onBaseResult like
     * the text engine's.
     */
    private fun initTts(textCode: String, direction: Int) {
        lifecycleScope.launch(
            //初始化语音离线翻译器
            block = OfflineTextActivityInitTtsClosure(textCode, this@OfflineTextActivity, direction)
        )
    }

    /**
     * Single entry point for engine callbacks; each result type goes to its own handler, and any
     * other type is ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun onBaseResult(result: BaseResult) {
        when (result) {
            is TtsResult -> processTtsResult(result)
            is TextResult -> processTextResult(result)
            is ErrorResult -> processErrorResult(result)
            is StateResult -> processStateResult(result)
        }
    }

    private fun processTtsResult(result: TtsResult) {
        // The panel listener checks clickPosition again when playback reports, so if a list row
        // has started playing meanwhile, the panel animation is not touched.
        if (clickPosition == -1) {
            // 原文翻译结果播报
            PlayVoiceUtil.getInstance()
                .playVoiceSpeed(result.audio, object : PlayVoiceListener {
                    override fun playback(state: Int) {
                        if (clickPosition == -1) {
                            lifecycleScope.launch(
                                Dispatchers.Main,
                                block = OfflineTextActivityProcessTtsResultPlaybackAnimClosure(
                                    this@OfflineTextActivity,
                                    result,
                                    state
                                )
                            )
                        }
                    }
                })
        } else {
            // 列表音频播报
            PlayVoiceUtil.getInstance()
                .playVoiceSpeed(result.audio, OfflineTextActivityProcessTtsResultListPlaybackClosure(result, this))
        }
    }

    /**
     * Hides both panel spinners; with isStop the two play icons go back to the start image, which
     * is also how a TTS error resets them.
     */
    internal fun addPlayAim(isStop: Boolean = false) {
        binding.pbPlaySource.visibility = View.GONE
        binding.pbPlayTarget.visibility = View.GONE
        if (isStop) {
            binding.imgPlaySource.setImageResource(R.drawable.ic_player_start)
            binding.imgPlayTarget.setImageResource(R.drawable.ic_player_start)
        }
    }

    /**
     * Runs on Main because it touches views. clickPosition is reset first, so a later TTS result
     * is treated as panel playback.
     */
    private fun processErrorResult(result: ErrorResult) {
        lifecycleScope.launch(Dispatchers.Main) {
            clickPosition = -1
            when (result.serviceId) {
                "nmt", "google" -> {
                    // 原文翻译失败
                    clearTextOffline()
                    ToastUtil.showLong(this@OfflineTextActivity, R.string.翻译失败)
                    loadingPopup.smartDismiss()
                }

                "tts" -> {
                    // 语音播报失败
                    playEnd = true
                    Log.d("开始播放动画", "---tts播报失败了---")
                    addPlayAim(true)
                    clearOfflineTts()
                    ToastUtil.showLong(
                        this@OfflineTextActivity,
                        R.string.语音播报失败
                    )

                }
            }
        }
    }

    /**
     * Only START is handled: text START sends the current input, read at that moment, to the
     * translator. TTS START speaks the text chosen by direction and swaps the panel spinner for
     * the pause icon on Main.
     */
    private fun processStateResult(result: StateResult) {
        when (result.state) {
            TranslateState.START -> {
                viewMode.isActivation(androId)
                when (result.serviceId) {
                    "nmt", "google" -> {
                        textOffline?.translateText(binding.editFrom.text.toString())
                    }

                    "tts" -> {
                        when (result.direction) {
                            0 -> {
                                offlineTts?.translateTts(
                                    "",
                                    binding.editFrom.text.toString(),
                                    fromOfflineLanData?.code
                                )
                                lifecycleScope.launch(Dispatchers.Main) {
                                    Log.d("开始播放动画", "---tts开始初始化---A")
                                    binding.pbPlaySource.visibility = View.GONE
                                    binding.imgPlaySource.setImageResource(R.drawable.ic_player_pause)
                                }
                            }

                            1 -> {
                                offlineTts?.translateTts(
                                    "",
                                    binding.tvResult.text.toString(),
                                    toOfflineLanData?.code
                                )
                                lifecycleScope.launch(Dispatchers.Main) {
                                    Log.d("开始播放动画", "---tts开始初始化---B")
                                    binding.pbPlayTarget.visibility = View.GONE
                                    binding.imgPlayTarget.setImageResource(R.drawable.ic_player_pause)
                                }
                            }

                            else -> {
                                // Reads the row saved in clickPosition by the list click handler;
                                // checkNotNull throws if that row has no target.
                                val item = offlineTextAdapter.getItem(clickPosition)
                                offlineTts?.translateTts("", checkNotNull(item.target), item.ttsCode)
                            }
                        }
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * An empty singleTarget is ignored, which leaves the loading popup open. Otherwise the
     * translator is released, the pair is saved to history, and the view updates switch to Main.
     */
    private fun processTextResult(result: TextResult) {
        if (result.singleTarget.isNotEmpty()) {
            clearTextOffline()
            val bean = OfflineTextBean()
            bean.source = result.source
            bean.target = result.singleTarget
            bean.favoriteState = 0
            // ttsCode takes the target language, so playing the saved row later speaks the
            // translated text.
            bean.ttsCode = checkNotNull(toOfflineLanData?.code)
            viewMode.saveOfflineTextBeans(bean)
            lifecycleScope.launch(Dispatchers.Main) {
                loadingPopup.smartDismiss()
                binding.cslTranslation.visibility = View.VISIBLE
                binding.tvResult.setText(result.singleTarget)
            }
        }
    }

    /**
     * Runs in lifecycleScope, so it stops with the activity; onDestroy releases the engines in its
     * own scope for that case.
     */
    private fun clearTextOffline() {
        lifecycleScope.launch {
            textOffline?.releaseTranslator()
            textOffline = null
        }
    }

    private fun clearOfflineTts() {
        lifecycleScope.launch {
            offlineTts?.releaseTranslator()
            offlineTts = null
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API needs. It resets the screen only when the picker returns RESULT_OK with the
     * boolean extra "data" set to true.
     */
    private val selectLanResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                if (it.data != null) {
                    if (it.data?.getBooleanExtra("data", false) == true) {
                        getShareData()
                        binding.cslTranslation.visibility = View.GONE
                        binding.editFrom.setText("")
                        viewMode.getAllOfflineTextBeans()
                    }
                }
            }
        }

    /**
     * The dialog's confirm action gets the tips type and this activity, so one dialog helper
     * serves both the download prompt and the delete prompt.
     */
    private fun showTips(tipsType: TipsType) {
        TextTipsDialog.newInstance(tipsType).apply {
            setClickTipsSureListener(OfflineTextActivityShowTipsClosure(tipsType, this@OfflineTextActivity))
            show(supportFragmentManager, "下载离线包提示")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showXpopu() {
        val strings = arrayListOf<String>()
        strings.add(getString(R.string.分享))
        strings.add(getString(R.string.全屏))
        strings.add(getString(R.string.反向翻译))
        XPopup.Builder(this).watchView(binding.imgMore).atView(binding.imgMore)
            .asAttachList(strings.toTypedArray(), null) { position, _ ->
                when (position) {
                    MMKVConstant.constant_0 -> {
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.type = "text/plain"
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share")
                        sharingIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            """${binding.editFrom.text}${binding.tvResult.text}""".trimIndent()
                        )
                        sharingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(
                            Intent.createChooser(
                                sharingIntent, resources.getString(R.string.分享)
                            )
                        )
                    }

                    MMKVConstant.constant_1 -> {
                        ShowTextActivity.startActivity(this, binding.tvResult.text.toString())
                    }

                    // Swaps the languages like ivSwitch, then moves the old result into the input
                    // so it can be translated back. Setting the input text triggers the watcher,
                    // which shows the translate button and hides the history.
                    MMKVConstant.constant_2 -> {
                        OfflineLanUtils.saveOffline(
                            tzService,
                            0,
                            checkNotNull(toOfflineLanData)
                        )
                        OfflineLanUtils.saveOffline(
                            tzService,
                            1,
                            checkNotNull(fromOfflineLanData)
                        )
                        getShareData()
                        // keep the previous result as the new source text
                        val lastResult = binding.tvResult.text.toString()
                        binding.tvResult.setText("")
                        binding.cslTranslation.visibility = View.GONE
                        binding.editFrom.setText(lastResult)
                    }
                }
            }.show()
    }

    /**
     * Resets the screen whatever the collection screen returns, including a cancel.
     */
    private val collectResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            getShareData()
            binding.cslTranslation.visibility = View.GONE
            binding.editFrom.setText("")
            viewMode.getAllOfflineTextBeans()
        }

    /**
     * -1 means panel playback or nothing selected; a value of 0 or more is the history row being
     * played or long-pressed.
     */
    internal var clickPosition = -1
    /**
     * false from the start of a playback until its end or a TTS error; all three play handlers
     * refuse to start while it is false.
     */
    internal var playEnd = true
    var ttsPath = ""
    /**
     * Built in the initTts block and cleared by clearOfflineTts after a TTS error.
     */
    internal var offlineTts: OfflineTts? = null
    private var textOffline: ITranslate? = null

    /**
     * Stops the Bluetooth SCO link and turns its flag off on the shared AudioManager from
     * AudioManageUtil.
     */
    private fun changBluetoothVoice() {
        val mAudioManager = AudioManageUtil.mAudioManager
        mAudioManager.stopBluetoothSco()
        mAudioManager.isBluetoothScoOn = false
    }

    override fun onIvRightClick() {
        super.onIvRightClick()
        // Goes through collectResult so that coming back resets languages, input and history.
        collectResult.launch(Intent(this, CollectTextActivity::class.java))
    }

    override fun onIvRight2Click() {
        showTip()
    }

    /**
     * The engines are released in a new Main scope, and the player is torn down after audio
     * settings are restored.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioManageUtil.restoreAudio()
        // lifecycleScope is already cancelled here, so the engines are released in their own scope.
        CoroutineScope(Dispatchers.Main).launch {
            textOffline?.releaseTranslator()
            offlineTts?.releaseTranslator()
        }
        PlayVoiceUtil.getInstance().destoryPlay()
    }

    /**
     * The help dialog appears only while PromptDialogManager allows it; confirming with clickType
     * 1 stores false, so later help taps show nothing.
     */
    private fun showTip(){
        if (PromptDialog.PromptDialogManager.shouldShowDialog(TipsType.OFFLINE_TEXT_TRANSLATION)) {
            PromptDialog.newInstance(TipsType.OFFLINE_TEXT_TRANSLATION).apply {
                setClickTipsSureListener(object : PromptDialog.ClickTipsSureListener {
                    override fun clickSure(clickType: Int) {
                        when (clickType) {
                            1 -> {
                                PromptDialog.PromptDialogManager.setDialogState(
                                    this@OfflineTextActivity,
                                    TipsType.OFFLINE_TEXT_TRANSLATION,
                                    false
                                )
                            }
                        }
                    }
                })
                show(supportFragmentManager, "不再提示")
            }
        }
    }

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras; the languages come from
         * getShareData.
         */
        fun startPage(context: Context) {
            context.startActivity(Intent(context, OfflineTextActivity::class.java))
        }
    }
}
