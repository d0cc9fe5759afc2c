/*
 * Binds each Summary to an item_summary row; the quick adapter library creates the holders and
 * calls convert for each item.
 */
package com.mirevel.baiguotong.modules.summary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.room_db.chatgpt.Summary
import com.mirevel.baiguotong.utils.SystemUtil
import javax.inject.Inject

class SummaryAdapter @Inject constructor() : BaseQuickAdapter<Summary, BaseViewHolder>(R.layout.item_summary) {
        override fun convert(holder: BaseViewHolder, item: Summary) {
            // Name and lan are set as they are; timeStamp is turned into text by
            // SystemUtil.formatDate.
            holder.setText(R.id.tv_name, item.name).setText(R.id.tv_lan, item.lan)
                .setText(R.id.tv_date, SystemUtil.formatDate(item.timeStamp))
        }
    }
