/*
 * Binds MyItem titles and icons into the hardware tool layout, starting with no data list. Rows
 * appear only once a list is handed to the adapter later.
 */
package com.mirevel.baiguotong.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.bean.MyItem

class HardwareAdapter : BaseQuickAdapter<MyItem, BaseViewHolder>( R.layout.item_hardware_tool,null){
    init {
        // Called without ids, so no child view of the row becomes a child click target.
        addChildClickViewIds()
    }
    override fun convert(holder: BaseViewHolder, item: MyItem) {
        holder.setText(R.id.tv_hardware_text, item.title)
            ?.setImageResource(R.id.iv_hardware_img, item.icon)
    }
}
