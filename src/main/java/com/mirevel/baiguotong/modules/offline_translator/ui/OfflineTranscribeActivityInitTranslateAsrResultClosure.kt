/*
 * Gives the activity a function-typed BaseResult callback, and each call forwards its result to
 * onBaseResult with nothing added or filtered.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import common.velmevel.translate.result.BaseResult

internal class OfflineTranscribeActivityInitTranslateAsrResultClosure(
    private val receiver: OfflineTranscribeActivity
):Function1<BaseResult, Unit> {


    override fun invoke(result: BaseResult) {
        return receiver.onBaseResult(result)
    }
}
