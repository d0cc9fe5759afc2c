/*
 * Binds commission records into list rows, choosing the label, amount text and color by status.
 * Each row shows updateTime when present, else createTime. The cl view is registered so its taps
 * reach the adapter's child-click listener.
 */
package com.mirevel.baiguotong.modules.me.distributor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.distributor.bean.CommissionDetailBean
import com.mirevel.baiguotong.utils.SystemUtil

class CommisionListAdapter: BaseQuickAdapter<CommissionDetailBean, BaseViewHolder>(R.layout.item_commision_list) {
    init {
        addChildClickViewIds(R.id.cl)
    }
    override fun convert(holder: BaseViewHolder, item: CommissionDetailBean) {
        holder.setText(R.id.tvTime, SystemUtil.formatDate(item.updateTime ?: item.createTime, "yyyy-MM-dd HH:mm:ss"))
        // Status 0 shows a plus-prefixed amount in red. Status 3 shows a settlement line in green.
        // Every other status shows the purchase line with a refund note in green.
        if(item.status == 0){
            holder.setText(R.id.tvName, "${item.userName} ${context.getString(R.string.购买)} ${item.goodsName}")
            // Amount is kept in hundredths: 1250.0 prints "+12.5" and a null amount prints "+0.0".
            holder.setText(R.id.tvDetail, "+${(item.amount ?: 0.0) / 100}")
            holder.setTextColor(R.id.tvDetail, context.getColor(R.color.red_color))
        }else if(item.status == 3){
            holder.setText(R.id.tvName, context.getString(R.string.系统结算至可提现金额))
            holder.setText(R.id.tvDetail,"${(item.amount ?: 0.0) / 100}")
            holder.setTextColor(R.id.tvDetail, context.getColor(R.color.text_green))
        }else{
            holder.setText(R.id.tvName, "${item.userName} ${context.getString(R.string.购买)} ${item.goodsName}")
            holder.setText(R.id.tvDetail, "${(item.amount ?: 0.0) / 100}\n${context.getString(R.string.退款)}")
            holder.setTextColor(R.id.tvDetail, context.getColor(R.color.text_green))
        }
    }
}
