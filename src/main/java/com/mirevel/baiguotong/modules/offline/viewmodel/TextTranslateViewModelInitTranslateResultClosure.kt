/*
 * A result callback for translation init that ignores every result it receives.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import common.velmevel.translate.result.BaseResult

/**
 * 初始化翻译的结果回调
 * 不对结果做处理
 */
internal object TextTranslateViewModelInitTranslateResultClosure: (BaseResult) -> Unit {
    override fun invoke(it: BaseResult) {
    }
}
