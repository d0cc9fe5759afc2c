/*
 * Mutable holder for one commission record; every property is nullable and starts at a default.
 */
package com.mirevel.baiguotong.modules.me.ambassador.bean

class CommissionInfo {

    var createTime: String? = null
    var nickName: String? = null
    var point: Long? = 0
    var rebatePoint: Long? = null
    /**
     * Takes point's value at construction, so it starts at 0 and does not follow later changes to
     * point.
     */
    var rechargePoint: Long? = point
    var rechargeUid: String? = null
    var uid: Long? = null
    var userName: String? = null

    var description: String? = null
    var id: Long? = null
    var orderId: String? = null
    var status:Int? = 0

}
