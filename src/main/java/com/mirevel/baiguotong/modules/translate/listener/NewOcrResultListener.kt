/*
 * No-op base listener for OcrResult: each callback ignores its input and get returns a new empty
 * OcrResult, so subclasses override only selected callbacks.
 */
package com.mirevel.baiguotong.modules.translate.listener

import com.mirevel.baiguotong.modules.offline.model.OcrResult
import com.mirevel.baiguotong.modules.translate.data.ResultState

open class NewOcrResultListener : ResultListener<OcrResult> {

    override fun get(): OcrResult = OcrResult()

    override fun onState(state: ResultState) {}

    override fun onResult(data: OcrResult?) {}

    override fun onError(errorCode: String?) {}
}
