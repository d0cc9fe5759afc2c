/*
 * Runs as a suspend lambda that fetches a service context id for one LxService and posts it to the
 * view model's mServiceContextId. It builds a request map, runs
 * BaseViewModelGetServiceContextIdApiCallClosure on Dispatchers.IO through withContext, and posts
 * either the returned data or an empty string.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BaseViewModelGetServiceContextIdClosure(
    private val lxService: LxService?,
    private val viewModel: BaseViewModel,
    private val isEntre: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null service still posts an empty id, so observers always get a value on this
            // path.
            if (lxService == null) {
                viewModel.mServiceContextId.postValue("")
                return
            }

            val map: MutableMap<String, String> = HashMap()
            map["userId"] = MQTTHelper.uid
            map["friendId"] = ""
            map["lxServiceId"] = lxService.id().toString()

            // isEntre picks which os tag is sent with the request.
            map["os"] = if (isEntre) {
                "Android_A_3.1.47"
            } else {
                "Android_3.1.47"
            }

            // 把耗时操作放在 IO 线程执行
            val result = withContext(
                Dispatchers.IO,
                BaseViewModelGetServiceContextIdApiCallClosure(null, map)
            )

            if (result.okData()) {
                viewModel.mServiceContextId.postValue(result.data.toString())
            } else {
                viewModel.mServiceContextId.postValue("")
            }
        } catch (e: Exception) {
            // No value is posted from this catch path, so observers keep the previous id.
            e.printStackTrace()
        }
    }
}
