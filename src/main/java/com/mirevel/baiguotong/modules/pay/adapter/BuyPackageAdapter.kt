/*
 * Binds each plan balance to one text line. For suite ids 205, 206 and 207, the name comes from
 * the suite id and is shown alone. Otherwise the name comes from the service id. Services 61 and
 * 62 then get the R.string.包月 text, and all others get the remaining amount with the R.string.分钟
 * unit.
 */
package com.mirevel.baiguotong.modules.pay.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.pay.bean.PlanBalance
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import javax.inject.Inject

class BuyPackageAdapter @Inject constructor() :
    BaseQuickAdapter<PlanBalance, BaseViewHolder>(R.layout.item_buy_package) {

    override fun convert(holder: BaseViewHolder, item: PlanBalance) {
        val displayName =
            if (item.suiteId == 207 || item.suiteId == 205 || item.suiteId == 206) {
                LxService.getDisplayName(context, item.suiteId.toString())
            } else {
                LxService.getDisplayName(context, item.serviceId.toString())
            }
        // This suite-id test repeats the one above, so the two must be changed together.
        holder.setText(
            R.id.tv,
            if (item.suiteId == 207 || item.suiteId == 205 || item.suiteId == 206) {
                "$displayName"
            } else if (item.serviceId == 61 || item.serviceId == 62) {
                "${displayName} ${context.getString(R.string.包月)}"
            } else {
                "${displayName} ${context.getString(R.string.剩余)} ${item.remaining}" + context.getString(
                    R.string.分钟
                )
            }
        )
    }
}
