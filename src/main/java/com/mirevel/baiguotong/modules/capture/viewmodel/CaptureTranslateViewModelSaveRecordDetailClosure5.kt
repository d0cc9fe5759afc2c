package com.mirevel.baiguotong.modules.capture.viewmodel

/**
 * No-op target callback for callers that need no notification of final translations.
 */
internal object CaptureTranslateViewModelSaveRecordDetailClosure5 : (String, String) -> Unit {

    override fun invoke(a: String, b: String) {

    }
}
