/*
 * Shows pairs of source and target text from a list the caller supplies, with a font size the
 * caller can switch among three steps through changSize.
 */
package com.mirevel.baiguotong.modules.live.adapters

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.modules.live.beans.LiveViewerMsg

class LiveFloatViewerAdapter(data: MutableList<LiveViewerMsg>) : BaseQuickAdapter<LiveViewerMsg, BaseViewHolder>(R.layout.item_live_float_capture,data) {

    /**
     * Maps the three MMKVConstant values to 16, 18 and 22 sp. Any other type leaves vSize
     * unchanged but still refreshes every row through notifyDataSetChanged.
     */
    fun changSize(type: Int) {
        if (type == MMKVConstant.constant_0) {
            vSize = 16f
        } else if (type == MMKVConstant.constant_1) {
            vSize = 18f
        } else if (type == MMKVConstant.constant_2) {
            vSize = 22f
        }
        notifyDataSetChanged()
    }
    private var vSize = 16f
    override fun convert(holder: BaseViewHolder, item: LiveViewerMsg) {
        // The size is set on every bind, so recycled holders pick up a changed vSize.
        holder.getView<TextView>(R.id.tv_source).setTextSize(vSize)
        holder.getView<TextView>(R.id.tv_target).setTextSize(vSize)
        holder.setText(R.id.tv_source,item.source)
            .setText(R.id.tv_target,item.target)
    }
}
