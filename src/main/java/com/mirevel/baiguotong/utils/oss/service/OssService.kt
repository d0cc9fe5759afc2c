/*
 * Each upload signs a PUT with HMAC-SHA1 over the method, content type, date, optional token
 * header and bucket path. It sends the request blocking on a shared client and reports success and
 * the object key to the listener. The async methods queue on one single-thread executor shared by
 * all instances, so they run one at a time in submission order. The synchronous method runs on the
 * caller's thread, outside that queue.
 */
package com.mirevel.baiguotong.utils.oss.service

import android.util.Base64
import android.util.Log
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.utils.oss.OssBeanData
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads files to the object storage with a signed PUT (OSS header signature, temporary
 * credentials). Objects go under a folder per kind and the user id.
 */
class OssService(private val credentials: OssBeanData.Credentials) {

    /**
     * Files collected during translation sessions.
     */
    fun asyncUploadFile(file: File) {
        EXECUTOR.execute { put(file, key("history", file.name), null) }
    }

    fun asyncUploadLogFile(file: File, listener: UpLoadListener?) {
        EXECUTOR.execute { put(file, key("log", file.name), listener) }
    }

    fun asyncUploadAudioFile(file: File, listener: UpLoadListener?) {
        EXECUTOR.execute { put(file, key("audio", file.name), listener) }
    }

    fun asyncPutImage(file: File, fileName: String, listener: UpLoadListener?) {
        EXECUTOR.execute { put(file, key("img", fileName), listener) }
    }

    /**
     * Uploads on the calling thread; the listener has been called when this returns.
     */
    fun synchronizationUploadHistoryFile(file: File, listener: UpLoadListener?) {
        put(file, key("history", file.name), listener)
    }

    /**
     * The uid is read at each call, so with uid u42 the file a.wav uploaded as audio becomes
     * audio/u42/a.wav.
     */
    private fun key(folder: String, name: String) = "$folder/${MQTTHelper.uid}/$name"

    private fun put(file: File, key: String, listener: UpLoadListener?) {
        val ok = try {
            val date = httpDate()
            val contentType = "application/octet-stream"
            val token = credentials.securityToken
            // The token line must match the header that is sent, with a lowercase name, no space
            // after the colon and a newline, and it must come before the resource. The blank line
            // after PUT stands for the empty Content-MD5.
            val headers = if (token.isNullOrEmpty()) "" else "x-oss-security-token:$token\n"
            val toSign = "PUT\n\n$contentType\n$date\n$headers/${credentials.bucketName}/$key"
            val request = Request.Builder()
                .url("https://${credentials.bucketName}.${credentials.endpoint}/$key")
                .header("Date", date)
                .header("Authorization", "OSS ${credentials.accessKeyId}:${sign(toSign)}")
                .apply { if (!token.isNullOrEmpty()) header("x-oss-security-token", token) }
                .put(file.asRequestBody(contentType.toMediaTypeOrNull()))
                .build()
            // use closes the response, and only a 2xx status counts as success.
            CLIENT.newCall(request).execute().use { it.isSuccessful }
        } catch (e: IOException) {
            Log.e(TAG, "upload $key", e)
            // Only IOException is caught here. A null accessKeySecret throws from sign, which is
            // not handled, and then the listener is not called.
            false
        }
        // For async uploads the listener runs on the executor thread, not the main thread.
        listener?.upLoad(ok, key)
    }

    private fun sign(text: String): String {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(credentials.accessKeySecret!!.toByteArray(), "HmacSHA1"))
        return Base64.encodeToString(mac.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    /**
     * A single value feeds both the Date header and the signed text, and the two must match
     * exactly in GMT.
     */
    private fun httpDate(): String =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date())

    private companion object {
        const val TAG = "OssService"
        // Shared by every instance, so new credentials do not add clients or threads.
        val CLIENT = OkHttpClient()
        val EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
