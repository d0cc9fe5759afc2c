/*
 * A callback for openAiTranslator that ignores both the target text and the record id.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

/**
 * [CaptureTranslateViewModel.openAiTranslator] 的空回调。
 */
internal object CaptureTranslateViewModelOpenAiTranslatorClosure : (String, String) -> Unit {
    override fun invoke(target: String, recordId: String) {}
}
