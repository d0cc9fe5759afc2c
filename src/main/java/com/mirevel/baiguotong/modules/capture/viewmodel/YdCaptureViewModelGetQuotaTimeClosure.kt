/*
 * Fetches the remaining quota for one LxService and passes it to the view model and to EventBus
 * listeners. The request runs on Dispatchers.IO: a thrown call becomes ApiException's response,
 * and non-exempt failures show an error on the main thread. Only an okData response updates
 * viewModel.quotaTime and posts ChargingEvent and FloatServiceTimeEvent. Exceptions from the
 * checks or the posting steps are printed rather than rethrown.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.voip.event.ChargingEvent
import com.mirevel.baiguotong.modules.voip.event.FloatServiceTimeEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

internal class YdCaptureViewModelGetQuotaTimeClosure(
    private val lxService: LxService,
    private val isEntre: Boolean,
    private val viewModel: YdCaptureViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val params = HashMap<String, String>()
            params["userId"] = MQTTHelper.uid
            params["lxServiceId"] = lxService.id().toString()
            // isEntre only changes which os string goes with the request.
            if(isEntre){
                params["os"] = "Android_A_3.1.47"
            }else{
                params["os"] = "Android_3.1.47"
            }
            // The block always yields a ResponseResult, so the code below handles network errors
            // and server replies the same way.
            val response: ResponseResult<String> = withContext(Dispatchers.IO) {
                val result: ResponseResult<String>
                try {
                    result = Api.get().getQuota(params.toRequestBody())
                    Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
                } catch (e: Throwable) {
                    return@withContext ApiException.build(e).toResponse()
                }
                try {
                    // An empty or 401 code cancels the request scope
                    if (result.code.isEmpty() || result.code.toInt() == 401) {
                        cancel()
                        return@withContext result
                    }
                    // Failed responses show an error on the main thread, except for these codes
                    if (result.code != "4007" && result.code != "1214"
                        && result.code != "1215" && result.code != "1226") {
                        if (!result.ok()) {
                            // The error display needs the main thread, so this hops there only for
                            // non-ok results outside the exempt codes.
                            withContext(
                                Dispatchers.Main,
                                YdCaptureViewModelGetQuotaTimeShowErrorClosure(result, null)
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                result
            }
            Log.d("TranslateAPI-->", "获取的数据-->$response")
            // Every posting step below depends on okData; other results are only logged.
            if (response.okData()){
                // Non-numeric data makes toLong throw here before anything is posted, and the
                // outer catch prints it; null data posts null.
                viewModel.quotaTime.postValue(response.data?.toLong())
                EventBus.getDefault().post(ChargingEvent(response.data?.toLong()))
                if (response.data != null) {
                    // Values below 2 send 0, otherwise they are scaled by 60 * 1000, so data "5"
                    // sends 300000.
                    if(response.data?.toLong()!! < 2L) {
                        EventBus.getDefault().post(FloatServiceTimeEvent(0L))
                    } else {
                        EventBus.getDefault()
                            .post(FloatServiceTimeEvent(response.data?.toLong()!! * 60 * 1000))
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
