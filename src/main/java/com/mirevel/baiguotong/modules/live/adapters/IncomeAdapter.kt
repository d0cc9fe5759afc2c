/*
 * Binds income records for a paged list, each with a points amount, a payer line and a formatted
 * payment time. convert fills tv_point first, then tv_content with the 付款人 string, a colon and
 * either nickname or a masked userName. Last it fills tv_timeStamp, falling back to the raw
 * payTime text when formatting throws.
 */
package com.mirevel.baiguotong.modules.live.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.live.beans.AmountBean
import com.mirevel.baiguotong.utils.SystemUtil

/**
 * Income records. Points show only when both amount and income are present. Otherwise tv_point
 * is cleared.
 */
class IncomeAdapter : BaseQuickAdapter<AmountBean, BaseViewHolder>(R.layout.item_live_income), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AmountBean) {
        if (item.amount != null && item.income != null) {
            // Only income feeds the value, though amount must also be non-null. An income of 1250
            // divided by 100 gives 12.5, which is shown with a leading plus sign.
            val point = SystemUtil.div(item.income!!.toDouble(), 100.0, 2)
            holder.setText(R.id.tv_point, "+$point")
        } else {
            holder.setText(R.id.tv_point, "")
        }

        var userName = item.nickname
        if (userName.isNullOrEmpty()) {
            userName = item.userName
            // The let block below skips a null userName, so this line alone clears tv_content in
            // that case.
            if (userName == null) holder.setText(R.id.tv_content, "")
            userName?.let {
                if (SystemUtil.isMobile(it)||SystemUtil.isEmail(it)){
                    userName = item.userName?.substring(0,4)+"****"+ item.userName?.substring(it.length - 3,it.length)
                }
                holder.setText(R.id.tv_content, context.resources.getString(R.string.付款人)+":"+ userName.toString())
            }
        }  else {
            holder.setText(R.id.tv_content, context.resources.getString(R.string.付款人)+":"+ userName.toString())
        }
        // A throw from formatDate is printed and replaced by payTime.toString(), so one bad
        // timestamp does not stop the row from binding.
        val time = try {
            SystemUtil.formatDate(item.payTime)
        } catch (e: Exception) {
            e.printStackTrace()
            item.payTime.toString()
        }
        holder.setText(R.id.tv_timeStamp, time.toString())
    }
}
