/*
 * Acts as a launch block that fetches the remaining quota for one service and broadcasts it over
 * EventBus as a time event. It builds request params from MQTTHelper.uid and the service id, then
 * shows loading and calls BaseViewModel.apiCall. It posts a translate, recognition or ChatGpt time
 * event chosen by serviceStr, and hideLoading runs in finally whatever the outcome.
 */
package com.mirevel.baiguotong.modules.base

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.events.ChatGptTimeEvent
import com.mirevel.baiguotong.events.RecognitionTimeEvent
import com.mirevel.baiguotong.events.TranslateTimeEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * Implementing the suspend function type lets an instance be passed directly as the block to
 * viewModelScope.launch.
 */
class BaseViewModelGetQuotaTimeEventClosure(
    private val mLxService: LxService,
    private val model: BaseViewModel,
    private val serviceStr: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val params = HashMap<String, String>()
            params["userId"] = MQTTHelper.uid
            params["lxServiceId"] = mLxService.id().toString()
            params["os"] = "Android_3.1.47"
            model.showLoading()
            // apiCall already turns thrown request failures into a response and shows messages for
            // failing codes.
            val result = model.apiCall { Api.get().getQuota(params.toStringRequestBody()) }
            Log.d("TranslateAPI-->", "获取的数据-->$result")
            // A failed response or null data posts no event at all.
            if (result.okData() && result.data != null) {
                val timeString: Long? = result.data?.toLong()
                // Data that is not a number makes toLong throw; the catch below swallows it and no
                // event is posted. Zero or negative quotas post 0.
                if (timeString!! < 1L) {
                    when (serviceStr) {
                        "1" -> EventBus.getDefault().post(TranslateTimeEvent(0L))
                        "2" -> EventBus.getDefault().post(RecognitionTimeEvent(0L))
                        "4" -> EventBus.getDefault().post(ChatGptTimeEvent(0L))
                    }
                } else {
                    // 单位是分钟，转换成毫秒
                    val time = result.data?.toLong()!! * 60 * 1000
                    // Data "5" gives 5 × 60 × 1000 = 300000 ms. A serviceStr other than "1", "2"
                    // or "4" matches no branch, so nothing is posted.
                    when (serviceStr) {
                        "1" -> EventBus.getDefault().post(TranslateTimeEvent(time))
                        "2" -> EventBus.getDefault().post(RecognitionTimeEvent(time))
                        "4" -> EventBus.getDefault().post(ChatGptTimeEvent(time))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The loading flag is cleared on every path, including after an exception.
            model.hideLoading()
        }
    }
}
