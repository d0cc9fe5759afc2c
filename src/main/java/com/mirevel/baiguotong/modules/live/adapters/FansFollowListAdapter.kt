/*
 * Binds fan or follow rows for a paged list, each with an avatar, a display name and two optional
 * text lines. convert loads the avatar with head_me as placeholder and error image, then takes the
 * name from nickname or falls back to userName, masking phone numbers and emails. introduction and
 * content each collapse when null or empty. tv_follow is registered in init for child clicks and
 * is set gone in every bind.
 */
package com.mirevel.baiguotong.modules.live.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.live.beans.BloggerBean
import com.mirevel.baiguotong.utils.SystemUtil

class FansFollowListAdapter : BaseQuickAdapter<BloggerBean, BaseViewHolder>(R.layout.item_fans_follow), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.tv_follow)
    }
    override fun convert(holder: BaseViewHolder, item: BloggerBean) {
        Glide.with(context)
            .load(item.avatar)
            .placeholder(R.drawable.head_me)
            .error(R.drawable.head_me)
            .into(holder.getView<ImageView>(R.id.header))
        // If both nickname and userName are null, tvNickName is cleared.
        var userName = item.nickname
        if (userName.isNullOrEmpty()) {
            userName = item.userName
            userName?.let {
                if (SystemUtil.isMobile(it)||SystemUtil.isEmail(it)){
                    // Masking keeps the first 4 and last 3 characters, so an 11-character value
                    // keeps its length with the middle four replaced by asterisks.
                    userName = item.userName?.substring(0,4)+"****"+ item.userName?.substring(it.length - 3)
                }
                holder.setText(R.id.tvNickName, userName.toString())
            } ?: holder.setText(R.id.tvNickName, "")
        }  else {
            holder.setText(R.id.tvNickName, userName.toString())
        }
        // setGone removes an empty line from the layout rather than leaving a blank gap in the
        // row.
        holder.setText(R.id.tvIntroduction, item.introduction)
            .setGone(R.id.tvIntroduction,item.introduction.isNullOrEmpty())
            .setText(R.id.tvContent, item.content)
            .setGone(R.id.tvContent,item.content.isNullOrEmpty())
            .setGone(R.id.tv_follow,true)
    }
}
