/*
 * Shows a long toast with the stored context and message when invoked inside a coroutine.
 */
package com.mirevel.baiguotong.modules.vip.viewmodel

import android.content.Context
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

internal class VipViewModelGetVipPlanErrorToastClosure(
    private val context: Context,
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; the toast runs on whatever thread the calling coroutine is on.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtil.showLong(context, message)
    }
}
