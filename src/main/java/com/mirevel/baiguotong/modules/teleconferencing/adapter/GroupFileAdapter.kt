/*
 * Lists GroupRecord rows by group name, with a more button that is reported through the child
 * click listener and hidden when isNotAddTag is true.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.room_db.group_record.GroupRecord
import javax.inject.Inject

class GroupFileAdapter @Inject constructor() :
    BaseQuickAdapter<GroupRecord, BaseViewHolder>(R.layout.item_group_file) {

    //是否不显示更多
    var isNotAddTag: Boolean = false

    init {
        addChildClickViewIds(R.id.history_more)
    }

    override fun convert(holder: BaseViewHolder, item: GroupRecord) {

        holder.setText(R.id.tvGroupName, item.groupName)
            .setGone(R.id.history_more, isNotAddTag)
            .setGone(R.id.view_divider, holder.layoutPosition == itemCount - 1)
    }


}
