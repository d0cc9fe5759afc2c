/*
 * Binds ShareDetailBean rows to leaderboard list items, showing a count, a scaled reward and the
 * nickname.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.voip.bean.ShareDetailBean

class LeaderboardAdapter : BaseQuickAdapter<ShareDetailBean, BaseViewHolder>(R.layout.item_leaderboard) {
    init {
        // Taps on the cl view are reported to the adapter's child-click listener.
        addChildClickViewIds(R.id.cl)
    }
    override fun convert(holder: BaseViewHolder, item: ShareDetailBean) {
        holder.setText(
            R.id.tvDes,context.getString(R.string.推荐数量) + ":" + item.people
        )
        holder.setText(
            R.id.tvDetail, context.getString(R.string.奖励) + ":" + (item.point
                ?: 0.0) / 100
        )
        holder.setText(
            R.id.tvName, item.nickname
        )
    }
}
