/*
 * Supplies a targetResult callback that ignores both arguments.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

internal object CaptureTranslateViewModelSaveRecordDetailMergeNoOpClosure : (String, String) -> Unit {

    override fun invoke(a: String, b: String) {

    }
}
