/*
 * Binds Tool items into the item_tool row of a BaseQuickAdapter list; it is built through an
 * injectable no-argument constructor. For each row, the item's num, type, src and subTitle decide
 * which of the badge, host tag, icon and subtitle views are shown, and maxLine limits the title.
 */
package com.mirevel.baiguotong.modules.home.adapter

import android.util.Log
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.home.model.Tool
import com.mirevel.baiguotong.modules.home.model.ToolEnum

import javax.inject.Inject

class ToolAdapter @Inject constructor() :
    BaseQuickAdapter<Tool, BaseViewHolder>(R.layout.item_tool) {

    override fun convert(holder: BaseViewHolder, item: Tool) {
            var totalMsgBB: ToolEnum = item.type
            var totalMsgAA: Int = item.num
            Log.d("消息处理","totalMsgBB=="+totalMsgBB+";;"+ totalMsgAA)
            // The count badge hides when num is 0, and the host tag shows only for CHAT_AI. The
            // icon hides when src is 0. The subtitle shows when it is non-blank, and for DEVICE,
            // CHAT and SHOPPING_MALL it also shows when blank.
            holder.setText(R.id.tv, item.title)
                ?.setGone(R.id.tv_tool_num, item.num == 0)
                ?.setGone(R.id.tvHostTag, item.type != ToolEnum.CHAT_AI)
                ?.setText(R.id.tv_tool_num, item.num.toString())
                ?.setGone(R.id.iv, item.src == 0)
                ?.setText(R.id.tvSubtitle, item.subTitle)
                ?.setGone(
                    R.id.tvSubtitle,
                    !(!item.subTitle.isBlank()||
                            item.type == ToolEnum.DEVICE ||
                            item.type == ToolEnum.CHAT || item.type == ToolEnum.SHOPPING_MALL)
                )
        if (item.src != 0) {
            holder.setImageResource(R.id.iv, item.src)
        } else {
            holder.setImageResource(R.id.iv, item.src)
        }

        // This caps the title per item; for example, maxLine 1 keeps it to a single line.
        holder.getView<TextView>(R.id.tv).maxLines=item.maxLine

    }
}
