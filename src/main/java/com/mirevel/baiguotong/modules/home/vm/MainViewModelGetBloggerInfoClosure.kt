/*
 * Fetches one blogger's info on the IO dispatcher and, when the response carries usable data,
 * posts it to the view model's bloggerInfo LiveData. A thrown call error becomes a ResponseResult
 * through ApiException. An empty or 401 code cancels the IO block's scope. Any other code that is
 * not ok and is outside an exempt set is shown as a message on the main thread.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.live.beans.BloggerInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal class MainViewModelGetBloggerInfoClosure(private val bloggerId: String, private val model: MainViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The id field is the current time in milliseconds, so each request gets a fresh
            // value; uid carries the blogger id.
            val request = hashMapOf<String, Any?>("id" to System.currentTimeMillis(), "uid" to bloggerId)
            val result: ResponseResult<BloggerInfoBean> =
                withContext(Dispatchers.IO) {
                    val res = try {
                        val requestBody: RequestBody = request.toRequestBody()
                        val res = Api.get().bloggerInfo(requestBody)
                        Log.i("onResponse", "--onResponse: " + Gson().toJson(res));
                        res
                    } catch (tr: Throwable) {
                        // A thrown network or parsing error leaves the block early with the
                        // converted response and skips the code checks below.
                        return@withContext ApiException.build(tr).toResponse()
                    }
                    try {
                        // A non-numeric code such as "abc" makes toInt throw; the catch below
                        // prints the trace and the response is still returned.
                        if (res.code.isEmpty() || res.code.toInt() == 401) {
                            // This cancels the scope that withContext created, not the scope
                            // passed to invoke.
                            cancel()
                        } else {
                            val code = res.code
                            if (code != "4007" && code != "1214" && code != "1215" && code != "1226") {
                                if (!res.ok()) {
                                    // 未传入 context，使用应用上下文提示错误
                                    withContext(Dispatchers.Main) {
                                        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, BaiGuoTongApplication.getInstance())
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    res
                }
            // postValue is only called when okData holds, so observers keep their previous value
            // after a failed fetch.
            if (result.okData()) {
                model.bloggerInfo.postValue(result.data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
