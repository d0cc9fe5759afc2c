/*
 * A suspend function object run by a coroutine started for MyAccountPayActivity. It keeps the
 * activity so the toast has a context.
 */
package com.mirevel.baiguotong.modules.pay.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Shows the network error toast after a 3 second delay.
internal class MyAccountPayActivityInitObserverNetworkErrorClosure(
    private val activity: MyAccountPayActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends rather than blocks, so cancelling the coroutine during the wait skips the
        // toast.
        delay(3000L)
        ToastUtil.showShort(activity, R.string.网络连接出错)
    }
}
