/*
 * Forwards each BaseResult to onBaseResult on the receiver, which must be an
 * OfflineOcrResultActivity or the cast throws.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import common.velmevel.translate.result.BaseResult

internal class OfflineOcrResultActivityInitOcrResultClosure(private val receiver: Any?) :
    Function1<BaseResult, Unit>
{
    override fun invoke(result: BaseResult) {
        (this.receiver as OfflineOcrResultActivity).`onBaseResult`(result)
    }
}
