package com.mirevel.baiguotong.modules.offline.viewmodel

import common.velmevel.translate.result.BaseResult

/**
 * Forwards playback results to the view model's shared result handler.
 */
internal class DialogueViewModelPlayTtsResultClosure(private val model: DialogueViewModel) : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
        //播放回调
        model.onBaseResult(result)
    }
}
