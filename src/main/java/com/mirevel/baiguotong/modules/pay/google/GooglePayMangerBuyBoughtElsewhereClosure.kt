/*
 * Suspend lambda showing a long toast that the purchase was made on another platform.
 */
package com.mirevel.baiguotong.modules.pay.google

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil

import kotlinx.coroutines.CoroutineScope

// 提示 已在其他平台购买
internal class GooglePayMangerBuyBoughtElsewhereClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The context is read from GooglePayManger.weakReference and may be null.
        ToastUtil.showLong(
            GooglePayManger.weakReference?.get(),
            R.string.您已在其他平台购买
        )
    }
}
