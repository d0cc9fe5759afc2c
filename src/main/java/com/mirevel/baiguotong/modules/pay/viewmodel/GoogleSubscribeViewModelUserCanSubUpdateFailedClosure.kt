/*
 * Reducer for a failed subscription check. subUserState gets success false and a failure message
 * from the activity's resources, and every other PayState field is kept as it is.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.PayState
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.SubUserState

internal class GoogleSubscribeViewModelUserCanSubUpdateFailedClosure(
        private val activity: BaseActivity
) : Function1<PayState, PayState> {
    /**
     * This has the same shape as the denied reducer. The two differ only in which string resource
     * fills msg, and the lookup happens on each invocation.
     */
    override fun invoke(it: PayState) =
            it.copy(
                    subUserState = SubUserState(
                            success = false,
                            msg = activity.getString(R.string.下单失败)
                    )
            )
}
