/*
 * Fetches the distributor team member list, sends params as a request body, and returns the
 * ResponseResult to the suspending caller. A thrown network error is turned into an error
 * ResponseResult by ApiException, so the caller gets a result and not an exception. After logging,
 * response.code decides whether the calling scope is cancelled, an error message is shown on the
 * main thread, or nothing is shown.
 */
package com.mirevel.baiguotong.modules.me.distributor.view_model

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorTeamBean

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Requests the team members; cancels the scope on an empty or 401 code and
 * shows the error message on the main thread for other failures.
 */
class ExtendViewModelGetMembersApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>,
) : suspend (CoroutineScope) -> ResponseResult<List<DistributorTeamBean>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<DistributorTeamBean>> {
        val response = try {
            Api.get().getMembers(params.toRequestBody())
        } catch (t: Throwable) {
            return ApiException.build(t).toResponse()
        }
        try {
            // If Gson cannot serialize the response, the real response is dropped and an error
            // response built from that failure is returned.
            Log.i("onResponse", "--onResponse: ${Gson().toJson(response)}")
        } catch (t: Throwable) {
            return ApiException.build(t).toResponse()
        }
        try {
            // Because cancel does not suspend, the response is still returned after this call. A
            // non-numeric code such as "E1" makes toInt throw, and the outer catch only prints the
            // stack trace.
            if (response.code.isEmpty() || response.code.toInt() == 401) {
                scope.cancel()
            } else if ("4007" != response.code && "1214" != response.code &&
                "1215" != response.code && "1226" != response.code
            ) {
                // Failing responses whose code is 4007, 1214, 1215 or 1226 never reach this point,
                // so no message is shown for them.
                if (!response.ok()) {
                    withContext(Dispatchers.Main) {
                        val msg = response.msg
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            response.code, msg,
                            context ?: BaiGuoTongApplication.getInstance()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }
}
