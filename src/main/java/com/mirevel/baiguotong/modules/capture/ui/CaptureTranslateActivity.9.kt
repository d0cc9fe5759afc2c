package com.mirevel.baiguotong.modules.capture.ui

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.data.ResultState
import com.mirevel.baiguotong.modules.translate.data.result.ITourStsResult
import com.mirevel.baiguotong.modules.translate.data.result.StsResult
import com.mirevel.baiguotong.modules.translate.data.result.SttResult
import com.mirevel.baiguotong.modules.translate.listener.ITourStsResultListener
import com.mirevel.baiguotong.modules.translate.listener.StsResultListener
import com.mirevel.baiguotong.modules.translate.listener.SttResultListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CaptureTranslateActivity : LxTranslateActivity<ActivityAcrossTranslateBinding>(),
    CaptureBottomXPopup.BottomSheetListener {

    private var microSoftTranslation: ITranslate? = null
    private var failCount = 0

    internal var hasCaptured = false

    /**
     * Set by initMicro only when needEN is true: becomes true when neither the source nor the
     * target code starts with "en".
     */
    private var needSubsidiary: Boolean = false

    private var needEN: Boolean = false

    internal var captureType: String? = null
    private var type: String? = null
    private var subtype: String? = null

    private fun ttsTranslate(realText: String?, type: Int, recordID: String) {
        // No speech output is produced in ASR mode or when TTS is not enabled, and blank text is
        // skipped.
        if (isAsr()) {
            return
        }
        if (realText.isNullOrBlank() || !isAddTts()) {
            return
        }
        // The target TTS language prefers speechCode, then code, then textCode, taking the first
        // non-empty one. For example, an empty speechCode with code "fr" gives "fr".
        val tlLanCode = when {
            !TextUtils.isEmpty(toLanData.speechCode) -> toLanData.speechCode
            !TextUtils.isEmpty(toLanData.code) -> toLanData.code
            else -> toLanData.textCode
        }
        // Synthesis runs off the main thread.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = CaptureTranslateActivityTtsTranslateClosure(tlLanCode, this@CaptureTranslateActivity, recordID, realText, type)
        )
    }

    internal fun tipsSupportTts(targetLan: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The unsupported-language toast appears only once per target language; repeated calls
            // for the same language stay silent until it changes.
            if (tipsTtsLan == targetLan) return@launch
            // A null language is stored as empty text so that later comparisons use a non-null
            // value.
            tipsTtsLan = targetLan.orEmpty()
            ToastUtil.showLong(
                this@CaptureTranslateActivity,
                getString(R.string.该语言不支持语音播报)
            )
        }
    }

    private fun initMicro() {
        Log.d("高精转基础--->", "microSoftTranslation  ${microSoftTranslation}")
        if (needEN) {
            needSubsidiary = !fromLanData.code.startsWith("en") && !toLanData.code.startsWith("en")
        }


        // Listeners are attached only when the engine is first created; later calls reuse it and
        // only re-run init with the current language pair, service and subtype.
        if (microSoftTranslation == null) {
            Log.d("高精转基础--->", "serviceContextId  ${serviceContextId}")
            microSoftTranslation = BGTTranslate.getTranslate(serviceContextId)
            microSoftTranslation?.setResultListener(object : SttResultListener() {
                override fun onError(errorCode: String?) {
                    super.onError(errorCode)
                    when (errorCode) {
                        "1", "5" -> {
                            // Errors before the first START state are ignored here, so a failed
                            // initial connect does not count toward the retry limit.
                            if (hasCaptured) {
                                failCount++
                                if (failCount > 3) {
                                    stopTranslate(true)
                                    lifecycleScope.launch(
                                        Dispatchers.Main,
                                        block = CaptureTranslateActivityInitMicroOnErrorClosure1x1(this@CaptureTranslateActivity)
                                    )
                                } else {
                                    Log.d("翻译过程", "stopTranslate 11")
                                    stopTranslate(false)
                                    lifecycleScope.launch(
                                        block = CaptureTranslateActivityInitMicroOnErrorClosure1x2(this@CaptureTranslateActivity)
                                    )
                                }
                            }
                        }
                        "6" -> {
                            // Error "6" switches the service to STS_BACKEND before stopping, so
                            // the restart launched next runs on the backend service.
                            mLxService = LxService.STS_BACKEND
                            stopTranslate(false)
                            lifecycleScope.launch(
                                block = CaptureTranslateActivityInitMicroOnErrorClosure1x3(this@CaptureTranslateActivity)
                            )
                        }
                        else -> {

                        }
                    }
                }

                override fun onResult(bean: SttResult) {
                    super.onResult(bean)
                    val source = bean.source
                    val type = bean.type
                    Log.d("开始log-->", "SttResult onResult ${Gson().toJson(bean)}")
                    // Results with no source text are dropped without being forwarded.
                    if (TextUtils.isEmpty(source)) {
                        return
                    }
                    sendResultToServer(source, bean.target, type == 1, bean.id, true, false, false)

                }

                override fun onState(state: ResultState) {
                    super.onState(state)
                    Log.d("开始log-->", "Stt onState==${state.ordinal}")
                    when (state) {
                        ResultState.START -> {
                            Log.d("TranslateAPI", "Stt-->开始连接  START")
                            // Marks that a capture session has started, which enables failure
                            // counting in the "1"/"5" error branches.
                            hasCaptured = true
                            // Connect is issued only once the engine reports START, not right
                            // after init.
                            microSoftTranslation?.connect()
                        }

                        else -> {

                        }
                    }
                }

            })
            // Three listeners are registered on the same engine, one per result family (Stt,
            // ITourSts, Sts); which one fires depends on what the engine delivers.
            microSoftTranslation?.setResultListener(object : ITourStsResultListener() {
                override fun onError(errorCode: String?) {
                    super.onError(errorCode)
                    when (errorCode) {
                        "1", "5" -> {
                            // Unlike the Stt and Sts listeners, this one counts failures even
                            // before any START state, so early connect errors also use up retries.
                            failCount++
                            if (failCount > 3) {
                                stopTranslate(true)
                                lifecycleScope.launch(
                                    Dispatchers.Main,
                                    block = CaptureTranslateActivityInitMicroOnErrorClosure2x1(this@CaptureTranslateActivity)
                                )
                            } else {
                                stopTranslate(false)
                                lifecycleScope.launch(
                                    block = CaptureTranslateActivityInitMicroOnErrorClosure2x2(this@CaptureTranslateActivity)
                                )
                            }
                        }
                        "6" -> {
                            mLxService = LxService.STS_BACKEND
                            stopTranslate(false)
                            lifecycleScope.launch(
                                block = CaptureTranslateActivityInitMicroOnErrorClosure2x3(this@CaptureTranslateActivity)
                            )
                        }
                    }
                }

                override fun onResult(bean: ITourStsResult?) {
                    super.onResult(bean)
                    bean?.apply {
                        Log.d(
                            "翻译过程",
                            "partial==${partial};;${id};;${source};;${targetText}"
                        )
                        // Capture type "62" forwards only the recognised source text, with no
                        // target, and only when a partial flag is present.
                        if (captureType == "62") {
                            if (source.isNotEmpty() && partial.isNotEmpty())
                                // partial == "1" is passed as the intermediate-result flag; any
                                // other non-empty value is treated as final.
                                sendResultToServer(source, null, partial == "1", id.toString(), true, false, false)
                        } else {
                            if (partial.isNotEmpty()) {
                                sendResultToServer(
                                    source,
                                    targetText, partial == "1",
                                    id.toString(),
                                    false,
                                    captureType == "31",
                                    true
                                )
                                Log.d(
                                    "基础翻译-->", "${source};;;${targetText};;;${id}"
                                )
                            }
                        }

                    }
                }

            })
            microSoftTranslation?.setResultListener(object : StsResultListener() {
                override fun onError(errorCode: String?) {
                    super.onError(errorCode)
                    when (errorCode) {
                        "1", "5" -> {
                            if (hasCaptured) {
                                failCount++
                                if (failCount > 3) {
                                    stopTranslate(true)
                                    lifecycleScope.launch(
                                        Dispatchers.Main,
                                        block = CaptureTranslateActivityInitMicroOnErrorClosure3x1(this@CaptureTranslateActivity)
                                    )
                                } else {
                                    stopTranslate(false)
                                    lifecycleScope.launch(
                                        block = CaptureTranslateActivityInitMicroOnErrorClosure3x2(this@CaptureTranslateActivity)
                                    )
                                }
                            }
                        }
                        "6" -> {
                            // For Sts results, error "6" falls back only when the current service
                            // is LIVE; on any other service it is ignored.
                            if (mLxService.id() == LxService.LIVE.id()) {
                                mLxService = LxService.STS_BACKEND
                                stopTranslate(false)
                                lifecycleScope.launch(
                                    block = CaptureTranslateActivityInitMicroOnErrorClosure3x3(this@CaptureTranslateActivity)
                                )
                            }
                        }
                        else -> {

                        }
                    }
                }

                override fun onResult(bean: StsResult) {
                    super.onResult(bean)
                    val source = bean.source
                    val type = bean.type
                    val id = bean.id
                    sendResultToServer(
                        source,
                        JSONObject.toJSONString(bean.target),
                        type == 1,
                        id!!,
                        true,
                        false,
                        false
                    )

                }

                override fun onState(state: ResultState) {
                    super.onState(state)
                    when (state) {
                        ResultState.START -> {
                            Log.d("TranslateAPI", "-->开始连接  START")
                            hasCaptured = true
                            microSoftTranslation?.connect()
                        }

                        else -> {

                        }
                    }
                }

            })
        }
        // Recognition language prefers the source speechCode and falls back to code when it is
        // null or empty.
        val  tlLanCode = fromLanData.speechCode.takeIf {
            !it.isNullOrEmpty()
        }?: fromLanData.code

        // Type "125", or type "61" with a Chinese source, uses automatic language parameters built
        // from both codes; everything else uses the fixed source/target pair.
        if((captureType == "125")
            ||(captureType == "61" && fromLanData.code.startsWith("zh"))){
            microSoftTranslation?.init(buildParamsAuto(fromLanData.code, toLanData.code, fromLanData.code, toLanData.code, fromLanData.code, toLanData.code, mLxService, subtype))
        }else{
            microSoftTranslation?.init(buildParams(tlLanCode, toLanData?.code ?: "", mLxService, subtype))
        }
    }

}
