/*
 * Requests live info for a uid and live id and returns the response to its caller rather than
 * writing into a model. A thrown network error returns early as a response built by ApiException.
 * Otherwise an empty or 401 code cancels the given scope. Other non-ok codes outside the listed
 * four show an error message on the main thread.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.live.beans.LiveInfoState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class LiveHomeModelGetInfoByLiveApiCallClosure(
    private val context: Context?,
    private val uid: String,
    private val liveId: Long
) : suspend (CoroutineScope) -> ResponseResult<LiveInfoState> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<LiveInfoState> {
        val content = try {
            val result = Api.get().getInfoByLive(uid, liveId.toString())
            Log.i("onResponse", "--onResponse: ${Gson().toJson(result)}")
            result
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            // An empty code or 401 cancels the request scope; the listed codes skip the generic error message
            if (content.code.isEmpty()||content.code.toInt() == 401) {
                // Cancelling does not stop this method, so it still reaches the return below with
                // the response.
                scope.cancel()
            }else if (!listOf("4007", "1214", "1215","1226").contains(content.code) && !content.ok()) {
                withContext(Dispatchers.Main) {
                    ErrorCodesUtil.getInstance()
                        .showErrorMsgCode(
                            content.code,
                            content.msg,
                            context ?: BaiGuoTongApplication.getInstance()
                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached after a cancel, a shown message or a printed exception alike.
        return content
    }
}
