/*
 * initTranslate loads the models on the IO dispatcher and reports START through
 * OfflineAsr.startResult, or an ErrorResult. translateOcr works only after a successful init. It
 * runs on the caller's thread, rotates the bitmap if asked, runs inference and wraps the JSON.
 * releaseTranslator frees the engine at most once per init, then clears the listener.
 */
package velmevel.offline.translate

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import com.youdao.ocr.jni.OfflineOCR
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.OcrResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Offline text recognition through the Youdao OCR engine, whose det and reco models sit in the
 * "ocr/model" folder. Each picture comes back as an OcrResult whose source is the engine's JSON
 * ("Status", and the regions under "Result").
 */
class OfflineOcr : ITranslate() {
    private var listener: ((BaseResult) -> Unit)? = null
    private var request: BaseRequest? = null
    private var inited = false

    override fun translateType(): TranslateType = TranslateType.OCR

    override suspend fun initTranslate(request: BaseRequest, listener: (BaseResult) -> Unit) {
        this.listener = listener
        this.request = request
        withContext(Dispatchers.IO) {
            val context = OfflineText.appContext()
            val dir = OfflineText.modelPath(request, "ocr") + "/model"
            val code = try {
                // The det and reco models sit in sibling folders under the model directory.
                OfflineOCR.getInstance().init_sdk_and_env(context, context.assets, "$dir/det", "$dir/reco")
            } catch (e: LinkageError) {
                // The engine's native library is not on this device.
                Log.e(TAG, "initTranslate: ${e.message}")
                // The parameter is used, so the failure reaches the caller even though init is
                // incomplete.
                listener(error("-1", e.message))
                return@withContext
            }
            // Only 0 counts as success. Any other code is passed on as text, for example "OCR init
            // 3".
            if (code == 0) {
                inited = true
                listener(OfflineAsr.startResult(SERVICE_ID, request))
            } else {
                listener(error(code.toString(), "OCR init $code"))
            }
        }
    }

    override fun translateOcr(id: String, source: Bitmap, rotation: Int?) {
        if (!inited) {
            listener?.invoke(error("-1", "OCR not initialised"))
            return
        }
        // A rotation of 90 on a 640x480 bitmap gives a new 480x640 one with filtering. A null or 0
        // rotation uses the source unchanged.
        val bitmap = if (rotation == null || rotation == 0) source else Bitmap.createBitmap(
            source, 0, 0, source.width, source.height, Matrix().apply { postRotate(rotation.toFloat()) }, true
        )
        // The second argument is the longer side, 640 in that example.
        val json = OfflineOCR.getInstance().infer(bitmap, maxOf(bitmap.width, bitmap.height), false)
        if (json.isNullOrEmpty()) {
            listener?.invoke(error("-1", "OCR gave no result"))
            return
        }
        val result = OcrResult()
        result.id = id
        result.serviceId = SERVICE_ID
        result.lanFrom = request?.lanFrom
        result.lanTo = request?.lanTo
        result.source = json
        listener?.invoke(result)
    }

    override suspend fun releaseTranslator() {
        super.releaseTranslator()
        // The flag is cleared first, so repeated releases call the engine only once.
        if (inited) {
            inited = false
            withContext(Dispatchers.IO) { OfflineOCR.getInstance().release() }
        }
        listener = null
    }

    /**
     * Every error here carries serviceId "ocr" and a string code, "-1" for local failures.
     */
    private fun error(code: String, msg: String?) = ErrorResult().also {
        it.code = code
        it.msg = msg
        it.serviceId = SERVICE_ID
    }

    companion object {
        private const val SERVICE_ID = "ocr"
    }
}
