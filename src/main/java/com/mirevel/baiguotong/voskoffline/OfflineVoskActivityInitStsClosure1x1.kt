package com.mirevel.baiguotong.voskoffline

import common.velmevel.translate.result.BaseResult

internal class OfflineVoskActivityInitStsClosure1x1(
    private val receiver: OfflineVoskActivity
) : (BaseResult) -> Unit {

    /**
     * Forwards each speech-to-text result to the activity's shared result handler.
     */
    override fun invoke(p0: BaseResult) {
        receiver.onBaseResult(p0)
    }
}
