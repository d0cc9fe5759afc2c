/*
 * Fetches details for one live by id through liveInfoCall on the IO dispatcher, and posts the data
 * to the model only when the response carries ok data; failures leave the previous value
 * untouched.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LiveHomeModelGetLiveInfoClosure(
    private val liveId: Long,
    private val model: LiveHomeModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = hashMapOf<String, Any>()
        params["liveId"] = liveId
        val call = withContext(Dispatchers.IO) {
            liveInfoCall(this, null, params)
        }
        if (call.okData()) {
            (model.liveInfoBean as MutableLiveData).postValue(call.data)
        }
    }
}
