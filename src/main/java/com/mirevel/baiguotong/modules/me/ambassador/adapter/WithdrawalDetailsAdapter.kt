/*
 * Binds WithdrawDetail records into item_withdrawal_conten rows with the amount, review status,
 * withdrawal kind and time. Every field is written on every path, with empty text for null values,
 * so recycled holders never keep stale data. The class is open, so subclasses can override how
 * rows are bound.
 */
package com.mirevel.baiguotong.modules.me.ambassador.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.ambassador.bean.WithdrawDetail
import com.mirevel.baiguotong.utils.SystemUtil

open class WithdrawalDetailsAdapter :
    BaseQuickAdapter<WithdrawDetail, BaseViewHolder>(R.layout.item_withdrawal_conten), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WithdrawDetail) {
        if (item.point != null) {
            holder.setText(R.id.tv_point, "+" + SystemUtil.div( item.point!!,100.0, 2).toString() )
        } else {
            holder.setText(R.id.tv_point, "")
        }
        // Statuses 0, 1 and 3 map to R.string.审核, R.string.通过 and R.string.已转账. Any other non-null
        // status, including 2, falls through to R.string.拒绝.
        if (item.status != null) {
            holder.setText(
                R.id.tv_userName,
                if (item.status == 0) {
                    context.getString(R.string.审核)
                } else if (item.status == 1) {
                    context.getString(R.string.通过)
                } else if (item.status == 3) {
                    context.getString(R.string.已转账)
                } else {
                    context.getString(R.string.拒绝)
                }
            )
        } else {
            holder.setText(R.id.tv_userName, "")
        }
        // Only type 1 shows R.string.提现. Every other type, including null, shows R.string.提现至余额.
        if (item.type == 1) {
            holder.setText(
                R.id.tv_content,
                context.getString(R.string.提现)
            )
        } else {
            holder.setText(
                R.id.tv_content,
                context.getString(R.string.提现至余额)
            )
        }
        val txTime = try {
            SystemUtil.formatDateLong(item.createTime)!!
        } catch (e: Exception) {
            e.printStackTrace()
            item.createTime.toString()
        }
        holder.setText(R.id.tv_timeStamp, "$txTime" )
    }
}
