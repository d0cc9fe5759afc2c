/*
 * Holds a payment order id and its nullable status.
 */
package com.mirevel.baiguotong.modules.pay.bean

class WxPayResult {
    /**
     * 支付订单id
     */
    var payOrderId: String? = null

    /**
     * 订单状态
     */
    var status: Int? = null
}
