/*
 * Reducer for a user who may not subscribe. It sets subUserState to success false, with a message
 * read from the activity's string resources.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.PayState
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.SubUserState

internal class GoogleSubscribeViewModelUserCanSubUpdateDeniedClosure(
        private val activity: BaseActivity
) : Function1<PayState, PayState> {
    /**
     * The message is resolved each time the reducer runs, not when it is built. The activity must
     * therefore still be usable when this is invoked.
     */
    override fun invoke(it: PayState) =
            it.copy(
                    subUserState = SubUserState(
                            success = false,
                            msg = activity.getString(R.string.该谷歌账号已使用其他账号订阅此套餐)
                    )
            )
}
