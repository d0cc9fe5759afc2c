/*
 * Asks the server for a suite quota for one service and reports only whether the request
 * succeeded. The parameters are built on the caller's dispatcher and the call runs on IO. Error
 * codes outside a small ignored set are shown to the user on Main. A thrown failure becomes a
 * response through ApiException, so the final ok() check has a result to read.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class TwsPhoneInterpretingViewModelSetSubBasicTranslationClosure(
    private val lxServiceId: Int,
    private val modelType: Int,
    private val viewModel: TwsPhoneInterpretingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, Any>()
        params["userId"] = MQTTHelper.uid
        params["id"] = System.currentTimeMillis()
        params["lxServiceId"] = lxServiceId
        params["type"] = 0
        // Only model type 3 sends available as false.
        params["available"] = modelType != 3
        val responseResult = withContext(Dispatchers.IO) {
            try {
                val result = Api.get().suiteQuota(params.toRequestBody())
                Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
                try {
                    // An empty or 401 code cancels this IO block and skips the error message. A
                    // non-numeric code makes toInt throw, and the inner catch only logs it.
                    if (result.code.isEmpty() || result.code.toInt() == 401) {
                        cancel()
                        return@withContext result
                    }
                    // These four codes, and any ok result, show no message.
                    if (result.code != "4007"
                        && result.code != "1214"
                        && result.code != "1215"
                        && result.code != "1226"
                        && !result.ok()
                    ) {
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                result.code,
                                result.msg,
                                BaiGuoTongApplication.getInstance()
                            )
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                result
            } catch (e: Throwable) {
                ApiException.build(e).toResponse()
            }
        }
        // Observers get just the boolean, so the response code and message go no further.
        viewModel.successSubBean.postValue(responseResult.ok())
    }
}
