/*
 * Reducer that copies PayState with a new subResp. Its success flag is read from the
 * AtomicReference when the reducer runs and counts as true only for an exact true.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.PayState
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.SubRespState
import java.util.concurrent.atomic.AtomicReference

internal class GoogleSubscribeViewModelCheckoutGooglePayRetryResultClosure(
    private val success: AtomicReference<Boolean?>
) : Function1<PayState, PayState> {
    override fun invoke(it: PayState) =
        it.copy(subResp = SubRespState(success = success.get() == true))
}
