/*
 * Binds CommissionInfo records into item_commission_content rows: a name in tv_content, a signed
 * amount in tv_status, a type label from WithdrawlType in tv_point and the creation time in
 * tv_timeStamp. Holders are reused, so convert first resets tv_content to visible and tv_status to
 * empty. Each branch then overrides only what applies to the current item.
 */
package com.mirevel.baiguotong.modules.me.ambassador.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.ambassador.WithdrawlType
import com.mirevel.baiguotong.modules.me.ambassador.bean.CommissionInfo
import com.mirevel.baiguotong.utils.SystemUtil

class CommissionAdapter :
    BaseQuickAdapter<CommissionInfo, BaseViewHolder>(R.layout.item_commission_content), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommissionInfo) {
        // A null from formatDateLong raises a NullPointerException through !!, which is caught, so
        // the raw createTime is shown instead.
        val txTime = try {
            SystemUtil.formatDateLong(item.createTime)!!
        } catch (e: Exception) {
            e.printStackTrace()
            item.createTime.toString()
        }

        holder.setVisible(R.id.tv_content, true)
        if (item.nickName.isNullOrEmpty()) {
            val userName = item.userName
            if (userName.isNullOrEmpty()) {
                // Hidden rather than cleared; it is made visible again at the start of each bind.
                holder.setVisible(R.id.tv_content, false)
            } else {
                // Mask phone numbers and e-mail addresses
                val tmp = if (SystemUtil.isMobile(userName) || SystemUtil.isEmail(userName)) {
                    userName.substring(0, 4) + "****" + userName.substring(
                        userName.length - 3,
                        userName.length
                    )
                } else {
                    userName
                }
                holder.setText(R.id.tv_content, "$tmp")
            }
        } else {
            holder.setText(R.id.tv_content, "${item.nickName}")
        }


        holder.setText(R.id.tv_status, "")
        if (item.point != null) {
            // Every branch below uses the same num string; only the sign and the suffix differ. A
            // null status is shown as a plus with no suffix.
            val num = SystemUtil.div(item.point!!, 100.0, 2).toString()
            if (item.status == null) {
                holder.setText(R.id.tv_status, "+$num")
            } else {
                // Only status 1 (reward, plus) and 2 (refund, minus) set the text; any other
                // status leaves tv_status empty.
                if (item.status == 1) {
                    holder.setText(
                        R.id.tv_status,
                        "+$num(${context.getString(R.string.奖励)})"
                    )
                } else if (item.status == 2) {
                    holder.setText(
                        R.id.tv_status,
                        "-$num(${context.getString(R.string.退款)})"
                    )
                }
            }
        }

        // description must be non-null here. The !! is outside any try, so a null description
        // throws out of convert instead of falling back.
        val diffString = WithdrawlType.getTypeName(item.description!!, context)
            holder.setText(R.id.tv_point, diffString)
            .setText(R.id.tv_timeStamp, "$txTime")
    }
}
