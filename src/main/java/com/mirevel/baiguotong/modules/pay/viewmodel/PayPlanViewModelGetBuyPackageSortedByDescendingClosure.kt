/*
 * Comparator that sorts PlanBalance items.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import com.mirevel.baiguotong.modules.pay.bean.PlanBalance
import kotlin.comparisons.compareValues

// orders plans by remaining amount, largest first
class PayPlanViewModelGetBuyPackageSortedByDescendingClosure<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // Arguments are swapped: for remaining 5 versus 9, compareValues(9, 5) is positive, so 9
        // comes first.
        return compareValues((o1 as PlanBalance).remaining, (o as PlanBalance).remaining)
    }
}
