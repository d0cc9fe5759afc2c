/*
 * Sends a point gift from uid to bloggerId for one live room on the IO dispatcher, logs the reply
 * as JSON, shows the error message for non-ok codes on the main thread, and posts whether the
 * reply was ok to viewModel.payIsSuccessful.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 赠送积分
 */
internal class LiveViewerViewModelPointPayClosure(
    private val uid: String,
    private val bloggerId: Long,
    private val amount: Int,
    private val liveId: Long,
    private val viewModel: LiveViewerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // These four keys form the request body, and amount is sent under the key point.
        val content = HashMap<String, Any>()
        content["userId"] = uid
        content["bloggerId"] = bloggerId
        content["point"] = amount
        content["liveId"] = liveId
        val result = withContext(Dispatchers.IO) {
            try {
                Api.get().pointPay(content.toRequestBody())
            } catch (t: Throwable) {
                // A failed call becomes an error response, and that response's ok() then decides
                // the flag that is posted.
                return@withContext ApiException.build(t).toResponse()

            }.apply {
                try {
                    Log.i("onResponse", "--onResponse: ${Gson().toJson(this)}")
                } catch (e: Throwable) {
                    return@withContext ApiException.build(e).toResponse()
                }

                try {
                    // An empty or 401 code cancels the block's own scope, so withContext ends in
                    // cancellation and no flag is posted; a non-numeric code throws here and is
                    // only printed below.
                    if (code.isEmpty() || code.toInt() == 401) {
                        cancel()
                        return@withContext this
                    }

                    when (code) {

                        // no error message is shown for these codes
                        "4007", "1214",
                        "1215",
                        "1226" -> {
                        }

                        else -> {
                            if (!ok()) {
                                withContext(Dispatchers.Main) {
                                    // The null-coalescing always falls back to the application
                                    // instance, which is the context passed to the error display.
                                    ErrorCodesUtil.getInstance().showErrorMsgCode(
                                        code,
                                        msg,
                                        null ?: BaiGuoTongApplication.getInstance()
                                    )
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Posts true only when the response, whether real or error-built, reports ok().
        viewModel.payIsSuccessful.postValue(result.ok())
    }
}
