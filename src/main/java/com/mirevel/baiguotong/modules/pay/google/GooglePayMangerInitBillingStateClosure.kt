/*
 * Billing connection listener: it reports setup success to GooglePayManger.listener, and after a
 * disconnect it retries the connection in the lifecycle scope of the weakly held owner, showing a
 * toast when the retry fails.
 */
package com.mirevel.baiguotong.modules.pay.google

import android.util.Log

import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class GooglePayMangerInitBillingStateClosure : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        Log.d(
            GooglePayManger.TAG,
            "onBillingServiceDisconnected google支付 断开连接了,尝试重连 isReady:${GooglePayManger.isReady()}"
        )
        // If the weak reference or its owner is gone, no retry is launched.
        GooglePayManger.weakReference?.get()?.lifecycleScope?.launch {
            GooglePayManger.realRetry()
            val retryGoogle = GooglePayManger.retryGoogle()
            if (retryGoogle.not()) {
                ToastUtil.showLong(GooglePayManger.weakReference!!.get(), R.string.计费服务)
            } else {
                // cancel() here ends only this launched coroutine, not the owner's lifecycle
                // scope.
                cancel()
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any response code other than OK is reported as not ready.
        val isReady = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        Log.d(GooglePayManger.TAG, "google BillingClient初始化完成:${isReady}")
        GooglePayManger.listener?.onInitFinish(isReady)
    }
}
