/*
 * Binds rows of followed bloggers for a paged list, drawing the follow button in its followed
 * state for every item without reading followFlag. convert loads the avatar via Glide with head_me
 * as placeholder and error image and sets the display name. It then fixes tv_follow to the gray
 * background, the 已关注 string and the color #919191. init registers tv_follow as a child click
 * view, so its taps reach the adapter's item child click listener.
 */
package com.mirevel.baiguotong.modules.live.adapters

import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.live.beans.BloggerBean
import com.mirevel.baiguotong.utils.SystemUtil

class FollowBloggerAdapter : BaseQuickAdapter<BloggerBean, BaseViewHolder>(R.layout.item_follow_blogger),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.tv_follow)
    }

    override fun convert(holder: BaseViewHolder, item: BloggerBean) {
        Glide.with(context)
            .load(item.avatar)
            .placeholder(R.drawable.head_me)
            .error(R.drawable.head_me)
            .into(holder.getView<ImageView>(R.id.header))
        // Falls back to a masked userName when there is no nickname. With neither, the text is
        // cleared.
        var userName = item.nickname
        if (userName.isNullOrEmpty()) {
            userName = item.userName
            userName?.let {
                if (SystemUtil.isMobile(it) || SystemUtil.isEmail(it)) {
                    // The result keeps 4 leading and 3 trailing characters around four asterisks.
                    userName = item.userName?.substring(0, 4) + "****" + item.userName?.substring(
                        it.length - 3
                    )
                }
                holder.setText(R.id.tvNickName, userName.toString())
            } ?: holder.setText(R.id.tvNickName, "")
        } else {
            holder.setText(R.id.tvNickName, userName.toString())
        }
        // Nothing here hides tv_follow by uid. tvIntroduction shows content and is gone only when
        // liveFlag is exactly false, so a null flag leaves it shown. customLiveTag is visible only
        // when liveFlag is true, and when it is not visible it still takes its space.
        holder
            .setBackgroundResource(
                R.id.tv_follow, R.drawable.bg_rectangle_gray_radius_14dp
            )
            .setText(
                R.id.tv_follow, context.resources.getString(R.string.已关注)
            )
            .setTextColor(
                R.id.tv_follow, Color.parseColor("#919191")
            )
            .setText(R.id.tvIntroduction, item.content)
            .setVisible(R.id.customLiveTag,item.liveFlag==true)
            .setGone(R.id.tvIntroduction, item.liveFlag==false)
    }
}
