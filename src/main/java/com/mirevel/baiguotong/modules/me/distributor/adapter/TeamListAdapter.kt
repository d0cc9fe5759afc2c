/*
 * Binds team members into list rows showing name, join date and avatar. The cl view is registered
 * so its taps reach the adapter's child-click listener.
 */
package com.mirevel.baiguotong.modules.me.distributor.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorTeamBean
import com.mirevel.baiguotong.utils.SystemUtil

class TeamListAdapter: BaseQuickAdapter<DistributorTeamBean, BaseViewHolder>(R.layout.item_team_list) {
    init {
        addChildClickViewIds(R.id.cl)
    }
    override fun convert(holder: BaseViewHolder, item: DistributorTeamBean) {
        holder.setText(R.id.tvName, item.name)
        // Shows only the date part, with no time of day, unlike the commission rows.
        holder.setText(R.id.tvTime, "${context.getString(R.string.加入时间)}：${SystemUtil.formatDate(item.createTime, "yyyy-MM-dd")}")
        val imageView = holder.getView<ImageView>(R.id.iv)
        // head_me shows while the avatar loads and stays when the avatar is missing or fails.
        Glide.with(context).load(item.avatar).placeholder(R.drawable.head_me).error(R.drawable.head_me).into(imageView)
    }
}
