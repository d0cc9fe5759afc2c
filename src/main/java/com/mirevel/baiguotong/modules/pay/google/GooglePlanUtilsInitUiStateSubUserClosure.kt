/*
 * Watches the view model's UI state, narrowed to its sub-user part, and hands each new value to
 * the subscription update closure; collection suspends this coroutine.
 */
package com.mirevel.baiguotong.modules.pay.google

import com.mirevel.baiguotong.modules.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class GooglePlanUtilsInitUiStateSubUserClosure(private val baseActivity: BaseActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // viewModel must already be set, or the !! throws before collecting starts.
        GooglePlanUtils.viewModel!!.uiStateFlow.let {
            val subUserStateFlow = it.map { state -> state.subUserState }
            // distinctUntilChanged drops repeated equal sub-user states, so the closure runs only
            // on real changes.
            subUserStateFlow.distinctUntilChanged().collect(GooglePlanUtilsInitUiStateSubscriptionUpdateClosure(baseActivity))
        }
    }
}
