/*
 * Hands billing for one service context to ServiceContextManage, with the second argument passed
 * as null; an empty id skips the call.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage
import kotlinx.coroutines.CoroutineScope

internal class YdCaptureViewModelUpdateBillingClosure(private val serviceContextId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (serviceContextId.isNotEmpty()) {
            ServiceContextManage.managementBilling(serviceContextId, null)
        }
    }
}
