/*
 * Wraps the activity as a BaseResult callback, and like its sibling closures it sends every result
 * to the same onBaseResult.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import common.velmevel.translate.result.BaseResult

internal class OfflineTranscribeActivityInitTTSResultClosure(
    private val receiver: OfflineTranscribeActivity
):Function1<BaseResult, Unit> {


    override fun invoke(result: BaseResult) {
        return receiver.onBaseResult(result)
    }
}
