/*
 * Fetches a service context id for the given LxService and publishes it on the view model. Run as
 * a coroutine body, it builds the request parameters, runs the API call closure on the IO
 * dispatcher and suspends until it returns. It then posts the result to model.serviceContextId
 * only when the response reports usable data.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class YdCaptureViewModelGetServiceContextIdClosure(
    private val mLxService: LxService,
    private val model: YdCaptureViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val params = HashMap<String, Any>()
            params["userId"] = MQTTHelper.uid
            params["friendId"] = ""
            params["lxServiceId"] = mLxService.id().toString()
            params["os"] = "Android_3.1.47"
            val response = withContext(
                Dispatchers.IO,
                YdCaptureViewModelGetServiceContextIdApiCallClosure(null, params)
            )
            if (response.okData()) {
                // postValue is used because invoke may resume on any dispatcher, not only the main
                // thread.
                model.serviceContextId.postValue(response.data.toString())
            }
        } catch (e: Exception) {
            // Any exception, including a failed network call, is printed and swallowed, leaving
            // serviceContextId unchanged.
            e.printStackTrace()
        }
    }
}
