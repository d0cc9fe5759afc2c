/*
 * Callbacks through which a payment flow reports its stages and outcome; the success identifiers
 * default to empty strings.
 */
package com.mirevel.baiguotong.modules.pay.util

interface PayResultListener {
    fun affirm()
    fun checkOutPay()
    fun paySuccess(
        payMethod: String,
        token: String = "",
        orderId: String = "",
        purchaseId: String = ""
    )
    fun payCancel()
    fun payFail(msg:String?)
}
