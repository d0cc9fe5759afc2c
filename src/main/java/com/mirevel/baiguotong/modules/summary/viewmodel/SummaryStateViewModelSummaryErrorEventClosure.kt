/*
 * Posts an ErrorEvent with code "100035" on the default EventBus when invoked, without using the
 * scope it is given.
 */
package com.mirevel.baiguotong.modules.summary.viewmodel

import com.mirevel.baiguotong.modules.im.event.ErrorEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal class SummaryStateViewModelSummaryErrorEventClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.getDefault().post(ErrorEvent("100035"))
    }
}
