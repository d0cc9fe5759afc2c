/*
 * Adapts the activity to a function of BaseResult, and hands every incoming result to its
 * onBaseResult unchanged.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import common.velmevel.translate.result.BaseResult

internal class OfflineTranscribeActivityInitStsResultClosure(
    private val receiver: OfflineTranscribeActivity
):Function1<BaseResult, Unit> {


    override fun invoke(result: BaseResult) {
        return receiver.onBaseResult(result)
    }
}
