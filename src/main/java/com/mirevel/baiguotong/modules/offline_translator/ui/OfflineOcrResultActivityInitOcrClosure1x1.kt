package com.mirevel.baiguotong.modules.offline_translator.ui

import common.velmevel.translate.result.BaseResult
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to an activity: each BaseResult passed in is forwarded to that activity's
 * onBaseResult.
 */
internal class OfflineOcrResultActivityInitOcrClosure1x1(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        OfflineOcrResultActivity::class.java,
        "onBaseResult",
        "onBaseResult(Lcommon/velmevel/translate/result/BaseResult;)V",
        0
    ),
    Function1<BaseResult, Unit>
{
    override fun invoke(p0: BaseResult) {
        (this.receiver as OfflineOcrResultActivity).`onBaseResult`(p0)
    }
}
