/*
 * Logs a debug line, then calls handleInsufficientBalance only when the activity's isShow flag is
 * false; while it is true, only the log is written.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.util.Log
import kotlinx.coroutines.CoroutineScope

/**
 * 余额不足时，若尚未显示则进行处理
 */
internal class TalkActivityOnArrearsEventHandleBalanceClosure(
    private val activity: TalkActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("余额不足--->", "6")

        if (!activity.isShow) {
            activity.handleInsufficientBalance()
        }
    }
}
