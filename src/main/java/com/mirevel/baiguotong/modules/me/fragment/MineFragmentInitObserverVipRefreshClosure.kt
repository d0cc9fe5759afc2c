package com.mirevel.baiguotong.modules.me.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits two seconds, then refreshes the VIP view on the main thread.
internal class MineFragmentInitObserverVipRefreshClosure(
    private val fragment: MineFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The two-second wait runs on the caller's dispatcher. Only the view refresh moves to the
        // main thread, where views must be touched.
        delay(2_000)
        withContext(Dispatchers.Main){
            fragment.initVipView()
        }
    }
}
