/*
 * Sends one piece of text to a translator REST endpoint and logs the reply. initTranslate must run
 * first: it stores the listener and reads the bearer token from the payload metadata.
 * translateText then puts the source text and target language into fields, and Post reads those
 * fields to build a JSON POST with the target as a query parameter. The raw reply is
 * pretty-printed for logging, and the listener is called once for each translateText call.
 */
package common.velmevel.translate.text

import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser

import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.model.Payload
import common.velmevel.translate.model.ReginAndToken
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.TextResult

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class MicroSoftText(val payload: Payload, val params: BaseRequest) : ITranslate() {

    private val endpoint =
        "https://api.cognitive.microsofttranslator.com"
    /**
     * Base query string; Post appends "&to=" plus the target language, so the language is never
     * part of the body.
     */
    var url = "$endpoint/translate?api-version=3.0"
    /**
     * Assigned only in initTranslate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: (BaseResult) -> Unit
    var client = OkHttpClient()
    lateinit var authorizationToken: String
    /**
     * lanTo and source are set by translateText just before Post reads them, so Post gives no
     * correct result when called on its own.
     */
    lateinit var lanTo: String
    lateinit var source: String

    // This function performs a POST request.
    fun Post(): String {
        // Builds a body that is a one-element array of {"Text": source} objects, then runs the
        // call synchronously on the calling thread.
        val mediaType: MediaType? = "application/json".toMediaTypeOrNull()

        // Serialized with Gson so quotes and control characters in the text are escaped
        val body: RequestBody = Gson().toJson(listOf(mapOf("Text" to source)))
            .toRequestBody(mediaType)
        val request: Request = Request.Builder()
            .url("${url}&to=$lanTo")
            .post(body)
            .addHeader("Authorization", "Bearer $authorizationToken")
            .addHeader("Content-type", "application/json")
            .build()
        // execute blocks until the server answers and throws IOException on network failure, which
        // propagates out of translateText.
        val response: Response = client.newCall(request).execute()
        return response.body!!.string()
    }

    // This function prettifies the json response.
    fun prettify(json_text: String?): String {
        // Throws a Gson parse exception if the reply is not valid JSON; otherwise it re-serializes
        // the reply with indentation.
        val parser = JsonParser()
        val json: JsonElement = parser.parse(json_text)
        val gson = GsonBuilder().setPrettyPrinting().create()
        return gson.toJson(json)
    }

    override suspend fun initTranslate(request: BaseRequest, listener: (BaseResult) -> Unit) {
        abilityId = payload.abilityId
        this.listener = listener
        // Only the token is read from the metadata; the region in the same object is unused here.
        authorizationToken = Gson().fromJson(payload.metaData, ReginAndToken::class.java).token

    }

    override fun translateType(): TranslateType {
        return TranslateType.TEXT
    }

    override fun translateText(id: String, source: String, lanFrom: String?, lanTo: String?, partial: Boolean?) {
        super.translateText(id, source, lanFrom, lanTo, partial)
        this.source = source

        this.lanTo = lanTo.toString()
        val json = Post()
        Log.d(TAG, "translateText: ${prettify(json)}")
        println(prettify(json))
        // The listener gets a new, empty TextResult; the reply text only reaches the log and
        // stdout.
        listener.invoke(TextResult())
    }
}
