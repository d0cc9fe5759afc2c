/*
 * Posts a bitmap to an OCR endpoint as a multipart form and reports the outcome through a
 * listener. initTranslate must run first, because it stores the listener, the Gson response type
 * and the endpoint URL built from the payload. translateOcr then compresses the bitmap to JPEG and
 * adds the id, size, user, translator and language fields. It posts the form with the shared
 * OkHttp client and parses the JSON reply. The listener receives an OcrResult on success, or an
 * ErrorResult when the reply fails or an exception is thrown.
 */
package common.velmevel.translate.ocr

import android.graphics.Bitmap
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.model.OcrYDBackend
import common.velmevel.translate.model.Payload
import common.velmevel.translate.net.BaseResp
import common.velmevel.translate.net.OkHttpClientHelper
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.OcrResult

import java.io.ByteArrayOutputStream
import java.lang.reflect.Type

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ITourOcr(private val payload: Payload, val params: BaseRequest) : ITranslate() {

    /**
     * Set only by initTranslate; if translateOcr reads it first, the lateinit throws.
     */
    private lateinit var url: String
    /**
     * Stays null until initTranslate runs, so any results produced before that are dropped.
     */
    private var listener: ((BaseResult) -> Unit)? = null
    lateinit var baseRespType: Type

    private var gson = Gson()

    override suspend fun initTranslate(request: BaseRequest, listener: (BaseResult) -> Unit) {
        this.listener = listener
        // The TypeToken keeps the generic argument, so Gson parses data as OcrYDBackend and not as
        // a plain map.
        baseRespType = object : TypeToken<BaseResp<OcrYDBackend>>() {}.type
        url = StringBuffer(payload.protocol!!)
            .append("://")
            .append(payload.host)
            .append(":")
            .append(payload.port)
            .append("/")
            .append(payload.uri)
            .toString()
        Log.e(TAG, "initTranslate: $url")
    }

    override fun translateType(): TranslateType {
        return TranslateType.OCR
    }


    override fun translateOcr(id: String, bitmap: Bitmap, rotation: Int?) {
        super.translateOcr(id, bitmap, rotation)
        Log.d(TAG, "translateOcr:$id")
        val stream = ByteArrayOutputStream()
        // Quality 60 keeps the upload small; the JPEG bytes stay in memory.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream)
        val stream1 = stream.toByteArray()
        Log.d(TAG, "translateOcr: size is  ${stream1.size}")


        val bodyBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "ocr",
                "bitmap_$id.jpeg",
                stream1.toRequestBody("image/jpeg".toMediaTypeOrNull())
            )

        bodyBuilder.addFormDataPart("id", id)
        // Sends the original bitmap dimensions, which also describe the compressed image.
        bodyBuilder.addFormDataPart("width", bitmap.width.toString())
        bodyBuilder.addFormDataPart("height", bitmap.height.toString())

        // Optional fields are added only when non-null, so the server may not receive them.
        payload.userId?.let {
            bodyBuilder.addFormDataPart("userId", it)
        }

        payload.translatorId?.let {
            bodyBuilder.addFormDataPart("translatorId", it)
        }

        params.lanFrom?.let {
            bodyBuilder.addFormDataPart("lanFrom", it)
        }
        params.lanTo?.let {
            bodyBuilder.addFormDataPart("lanTo", it)
        }

        Log.d(TAG, "translateOcr: ${params.userId}")

        val build = bodyBuilder.build()
        val request = Request.Builder()
            .url(url)
            .post(build)
            .build()
        try {
            val newCall = OkHttpClientHelper.httpClient.newCall(request)

            // execute is synchronous and blocks the calling thread until the reply arrives.
            val response = newCall.execute()
            Log.d(TAG, "onResponse: $response")
            val fromJson: BaseResp<OcrYDBackend> =
                gson.fromJson(response.body!!.string(), baseRespType)
            Log.e(TAG, "onResponse: $fromJson $listener")
            if (fromJson.ok()) {
                val result = OcrResult()
                result.ocrYDResult = fromJson.data
                listener?.invoke(result)
            } else {
                val result = ErrorResult()
                result.code = fromJson.code
                result.msg = fromJson.msg
                listener?.invoke(result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "translateOcr: $e")
            val result = ErrorResult()
            result.msg = e.toString()
            listener?.invoke(result)
        } finally {
            // The bitmap is recycled after every attempt, so the caller must not reuse it.
            bitmap.recycle()
        }
    }

    override suspend fun releaseTranslator() {
        super.releaseTranslator()
    }
}
