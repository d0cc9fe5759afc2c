/*
 * Reports an empty summary by posting an ErrorMsgEvent with code 100035 to the default EventBus,
 * ignoring the given scope.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.events.ErrorMsgEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal class TeleconferenceRecordViewModelSummaryEmptyErrorClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.getDefault().post(ErrorMsgEvent("100035"))
    }
}
