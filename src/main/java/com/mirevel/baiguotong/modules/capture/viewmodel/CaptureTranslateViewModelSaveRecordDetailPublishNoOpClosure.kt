/*
 * Stateless callback matching (String, String) -> Unit; it discards both arguments.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

internal object CaptureTranslateViewModelSaveRecordDetailPublishNoOpClosure : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        // no-op
    }
}
