package com.mirevel.baiguotong.modules.pay.ui

import android.view.View

import com.mirevel.baiguotong.modules.pay.bean.PayResponse

/**
 * Same as PayActivityInitObserverVipConfirmClosure: a click starts payment with the response captured at
 * construction.
 */
class PayActivityInitObserverSvipConfirmClosure (private val activity: PayActivity, private val payResponse: PayResponse) :(View)->Unit {
    override fun invoke(it: View) {
        activity.startPay(payResponse)
    }

}
