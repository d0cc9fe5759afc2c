/*
 * Binds withdrawal records into a list that, through LoadMoreModule, can take load-more paging.
 * Each row shows a signed amount, a status label, a label chosen by item, and a time string.
 */
package com.mirevel.baiguotong.modules.me.distributor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.distributor.bean.WithdrawListBean
import com.mirevel.baiguotong.utils.SystemUtil

open class DistributorWithdrawaAdapter: BaseQuickAdapter<WithdrawListBean, BaseViewHolder>(R.layout.item_withdrawal_conten),
    LoadMoreModule  {
    override fun convert(holder: BaseViewHolder, item: WithdrawListBean) {
        if(item.amount != null){
            // Amount in hundredths divided to two decimals, e.g. 12345 becomes "+123.45"; a null
            // amount clears the text.
            holder.setText(R.id.tv_point, "+"+SystemUtil.div(item.amount!!.toDouble(),100.0,2).toString())
        } else {
            holder.setText(R.id.tv_point, "")
        }
        // A null status clears the label. Statuses 0, 1 and 3 have their own strings, and any
        // other value, such as 2, falls to the 拒绝 string.
        if(item.status!=null){
            when(item.status){
                0 -> holder.setText(R.id.tv_userName,context.getString(R.string.审核))
                1 -> holder.setText(R.id.tv_userName,context.getString(R.string.待转账))
                3 -> holder.setText(R.id.tv_userName,context.getString(R.string.已转账))
                else -> holder.setText(R.id.tv_userName,context.getString(R.string.拒绝))
            }
        } else {
            holder.setText(R.id.tv_userName, "")
        }
        // Only item 1 gets its own label. A null item and every other value share the second one.
        when(item.item){
            1-> holder.setText(R.id.tv_content,context.getString(R.string.提现至余额))

            else -> holder.setText(R.id.tv_content,context.getString(R.string.提现))
        }
        var dataS = ""
        // Prefers updateTime. If formatting throws, the raw updateTime or createTime string is
        // shown instead, or empty text when both are null.
        try {
            dataS = SystemUtil.formatDateLong(item.updateTime?:item.createTime )
        }catch (e: Exception){
            e.printStackTrace()
            dataS = item.updateTime ?: (item.createTime ?: "")
        }
        holder.setText(R.id.tv_timeStamp, dataS)
    }
}
