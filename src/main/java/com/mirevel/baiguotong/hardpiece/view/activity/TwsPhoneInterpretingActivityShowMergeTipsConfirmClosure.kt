/*
 * Coroutine body run after the merge-tips confirmation: after a 550 ms pause it clears the drag
 * flag, reloads the merged record's details and reopens capture.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TwsPhoneInterpretingActivityShowMergeTipsConfirmClosure(private val activity: TwsPhoneInterpretingActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(550)
        activity.isDragRecyclerView = false
        // Requires currentMergeRecord and its sessionId to be non-null here, or the !! throws.
        activity.vm.getRecordDetail(activity.currentMergeRecord?.sessionId!!)
        activity.openCaptured()
    }
}
