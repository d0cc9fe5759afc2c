package com.mirevel.baiguotong.modules.offline.viewmodel

import common.velmevel.translate.result.BaseResult

/**
 * Forwards every send-text result unchanged to the shared handler.
 */
internal class  ListenViewModelSendTextClosure1x2(private val viewModel: ListenViewModel) : Function1<BaseResult, Unit> {
    override fun invoke(p1: BaseResult) {
        viewModel.onBaseResult(p1)
    }
}
