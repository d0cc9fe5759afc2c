/*
 * Builds one text line per plan balance. For suites 205, 206 and 207, the name comes from the
 * suite id and is shown alone. For all other suites, the name comes from the service id and gets a
 * suffix with the remaining amount and the R.string.分钟 unit.
 */
package com.mirevel.baiguotong.modules.pay.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.pay.bean.PlanBalance
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import javax.inject.Inject

class PackageRechargeAdapter @Inject constructor() :
    BaseQuickAdapter<PlanBalance, BaseViewHolder>(R.layout.item_buy_package_pm) {
    override fun convert(holder: BaseViewHolder, item: PlanBalance) {
        var displayName =
            if (item.suiteId == 207 || item.suiteId == 205 || item.suiteId == 206) {
                LxService.getDisplayName(context, item.suiteId.toString())
            } else {
                LxService.getDisplayName(context, item.serviceId.toString())
            }
        if (item.suiteId != 207 && item.suiteId != 205 && item.suiteId != 206) {
            // Services 61 and 62 choose a label by duration. 30, 90 and 365 each add their own
            // plan string before the remaining amount, and any other duration adds just the
            // amount.
            if (item.serviceId == 61 || item.serviceId == 62) {
                if (item.duration == 30) {
                    //月套餐
                    displayName += " ${context.getString(R.string.月套餐)} ${item.remaining}" + context.getString(R.string.分钟)
                } else if (item.duration == 90) {
                    //季度套餐
                    displayName += " ${context.getString(R.string.季度套餐)} ${item.remaining}" + context.getString(R.string.分钟)
                } else if (item.duration == 365) {
                    //年套餐
                    displayName += " ${context.getString(R.string.年套餐)} ${item.remaining}" + context.getString(R.string.分钟)
                } else {
                    displayName += " ${item.remaining}" + context.getString(R.string.分钟)
                }
            } else {
                // Other services use the R.string.剩余 text, as BuyPackageAdapter does for the same
                // case.
                displayName += " ${context.getString(R.string.剩余)} ${item.remaining}" + context.getString(
                    R.string.分钟
                )
            }
        }
        holder.setText(R.id.tv, displayName)
    }
}
