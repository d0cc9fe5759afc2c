package com.mirevel.baiguotong.modules.capture.viewmodel

/**
 * Default callback for modifyFinal; does nothing.
 */
internal object CaptureTranslateViewModelModifyFinalClosure : (String, String) -> Unit {
    /**
     * No-op default so callers without a handler can pass this.
     */
    override fun invoke(oldSourceContent: String, oldTargetContent: String) {}
}
