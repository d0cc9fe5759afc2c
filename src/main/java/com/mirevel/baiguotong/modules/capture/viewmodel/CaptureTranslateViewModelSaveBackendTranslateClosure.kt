package com.mirevel.baiguotong.modules.capture.viewmodel

/**
 * Default callback that ignores both arguments.
 */
object CaptureTranslateViewModelSaveBackendTranslateClosure : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) = Unit
}
