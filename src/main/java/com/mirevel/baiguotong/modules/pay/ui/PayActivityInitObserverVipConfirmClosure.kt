/*
 * Click handler bound to one PayResponse; each click starts payment with that captured response.
 */
package com.mirevel.baiguotong.modules.pay.ui

import android.view.View

import com.mirevel.baiguotong.modules.pay.bean.PayResponse

class PayActivityInitObserverVipConfirmClosure (private val activity: PayActivity, private val payResponse: PayResponse) :(View)->Unit {
    override fun invoke(it: View) {
        activity.startPay(payResponse)
    }

}
