package com.mirevel.baiguotong.modules.capture.viewmodel

/**
 * Subscription callback that ignores the result.
 */
internal object CaptureTranslateViewModelAddPubTopicClosure : (Boolean) -> Unit {
    /**
     * Used where the subscription outcome needs no handling.
     */
    override fun invoke(isSuccess: Boolean) = Unit
}
