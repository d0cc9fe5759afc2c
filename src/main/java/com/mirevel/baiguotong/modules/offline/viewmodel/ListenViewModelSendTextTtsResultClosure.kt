package com.mirevel.baiguotong.modules.offline.viewmodel

import common.velmevel.translate.result.BaseResult

/**
 * Forwards every send-text result unchanged to the shared handler.
 */
internal class  ListenViewModelSendTextTtsResultClosure(private val viewModel: ListenViewModel) : Function1<BaseResult, Unit> {
    override fun invoke(result: BaseResult) {
        viewModel.onBaseResult(result)
    }
}
