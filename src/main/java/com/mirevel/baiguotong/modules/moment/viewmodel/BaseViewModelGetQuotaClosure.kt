/*
 * Fetches the remaining service quota for the current user and LxService on Dispatchers.IO and
 * spreads it to the view model and EventBus listeners. On the IO side, non-ok codes outside an
 * exempt list are shown through ErrorCodesUtil, and a Throwable becomes a ResponseResult through
 * ApiException. A good result goes to _quota, a ChargingEvent and a FloatServiceTimeEvent; a bad
 * one posts its code and message to errorQuota.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.voip.event.ChargingEvent
import com.mirevel.baiguotong.modules.voip.event.FloatServiceTimeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class BaseViewModelGetQuotaClosure(
    private val mLxService: LxService,
    private val isEntre: Boolean,
    private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val params: MutableMap<String, String> = HashMap<String, String>()
            params["userId"] = MQTTHelper.uid
            params["lxServiceId"] = mLxService.id().toString()
            // isEntre only changes the os value sent with the request.
            if (isEntre) {
                params["os"] = "Android_A_3.1.47"
            } else {
                params["os"] = "Android_3.1.47"
            }


            /**直接获取服务额度*/
            val responseQuota: ResponseResult<String> = withContext(Dispatchers.IO) {
                var result: ResponseResult<String>
                try {
                    val map = Api.get().getQuota(params.toRequestBody()).let {
                        Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
                        it
                    }
                    result = map
                    try {
                        // An empty or 401 code cancels the request scope
                        if (map.code.isEmpty() || map.code.toInt() == 401) {
                            cancel()
                            return@withContext result
                        }
                        // Codes 4007, 1214, 1215 and 1226 never show the error message, even when
                        // ok() is false.
                        if (map.code !in listOf<String>("4007", "1214", "1215", "1226") && !map.ok()) {
                            withContext(Dispatchers.Main){
                                ErrorCodesUtil.getInstance().showErrorMsgCode(map.code, map.msg, BaiGuoTongApplication.getInstance())
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Throwable) {
                    // Failures of the call itself are not rethrown. They become a ResponseResult
                    // that flows into the okData() check below.
                    result = ApiException.build(e).toResponse()
                }
                result
            }

            Log.d("TranslateAPI-->", "获取的数据-->$responseQuota")
            if (responseQuota.okData()) {
                viewModel._quota.postValue(responseQuota.data?.toLong())
                EventBus.getDefault().post(ChargingEvent(responseQuota.data?.toLong()))

                // The quota is treated as minutes and converted to milliseconds, and 1 or less
                // maps to 0. For example, data "1" gives FloatServiceTimeEvent(0), and data "5"
                // gives 5 * 60 * 1000 = 300000.
                if (responseQuota.data?.toLong()!! <= 1L) {
                    EventBus.getDefault().post(
                        FloatServiceTimeEvent(0L)
                    )
                } else {
                    EventBus.getDefault().post(
                        FloatServiceTimeEvent(responseQuota.data?.toLong()!! * 60 * 1000)
                    )
                }
            } else {
                viewModel.errorQuota.postValue(Pair(responseQuota.code, responseQuota.msg))
            }
        } catch (e: java.lang.Exception) {
            // A non-numeric data value throws in toLong() before anything is posted. A null one
            // reaches _quota and ChargingEvent as null and then throws at the !! check. Both cases
            // end here and post ("-1", "-1") to errorQuota.
            e.printStackTrace()
            viewModel.errorQuota.postValue(Pair("-1", "-1"))
        }
    }
}
