/*
 * Binds SubordinateInfo records into item_subspreader_content rows, with a display name in
 * tv_content and the formatted expCreateTime in tv_timeStamp. The adapter implements
 * LoadMoreModule for the library's paged loading. convert writes tv_content on every path, so a
 * reused holder never keeps the previous row's name.
 */
package com.mirevel.baiguotong.modules.me.ambassador.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.ambassador.bean.SubordinateInfo
import com.mirevel.baiguotong.utils.SystemUtil

class SubSpreaderAdapter :
    BaseQuickAdapter<SubordinateInfo, BaseViewHolder>(R.layout.item_subspreader_content),
    LoadMoreModule {
    /**
     * Name falls back from nickName to masked userName to name; if all three are empty, tv_content
     * is cleared.
     */
    override fun convert(holder: BaseViewHolder, item: SubordinateInfo) {
        // The time shown comes from expCreateTime, not a createTime field. If formatting yields
        // null or throws, the raw value's text is shown instead.
        val txTime = try {
            SystemUtil.formatDateLong(item.expCreateTime)!!
        } catch (e: Exception) {
            e.printStackTrace()
            item.expCreateTime.toString()
        }

        if (item.nickName.isNullOrEmpty()) {
            val userName = item.userName
            if (userName.isNullOrEmpty()) {
                if (!item.name.isNullOrEmpty()) {
                    holder.setText(R.id.tv_content, "${item.name}")
                } else {
                    holder.setText(R.id.tv_content, "")
                }
            } else {
                // Mask phone numbers and e-mail addresses
                val tmp = if (SystemUtil.isMobile(userName) || SystemUtil.isEmail(userName)) {
                    // Masking keeps characters 0 to 3 and the last three, so abcdefghij becomes
                    // abcd****hij.
                    userName.substring(0, 4) + "****" + userName.substring(
                        userName.length - 3,
                        userName.length
                    )
                } else {
                    userName
                }
                holder.setText(R.id.tv_content, "$tmp" )
            }
        } else {
            holder.setText(R.id.tv_content, "${item.nickName}" )
        }


        holder.setText(R.id.tv_timeStamp, "$txTime" )
    }
}
