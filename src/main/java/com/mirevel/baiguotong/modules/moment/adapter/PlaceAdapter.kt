/*
 * Lists candidate places with their name and address and draws a divider under every row except
 * the last.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.moment.model.Pois
import javax.inject.Inject

class PlaceAdapter @Inject constructor() :
    BaseQuickAdapter<Pois, BaseViewHolder>(R.layout.item_place) {

    override fun convert(holder: BaseViewHolder, item: Pois) {
        holder.setText(R.id.tv_address, item.address.toString())
            .setText(R.id.tv_name, item.name)
            .setVisible(R.id.d1, holder.bindingAdapterPosition != itemCount - 1)
    }
}
