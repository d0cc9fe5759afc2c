/*
 * Accepts two strings and does nothing, giving callers a callback without effect.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

internal object CaptureTranslateViewModelUpDataLastRecordClosure : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        // No-op callback
    }
}
