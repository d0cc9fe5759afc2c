/*
 * OkHttp interceptor that retries a request once with a refreshed token when the server answers
 * 401 and a formal user is stored. The refresh is a synchronous POST of the stored login token to
 * gateway/refreshToken; the "data" field of its JSON reply becomes the new access token, saved to
 * the current user and sent on the retry in the userName and access_token headers. A 401 from the
 * refresh endpoint itself clears the formal user and posts LoginEvent(false) instead. Exceptions
 * become a synthetic 500 response.
 */
package com.mirevel.baiguotong.socket.net

import android.text.TextUtils
import android.util.Log

import com.alibaba.fastjson.JSON
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.data.event.LoginEvent
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.StorageUtils
import com.mirevel.baiguotong.utils.UserUtils

import common.velmevel.translate.Constant

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.greenrobot.eventbus.EventBus

class ApiTokenInterceptor : Interceptor {

    companion object {
        val TAG = "TokenInterceptor"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val originalRequest = chain.request()
            val response = chain.proceed(originalRequest)
            Log.d(TAG, "response.code=" + response.code)
            Log.d(TAG, "request--" + originalRequest.url)
            //判断当前是否Token过期
            return if (isTokenExpired(response)) {
                // A 401 on the refresh call means the login is no longer accepted, so the stored
                // user is dropped, subscribers are told, and the 401 goes back unchanged.
                if (originalRequest.url.toString().contains("gateway/refreshToken")) {
                    Log.e(TAG, "登录过期")
                    UserUtils.clear("FORMAL_USER")
                    EventBus.getDefault().post(LoginEvent(false))
                    return response
                }
                Log.d(TAG, "自动刷新Token,然后重新请求数据")
                val tokenResult: String? = getNewToken()
                val mUser = UserUtils.getCurrent()
                var userName = mUser.uid
                if (TextUtils.isEmpty(userName)) userName = "username_null"
                // Any failure in parsing, including a missing reply, yields an empty token, and
                // the original 401 is then returned.
                var newToken: String = try {
                    JSON.parseObject(tokenResult).getString("data")
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                try {
                    Log.i(TAG, "intercept: new token received")
                    //更新本地token
                    if (!TextUtils.isEmpty(newToken)) {
                        mUser.accessToken = newToken
                        mUser.token_time = System.currentTimeMillis()
                        UserUtils.saveUser(mUser)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (TextUtils.isEmpty(newToken)) return response
                else {
                    //获取新的Token,关闭之前的response
                    response.close()
                    val builder: Request.Builder = chain.request().newBuilder()
                    builder.header("userName", userName).header("access_token", newToken)
                    // The retried response, even another 401, is returned as is; no second refresh
                    // is tried.
                    chain.proceed(builder.build())
                }
            } else response
        } catch (e: Exception) {
            e.printStackTrace()
            val response = Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(500)
                .message("网络连接失败")
                .body("".toResponseBody("text/plain".toMediaTypeOrNull()))
                .build()
            return response
        }
    }

    /**
     * 是否Token过期
     */
    private fun isTokenExpired(response: Response): Boolean {
        val suser = StorageUtils(
            User::class.java,
            BaiGuoTongApplication.getInstance()
        ).getItemByTag("FORMAL_USER")
        // Both conditions are needed: a 401 with no stored formal user passes through without a
        // refresh.
        return if (response.code == 401 && suser != null) {
            return true
        } else {
            false
        }
    }

    private fun getNewToken(): String? {
        val mUser = StorageUtils(
            User::class.java,
            BaiGuoTongApplication.getInstance()
        ).getItemByTag("FORMAL_USER") as User?
        if (null == mUser) return null
        val params: MutableMap<String, String> = HashMap()
        val accessToken = mUser.loginToken
        // The login token, not the access token, goes in the refresh body.
        params["token"] = accessToken
        var token: String? = null
        try {
            Log.d(TAG, "getNewToken")
            val call = OkHttpClientManager.getInstance()._postBodySyn(
                Config.getGateWay() + "gateway/refreshToken",
                params
            )
            // Returns the whole trimmed response body, which the caller parses as JSON; its "data"
            // field is also stored in Constant.accessToken when present.
            token = call.body!!.string().trim { it <= ' ' }
            Log.i(TAG, "获取的getNewToken")
            val parsedToken: String? = try {
                JSON.parseObject(token).getString("data")
            } catch (e: Exception) {
                null
            }
            // Constant.accessToken changes only when data is non-empty, so a failed refresh keeps
            // the previous value.
            if (!parsedToken.isNullOrEmpty()) Constant.accessToken = parsedToken
        } catch (e: IOException) {
            // An IOException leaves token null, which the caller's parse turns into an empty
            // token.
            e.printStackTrace()
        }
        return token
    }

}
