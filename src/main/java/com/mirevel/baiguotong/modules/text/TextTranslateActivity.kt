/*
 * Runs a text translation screen: it takes typed source text and a from/to language pair, sends
 * the text through a translator bound to a service context id, parses the JSON reply, and shows
 * the result with pinyin and dictionary entries. Each result is saved as history through the view
 * model. init sets things up in order: cached languages, the supported-language check, the service
 * context request (whose callback builds the translators), LiveData observers, click listeners,
 * then a history query. The fields isNeedGone, playEnd, currentData and lastNewData coordinate the
 * text watchers, playback buttons and history list. closeTranslate releases the text translator
 * and the three speech translators together.
 */
package com.mirevel.baiguotong.modules.text

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.ViolationContentUtil
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivityTextTranslateBinding
import com.mirevel.baiguotong.dialogs.TextTranslateModelPopWindow
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.data.bean.BackTranslations
import com.mirevel.baiguotong.modules.data.bean.TextSingleData
import com.mirevel.baiguotong.modules.data.bean.TextTranslateData
import com.mirevel.baiguotong.modules.data.bean.TextTranslateSingleData
import com.mirevel.baiguotong.modules.data.bean.TextTranslations
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.history.TextTranslateHistoryAdapter
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener
import com.mirevel.baiguotong.modules.translate.data.RequestParams
import com.mirevel.baiguotong.modules.translate.data.result.StateResult
import com.mirevel.baiguotong.modules.translate.data.result.TextResult
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener
import com.mirevel.baiguotong.modules.translate.listener.TtsResultListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.room_db.text_translate.TextTranslateBean
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.Constant
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.PinyinUtil
import com.mirevel.baiguotong.utils.PlayVoiceUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import com.mirevel.baiguotong.utils.persistence.PlayVoiceListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * UI state is split between the view binding and the fields below. fromLanData, toLanData,
 * mLxService, serviceContextId and mContext come from BaseBindingActivity.
 */
class TextTranslateActivity : BaseBindingActivity<ActivityTextTranslateBinding>() {

    /**
     * queryAllTextHistory feeds getHistoryList_2, and the observer in initObserver consumes it.
     * getContentData supplies optional model text that is used as a fallback translation.
     */
    val vm by viewModels<TextTranslateViewModel>()
    private lateinit var loadingPopup: LoadingPopupView
    /**
     * Mirrors the latest history emission. startTrans searches it for a cached result, and
     * showDelete looks up row ids in it.
     */
    private lateinit var historyList: MutableList<TextTranslateBean>
    /**
     * Created by initTranslate once a service context id exists. It stays null until then, and
     * startTranslate checks for that.
     */
    private var textTranslate: ITranslate? = null

    //保存的过期时间
    private var expiredTime: Long = 0L
    private var translateType = 0
    /**
     * Filled asynchronously by getSupportLanguage.
     */
    private var languageDataList: List<LanguageData>? = null

    private var fromTtsTranslate: ITranslate? = null
    private var toTtsTranslate: ITranslate? = null
    /**
     * One-shot flag read by the editFrom watcher. Setting it to false before a programmatic
     * setText keeps the result panel visible and skips the pinyin refresh. The watcher resets it
     * to true after each change, so later typing by the user hides the panel again.
     */
    private var isNeedGone = true
    /**
     * True when nothing is playing. changePlayView writes it, and playAudio treats a tap while it
     * is false as a stop request.
     */
    private var playEnd = true
    /**
     * Only checked by onKeyDown to close the popup on back.
     */
    private var textTranslateModelPopWindow: TextTranslateModelPopWindow? = null
    /**
     * The record most recently inserted or reused. The history observer compares it with the
     * newest row so that currentData points at the stored row.
     */
    private var lastNewData: TextTranslateBean? = null
    /**
     * The record that the collection toggle and history playback act on. initData resets it to
     * null.
     */
    var currentData: TextTranslateBean? = null
    var adapter: TextTranslateHistoryAdapter? = null
    /**
     * -1 means no history row is selected.
     */
    var currentPosition = -1

    override fun createBinding(): ActivityTextTranslateBinding {
        return ActivityTextTranslateBinding.inflate(layoutInflater)
    }

