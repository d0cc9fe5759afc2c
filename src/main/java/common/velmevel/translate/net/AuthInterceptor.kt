/*
 * Attaches the current access token to every request and recovers from 401 replies. On a 401 it
 * first tries to refresh the token and, if that fails, logs in again. It then replays the original
 * request with the new token stored in Constant.accessToken. Recovery runs inside a lock on the
 * interceptor, so concurrent 401s refresh only once, and a thread that finds the token already
 * changed simply retries with the newer one. Both refresh and login go through ApiService's
 * blocking postSync.
 */
package common.velmevel.translate.net

import android.util.Log
import com.google.gson.Gson
import common.velmevel.translate.Constant
import common.velmevel.translate.extension.toStringRequestBody
import common.velmevel.util.SPUtil
import java.io.IOException
import java.util.HashMap
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor: Interceptor {
    private val TAG = this::class.java.simpleName
    private val gson = Gson()
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        var request = addAuthTokenHeader(originalRequest)
        val response = chain.proceed(request)
        // 检查是否为401响应
        if (response.code == 401) {
            Log.e(TAG, "intercept: 401")
            synchronized(this){
                // access token is invalid, refresh it
                if (originalRequest.url.toString().contains("gateway/refreshToken")) {
                    return response
                }
                // Another thread already replaced the token while this one waited for the lock, so
                // this one retries with that token instead of refreshing again.
                if (request.header("access_token") != Constant.accessToken) {
                    response.close()
                    return chain.proceed(addAuthTokenHeader(originalRequest))
                }
                val newToken = getAuthTokenFromApi() // 从同步API获取新的token
                if(newToken != null){
                    Log.d(TAG, "intercept: new token obtained")
                    request = addAuthTokenHeader(originalRequest)
                    // The first 401 response is closed before proceeding again.
                    response.close()
                    return chain.proceed(request)
                }else {
                    // If re-login also fails, execution falls through and the original 401
                    // response is returned to the caller.
                    val result =  handlerReLogin()
                    Log.d(TAG, "intercept handlerReLogin: $result")
                    if(result){
                        request = addAuthTokenHeader(originalRequest)
                        response.close()
                        return chain.proceed(request)
                    }
                }

            }

        }

        return  response
    }



    @Throws(IOException::class)
    private fun handlerReLogin(): Boolean {
       // With autoReLogin off, no request is made: reLogin is set to true and false is returned,
       // so the 401 stands.
       if (Constant.autoReLogin){
           // The lock is already held when this is called from intercept; JVM monitors are
           // re-entrant, so this does not block.
           synchronized(this) {
               val map = HashMap<String,String>()
               map["loginToken"] = Constant.loginToken
               map["loginType"] = "Phone"
               map["userName"] = Constant.userName
               val response = ApiService.instance.postSync(Constant.gateWay + "iTourUser/login", map.toStringRequestBody())
               if (response.code == 200) {
                   val body = response.body!!
                   // Success requires HTTP 200 and a body code of "0". Unlike the refresh path,
                   // the new token is also saved with SPUtil under accessToken.
                   val result = gson.fromJson(body.string(), BaseResp::class.java)
                   if (result.ok()) {
                       Constant.accessToken = result.data.toString()
                       SPUtil.put("accessToken", Constant.accessToken)
                       return true
                   }
               }
               // Only reached on failure; on success, body.string() has already consumed and
               // closed the body.
               response.close()
           }
       }else {
           Constant.reLogin.value = true
       }
        return false
    }

    /**
     * header() replaces any existing access_token value rather than adding a second one.
     */
    private fun addAuthTokenHeader(request: Request): Request {
        return request.newBuilder()
            .header("access_token", Constant.accessToken)
            .build()
    }

    @Throws(IOException::class)
    private fun getAuthTokenFromApi(): String? {
        // 在这里同步请求新的token
        val map = HashMap<String, String>()
        map["token"] =  Constant.loginToken

        // Any non-200 status or non-ok body returns null, and intercept then falls back to
        // re-login.
        val response = ApiService.instance.postSync(Constant.gateWay + "gateway/refreshToken", map.toStringRequestBody())
        if (response.code == 200) {
            val body = response.body!!
            val result = gson.fromJson(body.string(), BaseResp::class.java)
            if(result.ok()){
                // Unlike handlerReLogin, the refreshed token is kept only in memory and is not
                // written with SPUtil.
                Constant.accessToken = result.data.toString()
                return Constant.accessToken
            }else {
                return null
            }
        }else{
            response.close()
        }
        return null
    }

}
