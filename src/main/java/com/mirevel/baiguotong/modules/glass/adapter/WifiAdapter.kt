/*
 * Lists Wi-Fi scan results by SSID and highlights at most one selected row through pos, where -1
 * means none.
 */
package com.mirevel.baiguotong.modules.glass.adapter

import android.net.wifi.ScanResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import javax.inject.Inject

/**
 * wifi list 适配器
 * */
class WifiAdapter @Inject constructor(): BaseQuickAdapter<ScanResult, BaseViewHolder>(R.layout.item_wifi, null) {

    var pos: Int = -1
        set(value) {
            // The old row is refreshed before pos changes so it loses its highlight, and the new
            // one after; moving from 2 to 5 redraws rows 2 and 5.
            notifyItemChanged(field)
            field = value
            notifyItemChanged(field)
        }

    override fun convert(holder: BaseViewHolder,  item: ScanResult) {
       // Each row compares its absolute position with pos to set both the check icon and the
       // background color.
       holder.setText(R.id.tv_title, item.SSID).setVisible(R.id.iv, holder.absoluteAdapterPosition == pos)
           .setBackgroundColor(R.id.root, if(holder.absoluteAdapterPosition == pos) context.getColor(R.color.theme_color_a80) else context.getColor(
               R.color.transparent_color))
    }
}
