/*
 * Starts the translation whenever the translator reports any state, without checking what that
 * state is.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.translate.data.result.StateResult
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate

/**
 * 状态回调后对原文发起文本翻译
 */
class RecordDetailActivityTranslateStateClosure internal constructor(
        private val textTranslate: ITranslate,
        private val detail: RecordDetail,
        private val id: String,
    ) : StateResultListener() {
        override fun onResult(data: StateResult) {
            super.onResult(data)
            // The result closure applies a result only when its id equals this one, so both must
            // be built with the same id.
            textTranslate.text2TextTranslate(detail.source, id)
        }
    }
