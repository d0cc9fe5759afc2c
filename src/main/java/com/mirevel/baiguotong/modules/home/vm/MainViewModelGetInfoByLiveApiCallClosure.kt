/*
 * Fetches the live-session info for a user and live id and hands the result back to the caller. A
 * network failure comes back as a result built by ApiException. A non-ok code outside the skip
 * list is shown as an error message on the main thread before the result is returned.
 */
package com.mirevel.baiguotong.modules.home.vm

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

class MainViewModelGetInfoByLiveApiCallClosure(
    private val context: Context?,
    private val uid: String,
    private val liveId: String
) : suspend (CoroutineScope) -> ResponseResult<LiveInfoState> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<LiveInfoState> {
        val result = try {
            Api.get().getInfoByLive(uid, liveId).also {
                Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
            }
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            // an empty code or 401 cancels the request scope
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                // This cancels the scope the caller passed in, and the result is still returned
                // afterwards.
                scope.cancel()
                return result
            }
            // these codes are not shown as an error message
            if (result.code != "4007" && result.code != "1214"
                && result.code != "1215" && result.code != "1226"
            ) {
                if (!result.ok()) {
                    withContext(Dispatchers.Main) {
                        // A null context falls back to the application instance.
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            result.code,
                            result.msg,
                            context ?: BaiGuoTongApplication.getInstance()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // A non-numeric code makes toInt throw. The exception is printed here, and the result
            // is returned unchanged.
            e.printStackTrace()
        }
        return result
    }
}
