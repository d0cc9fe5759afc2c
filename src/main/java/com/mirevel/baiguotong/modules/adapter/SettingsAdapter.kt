package com.mirevel.baiguotong.modules.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.bean.SettingsBean

/**
 * Rows of the settings and share menu: each row shows the bean's icon and title.
 */
class SettingsAdapter(data: List<SettingsBean>) :
    BaseQuickAdapter<SettingsBean, BaseViewHolder>(R.layout.item_settings_icon, data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: SettingsBean) {
        holder.setImageResource(R.id.img_icon, item.drawable)
            .setText(R.id.tv_title, item.title)
    }
}
