/*
 * Builds the one-line label for each plan balance in the package list. The display name comes from
 * the suite id for suites 205, 206 and 207, and from the service id otherwise. The text around
 * that name is then picked by the same suite check first, then by service ids 61 and 62.
 */
package com.mirevel.baiguotong.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.pay.bean.PlanBalance
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import javax.inject.Inject

class BuysPackageAdapter @Inject constructor() :
    BaseQuickAdapter<PlanBalance, BaseViewHolder>(R.layout.item_buy_package_pm) {
    override fun convert(holder: BaseViewHolder, item: PlanBalance) {
        // Every bound item gets its text set, whatever its layout position, so recycled holders
        // never keep the text of a different plan.
        run {
            // The name is looked up by the suite id only for those three suites; for example
            // suiteId 205 looks up "205", while suiteId 10 with serviceId 61 looks up "61".
            val somethingName =
                if (item.suiteId == 207 || item.suiteId == 205 || item.suiteId == 206) LxService.getDisplayName(
                    context,
                    item.suiteId.toString()
                ) else LxService.getDisplayName(context, item.serviceId.toString())

            holder.setText(
                R.id.tv,
                (if (item.suiteId == 207 || item.suiteId == 205 || item.suiteId == 206) {
                    somethingName
                } else if(item.serviceId == 61 || item.serviceId == 62){
                    somethingName + " " + context.getString(R.string.包月)
                }   else {context.getString(R.string.分钟数) + item.remaining + " " + somethingName}
                        )
            )
        }

    }
}
