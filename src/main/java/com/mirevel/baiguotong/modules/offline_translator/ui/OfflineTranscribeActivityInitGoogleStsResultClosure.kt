/*
 * Lets the activity's onBaseResult be passed as a plain one-argument function, so each result goes
 * straight to that handler.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import common.velmevel.translate.result.BaseResult

internal class OfflineTranscribeActivityInitGoogleStsResultClosure(
    private val receiver: OfflineTranscribeActivity
):Function1<BaseResult, Unit> {


    override fun invoke(result: BaseResult) {
        // The return is Unit.
        return receiver.onBaseResult(result)
    }
}
