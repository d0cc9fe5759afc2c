/*
 * Fills each blogger row in a search list with an avatar, a display name, a follow button, an
 * introduction and a live tag. LoadMoreModule lets the list load further pages. Taps on the follow
 * button reach the adapter's child-click listener. The display name falls back from nickname to a
 * masked userName. The follow button's look follows followFlag, and it is hidden on the signed-in
 * user's own entry.
 */
package com.mirevel.baiguotong.modules.live.adapters

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.BloggerBean
import com.mirevel.baiguotong.utils.SystemUtil

class SearchBloggerAdapter :
    BaseQuickAdapter<BloggerBean, BaseViewHolder>(
        R.layout.item_search_blogger
    ), LoadMoreModule {
    init {
        // Without this registration, taps on the follow button would not reach the child-click
        // listener.
        addChildClickViewIds(R.id.tv_follow)
    }

    override fun convert(holder: BaseViewHolder, item: BloggerBean) {
        // The head_me drawable shows while loading and also when the load fails.
        Glide.with(context).load(item.avatar)
            .placeholder(R.drawable.head_me).error(R.drawable.head_me)
            .into(holder.getView<View>(R.id.header) as ImageView)
        // Falls back to userName only when nickname is null or empty; if both are missing the view
        // is cleared.
        if (item.nickname.isNullOrEmpty()) {
            if (item.userName != null) {
                var showName = ""
                // Mobile numbers and e-mail addresses are shown masked
                if (!SystemUtil.isMobile(item.userName.toString()) && !SystemUtil.isEmail(
                        item.userName.toString()
                    )
                ) {
                    showName = item.userName.toString()
                } else {
                    showName = item.userName?.substring(0, 4)
                        .toString() + "****" + item.userName?.substring(
                        item.userName.toString().length - 3
                    )
                }

                holder.setText(
                    R.id.tvNickName, showName
                )
            } else {
                // Clears the name explicitly so that a recycled row does not keep the previous
                // blogger's name.
                holder.setText(R.id.tvNickName, "")
            }
        } else {
            holder.setText(
                R.id.tvNickName, item.nickname.toString()
            )
        }

        // followFlag must be exactly true for the gray, already-followed look. Null or false gives
        // the blue background with a "+ " label in white. The button is gone when the row's uid
        // string equals MQTTHelper.uid. tvIntroduction is hidden only for liveFlag false, so null
        // keeps it shown. tvContent is always gone.
        holder
            .setBackgroundResource(
                R.id.tv_follow,
                if (item.followFlag == true) R.drawable.bg_rectangle_gray_radius_14dp else R.drawable.bg_rectangle_blue_21dp
            )
            .setText(
                R.id.tv_follow,
                if (item.followFlag == true) context.resources.getString(R.string.已关注) else "+ " + context.resources.getString(
                    R.string.关注
                )
            )
            .setTextColor(
                R.id.tv_follow,
                if (item.followFlag == true) context.getColor(R.color.text_sub) else context.getColor(R.color.white)
            )
            .setText(
                R.id.tvIntroduction,
                item.content
            )
            .setGone(
                R.id.tv_follow,
                item.uid.toString() == MQTTHelper.uid
            )
            .setVisible(
                R.id.customLiveTag,
                item.liveFlag == true
            )
            .setGone(
                R.id.tvIntroduction,
                item.liveFlag == false
            )
            .setGone(
                R.id.tvContent,
                true
            )
    }
}
