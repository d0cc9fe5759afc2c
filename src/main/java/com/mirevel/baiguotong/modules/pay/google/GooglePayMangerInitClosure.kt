/*
 * Lifecycle observer tied to GooglePayManger: each resume queries purchases again, and destroy
 * tears the manager down.
 */
package com.mirevel.baiguotong.modules.pay.google

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class GooglePayMangerInitClosure : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // 回到前台时重新查询购买
                GooglePayManger.weakReference?.get()?.lifecycleScope?.launch {
                    // This runs in the owner's lifecycleScope, so the query is cancelled if the
                    // owner is destroyed first.
                    GooglePayManger.queryPurchases()
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                GooglePayManger.destroy()
            }

            else -> {
            }
        }
    }
}
