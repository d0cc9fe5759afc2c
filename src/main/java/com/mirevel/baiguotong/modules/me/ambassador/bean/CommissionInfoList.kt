/*
 * Groups one person's commission totals and profile fields with their CommissionInfo records.
 */
package com.mirevel.baiguotong.modules.me.ambassador.bean

class CommissionInfoList {

    var agent: Boolean? = null
    var commission: Long = 0
    var expCard: String? = null
    var expCreateTime: String? = null
    var job: String? = null
    var name: String? = null
    var nationality: String? = null
    var phone: String? = null
    var status: Int? = null
    var sumCommission: Long = 0
    var uid: Long? = null
    /**
     * Starts as an empty mutable list, never null, so callers can iterate or add without a null
     * check.
     */
    var lxSpreadBillingList: MutableList<CommissionInfo> = mutableListOf()

}
