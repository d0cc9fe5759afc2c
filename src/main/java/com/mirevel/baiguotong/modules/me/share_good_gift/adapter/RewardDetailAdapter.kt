/*
 * Binds ShareDetailBean rows to reward-history items: a timestamp, the credited amount and a label
 * picked by the entry's type.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.voip.bean.ShareDetailBean
import com.mirevel.baiguotong.utils.SystemUtil

class RewardDetailAdapter : BaseQuickAdapter<ShareDetailBean, BaseViewHolder>(R.layout.item_reward_detail) {
    init {
        addChildClickViewIds(R.id.cl)
    }
    override fun convert(holder: BaseViewHolder, item: ShareDetailBean) {

        holder.setText(
            R.id.tvTime, SystemUtil.formatDate(item.updateTime ?: item.createTime,"yyyy-MM-dd HH:mm:ss")
        )
        holder.setText(
            R.id.tvDetail, "+" + (item.point
                ?: 0.0) / 100
        )
        // Types other than "1" and "2" set no text on tvName here.
        if (item.type == "1") {
            holder.setText(
                R.id.tvName, context.getString(R.string.邀请) +item.nickname+context.getString(R.string.注册)
            )
        } else if (item.type == "2") {
            holder.setText(
                R.id.tvName, item.nickname +context.getString(R.string.首次充值)
            )
        }
    }
}
