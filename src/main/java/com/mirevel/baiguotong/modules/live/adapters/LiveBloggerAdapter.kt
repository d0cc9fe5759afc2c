/*
 * Binds blogger rows for a paged list, each with an avatar, a display name, a content line, a live
 * tag and a follow button. convert loads the avatar with head_me as placeholder and error image
 * and chooses the name. It then styles tv_follow from followFlag: gray with the 已关注 string when
 * true, otherwise, null included, blue with a plus-prefixed 关注 string and white text. init
 * registers tv_follow for child clicks, so the adapter's item child click listener receives follow
 * taps.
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

class LiveBloggerAdapter : BaseQuickAdapter<BloggerBean, BaseViewHolder>(R.layout.item_live_blogger),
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

        // A missing nickname falls back to userName. If both are missing, tvNickName is
        // cleared.
        var userName = item.nickname
        if (userName.isNullOrEmpty()) {
            userName = item.userName
            userName?.let {
                if (SystemUtil.isMobile(it) || SystemUtil.isEmail(it)) {
                    // The two-argument substring ends at the string's length, the same as the
                    // one-argument form, so 4 leading and 3 trailing characters remain.
                    userName =
                        item.userName?.substring(0, 4) + "****" + item.userName?.substring(it.length - 3,it.length)
                }
                holder.setText(R.id.tvNickName, userName.toString())
            } ?: holder.setText(R.id.tvNickName, "")
        } else {
            holder.setText(R.id.tvNickName, userName.toString())
        }
        // Here tvIntroduction depends on content being null or empty, not on liveFlag. tv_follow
        // is gone when uid as text equals MQTTHelper.uid. customLiveTag uses setVisible, so when
        // liveFlag is not true it is invisible but still takes its space.
        holder
            .setBackgroundResource(
                R.id.tv_follow,
                if (item.followFlag == true) {
                    R.drawable.bg_rectangle_gray_radius_14dp
                } else {
                    R.drawable.bg_rectangle_blue_21dp
                }
            )
            .setText(
                R.id.tv_follow,
                if (item.followFlag == true) context.resources.getString(R.string.已关注)
                else "+ " + context.resources.getString(R.string.关注)
            )
            .setTextColor(
                R.id.tv_follow,
                if (item.followFlag == true) context.getColor(R.color.text_sub) else context.getColor(
                    R.color.white
                )
            )
            .setText(R.id.tvIntroduction,item.content)
            .setGone(R.id.tvIntroduction,item.content.isNullOrEmpty())
            .setGone(R.id.tv_follow, item.uid.toString() == MQTTHelper.uid)
            .setVisible(R.id.customLiveTag, item.liveFlag == true)

    }
}
