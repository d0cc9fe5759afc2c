/*
 * Shows hardware tools as rows, each with a title and an icon taken from a MyItem. The layout is
 * shared with HardwareAdapter, and the list is supplied at construction.
 */
package com.mirevel.baiguotong.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.bean.MyItem

class HardArAdapter(mutableList: MutableList<MyItem>) :
    BaseQuickAdapter<MyItem, BaseViewHolder>(R.layout.item_hardware_tool, mutableList) {
    init {
        // No child view ids are given, so no child click targets are registered here.
        addChildClickViewIds()
    }
    override fun convert(holder: BaseViewHolder, item: MyItem) {
        holder.setText(R.id.tv_hardware_text, item.title)
            ?.setImageResource(R.id.iv_hardware_img, item.icon)
    }
}
