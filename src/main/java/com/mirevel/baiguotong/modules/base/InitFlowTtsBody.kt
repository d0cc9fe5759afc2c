/*
 * Sets up a streaming speech-synthesis engine for a service context and a source language, then
 * routes the engine's results. The hasStat counter guards entry: values above 1 make a call do
 * nothing, and the code writes 0, 1 or 3 to it. The call arguments are saved on the view model, so
 * the error branch can call initFlowTts again with the same values. Any older engine is released
 * before a new one is fetched from BGTTranslate. The result listener is attached before init is
 * called. The listener sends audio to observers or to playback depending on mLxServer, and it
 * retries after errors a limited number of times.
 */
package com.mirevel.baiguotong.modules.base

import android.util.Log
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.listen.PlayAudioUtil
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.data.RequestParams
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult
import com.mirevel.baiguotong.modules.translate.listener.TtsResultListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.bean.TranslateCode
import com.mirevel.baiguotong.utils.Config
import kotlinx.coroutines.CoroutineScope

internal class BaseFlowTtsViewModelInitFlowTtsClosure(
    private val serviceContextId: String?,
    private val viewModel: BaseFlowTtsViewModel,
    private val requestParams: RequestParams?,
    private val fromLan: LanguageData?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fromLan = fromLan
        with(viewModel) {
            Log.d(
                "流式tts", "初始化了--$serviceContextId;;${hasStat.get()};;${requestParams?.ttsAudioSample}"
            )
            // Once TTS_STARTED has set hasStat to 3, later calls return here; 0 and 1 let setup go
            // ahead.
            if (hasStat.get() > 1) {
                return
            }
            // A null or empty context resets hasStat to 0 and creates no engine.
            if (serviceContextId.isNullOrEmpty()) {
                hasStat.set(0)
                return
            }

            // Each field is used only if it is non-empty, tried in order: speechCode, then code,
            // then textCode. For example, an empty speechCode with code "en-US" gives "en-US", and
            // a null fromLan gives null.
            var code: String? =
                if (!fromLan?.speechCode.isNullOrEmpty()) fromLan?.speechCode else if (!fromLan?.code.isNullOrEmpty()) fromLan?.code else fromLan?.textCode

            // 检查 code 是否等于 "wuu-CN"、"zh-CN-sichuan" 或 "zh-CN-shandong"
            if (code in listOf("wuu-CN", "zh-CN-sichuan", "zh-CN-shandong")) {
                code = "zh-CN"
            }

            Log.d("流式tts", "初始化了--code==$code")

            // A code without a hyphen, such as "en", is reported through tipsSupportTts and sets
            // hasStat to 1, so a later call may try again.
            if (code.isNullOrEmpty() || !code.contains("-")) {
                tipsSupportTts(code)
                hasStat.set(1)
                return
            }
            // These are saved before the engine exists because the TTS_ERR branch re-runs
            // initFlowTts from them.
            lanFrom = fromLan
            serviceContext = serviceContextId
            requestParamsTts = requestParams

            if (null != flowTts) {
                flowTts?.release()
                flowTts = null
            }

            // 初始化语音合成
            flowTts = BGTTranslate.getTranslate(serviceContextId)


            flowTts?.setResultListener(
                object :
                    TtsResultListener() {
                    override fun onResult(data: TtsResult?) {
                        super.onResult(data)
                        when (data?.ttsCode) {
                            TranslateCode.TTS_STARTED -> {
                                // A successful start clears the retry counter and sets hasStat to
                                // 3, which blocks further setup calls.
                                failCount = 0
                                hasStat.set(3)
                            }

                            TranslateCode.TTS_AUDIO -> {
                                // In LISTEN and HEADSET_ASR modes each chunk is posted for
                                // observers. In other modes it is played in the IO scope, but only
                                // with a headset connected and dir "0".
                                if (mLxServer == LxService.LISTEN || mLxServer == LxService.HEADSET_ASR) {
                                    hanTtsResult.postValue(data)
                                } else {
                                    Log.d("MicroSoftTts", "播报左边-->${data.source};;${data.target.size}")
                                    doActionInIO {
                                        // 判断是否连接耳机设备
                                        if (AudioManageUtil.isHeadDevice() && data.dir == "0") {
                                            // The chunk is split into blocks only when
                                            // Config.VoIP_TRANSLATE_BY_BACKEND is false.
                                            endPlayAudio(
                                                data.target,
                                                !Config.VoIP_TRANSLATE_BY_BACKEND,
                                                false
                                            )
                                        }
                                    }
                                }
                            }

                            TranslateCode.TTS_END -> {
                                if (mLxServer == LxService.LISTEN || mLxServer == LxService.HEADSET_ASR) {
                                    hanTtsResult.postValue(data)
                                } else if (mLxServer == LxService.VOIPCALLER && data.target.size > 640 && data.dir == "1") {
                                    val audioSource = data.target.copyOfRange(
                                        640,
                                        data.target.size
                                    )

                                    Log.d(
                                        "音频大小",
                                        "-->来了--开始播报吧 ${!Config.VoIP_TRANSLATE_BY_BACKEND}"
                                    )
                                    audioTarget.postValue(
                                        Pair(
                                            data.source,
                                            audioSource
                                        )
                                    )
                                    Log.d("MicroSoftTts", "播报右边-->${data.source};;${audioSource.size}")
                                    endPlayAudio(audioSource, !Config.VoIP_TRANSLATE_BY_BACKEND, true)
                                }


                            }

                            TranslateCode.TTS_ERR -> {
                                // The engine is dropped and hasStat is set to 1, so the re-run
                                // below is not blocked by the guard.
                                failCount++
                                flowTts?.release()
                                flowTts = null
                                hasStat.set(1)
                                errorCodeTips.postValue(R.string.合成语音失败)
                                PlayAudioUtil.destroy()
                                hanTtsResult.postValue(data)
                                // Counting from 0, errors one to three each re-run setup with the
                                // saved arguments. A fourth error without a TTS_STARTED in between
                                // stops the retries.
                                if (failCount > 3) return
                                initFlowTts(serviceContext, lanFrom, requestParamsTts)
                            }

                            else -> {

                            }
                        }
                    }
                },
            )
            flowTts?.init(requestParams)
        }
    }
}
