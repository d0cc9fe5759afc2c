/*
 * Binds each SpreaderInfo row of a paged list into item_check_conten, with a display name in
 * tv_content and a formatted creation time in tv_timeStamp. LoadMoreModule lets the adapter take
 * part in the library's load-more paging. BaseQuickAdapter calls convert for every bind, including
 * recycled holders, so every branch writes tv_content.
 */
package com.mirevel.baiguotong.modules.me.ambassador.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.ambassador.bean.SpreaderInfo
import com.mirevel.baiguotong.utils.SystemUtil

class CheckApplyAdapter : BaseQuickAdapter<SpreaderInfo, BaseViewHolder>(R.layout.item_check_conten),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SpreaderInfo) {
        // If formatDateLong returns null, the !! throws. The catch then falls back to the raw
        // createTime text, so a bad timestamp does not stop the row from binding.
        val txTime = try {
            SystemUtil.formatDateLong(item.createTime)!!
        } catch (e: Exception) {
            e.printStackTrace()
            item.createTime.toString()
        }

        if (item.nickName.isNullOrEmpty()) {
            val userName = item.userName
            if (userName != null) {
                // Mask phone numbers and e-mail addresses
                val tmp = if (SystemUtil.isMobile(userName) || SystemUtil.isEmail(userName)) {
                    // Keeps the first four and last three characters, so an eleven-character value
                    // abcdefghijk shows as abcd****ijk.
                    userName.substring(0, 4) + "****" + userName.substring(
                        userName.length - 3,
                        userName.length
                    )
                } else {
                    userName
                }
                // With no nickname and a null userName, tv_content is cleared below, so a recycled
                // row does not show the previous item's text.
                holder.setText(R.id.tv_content, "$tmp" )
            } else {
                holder.setText(R.id.tv_content, "")
            }
        } else {
            holder.setText(R.id.tv_content, "${item.nickName}" )
        }


        holder.setText(R.id.tv_timeStamp, "$txTime" )
    }
}
