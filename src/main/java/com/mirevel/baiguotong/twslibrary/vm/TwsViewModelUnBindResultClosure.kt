/*
 * Sends a device's unbind decision to the server: invoking it builds the request map, runs
 * unBindApiCall on Dispatchers.IO, then posts the response data to the model's unBindResult.
 */
package com.mirevel.baiguotong.twslibrary.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TwsViewModelUnBindResultClosure(
    private val sn: String,
    private val uid: String,
    private val result: Boolean,
    private val model: TwsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val params: HashMap<String, Any> = hashMapOf()
        params["deviceId"] = sn
        params["uid"] = uid
        params["allowUnbind"] = result
        val response = withContext(Dispatchers.IO) {
            unBindApiCall(this, params)
        }
        // Non-ok responses post nothing.
        if (response.ok()) {
            model.unBindResult.postValue(response.data)
        }
    }
}
