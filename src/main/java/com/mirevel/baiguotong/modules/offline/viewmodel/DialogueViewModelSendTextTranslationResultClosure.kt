/*
 * Passes each text-translation result on, unchanged, to the model's shared result handler.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import common.velmevel.translate.result.BaseResult

internal class DialogueViewModelSendTextTranslationResultClosure(private val model: DialogueViewModel) : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
        model.onBaseResult(result)
    }
}
