/*
 * Reducer for a failed order. createOrder becomes a PayResState with no response and existOrder
 * false, carrying the external flag passed in, and all other PayState fields are copied unchanged.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.PayResState
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.PayState

internal class GoogleSubscribeViewModelCreateOrderFailedClosure(private val external: Boolean) :
    Function1<PayState, PayState> {
    override fun invoke(it: PayState) = it.copy(createOrder = PayResState(pResp = null, external = external, existOrder = false))
}
