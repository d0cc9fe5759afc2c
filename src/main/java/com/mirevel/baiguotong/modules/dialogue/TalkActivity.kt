/*
 * Runs a two-person spoken translation screen. Three microphone buttons choose who is speaking.
 * Recorded PCM arrives from RecordService over EventBus and is fed to an ITranslate instance. Its
 * results are shown, saved through AutoDialogueViewModel and sent back for speech synthesis.
 * startType is the shared mode switch (0 idle, 1 left, 2 centre, 3 right); setup, result handling,
 * icons and the service calls all read it, so it must be set before questAudio runs and is reset
 * to 0 only by a full stopAudio. A 5-second MyTimer bills use against the view model's quota and
 * ends the session when it runs out. isPause decides whether events show dialogs, move the session
 * to a floating window or just stop it.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.MediaPlayerAudio
import com.mirevel.baiguotong.common_utils.kpt_until.MyTimer
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.databinding.ActivityTalkBinding
import com.mirevel.baiguotong.dialogs.LanHomeTextDialog
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import com.mirevel.baiguotong.events.MediaButtonEvent
import com.mirevel.baiguotong.events.RecordServiceEvent
import com.mirevel.baiguotong.modules.capture.FloatClickStartListenerEvent
import com.mirevel.baiguotong.modules.capture.ReconnectionEvent
import com.mirevel.baiguotong.modules.capture.services.FloatCaptureService
import com.mirevel.baiguotong.modules.capture.services.RecordService
import com.mirevel.baiguotong.modules.data.event.HideTopMessageEvent
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.listen.PlayAudioUtil
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.translate.ArrearsEvent
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener
import com.mirevel.baiguotong.modules.translate.data.ResultState
import com.mirevel.baiguotong.modules.translate.data.TextSingleData
import com.mirevel.baiguotong.modules.translate.data.TextTranslateSingleData
import com.mirevel.baiguotong.modules.translate.data.result.StsResult
import com.mirevel.baiguotong.modules.translate.listener.StsResultListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.bean.TranslateCode
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.modules.voip.event.ChargingEvent
import com.mirevel.baiguotong.modules.voip.event.ErrorType
import com.mirevel.baiguotong.modules.voip.event.FloatServiceEvent
import com.mirevel.baiguotong.modules.voip.event.FloatServiceTimeEvent
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent
import com.mirevel.baiguotong.service.MediaButtonReceiver2
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class TalkActivity : Hilt_TalkActivity<ActivityTalkBinding>() {
  private val viewModel: AutoDialogueViewModel by viewModels()
  /**
   * True while a recognition session runs. It is set by startAudio and by the START state, and it
   * is the first thing cleared in stopAudio. The quota, error and event handlers read it to decide
   * whether to bill or restart.
   */
  internal var isStartAudio = false
  /**
   * Guards the speaking-animation loop, so onRecordServiceEvent starts it only once until it is
   * stopped.
   */
  private var isSpeaking = false
  /**
   * True while the low-balance dialog is open; either dialog button clears it.
   */
  internal var isShow = false
  /**
   * Follows onResume and onPause. While it is true, the timer, arrears and network handlers skip
   * dialogs and prefer the floating window.
   */
  private var isPause = false
  private var source: String? = null
  private var target: String? = null
  /**
   * These four flags track replay on the two text sides. A tap on one side is refused while the
   * other side's flags are set, and a tap on a side that is already playing clears its flags and
   * stops playback.
   */
  internal var isStopFrom = false
  internal var isStopTo = false
  internal var isRightOnclick = false
  internal var isLeftOnclick = false
  /**
   * 0 means idle, 1 the left button, 2 the centre button and 3 the right button; tapping the
   * active button again returns it to 0.
   */
  private var startType = 0
  /**
   * While true, microphone buffers are neither fed nor written and recognition results are
   * dropped. A final result in centre mode sets it. It is cleared when synthesis ends short or
   * fails, when a replay tap stops playback, or at the next startAudio.
   */
  internal var isStopRecording = false
  private var fileOutputStream: FileOutputStream? = null
  /**
   * Set when startRecord opens the file and never cleared, so one activity instance writes to a
   * single file.
   */
  private var hasSaveRecord: Boolean = false
  private var filePath: String? = null
  private var audioFile: File? = null
  /**
   * Holds the last state sent to RecordService; startRecordService compares against it, so a
   * repeated start or stop sends nothing.
   */
  private var isStartService = false
  //最近一次识别结果的语种
  private var lastSpeechCode: String? = null
  private var loadingPopup: LoadingPopupView? = null
  private var languageDialog: LanHomeTextDialog? = null
  /**
   * Id of the last DouBao single-sentence result, reused together with lastSpeechCode when an
   * AUDIO_FAIL event re-sends the shown text.
   */
  private var dataId: String? = null
  /**
   * Created lazily in initMicro and dropped only by a full stopAudio, so a soft stop keeps the
   * same listener.
   */
  private var microSoftTranslation: ITranslate? = null//麦克风翻译实例

  //是否开启悬浮窗
  private var isStarFloatService = false
  //已扣费时长
  private var quotaTime = 0L
  /**
   * Purchased time in milliseconds, computed as quota minutes × 60 × 1000; a quota of 3 gives
   * 180000.
   */
  private var totalTime = 0L
  /**
   * Becomes true after releaseQuotaDownTimer and false at the first timer tick. A final result
   * therefore starts billing only when no tick has run since the last reset.
   */
  private var isValQuotaTime = false
  /**
   * Set when the floating window starts a session, so that the next ChargingEvent supplies
   * totalTime exactly once.
   */
  private var isStartClickFloat = false

  private var mediaSession: MediaSessionCompat? = null//监听蓝牙事件，对话界面

  /**
   * Reset on any other error code and after the third failure.
   */
  private var errorCount = 0//麦克风重连次数

  companion object {
    fun startPage(context: Context, type: String, autoTypeHear: Boolean) {
      context.startActivity(
        Intent(
          context, AutoDialogueActivity::class.java
        ).putExtra("type", type).putExtra("autoTypeHear", autoTypeHear)
      )
    }
  }

  /**
   * Joins the MQTT uid with the creation time. It names the PCM file, tags every saved
   * RecordDetail and is passed to the floating service, so it stays fixed for the life of the
   * activity.
   */
  private var sessionId = MQTTHelper.uid + "_" + System.currentTimeMillis()

  /**
   * Turns off the base class's shared language bar and top bar before inflating.
   */
  override fun createBinding(): ActivityTalkBinding {
    window.setBackgroundDrawableResource(R.color.bg_color)
    hasLayoutLanguage = false//控制基类是否继承统一语言切换界面
    hasLayoutTop = false
    return ActivityTalkBinding.inflate(layoutInflater)
  }

  /**
   * Sets the service type on both the activity and the view model before any context id is
   * requested, then registers for events. Languages are loaded before the TTS context request and
   * the observers because those read fromLanData and toLanData. The final pair is saved to MMKV
   * last.
   */
  override fun init() {
    mLxService = LxService.DIALOGUE
    source = intent.getStringExtra("source")
    target = intent.getStringExtra("target")
    binding.tvTop.text = source
    binding.tvBottom.text = target

    viewModel.sessionId = sessionId
    currentLxService = LxService.DIALOGUE
    viewModel.currentLxService = LxService.DIALOGUE
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }

    loadingPopup = XPopup.Builder(mContext)
      .isCenterHorizontal(true) //是否与中间对齐，false表示与View左对齐
      .dismissOnTouchOutside(false)//点击外部是否消失
      .dismissOnBackPressed(true)//返回键点击后是否消失
      .asLoading(getString(R.string.正在导出), R.layout.xpopup_center_impl_loading, LoadingPopupView.Style.Spinner)
    AudioManageUtil.restoreAudio()
    addBluetoothReceiver()
    viewModel.deleteFile("${filesDir.absolutePath}/tts_auto_dialogue_path")
    initLanguage()
    initTTsServiceID()
    initListener()
    initObserver()
    Log.d("当前语言-->", "fromLanData.code=" + fromLanData.code + ";;;toLanData.code=" + toLanData.code)
    MMKVPreferencesUtils.putString(MMKVConstant.TALK_SOURCE, fromLanData.code)
    MMKVPreferencesUtils.putString(MMKVConstant.TALK_TARGET, toLanData.code)
  }


  /**
   * Both hint helpers translate the same fixed prompt from zh-CN; the results come back through
   * translationData and translationData2 and fill the top and bottom text.
   */
  private fun textTranslationFrom(fromLan: String, toLan: String) {
    viewModel.textTranslation(fromLan, toLan, "点按麦克风图标即可说话")
  }

  private fun textTranslationTo(fromLan: String, toLan: String) {
    viewModel.textTranslation2(fromLan, toLan, "点按麦克风图标即可说话")
  }

  private fun setLanguageTextContent() {
    binding.tvFrom.text = fromLanData.name
    binding.tvTo.text = toLanData.name
  }

  /** 获取播报用的上下文ID并初始化流式TTS */
  private fun initTTsServiceID() {
    // Only a non-empty id is stored, and the streaming synthesizer is then set up with the
    // source-language voice. On error nothing is stored, so ttsServiceContentID stays empty and
    // the next replay tap or targetResult asks again.
    ServiceContextManage.getServiceContextId(MQTTHelper.uid, LxService.DIALOGUE, "", object : IContextListener {
      override fun onResult(serviceContextID: String) {
        Log.d("playAudio", "获取--ServiceContextID=$serviceContextID")
        if (serviceContextID.isNotEmpty() && fromLanData != null) {
          ttsServiceContentID = serviceContextID
          viewModel.initFlowTts(ttsServiceContentID, fromLanData, buildLocalTtsParams("", viewModel.ttsCode(fromLanData)))
        }
      }

      override fun onError(code: String) {

      }
    })
  }

  private fun initObserver() {
    //获取上下文ID
    viewModel.mServiceContextId.observe(this) {
      if (!it.isNullOrEmpty()) {
        serviceContextId = it
      }
    }

    viewModel.listRecordDetail.observe(this, TalkActivityObserverAdapter(TalkActivityInitObserverLogSizeClosure))

    // The quota is in minutes. Below 1 the session is stopped and the recharge dialog opens.
    // Otherwise, while a session runs, billing starts only if more than 59000 ms remain: with
    // quota 1 and quotaTime 0, 60000 − 0 > 59000 starts the timer, but with quotaTime 5000 the
    // dialog opens instead.
    viewModel.quota.observe(this) {
      totalTime = it * 60 * 1000
      if (it < 1) {//余额不足
        handleInsufficientBalance()
      } else {//额度足
        Log.d("TranslateAPI", "it==" + it)
        if (isStartAudio) {
          Log.d("悬浮窗", "开始计费 hasCaptured")
          if (totalTime - quotaTime > 59000L) {
            startQuotaDownTimer()
          } else {
            handleInsufficientBalance()
          }
        }
      }
    }

    viewModel.errorCodeTips.observe(this) {
      lifecycleScope.launch(Dispatchers.Main, block = TalkActivityInitObserverErrorToastClosure(this, it))
    }

    // TTS_END with more than 640 bytes plays everything after the first 640, so a 1000-byte result
    // plays 360 bytes. A shorter result, or TTS_ERR, only clears isStopRecording, so microphone
    // input resumes.
    viewModel.hanTtsResult.observe(this@TalkActivity) { data ->
      Log.d("双语播报-->", "data?.ttsCode:${data?.ttsCode}")
      when (data?.ttsCode) {
        TranslateCode.TTS_END -> {
          Log.d("当前音频", "合成成功开始播报；；" + data.target.size)
          if (data.target.size > 640) {
            val newData = data.target.copyOfRange(640, data.target.size)
            endPlayAudio(newData, data.dir, false)
          } else {
            isStopRecording = false
          }
        }

        TranslateCode.TTS_ERR -> {
          isStopRecording = false
        }

        else -> {

        }
      }
    }

    // The context id, function data and this session's existing records are requested after the
    // observers above are registered.
    viewModel.getServiceContextId(currentLxService)
    viewModel.addFunctionData()
    viewModel.getRecordDetail(sessionId)

    // Expects the JSON to parse to a list whose first item's first translation is a
    // TextTranslateSingleData; that text replaces the top prompt, and the same shape fills the
    // bottom prompt.
    viewModel.translationData.observe(this@TalkActivity) {
      val result = JSON.parseArray(it?.result, TextSingleData::class.java)
      binding.tvTop.text = (result[0].translations[0] as TextTranslateSingleData).text
    }
    viewModel.translationData2.observe(this@TalkActivity) {
      val result = JSON.parseArray(it?.result, TextSingleData::class.java)
      binding.tvBottom.text = (result[0].translations[0] as TextTranslateSingleData).text
    }
  }

  /**
   * A full stop runs first, so the timer, service and icons are torn down before the dialog
   * appears. Recharge opens the payment screen and leaves this screen open; cancel closes it.
   */
  internal fun handleInsufficientBalance() {
    stopAudio(true)
    isShow = true
    DialogUtils.confirm(this, getString(R.string.温馨提示),
      getString(R.string.余额不足请先充值),
      R.string.充值, R.string.取消, onConfirmClick = {
        isShow = false
        startActivity(Intent(this, MyAccountPayActivity::class.java))

      }, onCancelClick = {
        isShow = false
        finish()
      }
    )
  }

  private fun initListener() {
    binding.ivBack.setOnClickListener {
      finish()
    }

    // All three microphone buttons follow one pattern. Without a service context id, a tap only
    // requests one again; without network, it shows a toast; fast repeats are ignored. Tapping the
    // active button sets startType to 0, which questAudio turns into a stop, and tapping another
    // button switches the mode.
    binding.ivLeftStart.setOnClickListener {
      if (serviceContextId.isNullOrEmpty()) {
        viewModel.getServiceContextId(currentLxService)
        return@setOnClickListener
      }
      if (!Config.availableNetwork) {
        ToastUtil.showShort(this, R.string.网络异常)
        return@setOnClickListener
      }

      //防止快速点击
      if (fastClick()) {
        return@setOnClickListener
      }

      mLxService = LxService.DIALOGUE
      startType = if (startType == 1) {
        0
      } else {
        1
      }
      questAudio()
    }

    binding.ivStart.setOnClickListener {
      if (serviceContextId.isNullOrEmpty()) {
        viewModel.getServiceContextId(currentLxService)
        return@setOnClickListener
      }
      if (!Config.availableNetwork) {
        ToastUtil.showShort(this, R.string.网络异常)
        return@setOnClickListener
      }

      //防止快速点击
      if (fastClick()) {
        return@setOnClickListener
      }

      mLxService = LxService.DIALOGUE
      startType = if (startType == 2) {
        0
      } else {
        2
      }
      questAudio()
    }

    // The right button sets mode 3, whose parameters swap source and target in initMicro.
    binding.ivRightStart.setOnClickListener {
      if (serviceContextId.isNullOrEmpty()) {
        viewModel.getServiceContextId(currentLxService)
        return@setOnClickListener
      }
      if (!Config.availableNetwork) {
        ToastUtil.showShort(this, R.string.网络异常)
        return@setOnClickListener
      }

      //防止快速点击
      if (fastClick()) {
        return@setOnClickListener
      }

      mLxService = LxService.DIALOGUE
      startType = if (startType == 3) {
        0
      } else {
        3
      }
      questAudio()
    }

    // Both language labels open the same dialog and tell it which side to change.
    binding.tvFrom.setOnClickListener {
      initTitleView("FROM")
    }

    binding.tvTo.setOnClickListener {
      initTitleView("TO")
    }

    // Replays the bottom text. The first tap requests synthesis in the target language with
    // direction "0", and a second tap during playback stops it and resets the icon. The tap is
    // refused while the top side is playing. With no synthesis context yet, it requests one and
    // reports failure for this tap.
    binding.ivTo.setOnClickListener {
      Log.d("点击事件 to-->", "isRightOnclick == ${isRightOnclick};;isStopFrom == ${isStopFrom};;isLeftOnclick == ${isLeftOnclick};;isStopTo == ${isStopTo}")
      if (isRightOnclick) {//右侧正在播放
        PlayAudioUtil.destroy()
        isStopRecording = false
        isRightOnclick = false
        isStopTo = false
        binding.ivTo.setImageResource(R.drawable.icon_stoptalk)
        return@setOnClickListener
      }

      if (isStopFrom || isLeftOnclick) {
        getString(R.string.正在播报译文).toastNative(this)
        return@setOnClickListener
      }

      if (isStopTo) {
        PlayAudioUtil.destroy()
        isStopTo = false
        binding.ivTo.setImageResource(R.drawable.icon_stoptalk)
        return@setOnClickListener
      }

      if (ttsServiceContentID.isEmpty()) {
        initTTsServiceID()
        getString(R.string.语音播报失败).toastNative(this)
      } else {
        isRightOnclick = true
        viewModel.translateTts(binding.tvBottom.text.toString(), toLanData.code, "0", System.currentTimeMillis().toString(), TalkActivityInitListenerToTtsClosure(this))
      }
    }

    // Mirrors the bottom handler for the top text, using the source language and direction "1".
    binding.ivFrom.setOnClickListener {
      Log.d("点击事件 from-->", "isLeftOnclick == ${isLeftOnclick};;isStopTo == ${isStopTo};;isRightOnclick == ${isRightOnclick};;isStopFrom == ${isStopFrom}")

      if (isLeftOnclick) {//左侧正在播放
        binding.ivFrom.setImageResource(R.drawable.icon_stoptalk)
        isStopRecording = false
        isLeftOnclick = false
        isStopFrom = false
        PlayAudioUtil.destroy()
        return@setOnClickListener
      }

      if (isStopTo || isRightOnclick) {
        getString(R.string.正在播报译文).toastNative(this)
        return@setOnClickListener
      }


      if (isStopFrom) {
        binding.ivFrom.setImageResource(R.drawable.icon_stoptalk)
        isStopFrom = false
        PlayAudioUtil.destroy()
        return@setOnClickListener
      }

      if (ttsServiceContentID.isEmpty()) {
        initTTsServiceID()
        getString(R.string.语音播报失败).toastNative(this)
      } else {
        isLeftOnclick = true
        viewModel.translateTts(binding.tvTop.text.toString(), fromLanData.code, "1", System.currentTimeMillis().toString(), TalkActivityInitListenerFromTtsClosure(this))
      }
    }
  }

  /**
   * When the dialog closes, languages are reloaded from the cache, and while idle the hint prompts
   * are translated into the new pair. The new codes are saved, and a restart closure is launched
   * in lifecycleScope.
   */
  private fun initTitleView(type: String) {
    languageDialog = LanHomeTextDialog(LxService.DIALOGUE, type)
    languageDialog!!.setLanHomeTextListener(object : LanHomeTextDialog.LanHomeTextListener {
      override fun dismissView() {
        initLanguage()
        if (!isStartAudio) {
          textTranslationFrom("zh-CN", fromLanData.code)
          textTranslationTo("zh-CN", toLanData.code)
        }
        MMKVPreferencesUtils.putString(MMKVConstant.TALK_SOURCE, fromLanData.code)
        MMKVPreferencesUtils.putString(MMKVConstant.TALK_TARGET, toLanData.code)
        lifecycleScope.launch(block = TalkActivityInitTitleViewDismissViewRestartClosure(this@TalkActivity))
      }
    })
    languageDialog?.let {
      val fm = supportFragmentManager
      it.show(fm, "笔记总的内容显示")
    }
  }

  /**
   * Reads the pair from LanCacheUtils under tags made from the dialogue service id plus FROM or
   * TO. A missing side gets a default built from the english or chinese string resource and is
   * saved back, so later reads find it. Both sides are non-null afterwards, which the !! relies
   * on.
   */
  private fun initLanguage() {
    var fromData = LanCacheUtils.getInstance().getItemByTag(LxService.DIALOGUE.id().toString() + "FROM")
    var toData = LanCacheUtils.getInstance().getItemByTag(LxService.DIALOGUE.id().toString() + "TO")

    if (fromData == null) {
      fromData = LanCacheUtils.getInstance().getDefaultAutoDialogueFrom(getString(R.string.english))
      LanCacheUtils.getInstance().saveItemByTag(
        fromData, LxService.DIALOGUE.id().toString() + "FROM"
      )
    }

    if (toData == null) {
      toData = LanCacheUtils.getInstance().getDefaultAutoDialogueTo(getString(R.string.chinese))
      LanCacheUtils.getInstance().saveItemByTag(
        toData, LxService.DIALOGUE.id().toString() + "TO"
      )
    }

    fromLanData = fromData!!
    toLanData = toData!!
    Log.d("语言选择--->", fromData.name)
    binding.tvFrom.text = fromData.name
    binding.tvTo.text = toData.name
  }

  /** 初始化麦克风翻译 */
  private fun initMicro() {
    // The translator and its listener are built only when none exists. Parameters are applied
    // again through init below on every call.
    if (microSoftTranslation == null) {
      microSoftTranslation = BGTTranslate.getTranslate(serviceContextId)
      microSoftTranslation?.setResultListener(object : StsResultListener() {
        override fun onResult(data: StsResult) {
          super.onResult(data)
          if (isStopRecording) return
          // The DouBao single-sentence path applies when the speaking side uses a DouBao
          // one-language code: the source in mode 1 or the target in mode 3. It records the
          // reported speech code, defaulting to the target code, and the result id for a later
          // AUDIO_FAIL resend.
          if (KVManage.isDouBaoOneLanguage(fromLanData.code) && startType == 1 || (KVManage.isDouBaoOneLanguage(toLanData.code) && startType == 3)) {
            val source = data.source
            val type = data.type
            lastSpeechCode = if (data.toLanSpeechCode.isNullOrBlank()) {
              toLanData.code
            } else {
              data.toLanSpeechCode
            }
            val target = data.target.values.find { it != null }//目标语言
            dataId = data.id
            Log.d("翻译过程", "豆包一句话识别 == ${data.source};;;${data.target};;;${data.type} ;;; lastSpeechCode == $lastSpeechCode")
            sendResultToServer(source, target, lastSpeechCode!!, type == 1, data.id.toString())

            // type 1 marks a final result; in the side modes, one final sentence ends the session.
            if (type == 1 && (startType == 1 || startType == 3)) {
              stopAudio()
            }
            return
          }

          val source = data.source
          val type = data.type
          val speechCode = if (data.toLanSpeechCode.isNullOrBlank()) {
            toLanData.code
          } else {
            data.toLanSpeechCode
          }
          val target = data.target.values.find { it != null }//目标语言
          Log.d("是否final--->", "type ===$type ;;lastSpeechCode == $speechCode;;target == $target")
          sendResultToServer(source, target, speechCode!!, type == 1, data.id.toString())

          if (type == 1 && (startType == 1 || startType == 3)) {
            stopAudio()
          }
          // In centre mode a final result sets isStopRecording, so later audio and results are
          // ignored until synthesis ends or fails, or a tap stops playback.
          if (type == 1 && startType == 2) {
            isStopRecording = true
          }
        }

        override fun onState(state: ResultState) {
          super.onState(state)
          Log.d("开始log-->", "Stt onState==${state.ordinal}")
          when (state) {
            // connect is called from the START state callback, not directly after init.
            ResultState.START -> {
              Log.d("TranslateAPI", "Stt-->开始连接  START")
              isStartAudio = true
              microSoftTranslation?.connect()
            }

            else -> {

            }
          }
        }

        override fun onError(errorCode: String?) {
          super.onError(errorCode)
          // Codes "1" and "5" during a session are retried. The first two do a soft stop and
          // launch a restart closure; the third does a full stop and resets the count. Any other
          // code, or an error while stopped, only resets the count.
          if ((errorCode == "1" || errorCode == "5") && isStartAudio) {
            errorCount++
            if (errorCount >= 3) {
              stopAudio(true)
              errorCount = 0
            } else {
              stopAudio(false)
              lifecycleScope.launch(block = TalkActivityInitMicroOnErrorRestartClosure(this@TalkActivity))
            }
          } else {
            errorCount = 0
            Log.d(TAG, "onError: $errorCode")
          }
        }
      })
    }

    val fromLan = if (fromLanData.speechCode.isNullOrEmpty()) {
      fromLanData.code
    } else {
      fromLanData.speechCode
    }
    val toLan = toLanData.code
    val textFrom = fromLanData.textCode
    val textTo = toLanData.textCode

    Log.d("playAudio", "initMicro初始化语言---1=${fromLanData.code};;2=$toLan;;3=$textFrom;;4=$textTo;;startType==$startType;;是否使用豆包==${KVManage.isDouBaoOneLanguage(fromLanData.code)}")
    // Builds parameters by mode. Mode 1 recognises the source and translates into the target. Mode
    // 3 swaps every pair so the target-side speaker is recognised. Mode 2 passes a fixed first
    // code and a trailing true flag. With startType 0 the translator is left uninitialised.
    when (startType) {
      1 -> {
        val sttParams = buildParamsAuto(
          fromLanData.code, toLanData.code, fromLanData.code, toLanData.code,
          fromLanData.textCode, toLanData.textCode, mLxService, "SIMULTANEOUS"
        )
        microSoftTranslation?.init(sttParams)
      }

      2 -> {
        val sttParams = buildParamsAuto(
          "da-DK", toLanData.code, fromLanData.code, toLanData.code,
          fromLanData.textCode, toLanData.textCode, mLxService, "SIMULTANEOUS", true
        )
        microSoftTranslation?.init(sttParams)
      }

      3 -> {
        val sttParams = buildParamsAuto(
          toLanData.code, fromLanData.code, toLanData.code, fromLanData.code,
          toLanData.textCode, fromLanData.textCode, mLxService, "SIMULTANEOUS"
        )
        microSoftTranslation?.init(sttParams)
      }
    }

  }

  /**
   * Every result updates the UI. A result is saved only when it is final, has a real target and
   * arrives while a session runs, and the save callback sends it to targetResult for synthesis. A
   * final result also starts billing when isValQuotaTime is set.
   */
  private fun sendResultToServer(source: String?, target: String?, toLanSpeechCode: String, isFinal: Boolean, id: String) {
    if (isValQuotaTime && isStartAudio && isFinal) {
      startQuotaDownTimer()
    }

    val detail = RecordDetail()
    detail.fromLan = viewModel.ttsCode(fromLanData)
    detail.toLan = viewModel.ttsCode(toLanData)
    detail.sessionId = sessionId
    detail.partial = !isFinal
    detail.source = source
    // An empty target is shown and stored as "...", which the save check below treats as not
    // ready.
    detail.target = if (target.isNullOrBlank()) "..." else target
    detail.id = id.toLong()
    detail.lxService = getString(R.string.对话)
    detail.progressEnd = getFileDuring()
    // Direction follows the reported code. With source en and target zh-CN, a code equal to zh-CN
    // stores en → zh-CN, and any other code stores zh-CN → en.
    detail.fromLanSpeechCode = if (toLanSpeechCode == toLanData.code) fromLanData.code else toLanData.code//构建发送语种
    detail.toLanSpeechCode = if (toLanSpeechCode == toLanData.code) toLanData.code else fromLanData.code
    detail.sourceState = sourceState(toLanSpeechCode)

    upUI(detail.source, target, detail.sourceState, isFinal)
    if (isStartAudio) {
      Log.d("对话-->", "${detail.target};;${detail.partial}")
      if (detail.target != "..." && !detail.partial) {
        viewModel.saveTalkRecordDetail(detail) { dir, text, id ->
          targetResult(dir, text, id)
        }
      }
    }
  }

  /**
   * Posts the update to the main dispatcher, so it can be called from any thread.
   */
  private fun upUI(source: String?, target: String?, sourceState: Int, isFinal: Boolean) {
    lifecycleScope.launch(Dispatchers.Main, block = TalkActivityUpUIClosure(isFinal, this, sourceState, target, source))
  }

  /**
   * Mode 1 always gives 0 and mode 3 always gives 1. Centre mode gives 0 when the reported code is
   * found in the target's code, speech code or text code. With target zh-CN, a reported zh gives 0
   * through contains, and en gives 1.
   */
  private fun sourceState(toLanSpeechCode: String): Int {
    return if (startType == 1) {
      0
    } else if (startType == 3) {
      1
    } else {
      if (toLanData.code.contains(toLanSpeechCode)) {
        0
      } else if (toLanData.speechCode.contains(toLanSpeechCode)) {
        0
      } else if (toLanData.textCode.contains(toLanSpeechCode) || toLanSpeechCode == toLanData.code) {
        0
      } else {
        1
      }
    }
  }

  /**
   * Synthesises a saved translation only when text is non-empty. A missing synthesis context
   * triggers initTTsServiceID and drops this text, and callers passing isStopAudio skip playback.
   * Direction "0" speaks with toLanData; any other value speaks with fromLanData.
   */
  private fun targetResult(dir: String?, text: String?, id: String?, isStopAudio: Boolean = false) {
    if (isAddTts()) {
      if (!text.isNullOrEmpty() && text.length > 0) {
        if (ttsServiceContentID.isEmpty()) {
          initTTsServiceID()
          Log.d("开始播报1-->", "111")
        } else {
          Log.d("开始播报2-->", "$isStopAudio")
          if (!isStopAudio) {
            if (dir == null) return
            viewModel.translateTts(text, ttsServiceContentID, if (dir == "0") toLanData else fromLanData, dir, id.toString())
          }
        }
      }
    }
  }

  private fun isAddTts(): Boolean {
    return true
  }

  /**
   * From API 33 (TIRAMISU) on, a different prompt string is used. Once permission is granted,
   * modes 1 and 3 cancel the auto-stop, mode 2 re-arms it so a centre session ends after 60000 ms,
   * and mode 0 stops.
   */
  private fun questAudio() {
    val title = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      String.format(getString(R.string.录音和通知权限), binding.tvTitle.text.toString())
    } else {
      String.format(getString(R.string.新增录音权限), binding.tvTitle.text.toString())
    }
    PermissionRepo.requestPex(
      this, PermissionType.SING_AUDIO,
      title, getString(R.string.不允许), getString(R.string.去开启), false, false, true
    ) { it ->
      if (it) {//允许
        when (startType) {
          1, 3 -> {
            handler.removeCallbacks(stopRunnable)
            startAudio()
          }

          2 -> {
            handler.removeCallbacks(stopRunnable)
            handler.postDelayed(stopRunnable, 60000)
            startAudio()
          }

          else -> {
            stopAudio()
          }
        }
      } else {
        ToastUtil.showLong(this, R.string.拒绝权限统一提示)
      }
    }
  }

  /**
   * Refuses identical language pairs. Any pending replay is cancelled and its flags and icons
   * reset, then the file, icons and translator are prepared. isCharging false is used for internal
   * restarts, which skip starting RecordService and requesting the quota.
   */
  internal fun startAudio(isCharging: Boolean = true) {
    if (fromLanData.code == toLanData.code) {
      ToastUtil.showLong(this, R.string.不支持该语言对)
      return
    }
    //重置播报状态
    if (isStopRecording) {
      PlayAudioUtil.destroy()
      isStopRecording = false
      binding.ivTo.setImageResource(R.drawable.icon_stoptalk)
      isRightOnclick = false
      isStopTo = false
      binding.ivFrom.setImageResource(R.drawable.icon_stoptalk)
      isLeftOnclick = false
      isStopFrom = false
    }


    startRecord()
    isStartAudio = true
    setImg(true)
    initMicro()
    if (isCharging) {
      startRecordService(true)
      viewModel.getQuota(false, currentLxService)
    }
  }

  /**
   * Opens the session's PCM file under listener_path in append mode, but only on the first call;
   * startRecordTime is refreshed on every call.
   */
  private fun startRecord() {
    startRecordTime = System.currentTimeMillis()
    if (fileOutputStream == null && !hasSaveRecord) {
      hasSaveRecord = true
      val path = File(filesDir.absolutePath, "listener_path")
      if (!path.exists()) {
        path.mkdir()
      }
      val file = File(path.absolutePath, "$sessionId.pcm")
      fileOutputStream = FileOutputStream(file, true)
      filePath = file.absolutePath
    }
  }

  /**
   * Extra type 125 is added when the current side uses a DouBao one-language code, the same test
   * the result listener makes.
   */
  private fun startRecordService(isStart: Boolean) {
    if (isStartService == isStart) {
      return
    }
    isStartService = isStart
    if (startType == 1 && KVManage.isDouBaoOneLanguage(fromLanData.code)) {
      startService(Intent(this, RecordService::class.java).putExtra("isRecord", isStart).putExtra("type", 125))
    } else if (startType == 3 && KVManage.isDouBaoOneLanguage(toLanData.code)) {
      startService(Intent(this, RecordService::class.java).putExtra("isRecord", isStart).putExtra("type", 125))
    } else {
      startService(Intent(this, RecordService::class.java).putExtra("isRecord", isStart))
    }
  }

  private var startRecordTime: Long = -1

  /**
   * Derives a length from the file size as (bytes − 44) / 16 / 2, so 32044 bytes gives 1000. A
   * missing path, a missing file or an empty file gives 0. The File object is cached on first use.
   */
  private fun getFileDuring(): Long {
    if (filePath.isNullOrEmpty()) {
      return 0
    }
    if (audioFile == null) {
      audioFile = File(filePath ?: "")
    }
    val file = audioFile
    if (file != null && FileConvertUntil.isExistsFile(file) && file.length() > 0) {
      return (file.length() - 44) / 16 / 2
    }
    return 0
  }

  /**
   * With isStopWave false this is a soft stop: the translator is stopped and closed but kept, and
   * the timer, service, icons and auto-stop are left untouched so a restart can follow. A full
   * stop also drops the translator and clears startType.
   */
  private fun stopAudio(isStopWave: Boolean = true) {
    isStartAudio = false
    if (microSoftTranslation != null) {
      microSoftTranslation?.stop()
      microSoftTranslation?.close(MMKVConstant.MANAGEMENT_BILLING)
      if (isStopWave) microSoftTranslation = null
    }
    if (!isStopWave) return

    releaseQuotaDownTimer()
    handler.removeCallbacks(stopRunnable)
    val lastStartType = startType
    startType = 0
    startRecordService(false)
    setImg(false)
    temporaryTarget = ""
    // lastStartType keeps the mode that was running before startType was reset.
    if (lastStartType == 2) {
      // Centre mode updates the last record with the final length. Its callback passes isStopWave,
      // which is true on this path, so targetResult skips synthesis here.
      viewModel.upDataLastRecord(sessionId, getFileDuring()) { dir, text, id ->
        targetResult(dir, text, id, isStopWave)
      }
    }
  }

  // 动画的运行器
  private val handlerSpeaker = Handler(Looper.getMainLooper())
  /**
   * Pulses the circle matching startType every 60 ms while isSpeaking holds.
   */
  private val animateRunnable = object : Runnable {
    override fun run() {
      if (isSpeaking) {
        when (startType) {
          1 -> {
            binding.leftSpeakViewCir.startSpeak()
          }

          2 -> {
            binding.SpeakViewCir.startSpeak()
          }

          3 -> {
            binding.endSpeakViewCir.startSpeak()
          }
        }
        // The repeat is posted on handlerSpeaker, so stopSpeakingAnimation removes it. The
        // isSpeaking check also ends the loop.
        handlerSpeaker.postDelayed(this, 60)
      }
    }
  }
  private fun startSpeakingAnimation() {
    Log.d("动画状态-->", "开始成功")
    isSpeaking = true
    handlerSpeaker.post(animateRunnable)
  }

  private fun stopSpeakingAnimation() {
    Log.d("动画状态-->", "停止成功")
    isSpeaking = false
    handlerSpeaker.removeCallbacks(animateRunnable)
  }

  var line = 0
  var recordID: String? = System.currentTimeMillis().toString()

  /**
   * Empty until initTTsServiceID succeeds; while it is empty, replay and synthesis requests ask
   * for it again instead of playing.
   */
  private var ttsServiceContentID = ""
  private var currentLxService = LxService.DIALOGUE

  /**
   * Each non-empty buffer starts the animation if it is not running. Audio is forwarded and
   * written only after startRecordService(true) and while isStopRecording is false, and the file
   * write also needs needRecord. Exceptions are caught, so one bad buffer is logged rather than
   * thrown.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)//音频录音
  fun onRecordServiceEvent(event: RecordServiceEvent) {
    try {
      //数据波形和动画
      if (event.byteArray.isNotEmpty() && !isSpeaking) {
        startSpeakingAnimation()
      }

      if (isStartService && !isStopRecording) {
        if (event.byteArray.isNotEmpty()) {
          microSoftTranslation?.sound2SoundTranslate(event.byteArray, false)
          if (needRecord) {
            fileOutputStream?.write(event.byteArray)
          }
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Opening highlights only the active mode's button and circle. Closing resets all three at once
   * but stops the speaking loop 1000 ms later.
   */
  private fun setImg(isOpen: Boolean) {
    if (isOpen) {
      when (startType) {
        1 -> {
          binding.ivLeftStart.setImageResource(R.drawable.icon_tran)
          binding.leftSpeakViewCir.startSpeak()
          binding.ivStart.setImageResource(R.drawable.icon_talk_bigstart)
          binding.SpeakViewCir.stopSpeak()
          binding.ivRightStart.setImageResource(R.drawable.icon_talk_start)
          binding.endSpeakViewCir.stopSpeak()
        }

        2 -> {
          binding.ivStart.setImageResource(R.drawable.icon_bigtran)
          binding.SpeakViewCir.startSpeak()
          binding.ivLeftStart.setImageResource(R.drawable.icon_talk_start)
          binding.leftSpeakViewCir.stopSpeak()
          binding.ivRightStart.setImageResource(R.drawable.icon_talk_start)
          binding.endSpeakViewCir.stopSpeak()
        }

        3 -> {
          binding.ivRightStart.setImageResource(R.drawable.icon_tran)
          binding.endSpeakViewCir.startSpeak()
          binding.ivLeftStart.setImageResource(R.drawable.icon_talk_start)
          binding.leftSpeakViewCir.stopSpeak()
          binding.ivStart.setImageResource(R.drawable.icon_talk_bigstart)
          binding.SpeakViewCir.stopSpeak()
        }
      }
    } else {
      //停止动画
      lifecycleScope.launch {
        delay(1000)
        stopSpeakingAnimation()
      }

      binding.ivLeftStart.setImageResource(R.drawable.icon_talk_start)
      binding.leftSpeakViewCir.stopSpeak()
      binding.ivStart.setImageResource(R.drawable.icon_talk_bigstart)
      binding.SpeakViewCir.stopSpeak()
      binding.ivRightStart.setImageResource(R.drawable.icon_talk_start)
      binding.endSpeakViewCir.stopSpeak()
    }
  }

  /**
   * Does a soft stop, then 1200 ms later restarts without charging, unless something else has
   * already restarted the session.
   */
  @Subscribe
  fun failMicrosConnect(event: ReconnectionEvent) {
    if (isStartAudio) {
      Log.d("翻译过程", "stopTranslate  因为翻译过程 listener 为null的情况，重启一下")
      stopAudio(false)
      lifecycleScope.launch {
        delay(1200)
        if (!isStartAudio) {
          startAudio(false)
        }
      }
    }
  }

  /**
   * Only events with data for this screen's service id apply, and a FROM event may also carry the
   * target. Playback is cancelled and the labels updated. A session that was running before the
   * 1500 ms delay is then restarted without charging.
   */
  @Subscribe
  fun onLanguageEvent(event: LanguageTypeEvent) {
    if (event.choice == mLxService.id()) {
      if (event.data == null) return

      if (event.type == "FROM") {
        fromLanData = event.data
        if (event.toData != null) {
          toLanData = event.toData
        }
      } else if (event.type == "TO") {
        toLanData = event.data
      }
      PlayAudioUtil.destroy()
      isStopRecording = false
      setLanguageTextContent()
      Log.d("isStartAudio -->", "$isStartAudio")
      lifecycleScope.launch {
        if (isStartAudio) {
          delay(1500)
          startAudio(false)
        }
      }
    }
  }

  /**
   * Runs the centre-mode 60-second auto-stop, which questAudio arms and stopAudio cancels.
   */
  private val handler = Handler(Looper.getMainLooper())
  private val stopRunnable = Runnable {
    stopAudio()
  }

  /**
   * Each branch matches a message text posted with FloatServiceEvent; unknown texts are ignored.
   * This subscriber has no thread mode, so the balance and error branches run in lifecycleScope on
   * the main thread. The error branch waits 850 ms before finish.
   */
  @Subscribe
  fun onFinishCallEvent(event: FloatServiceEvent) {
    when (event.msg) {
      "切换到同传界面,继续翻译" -> {
        destroyServer()
        isStarFloatService = false
      }

      "关闭", "切换到同传界面,暂停翻译" -> {
        stopAudio()
        isStarFloatService = false
        stopService(Intent(this, FloatCaptureService::class.java))
      }

      "录音初始化失败" -> {
        Log.d("翻译过程", "stopTranslate 录音初始化失败")
        stopAudio()
        destroyServer()
        isStarFloatService = false
        stopService(Intent(this, RecordService::class.java))
      }

      "余额不足" -> {
        lifecycleScope.launch {
          handleInsufficientBalance()
        }
      }

      "未知错误" -> {
        lifecycleScope.launch {
          ToastUtil.showLong(this@TalkActivity, R.string.未知错误)
          delay(850)
          finish()
        }
      }

      else -> {
      }
    }
  }

  private fun destroyServer() {
    stopService(Intent(this, FloatCaptureService::class.java))
  }

  /**
   * No network, audio errors and repeated reconnection failures all end in failNetWork. AUDIO_FAIL
   * in a side mode first re-sends the current top and bottom texts as final, using the last DouBao
   * code and id and swapped for mode 3, then stops.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun stopTranslateFromFloat(event: StopCaptureTranslateEvent) {
    if (!Config.availableNetwork) {
      failNetWork()
    } else if (event.errorType == ErrorType.ERR_AUDIO) {
      failNetWork()
      getString(R.string.运行内存不足导致录音错误).toastNative(this)
    } else if (event.errorType == ErrorType.ERR_RECONNECT_MULTIPLE) {
      lifecycleScope.launch(Dispatchers.Main) {
        failNetWork()
      }
    } else if (event.errorType == ErrorType.AUDIO_FAIL) {

      if (startType == 1 && lastSpeechCode != null) {
        sendResultToServer(binding.tvTop.text.toString(), binding.tvBottom.text.toString(), lastSpeechCode!!, true, dataId.toString())
      } else if (startType == 3 && lastSpeechCode != null) {
        sendResultToServer(binding.tvBottom.text.toString(), binding.tvTop.text.toString(), lastSpeechCode!!, true, dataId.toString())
      }
      stopAudio()
    }
  }

  @Subscribe
  fun startFloatServer(event: FloatClickStartListenerEvent) {
    Log.d("悬浮窗", "event==" + event.isStopState)
    if (event.isStopState) {
      Log.d("翻译过程", "stopTranslate 66")
      stopAudio()
    } else {
      if (!isStartAudio) {
        isStartClickFloat = true
        Log.d("悬浮窗", "AAA")
        startAudio(true)
      }
    }
  }

  /**充值计时 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onChargingEvent(event: ChargingEvent) {
    // Applies only to the first ChargingEvent after a floating-window start. totalTime arrives in
    // minutes and is converted as in the quota observer; a null value ends in the caught
    // exception.
    try {
      if (isStartAudio && isStartClickFloat) {
        isStartClickFloat = false
        totalTime = event.totalTime!! * 60 * 1000L

        Log.d("时间长", "onChargingEvent totalTime==" + totalTime)
        if (totalTime - quotaTime > 59000L) {
          startQuotaDownTimer()
        } else {
          handleInsufficientBalance()
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Always stops. When paused, it reopens the floating window with isConnectNet false if the
   * network is available, and posts a time event of −1.
   */
  private fun failNetWork() {
    stopAudio()
    if (isPause) {
      Log.d("悬浮窗-->", "FloatWindow--failNetWork()")

      if (Config.availableNetwork) {//网络可用
        startFloatWindowService(false)
      }
      EventBus.getDefault().post(FloatServiceTimeEvent(-1L))
    }
  }

  /**
   * Restarts billing from zero and ticks every 5000 ms. perMinute runs at quotaTime 0, 60000,
   * 120000 and so on, before the 5000 is added. The session ends once less than 5000 ms remain:
   * with totalTime 180000, the tick that raises quotaTime to 180000 stops it. The recharge dialog
   * appears only if the screen is not paused.
   */
  private fun startQuotaDownTimer() {
    releaseQuotaDownTimer()

    MyTimer.startTimer(this, 5000) {
      isValQuotaTime = false
      if (quotaTime % 60000 == 0L || quotaTime == 0L) {
        microSoftTranslation?.perMinute()
      }
      quotaTime += 5000L

      Log.d("TranslateAPI", "开始计时 剩下时间==${(totalTime - quotaTime)};;isPause==$isPause")
      if (totalTime - quotaTime < 5000L) {
        stopAudio()
        if (!isPause) {//如果不是暂停
          handleInsufficientBalance()
        }
      }
    }
  }

  /**
   * Resets billing and sets isValQuotaTime, so the next final result can start a fresh timer.
   */
  private fun releaseQuotaDownTimer() {
    isValQuotaTime = true
    quotaTime = 0L
    MyTimer.stopTimer()
  }

  /**
   * Ignored while paused; otherwise it waits 850 ms and runs the balance closure on the main
   * dispatcher.
   */
  @Subscribe
  fun onArrearsEvent(event: ArrearsEvent) {
    lifecycleScope.launch {
      if (isPause) return@launch
      delay(850)
      withContext(Dispatchers.Main, TalkActivityOnArrearsEventHandleBalanceClosure(this@TalkActivity))
    }
  }

  /**
   * Media play or pause keys toggle the session only while the screen is in front. A local sound
   * plays first, and the toggle happens when the callback reports that playback has ended.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMediaButtonEvent(event: MediaButtonEvent?) {
    if (event != null && event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || event != null && event.keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
      if (!isPause) {
        MediaPlayerAudio.playLocalFile(object : MediaPlayerAudio.PlayCallBack {
          override fun isPlayEnd(isPlaying: Boolean) {
            if (!isPlaying) {
              Log.d("蓝牙设备", "---- 控制当前的播报---")
              if (isStartAudio) {
                stopAudio(isStopWave = true)
              } else {
                startAudio(true)
              }
            }
          }
        }, assets)
      }
    }
  }

  private fun isCanDraw(): Boolean {
    return PermissionUtil.getInstance().isCanDrawOverlays(this)
  }

  /**
   * When a running session goes to the background, it moves into the floating window if overlays
   * are allowed and stops otherwise. A paused idle screen only resets billing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onHideTopMessageEvent(event: HideTopMessageEvent?) {
    if (isStartAudio && isPause) {
      if (isCanDraw()) {
        startFloatWindowService()
      } else {
        stopAudio()
      }
    } else {
      if (isPause) {
        releaseQuotaDownTimer()
      }
    }
  }

  /**
   * Does nothing without overlay permission. isStarFloatService lets onResume stop the service
   * again when the screen returns.
   */
  private fun startFloatWindowService(isConnectNet: Boolean = Config.availableNetwork) {
    if (isCanDraw()) {
      val intent = Intent(this, FloatCaptureService::class.java)
      intent.putExtra("sessionId", sessionId)
      intent.putExtra("mLxService", currentLxService.name)
      intent.putExtra("isConnectNet", isConnectNet)
      intent.putExtra("isType", "Auto")
      startService(intent)
      isStarFloatService = true
    }
  }

  /**
   * Enables MediaButtonReceiver2, then creates an active media session whose callback passes every
   * media button intent to a new receiver instance and reports it handled. The callback handler
   * uses the calling thread's looper, so this must run on a looper thread, as it does from init.
   */
  private fun addBluetoothReceiver() {
    val componentName = ComponentName(this.packageName, MediaButtonReceiver2::class.java.name)
    packageManager.setComponentEnabledSetting(// 使用指定的组件名称（componentName）来标识特定的组件。这里的组件是一个广播接收器（MediaButtonReceiver2），用于接收媒体按钮事件  用户是否启用（PackageManager.COMPONENT_ENABLED_STATE_ENABLED）
      componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
    )  //设置组件的启用状态为不终止应用程序
    val mediaSession = MediaSessionCompat(this, "mbr", componentName, null) //创建了一个 MediaSessionCompat 实例。
    mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS) // 会话可以处理媒体按钮和传输控制事件
    mediaSession.setCallback(object : MediaSessionCompat.Callback() {
      override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
        MediaButtonReceiver2().onReceive(this@TalkActivity, mediaButtonEvent)
        return true
      }
    }, Handler(Looper.myLooper()!!))
    if (!mediaSession.isActive) { // 判断当前媒体会话是否已经处于活动状态
      mediaSession.isActive = true
    }
    this.mediaSession = mediaSession
  }

  /**
   * Clears isPause, asks for music-stream audio focus and closes any floating window opened while
   * in the background.
   */
  override fun onResume() {
    super.onResume()
    isPause = false
    AudioManageUtil.mAudioManager.requestAudioFocus({ }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    if (isStarFloatService) {
      destroyServer()
    }
  }

  override fun onPause() {
    super.onPause()
    isPause = true
  }

  /**
   * Does a full stop first. The speaking views, translator, playback and audio settings are then
   * released, and the PCM stream is flushed and closed. Both services are stopped and the EventBus
   * registration removed after super.onDestroy.
   */
  override fun onDestroy() {
    stopAudio()
    MyTimer.stopTimer()
    binding.SpeakViewCir.stopSpeak()
    binding.leftSpeakViewCir.stopSpeak()
    binding.endSpeakViewCir.stopSpeak()
    if (isSpeaking) {
      stopSpeakingAnimation()
    }


    microSoftTranslation?.let{
      it.stop()
      it.close(MMKVConstant.MANAGEMENT_BILLING)
    }
    PlayAudioUtil.destroy()
    AudioManageUtil.restoreAudio()
    microSoftTranslation = null
    try {
      fileOutputStream?.flush()
      fileOutputStream?.close()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    fileOutputStream = null

    mediaSession?.let {
      it.setCallback(null)
      it.release()
    }
    super.onDestroy()
    stopService(Intent(this@TalkActivity, FloatCaptureService::class.java))
    isStarFloatService = false
    stopService(Intent(this@TalkActivity, RecordService::class.java))
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
  }

  /** tts播报 */
  var temporaryTarget: String? = ""
  /**
   * Launches playback on the IO dispatcher; dir must parse as an integer, because playAudio
   * converts it with toInt.
   */
  private fun endPlayAudio(audioByteArray: ByteArray, dir: String, isBlock: Boolean = false) {
    lifecycleScope.launch(Dispatchers.IO, block = TalkActivityEndPlayAudioClosure(isBlock, this, audioByteArray, dir))
  }

  /**
   * Returns a cold Flow, so nothing is split until it is collected.
   */
  internal fun splitAudioDataIntoChunks(audioData: ByteArray, chunkSize: Int): Flow<ByteArray> =
    flow(TalkActivitySplitAudioDataIntoChunksClosure(audioData, chunkSize))

  /**
   * dir is converted with toInt, so a non-numeric value throws NumberFormatException before
   * anything is queued.
   */
  internal suspend fun playAudio(audioByteArray: ByteArray, dir: String) {
    PlayAudioUtil.playByQueue(audioByteArray, dir.toInt(), TalkActivityPlayAudioPlaybackClosure(dir, this))
  }

  /**
   * Controls only the file write in onRecordServiceEvent; translation input is unaffected. A
   * constant_3 setting event reloads it from open_recorder.
   */
  private var needRecord = true

  /**
   * constant_0 cancels playback unless Condition.isPariBroadcast() is true, constant_1 clears the
   * view model's current pair, and constant_3 reloads needRecord; the other listed types do
   * nothing.
   */
  @Subscribe
  fun liveSettingUpdateEvent(event: LiveSettingUpdateEvent) {
    when (event.type) {
      MMKVConstant.constant_0 -> {
        if (!Condition.isPariBroadcast()) {
          PlayAudioUtil.destroy()
        }
      }

      MMKVConstant.constant_1 -> {
        viewModel.currentPair = Pair("", "")
      }

      MMKVConstant.constant_3 -> {
        needRecord = KVManage.getBoolean(MMKVConstant.open_recorder, true)
      }

      MMKVConstant.constant_5,
      MMKVConstant.constant_6 -> {
      }

      MMKVConstant.constant_7 -> {
      }
    }
  }
}
