/*
 * Binds each Topic to the item_topic layout by showing its subName in tv_name; the adapter is
 * injectable and starts with no data list passed in.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.moment.model.Topic
import javax.inject.Inject

class TopicAdapter @Inject constructor() :
    BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.item_topic, null) {
    override fun convert(holder: BaseViewHolder, item: Topic) {
        holder.setText(R.id.tv_name, item.subName)
    }
}
