/*
 * Callable wrapper that forwards any BaseResult unchanged to the receiving activity's
 * onBaseResult.
 */
package com.mirevel.baiguotong.voskoffline

import common.velmevel.translate.result.BaseResult

internal class OfflineVoskActivityInitYdStsResultClosure(
    private val receiver: OfflineVoskActivity
) : (BaseResult) -> Unit {

    override fun invoke(result: BaseResult) {
        receiver.onBaseResult(result)
    }
}
