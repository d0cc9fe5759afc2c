/*
 * Binds each pay plan's content, name and icon resource to the row's two texts and its image,
 * keeping no selection or other state.
 */
package com.mirevel.baiguotong.modules.pay.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.pay.bean.PayPlan
import javax.inject.Inject

class PayPlanAdapter @Inject constructor() :
    BaseQuickAdapter<PayPlan, BaseViewHolder>(R.layout.item_pay_plan) {

    override fun convert(holder: BaseViewHolder, item: PayPlan) {
        holder.setText(R.id.tv_content, item.content)
            ?.setText(R.id.tv_title, item.name)
            ?.setImageResource(R.id.icon, item.icon)
    }

}
