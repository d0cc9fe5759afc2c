package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Runs inside a coroutine only to forward to the balance handler; the scope argument is ignored.
 */
internal class CaptureTranslateActivityOnArrearsEventBalanceClosure(private val activity: CaptureTranslateActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.handleInsufficientBalance()
    }
}
