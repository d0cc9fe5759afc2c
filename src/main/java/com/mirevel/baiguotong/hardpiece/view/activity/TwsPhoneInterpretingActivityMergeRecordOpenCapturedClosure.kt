/*
 * Coroutine body that reopens capture on the interpreting activity; the passed scope is not used.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import kotlinx.coroutines.CoroutineScope

internal class TwsPhoneInterpretingActivityMergeRecordOpenCapturedClosure(private val activity: TwsPhoneInterpretingActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        activity.openCaptured()
    }
}
