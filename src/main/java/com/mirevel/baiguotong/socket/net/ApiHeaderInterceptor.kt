/*
 * OkHttp interceptor that stamps every outgoing request with the current user's uid, access token
 * and app version name, substituting "user_null" or "token_null" when the stored values are empty.
 * Any exception in reading the user or in the call itself is turned into a synthetic HTTP 500
 * response with an empty text body, so callers see a failed response rather than an exception.
 */
package com.mirevel.baiguotong.socket.net

import android.text.TextUtils
import android.util.Log

import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.UserUtils

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ApiHeaderInterceptor : Interceptor {

    /**
     * Cached version name; read from the application on first use and reused on later requests.
     */
    private var version: String = ""

    private fun getVersion(): String {
        if (version.isEmpty()) version = AppUtil.getVerName(BaiGuoTongApplication.getInstance())
        return version
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        try {
            val mUser = UserUtils.getCurrent()
            var userName = mUser.uid
            var token = mUser.accessToken
            if (TextUtils.isEmpty(userName)) userName = "user_null"
            if (TextUtils.isEmpty(token)) token = "token_null"
            Log.d("HeaderInterceptor", "intercept:userName= ${userName}version=${getVersion()}")

            // header() replaces any same-named header already on the request instead of adding a
            // second one.
            val request: Request = chain.request()
                .newBuilder()
                .header("userName", userName)
                .header("access_token", token)
                .header("appVersion", getVersion())
                .build()
            response = chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            response = Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(500)
                .message("网络连接失败")
                .body("".toResponseBody("text/plain".toMediaTypeOrNull()))
                .build()
        }
        return response
    }

}
