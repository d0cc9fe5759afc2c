/*
 * Binds each ARRecord to an item_teleconference_record row. Implementing LoadMoreModule gives the
 * activity the loadMoreModule it uses for paging. batchOperation decides whether the selection and
 * more icons are shown.
 */
package com.mirevel.baiguotong.modules.me.ar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.bean.ARRecord
import com.mirevel.baiguotong.utils.SystemUtil
import javax.inject.Inject

class ARHistoryAdapter @Inject constructor()
    : BaseQuickAdapter<ARRecord, BaseViewHolder>(R.layout.item_teleconference_record, null),
    LoadMoreModule {

    /**
     * 是否是批量操作
     */
    var batchOperation = false

    /**
     * Type 0 picks one label string and any other type picks the second, each followed by the
     * formatted time. The divider is hidden only on the last row, e.g. position 4 of 5 items.
     */
    override fun convert(holder: BaseViewHolder, item: ARRecord) {
        holder.setText(
            R.id.tv_lan,
            if (item.type == 0) {
                "${context.getString(R.string.修改AR眼镜语音识别)}${SystemUtil.formatDate(item.time)}"
            } else {
                "${context.getString(R.string.修改AR眼镜高精同传)}${SystemUtil.formatDate(item.time)}"
            }
        ).setText(R.id.tv_createTime, SystemUtil.formatDate(item.time))
            .setVisible(R.id.divider, holder.layoutPosition != (itemCount - 1))
            .setGone(R.id.iv_selected, !batchOperation).setGone(R.id.history_more,!batchOperation)


    }
}
