/*
 * Fetches the suite quota for a given friend id by calling the API directly on the IO dispatcher.
 * A thrown error becomes an error response, and the result code decides whether to cancel, stay
 * silent or show a message on the main thread. The final outcome is posted to quotaBean in the
 * same way as the signed-in-user variant.
 */
package com.mirevel.baiguotong.modules.im.ui.activity

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.events.SuiteQuotaBean
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Requests the suite quota for the given friend and publishes it to [MeetingTranslateViewModel.quotaBean].
 */
internal class MeetingTranslateViewModelSubBasicTranslationFriendClosure(
    private val friendId: String,
    private val lxServiceId: Int,
    private val viewModel: MeetingTranslateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any>()
        map["userId"] = friendId
        map["id"] = System.currentTimeMillis()
        map["lxServiceId"] = lxServiceId
        map["type"] = 1
        map["available"] = true
        // context is always null here, so error messages fall back to the application instance.
        val context: Context? = null
        val body: ResponseResult<SuiteQuotaBean> = withContext(Dispatchers.IO) {
            // A failed call is not rethrown; ApiException.build turns it into a ResponseResult
            // that reaches the okData check below.
            val result = runCatching { Api.get().suiteQuota(map.toRequestBody()) }.getOrElse {
                return@withContext ApiException.build(it).toResponse()
            }
            runCatching {
                Log.i("onResponse", "--onResponse: ${Gson().toJson(result)}")
            }.getOrElse {
                return@withContext ApiException.build(it).toResponse()
            }
            try {
                when {
                    // An empty code is checked first so that toInt() never sees an empty string.
                    // An empty code or 401 cancels the IO block's coroutine. A non-numeric code
                    // makes toInt() throw, and the catch below only prints the exception.
                    result.code.length == 0 -> {
                        cancel()
                    }

                    result.code.toInt() == 401 -> {
                        cancel()
                    }

                    // these codes are not reported to the user
                    result.code == "4007" -> {
                    }

                    result.code == "1214" -> {
                    }

                    result.code == "1215" -> {
                    }

                    result.code == "1226" -> {
                    }

                    result.ok() -> Unit
                    else -> {
                        // Any other non-ok code shows an error message, switching to the main
                        // dispatcher because this is UI work.
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg, context ?: BaiGuoTongApplication.getInstance())
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The result is returned whatever the code branch did, so error codes still reach the
            // okData check.
            result
        }
        if (body.okData() && body.data != null) {
            body.data?.success = true
            viewModel.quotaBean.postValue(body.data)
        } else {
            viewModel.quotaBean.postValue(SuiteQuotaBean().also { it.success = false })
        }
    }
}
