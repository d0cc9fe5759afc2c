/*
 * Suspend block that calls getClientToken and then getBraintreeClientToken on the activity's view
 * model, waits 800 ms, and then opens the recharge popup.
 */
package com.mirevel.baiguotong.modules.chatgpt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ChatGptActivityInitListenerAndObserveRechargeClosure(private val activity: ChatGptActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        //充值UI
        activity.vm.getClientToken()
        activity.vm.getBraintreeClientToken()
        delay(800)
        activity.showRechargePPW()
    }
}