    /**
     * Playback is stopped and the translators are released before unregistering from EventBus and
     * calling super, so no callback reaches a torn-down screen.
     */
    override fun onDestroy() {
        PlayVoiceUtil.getInstance().stop()
        closeTranslate()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * Order matters: mLxService must be set before getShareData, because cache tags are built from
     * mLxService.id(). initData runs with isNeedInit = false because the translators are built
     * later in the getServerContext callback.
     */
    override fun init() {
        EventBus.getDefault().register(this)
        setTvTitle(R.string.文本翻译)
        translateType = 0
        loadingPopup = XPopup.Builder(mContext)
            .isCenterHorizontal(true) //是否与中心对齐
            .dismissOnTouchOutside(false) //是否触摸中断
            .dismissOnBackPressed(true)
            .asLoading(
                getString(R.string.loading_in),
                R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.Spinner
            )
        // Every LanCacheUtils tag in this class is "<id>FROM" or "<id>TO" for this service.
        mLxService = LxService.TEXT
        historyList = arrayListOf()
        initView()
        getShareData()
        getSupportLanguage()
        getServerContext()
        initObserver()
        initListener()
        initData(isNeedInit = false)
        vm.queryAllTextHistory()
    }

    private fun initView() {
        // Keeps the delete button, translate button, history list, source pinyin and result panel
        // in step with the input text.
        binding.editFrom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The delete icon appears for any text, while the translate button needs non-blank
                // text. For input "  ", delete shows but translate stays hidden.
                binding.imgDelete.visibility = if (s.toString().length > 0) VISIBLE else GONE
                binding.ivRightSelected.visibility =
                    if (s.toString().trim().isNotEmpty()) VISIBLE else GONE
                // The history list shows only for empty input when the adapter holds at least one
                // row.
                binding.rcvHistory.visibility =
                    if (s.toString().isEmpty() && adapter != null && !adapter!!.data.isEmpty()) VISIBLE else GONE
                // Pinyin is skipped for programmatic fills, because setViewData has already set
                // the matching content.
                if (isNeedGone) {
                    if (s.toString().trim().isNotEmpty()) {
                        // Source pinyin is generated only when the source language code is exactly
                        // "zh-CN"; it stays hidden if PinyinUtil returns empty text.
                        if ("zh-CN" == fromLanData.code) {
                            binding.tvPinyin.text = PinyinUtil.getPinyinString(s.toString())
                            binding.tvPinyin.visibility =
                                if (binding.tvPinyin.text.isNotEmpty()) VISIBLE else GONE
                        } else {
                            binding.tvPinyin.visibility = GONE
                        }
                    } else {
                        binding.tvPinyin.visibility = GONE
                    }
                }
                // Must run before isNeedGone is reset, so a programmatic fill keeps the panel open
                // while the user's next edit closes it.
                binding.cslTranslation.visibility = if (isNeedGone) GONE else VISIBLE
                isNeedGone = true
            }
        })
        // Shows pinyin under the result only when the result is non-empty and the target code is
        // "zh-CN".
        binding.tvResult.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    if ("zh-CN" == toLanData.code) {
                        binding.tvResultPinyin.visibility = VISIBLE
                        binding.tvResultPinyin.text = PinyinUtil.getPinyinString(s.toString())
                    } else {
                        binding.tvResultPinyin.visibility = GONE
                    }
                } else {
                    binding.tvResultPinyin.visibility = GONE
                }

            }

        })
        adapter = TextTranslateHistoryAdapter()
        binding.rcvHistory.adapter = adapter
        // currentData and currentPosition are set before branching, so both playAudio(2) and
        // setViewData act on the tapped row.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            currentData = this.adapter?.getItem(position)
            currentPosition = position
            when (view.id) {
                R.id.img_player -> {
                    Log.d("开始播放动画", "AAA==>$position")
                    playAudio(2)
                }

                R.id.rl_item -> {
                    // Must be cleared before setViewData, whose setText would otherwise trigger
                    // the watcher and hide the panel.
                    isNeedGone = false
                    // setViewData's default isNeedInit = true rebuilds the translators for the
                    // record's language pair.
                    setViewData(currentData!!)
                }
            }
        }
        // A long press opens the delete confirmation.
        adapter?.setOnItemLongClickListener { adapter, view, position ->
            showDelete(position)
            return@setOnItemLongClickListener false
        }
    }

    /**
     * The confirm popup has an empty title. Its first lambda deletes by the id of historyList at
     * the same index as the adapter row, and the cancel lambda does nothing.
     */
    private fun showDelete(pos: Int) {
        XPopup.Builder(this)
            .asConfirm(
                "",
                getString(R.string.删除数据),
                getString(R.string.cancel),
                getString(R.string.sure),
                {
                    vm.deleteHistory(historyList[pos].id)
                }, {

                }, false
            ).show()
    }

    private fun initObserver() {
        // Each emission replaces historyList and the adapter data and dismisses any loading popup
        // left by a translation.
        vm.getHistoryList_2().observe(this) {
            loadingPopup.dismiss()
            this.historyList.clear()
            this.historyList.addAll(it)
            this.adapter?.setNewInstance(it.toMutableList())
            // While a result is shown, the list stays hidden even when rows exist.
            binding.rcvHistory.visibility =
                if (binding.cslTranslation.visibility == VISIBLE || it.isEmpty()) GONE else VISIBLE
            // After saveDataBase inserts a record, the new row is expected first. When its source
            // and target texts match lastNewData, currentData switches to that emitted row, so
            // updateIsCollection later uses its id. For example, lastNewData "hello" to "bonjour"
            // matches it[0] "hello" to "bonjour".
            if (lastNewData != null && it.isNotEmpty()) {
                if (lastNewData!!.targetText == it[0].targetText && lastNewData!!.sourceText == it[0].sourceText) {
                    currentData = it[0]
                }
            }
        }
        // Empty content only closes the loader. Non-empty content becomes modelText, which
        // startTranslate saves whenever the translator reply is unusable.
        vm.getContentData().observe(this) {
            if (it.isNullOrEmpty()) {
                loadingPopup.dismiss()
            } else {
                startTranslate(it)
            }
        }
    }

    /**
     * A non-empty "data" extra is JSON for a TextTranslateBean, which is restored into the view
     * and rebuilds the translators. Any other outcome resets the screen without rebuilding. The
     * history is queried again after every result.
     */
    private val collectResult =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                if (!result.data!!.getStringExtra("data").isNullOrEmpty()) {
                    isNeedGone = false
                    setViewData(
                        GsonTools().fromJson(
                            result.data!!.getStringExtra("data"),
                            TextTranslateBean::class.java
                        )
                    )
                } else {
                    initData(isNeedInit = false)
                }
            } else {
                initData(isNeedInit = false)
            }
            vm.queryAllTextHistory()
        }

    private fun initListener() {
        binding.ivCollect.clickNoRepeat {
            val intent = Intent(this, CollectActivity::class.java)
            // CollectActivity receives the same service context id that this screen's translators
            // use.
            intent.putExtra("serviceContextId", serviceContextId)
            collectResult.launch(intent)
        }
        binding.tvFrom.clickNoRepeat {
            changeLanguageFrom()
        }
        binding.tvTo.clickNoRepeat {
            changeLanguageTo()
        }
        // Swaps the pair, saves both sides under their cache tags, then calls initData with the
        // default isNeedInit = true so the translators are rebuilt for the new direction.
        binding.ivSwitch.clickNoRepeat {
            val lan = fromLanData
            fromLanData = toLanData
            toLanData = lan
            LanCacheUtils.getInstance().saveItemByTag(fromLanData, "${mLxService.id()}FROM")
            LanCacheUtils.getInstance().saveItemByTag(toLanData, "${mLxService.id()}TO")
            initData()
        }
        binding.imgPlaySource.clickNoRepeat {
            playAudio(0)
        }
        binding.imgPlayTarget.clickNoRepeat {
            playAudio(1)
        }
        // Clears the input and resets the UI but keeps the current translators, because the
        // languages are unchanged.
        binding.imgDelete.clickNoRepeat {
            binding.editFrom.setText("")
            initData(isNeedInit = false)
        }
        // When LoginManage's device check is true, the input is compared case-insensitively
        // against each entry of ViolationContentUtil. The first hit shows a toast and aborts.
        binding.ivRightSelected.clickNoRepeat {
            if (LoginManage.isHuaweiDevice()) {
                val iterable = ViolationContentUtil.violationContent()
                for (s in iterable) {
                    if (binding.editFrom.text.toString().contains(s!!, true)) {
                        ToastUtil.showLong(this, R.string.请勿输入违规信息)
                        return@clickNoRepeat
                    }
                }
            }
            startTrans()
        }
        // Does nothing when the result is blank or no record is selected. Otherwise it flips
        // isCollection between 0 and 1, mirrors it on the icon, and persists it by record id.
        binding.imgCollection.clickNoRepeat {
            if (binding.tvResult.text.toString().trim().isEmpty()) {
                return@clickNoRepeat
            }
            if (currentData != null) {
                if (currentData!!.isCollection == 0) {
                    currentData!!.isCollection = 1
                    binding.imgCollection.isSelected = true
                } else {
                    currentData!!.isCollection = 0
                    binding.imgCollection.isSelected = false
                }
                vm.updateIsCollection(currentData!!.id, currentData!!.isCollection)
            }
        }
        binding.imgCopy.clickNoRepeat {
            if (binding.tvResult.text.toString().isEmpty()) {
                ToastUtil.showLong(this, R.string.内容不能为空)
                return@clickNoRepeat
            }
            SystemUtil.copy(binding.tvResult.text.toString())
            ToastUtil.showLong(this, R.string.已复制)
        }
        binding.imgMore.clickNoRepeat {
            showXpopu()
        }
    }

    /**
     * A history row with the same trimmed source and the same from/to codes is shown instead of
     * calling the translator. For example, "hello" from en to fr that is already stored is
     * displayed at once without a network request.
     */
    private fun startTrans() {
        if (historyList.isNotEmpty()) {
            val sourceString = binding.editFrom.text.toString().trim()
            val singleData = historyList.firstOrNull {
                it.sourceText == sourceString && it.fromCode == fromLanData.code && it.toCode == toLanData.code
            }
            if (singleData != null) {
                currentPosition = -1
                isNeedGone = false
                // false keeps the existing translators, because the codes match the current pair.
                setViewData(singleData, false)
                lastNewData = singleData
                currentData = singleData
                return
            }
        }
        startTranslate()
    }

    /**
     * Stops the player and all three speech translators and the adapter animation. Type 2 resets
     * both buttons and sets playEnd to true.
     */
    private fun stopAudio() {
        PlayVoiceUtil.getInstance().stop()
        fromTtsTranslate?.stop()
        toTtsTranslate?.stop()
        toHistoryTtsTranslate?.stop()
        adapter?.stopAnim()
        changePlayView(true, 2)
    }

    /**
     * Type 0 speaks the source, type 1 the result, and type 2 the selected history record. A tap
     * while audio is active only stops it. Each type checks its own text or TTS support before
     * anything starts.
     */
    private fun playAudio(type: Int) {
        if (!Config.availableNetwork) {
            ToastUtil.showLong(mContext, R.string.网络异常)
            return
        }
        if (!playEnd) {
            Log.d("开始播放动画", "---无效点击---")
            stopAudio()
            return
        }
        when (type) {
            0 -> {
                if (binding.editFrom.text.toString().trim().isEmpty()) {
                    ToastUtil.showLong(this, R.string.内容不能为空)
                    return
                }
                if (!supportTTS(fromLanData)) {
                    ToastUtil.showLong(mContext, R.string.该语言不支持语音播报)
                    return
                }
            }

            1 -> {
                if (binding.tvResult.text.toString().trim().isEmpty()) {
                    ToastUtil.showLong(this, R.string.内容不能为空)
                    return
                }
                if (!supportTTS(toLanData)) {
                    ToastUtil.showLong(mContext, R.string.该语言不支持语音播报)
                    return
                }
            }

            2 -> {
                // Relies on currentData, which the item click sets just before this call.
                if (currentData!!.targetTTS == 0) {
                    ToastUtil.showLong(mContext, R.string.该语言不支持语音播报)
                    return
                }
            }
        }
        // Marks playback as started before the request is sent, so a second tap goes to stopAudio
        // instead of starting another request.
        changePlayView(false, type)
        when (type) {
            0 -> {
               fromTtsTranslate?.text2SoundTranslate(binding.editFrom.text.toString().trim(),fromLanData.speechCode)
            }

            1 -> {
                    toTtsTranslate?.text2SoundTranslate(binding.tvResult.text.toString().trim(),toLanData.speechCode)
            }

            // History playback builds a new translator each time from the record's own
            // targetTtsCode, because the record's language can differ from the current toLanData.
            2 -> {
                toHistoryTtsTranslate?.stop()
                toHistoryTtsTranslate = null
                toHistoryTtsTranslate = BGTTranslate.getTranslate(serviceContextId)
                val params: RequestParams? = buildParams(
                    "",
                    currentData!!.targetTtsCode,
                    LxService.TTS
                )
                toHistoryTtsTranslate?.init(params)
                setPlayListener(toHistoryTtsTranslate, 2)
                toHistoryTtsTranslate?.setResultListener(TextTranslateActivityPlayAudioClosure(type, this))
            }
        }
    }

    /**
     * TTS callbacks are ignored once the activity is finishing. View updates are posted with
     * runOnUiThread. An error resets the button for the given type, and a non-empty audio target
     * is handed to handlePlayVoice.
     */
    private fun setPlayListener(translate: ITranslate?, type: Int) {
        translate?.setResultListener(object : TtsResultListener() {
            override fun onError(errorCode: String) {
                super.onError(errorCode)
                Log.d("播放语音失败", "errorCode=$errorCode")
                if (isFinishing) return
                runOnUiThread {
                    ToastUtil.showShort(mContext, R.string.语音播报失败)
                    changePlayView(true, type)
                }
            }

            override fun onResult(ttsResult: TtsResult) {
                super.onResult(ttsResult)
                Log.d("播放语音成功", "text=" + ttsResult.text)
                if (isFinishing) return
                val target = ttsResult.getTarget()
                runOnUiThread {
                    if (target != null && target.isNotEmpty()) {
                        handlePlayVoice(target, type)
                    } else {
                        ToastUtil.showLong(mContext, R.string.网络异常)
                    }
                }
            }
        })
    }


    //播放语音
    private fun handlePlayVoice(sound: ByteArray, type: Int) {
        // Only the PLAY_FINISH state is acted on. It resets the buttons and, for history playback,
        // also stops the row animation.
        PlayVoiceUtil.getInstance().playVoice(sound, object : PlayVoiceListener {
            override fun playback(state: Int) {
                if (isFinishing) return
                runOnUiThread {
                    if (state == Constant.PLAY_FINISH) {
                        changePlayView(true, type)
                        Log.d("开始播放动画", "---tts播报结束了---")
                        if (type == 2) {
                            adapter?.stopAnim()
                        }
                    }
                }
            }

        })
    }

    /**
     * isStop = true means idle. stopIc is the pause icon shown while playing, and overIc is the
     * start icon. Types 0 and 1 show a spinner only on their own side and reset the other side.
     * Type 2 resets both sides whatever isStop is, though playEnd still takes isStop.
     */
    private fun changePlayView(isStop: Boolean = false, type: Int) {
        playEnd = isStop
        val stopIc = R.drawable.ic_player_pause
        val overIc = R.drawable.ic_player_start
        when (type) {
            0 -> {
                binding.pbPlaySource.visibility = if (isStop) GONE else VISIBLE
                binding.pbPlayTarget.visibility = GONE
                binding.imgPlaySource.setImageResource(if (isStop) overIc else stopIc)
                binding.imgPlayTarget.setImageResource(overIc)
            }

            1 -> {
                binding.pbPlaySource.visibility = GONE
                binding.pbPlayTarget.visibility = if (isStop) GONE else VISIBLE
                binding.imgPlaySource.setImageResource(overIc)
                binding.imgPlayTarget.setImageResource(if (isStop) overIc else stopIc)
            }

            2 -> {
                binding.pbPlaySource.visibility = GONE
                binding.pbPlayTarget.visibility = GONE
                binding.imgPlaySource.setImageResource(overIc)
                binding.imgPlayTarget.setImageResource(overIc)
            }
        }
    }

    private fun getSupportLanguage() {
        // The UI is reset on the main thread only when checkInterNational returns true for the
        // loaded list and the current pair.
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService) {
            languageDataList = it
            if (LanCacheUtils.getInstance().checkInterNational(mLxService, it, fromLanData, toLanData)) {
                runOnUiThread {
                    initData(isNeedInit = false)
                }
            }
        }
    }

    /**
     * The entries are at indices 0 to 2 and are matched against MMKVConstant.constant_0,
     * constant_1 and constant_2: share, full screen, and reverse translation.
     */
    private fun showXpopu() {
        val list: MutableList<String> = mutableListOf()
        list.add(getString(R.string.分享))
        list.add(getString(R.string.全屏))
        list.add(getString(R.string.反向翻译))
        XPopup.Builder(this)
            .watchView(binding.imgMore)
            .atView(binding.imgMore)
            .asAttachList(
                list.toTypedArray(), null
            ) { position: Int, text: String? ->
                if (position == MMKVConstant.constant_0) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("text/plain")
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Share")
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        ("" + binding.editFrom.text + binding.tvResult.text).trimIndent()
                    )
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(
                        Intent.createChooser(
                            intent,
                            resources.getString(R.string.分享)
                        )
                    )
                } else if (position == MMKVConstant.constant_1) {
                    ShowTextActivity.startActivity(this, binding.tvResult.text.toString())
                } else if (position == MMKVConstant.constant_2) {
                    val lan = fromLanData
                    fromLanData = toLanData
                    toLanData = lan
                    LanCacheUtils.getInstance().saveItemByTag(fromLanData, "${mLxService.id()}FROM")
                    LanCacheUtils.getInstance().saveItemByTag(toLanData, "${mLxService.id()}TO")
                    // Reverse translation swaps the languages, moves the current result into the
                    // input and rebuilds the translators. isNeedGone is still true, so the result
                    // panel closes until the user translates again.
                    initData(souceText = binding.tvResult.text.toString())
                }
            }.show()
    }


    //获取缓存的语言
    private fun getShareData() {
        // Falls back to the defaults for "text" when a side has no cached value, then caches that
        // default so later reads find it.
        fromLanData = LanCacheUtils.getInstance().getItemByTag("${mLxService.id()}FROM")
        toLanData = LanCacheUtils.getInstance().getItemByTag("${mLxService.id()}TO")
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("text")
            LanCacheUtils.getInstance().saveItemByTag(fromLanData, "${mLxService.id()}FROM")
        }
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("text")
            LanCacheUtils.getInstance().saveItemByTag(toLanData, "${mLxService.id()}TO")
        }
        binding.imgPlaySource.setImageResource(
            if (supportTTS(fromLanData)) R.drawable.ic_player_start else R.drawable.volume_no_played
        )
        binding.imgPlayTarget.setImageResource(
            if (supportTTS(toLanData)) R.drawable.ic_player_start else R.drawable.volume_no_played
        )
    }


    /**
     * Needs both the tts string equal to "true" and a non-empty speechCode. A null language gives
     * false, and tts "true" with an empty speechCode also gives false.
     */
    private fun supportTTS(lan: LanguageData?): Boolean {
        return lan?.tts == true.toString() && !lan?.speechCode.isNullOrEmpty()
    }

    private fun getServerContext() {
        // The uid falls back to MQTTHelper.uid and then to an empty string.
        val uid = currentUser.uid ?: MQTTHelper.uid
        ServiceContextManage.getServiceContextId(uid ?: "",
            LxService.DICTIONARY, "", object : IContextListener {
                override fun onResult(s: String) {
                    // An empty id is ignored, so textTranslate stays null and the next
                    // startTranslate asks again.
                    if (s.isEmpty()) {
                        return
                    }
                    serviceContextId = s
                    initTranslate()
                }

                override fun onError(code: String?) {
                }

            })
    }

    //关闭翻译
    private fun closeTranslate() {
        // Each translator is stopped, released and set to null. Setting expiredTime to 0 turns off
        // the expiry check until a new translator reports a state.
        textTranslate?.stop()
        textTranslate?.release()
        textTranslate = null
        expiredTime = 0
        fromTtsTranslate?.stop()
        fromTtsTranslate?.release()
        fromTtsTranslate = null
        toTtsTranslate?.stop()
        toTtsTranslate?.release()
        toTtsTranslate = null
        toHistoryTtsTranslate?.stop()
        toHistoryTtsTranslate?.release()
        toHistoryTtsTranslate = null
    }

    /**
     * Rebuilt for every history playback and released in closeTranslate.
     */
    internal var toHistoryTtsTranslate: ITranslate? = null
    /**
     * Clears the selection and stops playback, then chooses result panel or history list from
     * isTranslate. It refreshes the language labels and TTS icons and clears the result, pinyin
     * and dictionary text. The translators are rebuilt only when isNeedInit is true.
     */
    private fun initData(souceText: String? = null, isTranslate: Boolean = false, isNeedInit: Boolean = true) {
        lastNewData = null
        currentData = null
        currentPosition = -1
        if (!playEnd) {
            stopAudio()
        }
        if (isTranslate) {
            binding.cslTranslation.visibility = VISIBLE
            binding.rcvHistory.visibility = GONE
        } else {
            binding.cslTranslation.visibility = GONE
            binding.rcvHistory.visibility = if (adapter?.data?.isEmpty() == true) GONE else VISIBLE
        }
        // A null or empty souceText leaves the input unchanged.
        if (!souceText.isNullOrEmpty()) {
            binding.editFrom.setText(souceText)
        }
        binding.tvFrom.text = fromLanData.name
        binding.tvTo.text = toLanData.name
        binding.tvSourceLan.text = fromLanData.name
        binding.tvTargetLan.text = toLanData.name
        binding.imgCollection.isSelected = false
        binding.imgPlaySource.setImageResource(if (supportTTS(fromLanData)) R.drawable.ic_player_start else R.drawable.volume_no_played)
        binding.imgPlayTarget.setImageResource(if (supportTTS(toLanData)) R.drawable.ic_player_start else R.drawable.volume_no_played)
        binding.tvResult.text = null
        binding.tvResultPinyin.text = null
        binding.tvDict.text = null
        Log.d(
            "切换语言",
            "${fromLanData.name};;${fromLanData.code};;${fromLanData.speechCode}"
        )
        Log.d(
            "切换语言",
            "${toLanData.name};;${toLanData.code};;${toLanData.speechCode}"
        )
        if (isNeedInit) {
            initTranslate()
        }
    }

    /**
     * Fills the input, result and labels from a record and overwrites the fields of the current
     * fromLanData and toLanData with the record's names, codes and speech codes. Passing
     * isNeedInit = false keeps the existing translators.
     */
    private fun setViewData(data: TextTranslateBean, isNeedInit: Boolean = true) {
        binding.cslTranslation.visibility = VISIBLE
        binding.rcvHistory.visibility = GONE
        translateType = 0
        binding.editFrom.setText(data.sourceText)
        binding.editFrom.setSelection(binding.editFrom.text.toString().length)
        binding.tvResult.text = data.targetText
        fromLanData.name = data.fromName
        fromLanData.code = data.fromCode
        // tts becomes "true" only when the flag is 1 and a code exists, otherwise null, so
        // supportTTS on the restored language agrees with the stored flags.
        fromLanData.tts =
            if (data.sourceTTS == 1 && !data.sourceTtsCode.isNullOrEmpty()) "true" else null
        fromLanData.speechCode = data.sourceTtsCode
        toLanData.name = data.toName
        toLanData.code = data.toCode
        toLanData.tts =
            if (data.targetTTS == 1 && !data.targetTtsCode.isNullOrEmpty()) "true" else null
        toLanData.speechCode = data.targetTtsCode
        binding.tvFrom.text = fromLanData.name
        binding.tvTo.text = toLanData.name
        binding.tvSourceLan.text = fromLanData.name
        binding.tvTargetLan.text = toLanData.name
        if (isNeedInit) {
            initTranslate()
        }
        binding.imgCollection.isSelected = data.isCollection == 1
        binding.imgPlaySource.setImageResource(if (supportTTS(fromLanData)) R.drawable.ic_player_start else R.drawable.volume_no_played)
        binding.imgPlayTarget.setImageResource(if (supportTTS(toLanData)) R.drawable.ic_player_start else R.drawable.volume_no_played)
        Log.d(
            "切换语言",
            "${fromLanData.name};;${fromLanData.code};;${fromLanData.speechCode}"
        )
        Log.d(
            "切换语言",
            "${toLanData.name};;${toLanData.code};;${toLanData.speechCode}"
        )
        // Each translation adds its displayTarget in a font tag, then its back translations. The
        // first back translation is prefixed with a space and every one ends with a full-width
        // semicolon, so "a" and "b" give " a；b；". The HTML is rendered with Html.fromHtml.
        val translateData: TextTranslateData? = data.translateData
        if (translateData != null) {
            val translations: List<TextTranslations>? = translateData.translations
            if (!translations.isNullOrEmpty()) {
                val builder = SpannableStringBuilder()
                for (i in translations.indices) {
                    val trans = translations[i]
                    val backTranslations: List<BackTranslations>? =
                        trans.backTranslations
                    val targetContent: String? = trans.displayTarget
                    var sourceContent: String? = ""
                    if (backTranslations != null) {
                        for (j in backTranslations.indices) {
                            val target = backTranslations[j]
                            if (TextUtils.isEmpty(sourceContent)) {
                                val temp = target.displayText
                                sourceContent = " $temp；"
                            } else {
                                val temp = target.displayText
                                sourceContent += "$temp；"
                            }
                        }
                    }
                    builder.append(
                        "<font size = 7 color = '#1D123C'>" + targetContent + "</font><br/>"
                    )
                    builder.append(sourceContent)
                    builder.append("<br/>")
                }
                binding.tvDict.text = Html.fromHtml(builder.toString())
                binding.layerDict.visibility = VISIBLE
                // Returns early so the dictionary layer is not hidden by the line below.
                return
            }
        }
        binding.layerDict.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    private fun handleSingleData(
        dataList: List<TextSingleData?>?,
        source: String
    ) {
        // The reply is dropped if the trimmed input has changed since the request. Otherwise the
        // text of the first item's first translation is saved.
        if (!dataList.isNullOrEmpty()
            && binding.editFrom.text.toString().trim() == source
        ) {
            val item: TextTranslateSingleData = dataList[0]!!.translations[0] as TextTranslateSingleData
            val target = item.text
            if (target != null) {
               saveDataBase(source = source, targetText = target)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun handleData(
        data: TextTranslateData?,
        source: String,
        modelText: String? = null
    ) {
        // Uses the same staleness check. A non-empty modelText takes priority over the
        // translator's own output; otherwise the first translation's displayTarget is saved.
        if (data != null && binding.editFrom.text.toString().trim() == source) {
            val translations: List<TextTranslations>? = data.translations
            if (translations.isNullOrEmpty() && modelText.isNullOrEmpty()) return
            if (!modelText.isNullOrEmpty()) {
                saveDataBase(data, source, modelText)
            } else {
                val displayTarget: String? = data.translations[0].displayTarget
                if (displayTarget != null) {
                    saveDataBase(data, source, displayTarget)
                }
            }
        }
    }

    private fun saveDataBase(
        data: TextTranslateData? = null,
        source: String,
        targetText: String
    ) {
        // The record takes its language fields from the current pair, so TTS flags are computed
        // from supportTTS at save time.
        val insertData: TextTranslateBean = TextTranslateBean(
            sourceText = source,
            targetText = targetText,
            fromName = fromLanData.name,
            toName = toLanData.name,
            fromCode = fromLanData.code,
            toCode = toLanData.code,
            sourceTtsCode = fromLanData.speechCode,
            targetTtsCode = toLanData.speechCode,
            sourceTTS = (if (supportTTS(fromLanData)) 1 else 0),
            targetTTS = (if (supportTTS(toLanData)) 1 else 0),
            translateData = data
        )
        currentPosition = -1
        isNeedGone = false
        // The record is shown before the insert finishes. The history observer later swaps
        // currentData to the stored row through lastNewData.
        setViewData(insertData, false)
        lastNewData = insertData
        vm.insertTextHistory(insertData)
    }

    //开始翻译
    @SuppressLint("CheckResult")
    private fun startTranslate(modelText: String? = null) {
        // Steps: network check, expiry check, translator check, loader, UI reset, reply listener,
        // then the request.
        if (!Config.availableNetwork) {
            ToastUtil.showLong(this, R.string.网络异常)
            return
        }
        // 9 * 60 * 1000 = 540000 ms. With expiredTime 1000000 and now 1600000, the gap of 600000
        // exceeds the limit. initTranslate(true, modelText) then rebuilds the translator, and its
        // state callback calls this method again.
        if (expiredTime != 0L && System.currentTimeMillis() - expiredTime > 9 * 60 * 1000) {
            initTranslate(true, modelText)
            return
        }
        // Without a translator the loader is closed, a toast is shown and the context is requested
        // again; initTranslate runs once an id arrives.
        if (textTranslate == null) {
            loadingPopup.dismiss()
            ToastUtil.showLong(this, R.string.failed)
            getServerContext()
            return
        }
        if (!loadingPopup.isShow) {
            loadingPopup.show()
        }
        isNeedGone = false
        // isTranslate = true shows the result panel and clears the previous result before the
        // request is sent.
        initData(isTranslate = true, isNeedInit = false)
        textTranslate?.setResultListener(object : TextResultListener() {
            override fun onResult(data: TextResult?) {
                super.onResult(data)
                if (isFinishing) return
                Log.d("翻译结果返回", "data=" + data?.toString())
                loadingPopup.dismiss()
                // Whenever the reply cannot be used, a non-null modelText is saved as the
                // translation instead.
                if (data == null) {
                    modelText?.let {
                        saveBigModelDataBase(binding.editFrom.text.toString().trim(), it)
                    }
                    return
                }
                val target = data.getTarget()
                val source = data.getSource()
                if (TextUtils.isEmpty(target)) {
                    modelText?.let {
                        saveBigModelDataBase(source ?: binding.editFrom.text.toString().trim(), it)
                    }
                    return
                }
                if (TextUtils.isEmpty(source)) {
                    modelText?.let {
                        saveBigModelDataBase(binding.editFrom.text.toString().trim(), it)
                    }
                    return
                }
                // The target is a JSON string. Success is a code of "0" or "0.0", and the payload
                // is in data.result.
                val response: JSONObject? = JSON.parseObject(target)
                if (response != null && ("0.0" == response.getString("code") || "0" == response.getString("code"))) {
                    val jsonData = JSON.parseObject(response.getString("data"))
                    if (!jsonData.containsKey("result")) {
                        modelText?.let {
                            saveBigModelDataBase(source!!, it)
                        }
                        return
                    }
                    val string = jsonData.getString("result")
                    try {
                        // result is first parsed as a list of single results. If that throws, it
                        // is parsed as a full TextTranslateData with dictionary entries.
                        val list = JSON.parseArray(string, TextSingleData::class.java)
                        this@TextTranslateActivity.handleSingleData(list, source!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            val translateData = JSON.parseObject(
                                string,
                                TextTranslateActivityStartTranslateOnResultDataTypeClosure()
                            )
                            if (translateData != null && translateData.translations != null && translateData.translations.size > 0) {
                                this@TextTranslateActivity.handleData(translateData, source!!, modelText)
                            } else {
                                if (!modelText.isNullOrEmpty()) {
                                    saveBigModelDataBase(source!!, modelText)
                                } else {
                                    ToastUtil.showLong(this@TextTranslateActivity.mContext,R.string.failed)
                                }
                            }
                        } catch (e: Exception) {
                            modelText?.let {
                                saveBigModelDataBase(source!!, it)
                            }
                            e.printStackTrace()
                        }
                    }
                } else {
                    // 失败弹窗
                    if (!modelText.isNullOrEmpty()) {
                        saveBigModelDataBase(source!!, modelText)
                    } else {
                        // Code "3105.0" is shown through ErrorCodesUtil as "3105". Any other
                        // failure code gets a generic toast.
                        if (response?.getString("code") != null && TextUtils.equals(response.getString("code"),
                                "3105.0")
                        ) {
                            ErrorCodesUtil.getInstance()
                                .showShotErrorCode("3105", this@TextTranslateActivity)
                        } else {
                            ToastUtil.showLong(this@TextTranslateActivity.mContext,R.string.语言不一致)
                        }
                    }
                }
            }
        })
        // Sends the trimmed input. The reply arrives in the listener above.
        textTranslate?.text2TextTranslate(binding.editFrom.text.toString().trim(), null)
    }

    /**
     * Saves without translateData, so no dictionary layer is shown for such records.
     */
    private fun saveBigModelDataBase(
        source: String,
        target: String
    ) {
        saveDataBase(source = source, targetText = target)
    }

    /**
     * Releases the old translators first. With no context id it requests one, and that callback
     * calls back here. It then builds a dictionary translator for the current codes plus source
     * and target TTS translators from their speech codes.
     */
    private fun initTranslate(isNeedTranslate: Boolean = false, modelText: String? = null) {
        closeTranslate()
        if (TextUtils.isEmpty(serviceContextId)) {
            getServerContext()
            return
        }
        textTranslate = BGTTranslate.getTranslate(serviceContextId)
        textTranslate?.init(buildParams(fromLanData.code, toLanData.code, LxService.DICTIONARY))
        textTranslate?.setResultListener(object : StateResultListener() {
            // A non-null state stamps expiredTime. When isNeedTranslate is true, the pending
            // translation is resumed with the same modelText.
            override fun onResult(data: StateResult?) {
                super.onResult(data)
                Log.d("翻译状态", "data=" + data?.state)
                if (data != null) {
                    expiredTime = System.currentTimeMillis()
                    if (isNeedTranslate) {
                        startTranslate(modelText)
                    }
                }
            }
        })

        fromTtsTranslate = BGTTranslate.getTranslate(serviceContextId)
        setPlayListener(fromTtsTranslate, 0)
        var params: RequestParams = buildParams("", fromLanData.speechCode, LxService.TTS)
        fromTtsTranslate?.init(params)

        toTtsTranslate = BGTTranslate.getTranslate(serviceContextId)
        setPlayListener(toTtsTranslate, 1)
        params = buildParams("", toLanData.speechCode, LxService.TTS)
        toTtsTranslate?.init(params)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageEvent(event: LanguageTypeEvent) {

        // Events for another service or with null data are ignored. A type other than "FROM" or
        // "TO" changes neither side but still saves both sides and rebuilds.
        if (event.choice != mLxService.id() || event.data == null) return
        val data = event.data
        if (event.type == "FROM") {
            Log.d("是否支持播报FROM", "tts=" + data.tts + "；；speechCode=" + data.speechCode + "；；code=" + data.code + "；；textCode=" + data.textCode + "")
            fromLanData = data
        } else if (event.type == "TO") {
            Log.d("是否支持播报TO", "tts=" + data.tts + "；；speechCode=" + data.speechCode + "；；code=" + data.code + "；；textCode=" + data.textCode + "")

            toLanData = data
        }
        LanCacheUtils.getInstance().saveItemByTag(fromLanData, "${mLxService.id()}FROM")
        LanCacheUtils.getInstance().saveItemByTag(toLanData, "${mLxService.id()}TO")
        // The default isNeedInit = true rebuilds the translators for the new pair.
        initData()
    }

    override fun onTvRightClick() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first closes the model popup if it is showing and consumes the key. Otherwise
        // normal handling applies.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && textTranslateModelPopWindow != null && textTranslateModelPopWindow!!.isShowing) {
            textTranslateModelPopWindow!!.dismiss()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
