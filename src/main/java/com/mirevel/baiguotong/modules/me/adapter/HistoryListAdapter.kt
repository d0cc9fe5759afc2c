package com.mirevel.baiguotong.modules.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import javax.inject.Inject

/**
 * A list of record kinds by name (local or cloud history), with a divider under all but the last.
 */
class HistoryListAdapter @Inject constructor() :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history_list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_content, item)
            .setGone(R.id.d1, holder.layoutPosition == itemCount - 1)
    }
}
