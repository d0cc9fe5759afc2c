/*
 * Reducer for a created order. It copies PayState with createOrder holding the inner data of the
 * captured BaseData, existOrder false and the given external flag.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.pay.bean.PayResponse
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.PayResState
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.PayState

internal class GoogleSubscribeViewModelCreateOrderSuccessClosure(
        private val data: BaseData<PayResponse>?,
        private val external: Boolean
) : Function1<PayState, PayState> {
    /**
     * Precondition: data must not be null when this runs, because the !! throws
     * NullPointerException otherwise.
     */
    override fun invoke(it: PayState) = it.copy(createOrder = PayResState(pResp = data!!.data, external = external, existOrder = false))
}
