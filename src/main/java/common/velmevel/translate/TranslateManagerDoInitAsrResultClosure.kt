/*
 * Forwards each ASR result to TranslateManager.onResultListener; a receiver that is not a
 * TranslateManager makes the cast throw.
 */
package common.velmevel.translate

import common.velmevel.translate.result.BaseResult

internal class TranslateManagerDoInitAsrResultClosure(private val receiver: Any?) : Function1<BaseResult, Unit> {
    override fun invoke(result: BaseResult) {
        (receiver as TranslateManager).onResultListener(result)
    }
}
