/*
 * Requests the remaining quota for a translation service and spreads the result through the app.
 * The closure runs with a CoroutineScope. It builds a form map from MQTTHelper.uid, the service id
 * and the language pair, then calls Api.getQuota on the IO dispatcher. For codes the caller does
 * not handle, it shows the server's error message on the main thread. Back on the calling context,
 * a good value goes to viewModel._quota and to ChargingEvent and FloatServiceTimeEvent on
 * EventBus, while a failure goes to viewModel.errorQuota as a code and message pair.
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

/**
 * 获取额度
 */
internal class BaseViewModelGetQuota2Closure(
    private val mLxService: LxService,
    private val isEntre: Boolean,
    private val fromLan: String,
    private val toLan: String,
    private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        try {
            val map = hashMapOf<String, String>().apply {
                put("userId", MQTTHelper.uid)
                put("lxServiceId", mLxService.id().toString())
                // The os value depends on isEntre, so the server receives one of two client tags.
                put("os", if (isEntre) "Android_A_3.1.47" else "Android_3.1.47")
                put("lanFrom", fromLan)
                put("lanTo", toLan)
            }
            val body: ResponseResult<String> = withContext(Dispatchers.IO) {
                val catch = try {
                    Api.get().getQuota(map.toRequestBody()).also {
                        Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
                    }
                } catch (e: Throwable) {
                    // Any throwable from the call is turned into a ResponseResult by ApiException,
                    // so it reaches the okData check below instead of the outer catch.
                    return@withContext ApiException.build(e).toResponse()
                }
                return@withContext catch.apply {
                    try {
                        when {
                            // A code that is not a number makes toInt throw, and the inner catch
                            // only prints it, so no message is shown and the response is still
                            // returned.
                            code.isEmpty() || code.toInt() == 401 -> cancel()
                            // these codes are handled by the caller, no error message here
                            code == "4007" || code == "1214" || code == "1215" || code == "1226" -> {

                            }
                            ok() -> {

                            }
                            else -> {
                                withContext(Dispatchers.Main) {
                                    ErrorCodesUtil.getInstance()
                                        .showErrorMsgCode(code, msg, BaiGuoTongApplication.getInstance())
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            Log.d("TranslateAPI-->", "获取的数据-->$body")
            if (body.okData()) {
                val resultCode = body.data
                viewModel._quota.postValue(resultCode?.toLong())
                EventBus.getDefault().post(ChargingEvent((body.data)?.toLong()))
                // Values of 1 or less post 0; otherwise the value is multiplied by 60 * 1000, so
                // "5" gives 300000. Null or non-numeric data throws here and ends in the outer
                // catch.
                if (body.data?.toLong()!! <= 1) {
                    EventBus.getDefault().post(FloatServiceTimeEvent(0))
                } else {
                    EventBus.getDefault().post(FloatServiceTimeEvent((body.data)?.toLong()!! * 60 * 1000))
                }
            } else {
                // Failed responses, including those built by ApiException from a thrown call, pass
                // their code and message to the view model unchanged.
                viewModel.errorQuota.postValue(Pair(body.code, body.msg))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception escaping the steps above is reported with the fixed pair ("-1", "-1").
            viewModel.errorQuota.postValue(Pair("-1", "-1"))
        }
    }
}
