/*
 * Binds RankingBean entries into item_ranking_list rows that show a masked or plain name, the
 * recommendation count and the commission sum, with labels read from string resources.
 */
package com.mirevel.baiguotong.modules.me.ambassador.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.ambassador.bean.RankingBean
import com.mirevel.baiguotong.utils.SystemUtil

class RankingListAdapter : BaseQuickAdapter<RankingBean, BaseViewHolder>(R.layout.item_ranking_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RankingBean) {
        // A null name stays null, so tv_content is given null. Otherwise a matching value keeps
        // its four leading and three trailing characters around ****.
        var name = item.name?.let {
            // Mask phone numbers and e-mail addresses
            if (SystemUtil.isMobile(it) || SystemUtil.isEmail(it)) {
                it.substring(0, 4) + "****" + it.substring(it.length - 3, it.length)
            } else {
                it
            }
        }
        holder.setText(R.id.tv_content, name )
        holder.setText(R.id.tv_timeStamp, "${context.getString(R.string.推荐数量)}: ${item.count}" )
        val money = SystemUtil.div(item.sumCommission, 100.0, 2).toString()
        holder.setText(R.id.tv_point, "${context.getString(R.string.奖励金额)}: $money" )
    }
}
