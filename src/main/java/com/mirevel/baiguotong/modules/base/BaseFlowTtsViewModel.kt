/*
 * Holds shared streaming text-to-speech state for view models: it resolves a language code, maps a
 * few Chinese dialect codes to zh-CN, picks a voice name for the service type and sends the text
 * to the ITranslate engine in flowTts. The voice for the last language is cached in currentPair,
 * so the voice lookup runs only when the language changes. When the engine is missing, the first
 * translateTts rebuilds it through initFlowTts up to a failure limit, while the callback variant
 * just reports false. Unsupported languages raise one error tip per language, and finished audio
 * is played through PlayAudioUtil at 16000 or 8000 Hz.
 */
package com.mirevel.baiguotong.modules.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.tts_voicename.VoiceNameManage
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.listen.PlayAudioUtil
import com.mirevel.baiguotong.modules.translate.data.RequestParams
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.modules.voip.utils.UserSettingsUtil
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 流式tts 父类
 */
open class BaseFlowTtsViewModel : BaseViewModel() {
    /**
     * Status counter shared across coroutines; the first translateTts sets it to 4 once it gives
     * up rebuilding a missing engine.
     */
    internal val hasStat = AtomicInteger(0)

    // 错误码
    var errorCodeTips = MutableLiveData<Int>()

    //播放音频
    var audioTarget = MutableLiveData<Pair<String, ByteArray>>()

    var hanTtsResult = MutableLiveData<TtsResult>()

    //上次支持tips 语言
    var tipsTtsLan = ""

    // 当前服务类型，决定音色选择
    var mLxServer: LxService = LxService.LISTEN
        set(value) {
            field = value
        }

    // 朗读专用
    internal var lanFrom: LanguageData? = null
    /**
     * Handed back to initFlowTts when the first translateTts rebuilds a missing engine.
     */
    internal var requestParamsTts: RequestParams? = null
    /**
     * Streaming engine, where null means not ready. In that case the first translateTts counts a
     * failure and rebuilds it, and the callback variant reports false. onCleared releases and
     * clears it.
     */
    internal var flowTts: ITranslate? = null
    internal var serviceContext: String? = null
    var failCount = 0
    /**
     * Last language code and the voice name found for it, so the lookup is skipped while the
     * language stays the same; it is set only when a non-empty voice was found.
     */
    var currentPair: Pair<String?, String?>? = null


    /**
     * Picks the first non-empty of speechCode, code and textCode, else an empty string; e.g. an
     * empty speechCode and a code of "en-US" give "en-US".
     */
    fun ttsCode(languageData: LanguageData?): String {
        return when {
            languageData?.speechCode?.isNotEmpty() == true -> languageData.speechCode!!
            languageData?.code?.isNotEmpty() == true -> languageData.code!!
            languageData?.textCode?.isNotEmpty() == true -> languageData.textCode!!
            else -> ""
        }
    }

    /**
     *  朗读专用
     */
    fun initFlowTts(
        serviceContextId: String?,
        fromLan: LanguageData?,
        requestParams: RequestParams?
    ) {
        doActionInIO(BaseFlowTtsViewModelInitFlowTtsClosure(serviceContextId, this, requestParams, fromLan))
    }


    /**
     *  朗读专用
     */
    fun translateTts(
        source: String?,
        serviceContext: String?,
        ttsLanguageData: LanguageData?,
        direction: String = "0",
        sourceId: String = System.currentTimeMillis().toString()
    ) {
        doActionInIO {
            try {
                if (flowTts == null) {
                    // Failure limit: each call that finds no engine and reaches the rebuild raises
                    // failCount, so calls one to four rebuild (0 up to 4), and a fifth call with
                    // flowTts still null sets hasStat to 4 and quits.
                    if (failCount > 3) {
                        Log.d(
                            "流式tts",
                            "flowTts==null 且重连多次出现了错误failCount==$failCount;;${hasStat.get()} "
                        )
                        hasStat.set(4)
                        return@doActionInIO
                    }
                }
                if (ttsLanguageData == null) return@doActionInIO

                if (source.isNullOrEmpty()) {
                    Log.d("流式tts", "source 为空的 ")
                    return@doActionInIO
                }
                // Same priority as ttsCode, but textCode is used even when it is empty or null.
                val lan: String? = when {
                    ttsLanguageData.speechCode?.isNotEmpty() == true -> ttsLanguageData.speechCode
                    ttsLanguageData.code?.isNotEmpty() == true -> ttsLanguageData.code
                    else -> ttsLanguageData.textCode
                }
                // Dialect codes share the zh-CN voice set, and the mapped code is what gets cached
                // and sent to the engine.
                val lanOutVoice = when (lan) {
                    "wuu-CN" -> "zh-CN"
                    "zh-CN-sichuan" -> "zh-CN"
                    "zh-CN-shandong" -> "zh-CN"
                    else -> lan
                }

                Log.d("流式tts", "lan==$lanOutVoice；；$source")
                // Reuses the cached voice for an unchanged language. Otherwise VOIPCALLER takes
                // its gender from user settings (isGender true gives 0, else 1), while other
                // services use Condition.sexBroadcast().
                var voiceName = if (currentPair?.first == lanOutVoice) {
                    currentPair?.second
                } else {
                    when (mLxServer) {
                        LxService.VOIPCALLER -> {
                            VoiceNameManage.getVoiceName(
                                lanOutVoice,
                                if (UserSettingsUtil.getInstance().userSettings.isGender) 0 else 1
                            )
                        }

                        else -> {
                            VoiceNameManage.getVoiceName(lanOutVoice, Condition.sexBroadcast())
                        }
                    }

                }
                Log.d("流式tts", "voiceName==$voiceName；；$hasStat")

                // No voice means the language cannot be spoken: a tip is raised and currentPair
                // keeps its previous language.
                if (voiceName.isNullOrEmpty()) {
                    tipsSupportTts(lanOutVoice)
                    return@doActionInIO
                } else {
                    currentPair = Pair(lanOutVoice, voiceName)
                }
                // The text of this call is dropped; only the rebuild is started, and the caller
                // must send the text again.
                if (flowTts == null) {
                    failCount++
                    initFlowTts(serviceContext, ttsLanguageData, requestParamsTts)
                    return@doActionInIO
                }
                Log.d("流式tts", "发送文本开始合成：$source;;$voiceName;;$flowTts")
                flowTts?.text2SoundTranslate(
                    sourceId,
                    source,
                    direction,
                    lanOutVoice,
                    voiceName
                )
            } catch (e: Throwable) {
                // Any failure in the lookup or the send is only printed, so callers get no signal
                // from this variant.
                e.printStackTrace()
            }
        }
    }


