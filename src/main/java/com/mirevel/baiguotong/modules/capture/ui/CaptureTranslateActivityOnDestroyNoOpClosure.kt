package com.mirevel.baiguotong.modules.capture.ui

/**
 * Does nothing with the value it receives, so passing it anywhere a Long callback is needed leaves
 * no side effect.
 */
internal object CaptureTranslateActivityOnDestroyNoOpClosure : (Long?) -> Unit {
    override fun invoke(p1: Long?) {}
}
