/*
 * Binds each OfflineMenuBean's name and icon into a menu row. The divider is hidden on the last
 * row, comparing layoutPosition with itemCount, so it only separates rows.
 */
package com.mirevel.baiguotong.modules.offline_translator.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineMenuBean
import javax.inject.Inject

class OfflineMenuAdapter @Inject constructor() :
    BaseQuickAdapter<OfflineMenuBean, BaseViewHolder>(R.layout.item_offline_menu, null) {
    override fun convert(holder: BaseViewHolder, item: OfflineMenuBean) {
        holder.setText(R.id.tvName, item.name)
            .setImageResource(R.id.ivToolIcon, item.icon)
            .setGone(R.id.view_divider, holder.layoutPosition == itemCount - 1)
    }
}
