/*
 * Suspend closure that waits a fixed delay, then hides the activity's card view.
 */
package com.mirevel.baiguotong.modules.customerservice

import android.view.View
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 延迟后隐藏卡片视图
 */
internal class CustomerServiceChatActivityAddPerCallBackHideCardClosure(
    private val activity: CustomerServiceChatActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delay is in milliseconds, and if the scope is cancelled during the wait, the card
        // stays visible.
        delay(MMKVConstant.second_8.toLong())
        activity.binding.cardView.visibility = View.GONE
    }
}
