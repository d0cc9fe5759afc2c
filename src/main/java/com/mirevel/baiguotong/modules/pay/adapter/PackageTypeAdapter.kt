/*
 * Shows a list of MyItem entries as item_package_type rows; the constructor copies the list into a
 * mutable one that BaseQuickAdapter then holds.
 */
package com.mirevel.baiguotong.modules.pay.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.bean.MyItem

/**
 * 套餐类型列表：每项是一种可购买套餐的服务（标题，图标为 0 时不换图）
 */
class PackageTypeAdapter(list: List<MyItem>) :
    BaseQuickAdapter<MyItem, BaseViewHolder>(R.layout.item_package_type, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: MyItem) {
        holder.setText(R.id.tv_package_type, item.title)
        // The icon is used as a drawable resource id, and 0 is never a valid resource id.
        if (item.icon != 0) holder.setImageResource(R.id.iv_select, item.icon)
    }
}
