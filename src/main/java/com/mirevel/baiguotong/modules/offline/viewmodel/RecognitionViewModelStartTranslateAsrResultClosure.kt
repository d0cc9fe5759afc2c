/*
 * Forwards each recognizer BaseResult to RecognitionViewModel.onBaseResult; any receiver of
 * another type throws ClassCastException.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import common.velmevel.translate.result.BaseResult

/**
 * 回调使用
 */
internal class RecognitionViewModelStartTranslateAsrResultClosure(private val receiver: Any) :
    Function1<BaseResult, Unit> {

    override fun invoke(result: BaseResult) {
        (receiver as RecognitionViewModel).onBaseResult(result)
    }
}
