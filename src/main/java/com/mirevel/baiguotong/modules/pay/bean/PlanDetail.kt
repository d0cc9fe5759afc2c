/*
 * Pairs an optional list of PlanItemDetail entries with an Int title.
 */
package com.mirevel.baiguotong.modules.pay.bean

data class PlanDetail(var itemList: List<PlanItemDetail>?,var title: Int)
