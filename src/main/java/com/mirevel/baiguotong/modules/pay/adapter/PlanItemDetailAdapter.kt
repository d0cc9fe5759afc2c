/*
 * Shows one group's plan options as time and price cells and highlights the option at selectPos.
 * The parent sets selectPos, either through initSelectPos or directly followed by a notify.
 * convert then marks the root view selected when the item's position equals selectPos.
 */
package com.mirevel.baiguotong.modules.pay.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail

class PlanItemDetailAdapter :
    BaseQuickAdapter<PlanItemDetail, BaseViewHolder>(R.layout.item_plan_item_detail) {
    /**
     * -1 means no option is selected.
     */
    var selectPos = -1
    private var textTime: String? = null
    override fun convert(holder: BaseViewHolder, item: PlanItemDetail) {
        try {
            // A time of 744 shows R.string.包月. Any other time is formatted into R.string.某小时.
            val text =
                if (item.time == 744) context.getString(R.string.包月)
                else String.format(context.getString(R.string.某小时), item.time.toString())
            textTime = text
            val pri = String.format(context.getString(R.string.某元), item.price.toString())
            holder.setText(R.id.tv_time, text)
                .setText(R.id.tv_price, pri)
        } catch (e: Exception) {
            holder.setText(R.id.tv_time, item.time.toString() + context.getString(R.string.小时))
                .setText(R.id.tv_price, item.time.toString() + context.getString(R.string.点))
            e.printStackTrace()
        }
        holder.getView<ConstraintLayout>(R.id.root).isSelected =
            getItemPosition(item) == selectPos
    }

    /**
     * Only the new position is refreshed, so a previously selected cell keeps its highlight until
     * it is rebound.
     */
    fun initSelectPos(selectPosition: Int) {
        selectPos = selectPosition
        notifyItemChanged(selectPosition)
    }
}
