/*
 * Reducer that marks the user as allowed to subscribe by setting success true and an empty
 * message. As an object, one shared instance serves every call.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.PayState
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.SubUserState

internal object GoogleSubscribeViewModelUserCanSubUpdateAllowedClosure : Function1<PayState, PayState> {
    override fun invoke(it: PayState) = it.copy(subUserState = SubUserState(true, ""))
}
