/*
 * Lists past live sessions for a paged list, each row showing the nickname passed to the
 * constructor, a formatted createTime and the item's content.
 */
package com.mirevel.baiguotong.modules.live.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.live.beans.LiveInfoBean
import com.mirevel.baiguotong.utils.SystemUtil

class LiveHistoryAdapter(private var nickname:String) : BaseQuickAdapter<LiveInfoBean, BaseViewHolder>(R.layout.item_live_history_blogger), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LiveInfoBean) {
        // If formatDateLong throws, the exception is printed and createTime.toString() is shown
        // instead, so the row still binds.
        val time = try {
            SystemUtil.formatDateLong(item.createTime)
        } catch (e: Exception) {
            e.printStackTrace()
            item.createTime.toString()
        }
        // nickname comes from the constructor, so every row shows the same name.
        holder.setText(R.id.tvLiveContent,nickname)
            .setText(R.id.tvTime,context.getString(R.string.时间)+":"+time)
            .setText(R.id.tvPerNumber,item.content)
    }

}
