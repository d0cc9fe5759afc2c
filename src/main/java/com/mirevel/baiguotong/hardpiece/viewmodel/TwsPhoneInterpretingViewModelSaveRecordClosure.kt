/*
 * Saves a new record without blocking the caller by switching to the IO dispatcher and running a
 * TwsPhoneInterpretingViewModelSaveRecordNewRecordClosure built from the same captured values.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TwsPhoneInterpretingViewModelSaveRecordClosure(
    private val fromLan: String?,
    private val toLan: String?,
    private val lxService: String,
    private val sessionId: String?,
    private val subtype: String?,
    private val path: String?,
    private val subheadTitle: String?,
    private val startRecordTime: Long,
    private val model: TwsPhoneInterpretingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the new-record closure, given every constructor value unchanged, finishes
        // on Dispatchers.IO, then resumes in the caller's context.
        withContext(
            Dispatchers.IO,
            TwsPhoneInterpretingViewModelSaveRecordNewRecordClosure(
                fromLan,
                toLan,
                lxService,
                sessionId,
                subtype,
                path,
                subheadTitle,
                startRecordTime,
                model
            )
        )
    }
}
