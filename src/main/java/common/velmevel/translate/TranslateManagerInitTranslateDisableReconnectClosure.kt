/*
 * Turns off automatic reconnection on the request when invoked as a no-argument function, then
 * stops the manager's event trigger if one is set and clears the manager's reference to it.
 */
package common.velmevel.translate

import android.util.Log
import common.velmevel.translate.base.BaseRequest
import common.velmevel.util.EventTrigger
import kotlin.jvm.internal.Lambda

internal class TranslateManagerInitTranslateDisableReconnectClosure(private val request: BaseRequest, private val manager: TranslateManager) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        disableReconnect()
    }

    fun disableReconnect() {
        request.autoReconnect = false
        Log.d("TAG", "EventTrigger_autoReconnect : " + this.request.autoReconnect)
        val eventTrigger: EventTrigger? = manager.eventTrigger
        if (eventTrigger != null) {
            eventTrigger.stop()
        }
        manager.eventTrigger = null
    }
}
