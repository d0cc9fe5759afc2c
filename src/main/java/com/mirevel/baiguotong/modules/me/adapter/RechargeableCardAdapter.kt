/*
 * Lists card records with one row per CardBean, showing the card number, the formatted creation
 * time, the card type and the description. The divider is hidden only for the row at the last
 * position; with three cards, only the third row has no divider.
 */
package com.mirevel.baiguotong.modules.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.bean.CardBean
import com.mirevel.baiguotong.utils.SystemUtil

class RechargeableCardAdapter :
    BaseQuickAdapter<CardBean, BaseViewHolder>(R.layout.item_charge_detail_content_card) {

    override fun convert(holder: BaseViewHolder, item: CardBean) {
        holder.setText(R.id.tv_content, item.cardNo)
            .setText(R.id.tv_timeStamp, SystemUtil.formatDateLong(item.createTime))
            .setText(R.id.tv_status, item.cardType)
            .setGone(R.id.divider, getItemPosition(item) == itemCount - 1)
            .setText(R.id.tv_point, item.description)
    }

}
