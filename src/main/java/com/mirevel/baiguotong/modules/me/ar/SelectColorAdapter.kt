/*
 * Shows colour swatches, painting each colour int as the ivBg background and showing ivSelected
 * only on the selected row.
 */
package com.mirevel.baiguotong.modules.me.ar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R

class SelectColorAdapter(data: MutableList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_select_color, data) {
    /**
     * Starts at 0, so the first swatch shows as selected initially.
     */
    private var selectPosition = 0

    fun setSelectPosition(position: Int) {
        selectPosition = position
        // Rebinds every row, so both the old and the new selection redraw.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setBackgroundColor(R.id.ivBg, item)
        holder.setVisible(R.id.ivSelected, holder.layoutPosition == selectPosition)
    }
}
