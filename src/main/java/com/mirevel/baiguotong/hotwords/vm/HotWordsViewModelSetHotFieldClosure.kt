/*
 * Posts the given field for the current MQTT user as a hot-field update on the IO dispatcher and
 * discards the result.
 */
package com.mirevel.baiguotong.hotwords.vm

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HotWordsViewModelSetHotFieldClosure(
    private val field: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = hashMapOf<String, Any>(
            "uid" to MQTTHelper.uid,
            "field" to field
        )
        withContext(Dispatchers.IO) {
            // Passing the IO block's scope means an empty or 401 code cancels that scope, and the
            // error helper gets a null context.
            setHotFieldApiCall(this, null, params)
        }
    }
}
