/*
 * Binds each hot word's source and target text into item_hot_list rows.
 */
package com.mirevel.baiguotong.hotwords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.hotwords.data.HotWordData

class HotListAdapter :
    BaseQuickAdapter<HotWordData, BaseViewHolder>(R.layout.item_hot_list, null) {


    init {
        // Registers these icons so that taps on them reach the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_delete, R.id.iv_update)
    }

    override fun convert(holder: BaseViewHolder, item: HotWordData) {
        holder.setText(R.id.tv_source, item.hotSource)
            .setText(R.id.tv_target, item.hotTarget)

    }
}
