package com.mirevel.baiguotong.voskoffline

import common.velmevel.translate.result.BaseResult

internal class OfflineVoskActivityInitYdStsClosure1x1(
    private val receiver: OfflineVoskActivity
) : (BaseResult) -> Unit {

    /**
     * Forwards each result to the activity's shared result handler, same as the other services.
     */
    override fun invoke(p0: BaseResult) {
        receiver.onBaseResult(p0)
    }
}
