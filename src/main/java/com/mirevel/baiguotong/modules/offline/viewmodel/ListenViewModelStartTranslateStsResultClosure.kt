package com.mirevel.baiguotong.modules.offline.viewmodel

import common.velmevel.translate.result.BaseResult

/**
 * Forwards every start-translate result unchanged to the shared handler.
 */
internal class  ListenViewModelStartTranslateStsResultClosure(private val viewModel: ListenViewModel) : Function1<BaseResult, Unit> {
    override fun invoke(result: BaseResult) {
        viewModel.onBaseResult(result)
    }
}
