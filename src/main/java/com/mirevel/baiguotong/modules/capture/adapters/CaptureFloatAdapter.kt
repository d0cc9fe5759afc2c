/*
 * Binds RecordDetail rows to the item_capture layout. Every row shares one text size and a flag
 * that can hide the translation line. changSize refreshes the whole list itself. setIsAsr does
 * not, so visible rows keep their old look until something redraws them.
 */
package com.mirevel.baiguotong.modules.capture.adapters

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

class CaptureFloatAdapter(data: MutableList<RecordDetail>?) :
    BaseQuickAdapter<RecordDetail, CaptureFloatAdapter.CaptureFloatViewHolder>(
        R.layout.item_capture,
        data
    ) {

    private var vSize: Float = 16f
    private var isAsr: Boolean = false
    private var mLxService: String = ""

    fun changSize(type: Int) {
        // constant_0, constant_1 and constant_2 give 16, 18 and 22 sp. Any other value keeps the
        // current size, yet the list still refreshes.
        vSize = if (type == MMKVConstant.constant_0) {
            16f
        } else if (type == MMKVConstant.constant_1) {
            18f
        } else if (type == MMKVConstant.constant_2) {
            22f
        } else {
            vSize
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: CaptureFloatViewHolder, item: RecordDetail) {
        // Both lines get the same size, so source and translation always match.
        holder.tvSource.textSize = vSize
        holder.tvTranslation.textSize = vSize
        holder.tvSource.text = item.source.toString()
        holder.tvTranslation.text = item.target.toString()
        // Visibility is set on every bind, so a recycled row never carries over the previous mode.
        holder.tvTranslation.visibility = if (isAsr) View.GONE else View.VISIBLE
    }

    inner class CaptureFloatViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var tvTranslation: TextView = itemView.findViewById(R.id.tv_target)
        var tvSource: TextView = itemView.findViewById(R.id.tv_source)
    }

    fun setIsAsr(isAsr: Boolean) {
        this.isAsr = isAsr
    }

    fun setLxService(mLxService: String) {
        this.mLxService = mLxService
    }
}
