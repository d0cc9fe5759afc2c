/*
 * Maps each DialListType entry to a dial-page row with a fixed name string and icon. Only the
 * call-history row uses the tv_tool_num badge, which shows the unread count held in number; every
 * other row hides it. setNumberUnRead only stores the count, so a new value appears only once the
 * call-history row is bound again.
 */
package com.mirevel.baiguotong.modules.voip.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.voip.utils.DialListType
import javax.inject.Inject

class DialListPageAdapter @Inject constructor() :
    BaseQuickAdapter<DialListType, BaseViewHolder>(R.layout.item_dial_list_type) {
    /**
     * Unread count for the call-history badge; it starts at 0, so the badge stays hidden until a
     * positive count is set.
     */
    private var number = 0
    override fun convert(holder: BaseViewHolder, item: DialListType) {
        when (item) {
            DialListType.CALL_TRANSLATE -> {
                holder.setText(R.id.tvName, R.string.电话翻译)
                holder.setImageResource(
                    R.id.ivIcon,
                    R.drawable.icon_dial_translate
                )
                // Hidden explicitly because row views are recycled: a holder last bound to the
                // call-history row could otherwise keep a visible badge.
                holder.setVisible(R.id.tv_tool_num, false)
            }
            DialListType.CALL_NETWORK -> {
                holder.setText(R.id.tvName, R.string.网络电话)
                holder.setImageResource(
                    R.id.ivIcon,
                    R.drawable.icon_network_call
                )
                holder.setVisible(R.id.tv_tool_num, false)
            }
            DialListType.CALL_LISTENING -> {
                holder.setText(R.id.tvName, R.string.接听电话)
                holder.setImageResource(
                    R.id.ivIcon,
                    R.drawable.icon_network_call
                )
                holder.setVisible(R.id.tv_tool_num, false)
            }

            DialListType.CALL_SMS -> {
                holder.setText(R.id.tvName, R.string.短信)
                holder.setImageResource(
                    R.id.ivIcon,
                    R.drawable.icon_short_message
                )
                holder.setVisible(R.id.tv_tool_num, false)
            }
            DialListType.CALL_CONTACTS -> {
                holder.setText(R.id.tvName, R.string.通信录)
                holder.setImageResource(
                    R.id.ivIcon,
                    R.drawable.icon_address_book
                )
                holder.setVisible(R.id.tv_tool_num, false)
            }
            DialListType.CALL_HISTORY -> {
                holder.setText(R.id.tvName, R.string.通话记录)
                holder.setImageResource(
                    R.id.ivIcon,
                    R.drawable.icon_call_history
                )
                // Shown only for a positive count: 0 hides the badge, while 3 shows it with the
                // text "3".
                holder.setVisible(R.id.tv_tool_num, number > 0)
                // The text is set even while hidden, so it always matches the current count.
                holder.setText(R.id.tv_tool_num,number.toString())
            }

            DialListType.CALL_DEMO_VIDEO -> {
                holder.setText(R.id.tvName, R.string.演示视频)
                holder.setImageResource(
                    R.id.ivIcon,
                    R.drawable.icon_call_demo_video
                )
                holder.setVisible(R.id.tv_tool_num, false)
            }

            else -> {}
        }


    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old badge until rebound.
     */
    fun setNumberUnRead(number: Int){
        this.number = number
    }

}
