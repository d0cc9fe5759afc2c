/*
 * Renders the translation history list, with the title, the target language plus status, a
 * timestamp taken from the item id, and an optional price. batchOperation switches every row
 * between a selection radio and a more button. Clicks on the more button reach the adapter's
 * child-click listener because that id is registered at construction.
 */
package com.mirevel.baiguotong.modules.file.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.file.model.FileTranslate
import com.mirevel.baiguotong.utils.SystemUtil
import javax.inject.Inject

class FileTranslateHistoryAdapter @Inject constructor() : BaseQuickAdapter<FileTranslate, FileTranslateHistoryAdapter.HistoryViewHolder>(R.layout.item_file_translate_history) {

    /**
     * Read only inside convert, so after changing it the rows must be rebound before the radio and
     * more-button swap appears.
     */
    var batchOperation = false

    init {
        addChildClickViewIds(R.id.ivMore)
    }

    override fun convert(holder: HistoryViewHolder, item: FileTranslate) {
        holder.setText(R.id.tv_title, item.fileName)
            .setText(R.id.tv_status, item.toLan + "  " + getStatus(item.status,item.errorMsg))
            .setText(R.id.tv_timeStamp, SystemUtil.formatDate(item.id))
            .setVisible(R.id.iv_selected, batchOperation)
            .setVisible(R.id.ivMore, !batchOperation)
            .setImageResource(
                R.id.iv_selected,
                if (item.selected) R.drawable.radio_btn_selected else R.drawable.radio_btn_nor
            )

        // The price is hidden for status 2 and when money is null, zero or negative. The else
        // branch resets visibility because a recycled holder keeps the previous row's state.
        if (item.status != 2 && (item.money ?: 0) > 0 ) {
            // money is non-null here because the check above required it to be above zero. It is
            // passed to SystemUtil.div with 100.0 and 2, and the result is appended after the
            // price label.
            val money = SystemUtil.div(item.money!!, 100.0, 2)
            holder.tvPrice.visibility = View.VISIBLE
            holder.tvPrice.text = context.getString(R.string.价格) + ": $money"
        } else {
            holder.tvPrice.visibility = View.GONE
        }
    }

    /**
     * Looks up the price TextView once per holder so convert can set it directly on each bind.
     */
    class HistoryViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
    }

    /**
     * Follows the same mapping as FileTranslateAdapter. Status 2 adds the error message after a
     * colon when present, 5 and 6 share a text, and unknown codes fall back to the code-0 text.
     */
    private fun getStatus(status: Int?,errorMsg: String? = null) = when (status) {
        0 -> context.resources.getString(R.string.文件上传中)
        1 -> context.resources.getString(R.string.文件上传完成开始翻译)
        3 -> context.resources.getString(R.string.正在翻译中)
        4 -> context.resources.getString(R.string.翻译完成可下载)
        5,6 -> context.resources.getString(R.string.已下载)
        2 -> if(errorMsg.isNullOrEmpty()) context.getString(R.string.翻译失败) else context.getString(R.string.翻译失败)+":"+errorMsg
        else -> context.resources.getString(R.string.文件上传中)
    }

}
