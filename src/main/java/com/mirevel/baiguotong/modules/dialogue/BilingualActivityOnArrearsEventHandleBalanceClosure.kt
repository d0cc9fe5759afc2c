/*
 * Coroutine body for an arrears event that logs and then asks the activity to handle an
 * insufficient balance.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal class BilingualActivityOnArrearsEventHandleBalanceClosure(
    private val activity: BilingualActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("余额不足--->","6")
        // Does nothing while the activity's isShow flag is true.
        if (!activity.isShow){
            activity.handleInsufficientBalance()
        }
    }
}
