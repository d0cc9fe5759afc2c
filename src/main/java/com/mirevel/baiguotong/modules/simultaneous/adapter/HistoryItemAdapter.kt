/*
 * Binds each HistoryItem to an item_history_item row: it sets the title, icon and tips, and uses
 * the item id and LoginManage checks to decide which badges show.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.modules.simultaneous.bean.HistoryItem
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import javax.inject.Inject

class HistoryItemAdapter @Inject constructor(): BaseQuickAdapter<HistoryItem,BaseViewHolder>(R.layout.item_history_item){
    override fun convert(holder: BaseViewHolder, item: HistoryItem) {
        holder.setText(R.id.tv_title,item.title)
            ?.setText(R.id.tv_recommend,"("+ context.resources.getString(R.string.推荐文本)+")")
            ?.setGone(R.id.tv_recommend,!(item.id==LxService.AI_TRANSLATE.id()&&!LoginManage.isHuaweiDevice()))
            ?.setImageResource(R.id.icon,item.icon)
            ?.setText(R.id.tv_tips,item.tips)
            ?.setGone(R.id.tv_tips,item.tips.isNullOrEmpty())
            ?.setVisible(R.id.ivVip,(LoginManage.isVipUser()||LoginManage.isSVipUser())&&item.id == LxService.MUTUAL_TRANSLATION.id())
    }
}
