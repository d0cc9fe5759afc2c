/*
 * Applies a fetched AmountInfo to the plan detail screen. On null it shows an empty view and hides
 * the pay layer. Otherwise it lists every amount, enables recharge, and sets the amount, plan name
 * and total from the first entry.
 */
package com.mirevel.baiguotong.modules.pay.ui

import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.adapter.PointAdapter
import com.mirevel.baiguotong.modules.pay.bean.AmountInfo

/** 点数选项列表：填充列表并以首项更新金额与合计。 */
internal class PlanDetailActivityGetPointsListAmountInfoClosure(
    private val pointAdapter: PointAdapter,
    private val activity: PlanDetailActivity,
) : Function1<AmountInfo?, Unit> {

    override fun invoke(it: AmountInfo?) {
        if (it == null) {
            pointAdapter.setEmptyView(R.layout.empty_discount)
            activity.binding.layerPay.visibility = View.GONE
        } else {
            pointAdapter.setList(it.getAmountInfoResps.map { prices -> prices.amount })
            activity.binding.btnRecharge.isEnabled = true
            // Assumes getAmountInfoResps has at least one entry, because index 0 is read without a
            // check.
            activity.amount = it.getAmountInfoResps[0].amount.toDouble()
            // The plan name and the total are both built from amount, so amount must be assigned
            // first.
            activity.planName = String.format(activity.getString(R.string.点数), activity.amount.toString())
            activity.binding.tvTotal.text =
                String.format(activity.getString(R.string.合计), "¥" + activity.amount)
        }
    }
}
