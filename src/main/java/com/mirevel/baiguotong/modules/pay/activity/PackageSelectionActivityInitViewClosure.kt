/*
 * Splits a list of plan details by duration into three groups, sorts each group with its own
 * comparator, and passes them to the year, month and hour adapters of the package screen. A
 * section with no plans is hidden. When the whole list is null or empty, every adapter shows the
 * empty layout instead. The activity's planItemDetail is set from the input, and on Google builds
 * the full list goes to the activity's service.
 */
package com.mirevel.baiguotong.modules.pay.activity

import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.pay.adapter.PlayAdapter
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import com.mirevel.baiguotong.modules.pay.google.GooglePlanUtils
import com.mirevel.baiguotong.utils.Config

internal class PackageSelectionActivityInitViewClosure(
    private val planDetailAdapter: PlayAdapter,
    private val moonAdapter: PlayAdapter,
    private val hourAdapter: PlayAdapter,
    private val activity: PackageSelectionActivity,
) : (List<PlanItemDetail>?) -> Unit {

    override fun invoke(list: List<PlanItemDetail>?) {
        if (!list.isNullOrEmpty()) {
            // 年套餐
            val listSuiteYear = list.filter { it.duration == 365 }
                .sortedWith(PackageSelectionActivityInitViewYearSortedByClosure())
            // Takes the first item of the unsorted input, not of the sorted year list, so the
            // first plan received becomes the default.
            activity.planItemDetail = list[0]
            // 月套餐
            val listSuiteMonth = list.filter { it.duration == 30 }
                .sortedWith(PackageSelectionActivityInitViewMonthSortedByClosure())
            // 计次
            val listFrequency = list.filter { it.duration == 0 }
                .sortedWith(PackageSelectionActivityInitViewHourSortedByClosure())

            // 年套餐
            val listSuite = ArrayList(listSuiteYear)
            // 月套餐
            val listMonth = ArrayList(listSuiteMonth)
            // 小时套餐
            val listHour = ArrayList(listFrequency)

            if (listSuite.isEmpty()) {
                activity.binding.constraintYear.visibility = View.GONE
            } else {
                planDetailAdapter.setList(listSuite)
            }

            if (listMonth.isEmpty()) {
                activity.binding.constraintMoon.visibility = View.GONE
            } else {
                moonAdapter.setList(listMonth)
            }

            if (listHour.isEmpty()) {
                activity.binding.constraintHour.visibility = View.GONE
            } else {
                hourAdapter.setList(listHour)
            }

            if (Config.GOOGLE) {
                GooglePlanUtils.dealExternalOrder(list, activity.mLxService)
            }
        } else {
            planDetailAdapter.setEmptyView(R.layout.empty_discount)
            moonAdapter.setEmptyView(R.layout.empty_discount)
            hourAdapter.setEmptyView(R.layout.empty_discount)
        }
    }

}
