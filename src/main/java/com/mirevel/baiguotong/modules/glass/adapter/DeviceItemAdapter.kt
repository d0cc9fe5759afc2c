/*
 * Shows DeviceItem rows from item_device_item, starting with no data, with a title, optional
 * content and a check marker.
 */
package com.mirevel.baiguotong.modules.glass.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.glass.model.DeviceItem
import javax.inject.Inject

class DeviceItemAdapter @Inject constructor() :
    BaseQuickAdapter<DeviceItem, BaseViewHolder>(R.layout.item_device_item, null) {

    override fun convert(holder: BaseViewHolder,  item: DeviceItem) {
        // The content view is hidden when content is null or empty, and iv shows only when isCheck
        // is true.
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.content)
            .setVisible(R.id.tv_content, !item.content.isNullOrEmpty())
            .setVisible(R.id.iv, item.isCheck)
    }
}
