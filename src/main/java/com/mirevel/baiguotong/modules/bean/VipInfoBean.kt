package com.mirevel.baiguotong.modules.bean

import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail

/**
 * A VIP plan of getVipInfo: duration in days (30, 90, 365), price in currency units and the
 * store product behind it. description holds the rights the plan grants.
 */
data class VipInfoBean(
    var currency: String? = null,
    var duration: Int = 0,
    var price: Double = 0.0,
    var productId: String? = null,
    var suiteId: Int = 0,
    var time: Int = 0,
    var description: List<DescriptionDTO>? = null
) {
    /**
     * The same plan in the form the purchase screens take.
     */
    fun toPlanItemDetail(): PlanItemDetail =
        PlanItemDetail(currency, duration, price, productId, suiteId, time)

    data class DescriptionDTO(
        var title: String? = null,
        var content: String? = null
    )
}
