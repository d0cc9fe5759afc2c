/*
 * Requests a service context id for the current user and LxService on Dispatchers.IO, then posts
 * it to the view model's mServiceContextId. A Throwable from the call becomes a ResponseResult
 * through ApiException. An okData() result posts its data; any other result posts an empty string.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class BaseViewModelGetBasicContextIdClosure(
    private val mLxService: LxService,
    private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val params: MutableMap<String, String> = HashMap<String, String>()
            params["userId"] = MQTTHelper.uid
            params["friendId"] = ""
            params["lxServiceId"] = mLxService.id().toString()
            params["os"] = "Android_3.1.47"

            val responseQuota: ResponseResult<String> = withContext(Dispatchers.IO) {
                var result: ResponseResult<String>
                try {
                    val map = Api.get().getServiceContextId(params.toRequestBody()).let {
                        Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
                        it
                    }
                    result = map
                    try {
                        // An empty or 401 code cancels the request scope
                        if (map.code.isEmpty() || map.code.toInt() == 401) {
                            // cancel() cancels the coroutine running this withContext block, and
                            // the response is then returned as the block's value.
                            cancel()
                            return@withContext result
                        }
                        // Codes 4007, 1214, 1215 and 1226 never trigger the error display. Any
                        // other code for which ok() is false is handed to
                        // BaseViewModelGetBasicContextIdShowErrorClosure on the main thread.
                        if (map.code !in listOf<String>("4007", "1214", "1215", "1226") && !map.ok()) {
                            withContext(
                                Dispatchers.Main,
                                BaseViewModelGetBasicContextIdShowErrorClosure(map, null)
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Throwable) {
                    // A failure of the call or its logging is not rethrown. It becomes a
                    // ResponseResult that goes through the same okData() check below.
                    result = ApiException.build(e).toResponse()
                }
                result
            }

            if (responseQuota.okData()) {
                viewModel.mServiceContextId.postValue(responseQuota.data.toString())
            } else {
                // Observers receive an empty string for any result that fails okData().
                viewModel.mServiceContextId.postValue("")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
