/*
 * A coroutine body for an arrears event: it writes a debug log and then calls
 * handleInsufficientBalance, but only while the activity's isShow is false.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal class AutoDialogueActivityOnArrearsEventHandleBalanceClosure(private val activity: AutoDialogueActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("余额不足--->", "6")
        if (!activity.isShow) {
            activity.handleInsufficientBalance()
        }
    }
}
