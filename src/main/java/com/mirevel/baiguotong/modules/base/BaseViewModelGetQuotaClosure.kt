/*
 * Asks the server for the current user's remaining quota on the given LxService and spreads the
 * answer through the view model and EventBus. The request body carries the user id, the service
 * id, an os tag picked by isEntre, and each language code that is non-empty. The call runs on
 * Dispatchers.IO, where thrown failures become a ResponseResult through ApiException. An empty or
 * 401 code cancels that block, and other non-ok codes outside an excluded set are shown through
 * ErrorCodesUtil on the main thread. On ok data the quota is posted to _quota and announced as a
 * ChargingEvent and a FloatServiceTimeEvent.
 */
package com.mirevel.baiguotong.modules.base

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toStringRequestBody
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
    private val lxService: LxService,
    private val isEntre: Boolean,
    private val lanTo: String,
    private val lanFrom: String,
    private val model: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
                val objectGson = java.util.HashMap<String, String>()
            objectGson["userId"] = MQTTHelper.uid
            objectGson["lxServiceId"] = lxService.id().toString()
            if (isEntre){
                objectGson["os"] = "Android_A_3.1.47"
            }else{
                objectGson["os"] = "Android_3.1.47"
            }

            // Empty language codes are left out of the body rather than sent as empty values.
            if (lanTo.isNotEmpty()){
                objectGson["lanTo"] = lanTo
            }
            if (lanFrom.isNotEmpty()){
                objectGson["lanFrom"] = lanFrom
            }
            // Always null, so the error message below is shown with the application instance as
            // its context.
            val context: Context? = null
            val result: ResponseResult<String> = withContext(Dispatchers.IO) {
                val res: ResponseResult<String> = try {
                    val response: ResponseResult<String> = Api.get().getQuota(objectGson.toStringRequestBody())
                    Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
                    response
                } catch (e: Throwable) {
                    // Returning here skips the code checks, so a thrown call never reaches the
                    // error display.
                    return@withContext ApiException.build(e).toResponse()
                }
                try {
                    // an empty code or 401 stops this call's scope
                    if (res.code.isEmpty() || res.code.toInt() == 401) {
                        cancel()
                        return@withContext res
                    }
                    // these codes are not reported to the user here
                    if (res.code != "4007" && res.code != "1214" && res.code != "1215" && res.code != "1226") {
                        if (!res.ok()) {
                            withContext(Dispatchers.Main) {
                                ErrorCodesUtil.getInstance().showErrorMsgCode(
                                    res.code,
                                    res.msg,
                                    context ?: BaiGuoTongApplication.getInstance()
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                res
            }
                Log.d("TranslateAPI-->", "获取的数据-->" + result)
            if (result.okData()) {
                // data is parsed with toLong; a non-numeric value throws here, the outer catch
                // logs it, and no value or event is posted.
                model._quota.postValue(result.data?.toLong())
                EventBus.getDefault().post(
                    ChargingEvent(result.data?.toLong())
                )
                // Null data still posts null to _quota and a ChargingEvent with null, but no
                // FloatServiceTimeEvent.
                if (result.data != null) {
                    // A quota of 1 or less, including 1 itself, gives 0; larger values are
                    // multiplied by 60 000, so 5 becomes 300 000.
                    if ((result.data?.toLong() ?: 0L) <= 1L){
                        EventBus.getDefault().post(
                            FloatServiceTimeEvent(0)
                        )
                    }else{
                        EventBus.getDefault().post(
                            FloatServiceTimeEvent((result.data?.toLong() ?: 0L) * 60 * 1000)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }
}
