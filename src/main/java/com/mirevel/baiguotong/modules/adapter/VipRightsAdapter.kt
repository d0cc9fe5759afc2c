/*
 * Draws VIP benefit rows from triples of icon drawable, name string resource and description. The
 * row whose icon is vip_point_icon shows the gift group, with text from
 * getVipGiftPercentStr(false), in place of its icon.
 */
package com.mirevel.baiguotong.modules.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import kotlin.Triple
import unnamed.getVipGiftPercentStr

class VipRightsAdapter : BaseQuickAdapter<Triple<Int, Int, String>, BaseViewHolder>(
    R.layout.item_vip_rights
) {
    override fun convert(
        holder: BaseViewHolder,
        item: Triple<Int, Int, String>
    ) {
        holder.setText(R.id.tv_name, item.second)
        holder.setText(R.id.tv_desc, item.third)
        val isPoint = item.first == R.drawable.vip_point_icon
        holder.setGone(R.id.group_gift, !isPoint)
        when {
            isPoint -> {
                with(holder) {
                    // The image is cleared because a recycled holder may still show another row's
                    // icon.
                    setImageDrawable(R.id.iv_img, null)
                    setText(R.id.tv_gift, getVipGiftPercentStr(false))
                }
            }

            else -> {
                holder.setImageResource(R.id.iv_img, item.first)
            }
        }
    }
}
