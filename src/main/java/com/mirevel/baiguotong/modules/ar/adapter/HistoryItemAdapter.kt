/*
 * Binds teleconference records to list rows, showing each record's subhead title and its session
 * id formatted as a date, and logging every bound record. Taps on a row's more button go to the
 * adapter's child click listener.
 */
package com.mirevel.baiguotong.modules.ar.adapter

import android.util.Log
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.offline.ui.TAG
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.utils.SystemUtil

class HistoryItemAdapter : BaseQuickAdapter<
    TeleconferenceRecord,
    BaseViewHolder>(R.layout.item_history_data_adapter_layout) {
    init {
        addChildClickViewIds(R.id.history_more)
    }

    override fun convert(holder: BaseViewHolder, item: TeleconferenceRecord) {
        Log.d(TAG, "文件展示$item")
        holder.getView<TextView>(R.id.tv_title).text = item.subheadTitle
        holder.getView<TextView>(R.id.tv_name).text = SystemUtil.formatDate(item.sessionId)
    }

    /**
     * Cuts the name at its last dot, so "a.b.txt" gives "a.b". Empty names and names without a dot
     * come back unchanged.
     */
    private fun getFileNameNoEx(filename: String): String {
        if (filename.isNotEmpty()) {
            val dot = filename.lastIndexOf('.')
            if (dot > -1 && dot < filename.length) {
                return filename.substring(0, dot)
            }
        }
        return filename
    }
}
