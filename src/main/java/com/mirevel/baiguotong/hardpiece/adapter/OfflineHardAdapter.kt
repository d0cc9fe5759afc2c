/*
 * Binds each MyItem to a row showing its title and icon. The init call passes no ids, so no child
 * views are registered for click callbacks.
 */
package com.mirevel.baiguotong.hardpiece.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.bean.MyItem

class OfflineHardAdapter :
    BaseQuickAdapter<MyItem, BaseViewHolder>(R.layout.item_offline_hard) {

    override fun convert(holder: BaseViewHolder, item: MyItem) {
        holder.setText(R.id.tv, item.title)
        holder.setImageResource(R.id.iv, item.icon)
    }


    init {
        addChildClickViewIds()
    }
}
