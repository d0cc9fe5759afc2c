/*
 * Lists offline language resources by name, showing tvDis unless the item's state is 2 and its
 * download is complete.
 */
package com.mirevel.baiguotong.modules.offline_translator.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources

import javax.inject.Inject

class OfflineLanAdapter @Inject constructor(): BaseQuickAdapter<OfflineResources, BaseViewHolder>(R.layout.item_offline_lan, null) {

    override fun convert(holder: BaseViewHolder, item: OfflineResources) {
        // State 2 with downSize 10 of size 20 still shows tvDis, because both conditions must hold
        // to hide it.
        holder.setText(R.id.tvName, item.lanName)
            .setVisible(R.id.tvDis, item.state != 2 || item.downSize !=  item.size)
    }
}
