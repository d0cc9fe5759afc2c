/*
 * A suspend block that, when run, resets the pay view model's retry count to zero and then asks it
 * to check the Google payment with the captured parameter map.
 */
package com.mirevel.baiguotong.modules.pay.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Google支付成功，向后台校验
 */
internal class PayActivityPaySuccessCheckOutClosure(
    private val activity: PayActivity,
    private val param: HashMap<String, Any>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 每次进行支付，将重试次数重置
        activity.viewModel.reconnectCount = 0
        activity.viewModel.googlePayCheckOut(param)
    }
}
