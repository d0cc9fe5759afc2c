/*
 * Fetches one live room's info on the IO dispatcher, logs the reply as JSON, sends non-ok codes to
 * an error display on the main thread, and posts the reply's data to viewModel.liveBean.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.core.extension.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 获取直播间信息
 */
internal class LiveViewerViewModelGetLiveInfoClosure(
    private val liveId: Long,
    private val viewModel: LiveViewerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val content =HashMap<String,Any>()
        content["liveId"] = liveId
        val result = withContext(Dispatchers.IO) {
            try {
                Api.get().getLiveInfo(content.toRequestBody())
            } catch (t: Throwable) {
                // A failed call becomes an error response instead of propagating, so the post
                // below still runs.
                return@withContext ApiException.build(t).toResponse()

            }.apply {
                try {

                    Log.i("onResponse", "--onResponse: ${Gson().toJson(this)}")
                } catch (e: Throwable) {
                    return@withContext ApiException.build(e).toResponse()
                }

                try {
                    // An empty or 401 code cancels the block's own scope, so withContext ends in
                    // cancellation and nothing is posted; a non-numeric code throws here and is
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
                                // Any other non-ok code is passed to the show-error closure, run
                                // as the block on the main dispatcher.
                                withContext(
                                    Dispatchers.Main,
                                    LiveViewerViewModelGetLiveInfoShowErrorClosure(this, null)
                                )
                            }
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Posts the data even for failed or error-built responses.
        viewModel.liveBean.postValue(result.data)
    }
}
