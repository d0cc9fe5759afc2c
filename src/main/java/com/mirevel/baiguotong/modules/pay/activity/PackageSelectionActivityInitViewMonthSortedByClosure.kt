/*
 * Casts both arguments to PlanItemDetail and compares their price fields with compareValues, so
 * the cheaper item sorts first.
 */
package com.mirevel.baiguotong.modules.pay.activity

import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail

// Orders plan items by ascending price.
class PackageSelectionActivityInitViewMonthSortedByClosure<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as PlanItemDetail).price, (b as PlanItemDetail).price)
    }
}
