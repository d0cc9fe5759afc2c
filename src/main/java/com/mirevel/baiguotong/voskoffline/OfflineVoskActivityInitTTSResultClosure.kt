/*
 * Passes each BaseResult straight to onBaseResult on the activity given at construction.
 */
package com.mirevel.baiguotong.voskoffline

import common.velmevel.translate.result.BaseResult

internal class OfflineVoskActivityInitTTSResultClosure(
    private val receiver: OfflineVoskActivity
) : (BaseResult) -> Unit {

    override fun invoke(result: BaseResult) {
        receiver.onBaseResult(result)
    }
}
