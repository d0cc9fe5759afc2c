/*
 * Asks the server for one live session's info and posts to isExitLive whether it came back ok with
 * status 2. The request and its error handling run on the IO dispatcher. Codes outside a short
 * skip list that are not ok show an error message on the main thread.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.live.beans.LiveInfoBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class CaptureTranslateViewModelIsExistLiveClosure(
    private val liveId: Long,
    private val viewModel: CaptureTranslateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bodyMap = HashMap<String, Any>()
        bodyMap["liveId"] = liveId
        val result: ResponseResult<LiveInfoBean> = withContext(Dispatchers.IO) {
            val response: ResponseResult<LiveInfoBean> = try {
                Api.get().getLiveInfo(bodyMap.toRequestBody()).also {
                    Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
                }
            } catch (e: Throwable) {
                // A thrown request becomes a ResponseResult built by ApiException, which returns
                // from withContext at once and skips the code checks below.
                return@withContext ApiException.build(e).toResponse()
            }
            try {
                // An empty code or 401 cancels this withContext block's scope instead of showing a
                // message; a non-numeric code makes toInt throw, which the catch below only logs.
                if (response.code.isEmpty() || response.code.toInt() == 401) {
                    cancel()
                } else if (response.code == "4007" || response.code == "1214" || response.code == "1215" || response.code == "1226") {
                    // no error message is shown for these codes
                } else if (!response.ok()) {
                    // The message helper is switched onto the main dispatcher while the
                    // surrounding block stays on IO, and it is given the application context.
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            response.code,
                            response.msg,
                            BaiGuoTongApplication.getInstance() as Context
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            response
        }
        // Both conditions must hold for true: a null data gives a null status, which is not equal
        // to 2, so false is posted.
        if (result.okData() && result.data?.getStatus() == 2) {
            viewModel.isExitLive.postValue(true)
        } else {
            viewModel.isExitLive.postValue(false)
        }
    }
}