    /**
     * Callback variant: rep(true) comes only after the text is handed to flowTts, and rep(false)
     * comes for a null engine, an empty language or text, no voice, or any thrown error. It never
     * rebuilds the engine and takes the language code directly.
     */
    fun translateTts(
        source: String?,
        ttsLan: String?,
        direction: String = "0",
        sourceId: String = System.currentTimeMillis().toString(),
        rep: (Boolean) -> Unit
    ) {
        doActionInIO {
            try {
                if (flowTts == null) {
                    Log.d(
                        "流式tts",
                        "flowTts==null 且重连多次出现了错误failCount==$failCount;;${hasStat.get()} "
                    )
                    rep(false)
                    return@doActionInIO
                }
                if (ttsLan.isNullOrEmpty()) {
                    rep(false)
                    return@doActionInIO
                }

                if (source.isNullOrEmpty()) {
                    rep(false)
                    Log.d("流式tts", "source 为空的 ")
                    return@doActionInIO
                }
                val lan = when (ttsLan) {
                    "wuu-CN" -> "zh-CN"
                    "zh-CN-sichuan" -> "zh-CN"
                    "zh-CN-shandong" -> "zh-CN"
                    else -> ttsLan
                }


                Log.d("流式tts", "lan==$lan；；$source")
                var voiceName = if (currentPair?.first == lan) {
                    currentPair?.second
                } else {
                    when (mLxServer) {
                        LxService.VOIPCALLER -> {
                            VoiceNameManage.getVoiceName(
                                lan,
                                if (UserSettingsUtil.getInstance().userSettings.isGender) 0 else 1
                            )
                        }

                        else -> {
                            VoiceNameManage.getVoiceName(lan, Condition.sexBroadcast())
                        }
                    }

                }
                Log.d("流式tts", "voiceName==$voiceName；；$hasStat")
                if (voiceName.isNullOrEmpty()) {
                    tipsSupportTts(lan)
                    rep(false)
                    return@doActionInIO
                } else {
                    currentPair = Pair(lan, voiceName)
                }

                Log.d("流式tts", "发送文本开始合成：$source;;$voiceName")
                flowTts?.text2SoundTranslate(sourceId, source, direction, lan, voiceName)
                rep(true)
            } catch (e: Throwable) {
                e.printStackTrace()
                rep(false)
            }
        }
    }

    //不支持语音播报语言
    internal fun tipsSupportTts(tmpNotTsLan: String?) {
        doActionInIO {
            // Raises the tip once per language in a row: a repeat of the last unsupported language
            // returns early, so a run of sentences in it posts one message.
            if (tipsTtsLan == tmpNotTsLan) {
                return@doActionInIO
            }
            tipsTtsLan = tmpNotTsLan ?: ""
            errorCodeTips.postValue(R.string.该语言不支持语音播报)
        }
    }


    internal fun endPlayAudio(
        audioByteArray: ByteArray,
        isStandbyLine: Boolean,
        isBlock: Boolean
    ) {
        Log.d("MicroSoftTts", "endPlayAudio-->${isStandbyLine}" + ";;" + isBlock)
        // Playback runs on Dispatchers.IO in viewModelScope, so it is cancelled when the view
        // model is cleared.
        viewModelScope.launch(
            Dispatchers.IO,
            block = BaseFlowTtsViewModelEndPlayAudioClosure(isBlock, this, audioByteArray, isStandbyLine)
        )
    }

    internal suspend fun playAudio(audioByteArray: ByteArray, isStandbyLine: Boolean) {
        Log.d("MicroSoftTts", "playAudio-->${isStandbyLine}")
        // Standby-line audio is played at 16000 Hz, all other audio at 8000 Hz.
        PlayAudioUtil.playByQueue2(
            audioByteArray, 0, if (isStandbyLine) 16000 else 8000,
            null
        )
    }


    // 将音频数据分块发送
    internal fun splitAudioDataIntoChunks(audioData: ByteArray, chunkSize: Int): Flow<ByteArray> =
        flow(BaseFlowTtsViewModelSplitAudioDataIntoChunksClosure(audioData, chunkSize))


    override fun onCleared() {
        super.onCleared()
        // Stops playback before releasing the engine; setting flowTts to null makes any later
        // translateTts call treat the engine as missing.
        PlayAudioUtil.destroy()
        flowTts?.release()
        flowTts = null
    }

}
