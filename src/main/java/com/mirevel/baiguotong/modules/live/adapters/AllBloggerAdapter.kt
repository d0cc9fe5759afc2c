/*
 * Binds blogger rows for a paged list (LoadMoreModule), each with an avatar, a display name, an
 * introduction line, a live tag and a follow button styled from followFlag. Each bind runs
 * convert, which loads the avatar through Glide with head_me as both placeholder and error image,
 * then picks the name, then styles the follow button. Because init registers tv_follow as a child
 * click view, taps on it go to the adapter's item child click listener instead of the row click.
 */
package com.mirevel.baiguotong.modules.live.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.BloggerBean
import com.mirevel.baiguotong.utils.SystemUtil

class AllBloggerAdapter : BaseQuickAdapter<BloggerBean, BaseViewHolder>(R.layout.item_all_blogger),
    LoadMoreModule {

    /**
     * Registering once here covers every holder the adapter creates later.
     */
    init {
        addChildClickViewIds(R.id.tv_follow)
    }

    /**
     * The nickname is shown when present. Otherwise the account name is shown, masked if it is a
     * phone number or email. If both are null, tvNickName is cleared.
     */
    override fun convert(holder: BaseViewHolder, item: BloggerBean) {
        Glide.with(context)
            .load(item.avatar)
            .placeholder(R.drawable.head_me)
            .error(R.drawable.head_me)
            .into(holder.getView<ImageView>(R.id.header))
        var userName = item.nickname
        if (userName.isNullOrEmpty()) {
            userName = item.userName
            userName?.let {
                if (SystemUtil.isMobile(it) || SystemUtil.isEmail(it)) {
                    // Keeps the first 4 and last 3 characters around four asterisks, so an
                    // 11-character value still comes out at 4 + 4 + 3 = 11 characters with its
                    // middle hidden.
                    userName = item.userName?.substring(0, 4) + "****" + item.userName?.substring(
                        it.length - 3
                    )
                }
                holder.setText(R.id.tvNickName, userName.toString())
            } ?: holder.setText(R.id.tvNickName, "")
        } else {
            holder.setText(R.id.tvNickName, userName.toString())
        }
        // followFlag is compared with true, so a null flag is styled as not followed: blue
        // background, white text and a leading plus sign. The button is gone when uid as text
        // equals MQTTHelper.uid. tvIntroduction, which shows content, is gone only when liveFlag
        // is exactly false, so a null flag keeps it shown. customLiveTag uses setVisible, so when
        // hidden it still takes its space.
        holder
            .setBackgroundResource(
                R.id.tv_follow, if (item.followFlag == true) R.drawable.bg_rectangle_gray_radius_14dp
                else R.drawable.bg_rectangle_blue_21dp
            )
            .setText(
                R.id.tv_follow,
                if (item.followFlag == true) context.resources.getString(R.string.已关注)
                else "+ "+context.resources.getString(R.string.关注)
            )
            .setTextColor(
                R.id.tv_follow,
                if (item.followFlag == true) context.getColor(R.color.text_sub) else context.getColor(
                    R.color.white
                )
            )
            .setText(R.id.tvIntroduction, item.content)
            .setGone(R.id.tv_follow, item.uid.toString() == MQTTHelper.uid)
            .setVisible(R.id.customLiveTag,item.liveFlag==true)
            .setGone(R.id.tvIntroduction, item.liveFlag==false) //是否显示主播简介
    }
}
