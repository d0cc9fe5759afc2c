/*
 * Parcelable plan entry holding price, currency, product id, suite id, duration and time values.
 */
package com.mirevel.baiguotong.modules.pay.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PlanItemDetail(
    var currency: String?,
    var duration: Int,
    var price: Double,
    var productId: String?,
    var suiteId: Int,
    var time: Int
) : Parcelable
