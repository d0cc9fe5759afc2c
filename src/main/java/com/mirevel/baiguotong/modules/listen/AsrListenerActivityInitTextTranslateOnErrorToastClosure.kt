/*
 * Reports a failed text translation with a long Toast that shows the 操作失败 string resource on the
 * listening activity.
 */
package com.mirevel.baiguotong.modules.listen

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil

import kotlinx.coroutines.CoroutineScope

/** 文本翻译失败时显示 Toast */
internal class AsrListenerActivityInitTextTranslateOnErrorToastClosure(private val activity: AsrListenerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtil.showLong(activity, R.string.操作失败)
    }
}
