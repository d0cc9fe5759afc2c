/*
 * Mutable balance record whose fields all have defaults, so the no-argument constructor gives an
 * empty entry.
 */
package com.mirevel.baiguotong.modules.pay.bean

class PlanBalance() {
    //是否是引擎余量
    var isEngine: Boolean = false
    var serviceId = 0

    //持续时间
    var duration = 0

    //剩余时间
    var remaining = 0
    var suiteId = 0

    //购买时间
    var purchaseTime: Long? = 0

    //是否过期
    var expire: Boolean = false

    //过期时间
    var expireTime: Long = 0
    var point: Int? = 0

    //是否是标题
    var isFirstTitle: Boolean = false
}
