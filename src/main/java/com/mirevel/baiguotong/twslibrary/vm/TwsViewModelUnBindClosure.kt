/*
 * Unbinds one device by serial number via UnBindCall on the IO dispatcher, posting the response
 * data to viewModel.unBind only when ok; failures post nothing here.
 */
package com.mirevel.baiguotong.twslibrary.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TwsViewModelUnBindClosure(
        private val sn: String,
        private val viewModel: TwsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params =
                hashMapOf(
                        "deviceId" to sn
                )
        val result = withContext(Dispatchers.IO) {
            UnBindCall(null, params).call(this)
        }
        // A failed unbind leaves unBind untouched, so observers see no change.
        if (result.ok()) {
            viewModel.unBind.postValue(result.data)
        }
    }
}
