/*
 * Requests the customer-service session ID on the IO dispatcher and posts the result to the view
 * model's mServiceContextId. A non-okData response posts an empty string instead.
 */
package com.mirevel.baiguotong.modules.base

import android.util.Log

import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.translate.manager.base.LxService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取客服会话 ID
 */
internal class BaseViewModelGetServiceContextIdClosure(val mLxService: LxService, val model : BaseViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // These are the request fields; friendId is always sent empty and userId comes from
            // MQTTHelper.uid.
            val map = hashMapOf<String, String>()
            map["userId"] = MQTTHelper.uid
            map["friendId"] = ""
            map["lxServiceId"] =mLxService.id().toString()
            map["os"] = "Android_3.1.47"
            Log.d("getServiceContextId", "===" + GsonTools().toJson(map))
            // The call runs on Dispatchers.IO with a null context, and this coroutine suspends
            // until it returns.
            val resp = withContext(
                Dispatchers.IO,
                BaseViewModelGetServiceContextIdApiCallClosure(null, map)
            )
            if (resp.okData()) {
                Log.d("getServiceContextId", "resp.data" + resp.data)
                model.mServiceContextId.postValue(resp.data.toString())
            } else {
                model.mServiceContextId.postValue("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
