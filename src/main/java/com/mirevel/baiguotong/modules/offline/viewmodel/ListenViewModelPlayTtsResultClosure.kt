package com.mirevel.baiguotong.modules.offline.viewmodel

import common.velmevel.translate.result.BaseResult

/**
 * Forwards every play result unchanged to the view model's shared handler.
 */
internal class ListenViewModelPlayTtsResultClosure(private val viewModel: ListenViewModel) : Function1<BaseResult, Unit> {
    override fun invoke(result: BaseResult) {
        viewModel.onBaseResult(result)
    }
}
