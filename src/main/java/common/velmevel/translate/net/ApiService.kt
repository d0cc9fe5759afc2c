/*
 * Keeps one OkHttpClient behind a lazily created singleton. It sends JSON POSTs and query-string
 * GETs asynchronously, sends raw POSTs synchronously, and exposes a TranslateApi built through
 * RetrofitClient. Asynchronous calls deliver results to the caller's Callback on OkHttp's own
 * threads. postSync blocks the calling thread and returns the open Response, which the caller must
 * close.
 */
package common.velmevel.translate.net

import common.velmevel.translate.api.TranslateApi
import java.io.IOException
import kotlin.LazyThreadSafetyMode
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class ApiService private constructor() {
    private val client = OkHttpClient()
    fun post(
        url: String,
        json: String,
        headers: Map<String, String>? = null,
        callback: Callback
    ) {
        val requestBody =
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val requestBuilder = Request.Builder().url(url).post(requestBody)
        headers?.forEach {
            requestBuilder.addHeader(it.key, it.value)
        }
        client.newCall(requestBuilder.build()).enqueue(callback)
    }

    /**
     * Blocks until the server answers, so it must not run on the main thread; AuthInterceptor
     * calls it from inside an interceptor.
     */
    @Throws(IOException::class)
    fun postSync(url: String, body: RequestBody): Response {
        val request: Request = Request.Builder()
            .url(url)
            .post(body)
            .build()
        return client.newCall(request).execute()
    }

    fun get(url: String, params: Map<String, String>?, callback: Callback) {
        // addQueryParameter percent-encodes each key and value, so a value of "a b" becomes a%20b
        // in the URL.
        val httpBuilder = url.toHttpUrlOrNull()?.newBuilder()
        params?.forEach { (key, value) ->
            httpBuilder?.addQueryParameter(key, value)
        }
        val request = Request.Builder().url(httpBuilder?.build().toString()).build()
        client.newCall(request).enqueue(callback)
    }

    companion object {

        val instance: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiService() }

        /**
         * Built eagerly when the companion is first touched, unlike instance.
         */
        val translateApi: TranslateApi = RetrofitClient.create().create(TranslateApi::class.java)
    }
}
