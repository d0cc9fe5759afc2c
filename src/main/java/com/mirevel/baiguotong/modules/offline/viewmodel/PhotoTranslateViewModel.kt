/*
 * Runs offline photo translation in two stages for a Compose screen: a bitmap given to
 * processBitmap goes to an OCR engine, and the engine's JSON reply is parsed into an OcrResult
 * whose lines are then translated one by one by a separate text engine. Both engines are kept in
 * fields until stopTranslate releases them. Results reach the UI through Compose state holders for
 * the OCR result, bitmap, rotation, view size and a source/target toggle. Loading is shown before
 * each OCR call and hidden when any result arrives.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.graphics.Bitmap
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize

import com.google.gson.Gson
import com.mirevel.baiguotong.modules.data.bean.ErrorMsg
import com.mirevel.baiguotong.modules.offline.model.OcrResult

import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TzService
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult

import org.json.JSONObject

import velmevel.offline.translate.OfflineOcr
import velmevel.offline.translate.OfflineText

class PhotoTranslateViewModel : BaseOfflineVM() {
    /**
     * mService is set at construction, so both request builders below use the OCR service value.
     */
    init {
        mService = TzService.OCR_OFFLINE
    }
    private val _mOcrResult = mutableStateOf<OcrResult?>(null)
    val mOcrResult: State<OcrResult?> = _mOcrResult
    private var ocrTranslate: ITranslate? = null
    internal var textTranslate: OfflineText? = null

    fun startTranslate(mBitmap: Bitmap) {
        doActionInIO {
            // The OCR engine is built only when the field is null, so the language codes are read
            // on the first call after creation or after stopTranslate, and later calls reuse that
            // engine.
            if (ocrTranslate == null) {
                val request = BaseRequest().also { baseRequest ->
                    baseRequest.lanFrom = lanFrom.value.code
                    // Only the part before the first hyphen goes to OCR, so "zh-CN" becomes "zh";
                    // a code with no hyphen passes unchanged.
                    baseRequest.lanTo = lanTo.value.code.split("-")[0]
                    baseRequest.tzService = mService
                    baseRequest.itemType = 0
                    baseRequest.userId = Constant.userId
                    Log.e(TAG, "startTranslate: ${baseRequest.userId}")
                }
                ocrTranslate = OfflineOcr()
                ocrTranslate?.initTranslate(request, ::onBaseResult)
            }
            Log.e(TAG, "startTranslate:${mBitmap.width} ${mBitmap.height} ")
            showLoading()
            // The current time in milliseconds serves as the request's id string.
            ocrTranslate?.translateOcr(
                System.currentTimeMillis().toString(), mBitmap, 0
            )
        }
    }

    /**
     * Callback registered with the OCR engine: OCR results go to parsing, errors are shown on the
     * main thread, and any other result type only hides loading.
     */
    internal fun onBaseResult(result: BaseResult) {
        Log.e(TAG, "onBaseResult: $result")
        hideLoading()
        when (result) {
            is common.velmevel.translate.result.OcrResult -> {
                Log.e(TAG, "onBaseResult OcrResult: ${result.source}")
                processOcrResult(result.source)
            }

            is ErrorResult -> {
                doActionInMain {
                    showError(result.msg.toString())
                }
            }
        }
    }

    /**
     * Throws JSONException if source is not JSON or lacks "Status"; an "ERROR" status in any
     * letter case turns the "Result" text into the error message.
     */
    private fun processOcrResult(source: String) {
        var json = JSONObject(source)
        val status = json.getString("Status")
        if (status.equals("ERROR", true))
            _error.value = ErrorMsg("", json.getString("Result"), "")
        else {
            // the OCR JSON is nested two "Result" levels deep
            var result = JSONObject(source).getString("Result")
            result = JSONObject(result).getString("Result")
            Log.d(TAG, "processOcrResult: $result")
            doActionInIO {
                // Parsing and translation run on IO because translateTextSync is called once per
                // line.
                val parse = Gson().fromJson(result, OcrResult::class.java)
                // Each OCR reply replaces the text translator, releasing the previous one first,
                // so only one is held at a time.
                textTranslate?.releaseTranslator()
                textTranslate = null
                textTranslate = OfflineText()
                textTranslate!!.initTranslate(
                    BaseRequest().also { baseRequest ->
                        baseRequest.lanFrom = lanFrom.value.code.toString()
                        baseRequest.lanTo = lanTo.value.code.toString()
                        baseRequest.tzService = mService
                        baseRequest.userId = Constant.userId
                    }
                ) {
                    // This lambda is initTranslate's callback; each line's target is filled in
                    // place, and the state is assigned inside the region loop, so it is never set
                    // when regions is null or empty.
                    parse.regions?.forEach {
                        it.lines?.forEach { line ->
                            line.target = textTranslate?.translateTextSync(line.text.toString())
                            Log.d(TAG, "processOcrResult: ${line.target}")
                        }
                        _mOcrResult.value = parse
                    }
                }
            }
        }
    }

    /**
     * Clearing both fields makes the next startTranslate build a fresh OCR engine with the current
     * languages.
     */
    suspend fun stopTranslate() {
        ocrTranslate?.releaseTranslator()
        ocrTranslate = null
        textTranslate?.releaseTranslator()
        textTranslate = null
    }

    private val _rotation = mutableIntStateOf(0)
    var rotation: State<Int> = _rotation

    fun setRotation(rotation: Int) {
        _rotation.intValue = rotation
        Log.e(TAG, "setRotation: $rotation")
    }

    private val _mBitmap = mutableStateOf<Bitmap?>(null)
    val mBitmap: State<Bitmap?> = _mBitmap

    /**
     * The old result is cleared first so stale text is not shown over the new bitmap while OCR
     * runs.
     */
    fun processBitmap(bitmap: Bitmap) {
        _mBitmap.value = bitmap
        _mOcrResult.value = null
        startTranslate(bitmap)
    }

    /**
     * A recycled bitmap cannot be drawn again, so the state is cleared in the same step.
     */
    fun recycleBitmap() {
        _mBitmap.value?.recycle()
        _mBitmap.value = null
    }

    private val _mIntSize = mutableStateOf<IntSize?>(null)
    val mIntSize: State<IntSize?> = _mIntSize

    fun setIntSize(size: IntSize) {
        _mIntSize.value = size
    }

    private val _showTarget = mutableStateOf<Boolean>(true)
    val showTarget: MutableState<Boolean> = _showTarget
    fun toggleSource() {
        _showTarget.value = _showTarget.value.not()
    }

    /**
     * Joins every recognised line with CRLF, including after the last one; returns an empty string
     * when there is no result.
     */
    fun getSource(): String {
        val sb = StringBuffer()
        _mOcrResult.value?.regions?.forEach {
            it.lines?.forEach { line ->
                sb.append(line.text.toString()).append("\r\n")
            }
        }
        return sb.toString()
    }

    /**
     * Same as getSource but with translations; a line whose target is null is written as the text
     * "null".
     */
    fun getTarget(): String {
        val sb = StringBuffer()
        _mOcrResult.value?.regions?.forEach {
            it.lines?.forEach { line ->
                sb.append(line.target.toString()).append("\r\n")
            }
        }
        return sb.toString()
    }
}
