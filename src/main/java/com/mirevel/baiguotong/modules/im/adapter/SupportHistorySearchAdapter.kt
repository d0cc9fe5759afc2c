/*
 * Binds stored support-chat messages into item_chat_history rows. For each row it decides whether
 * the current user or the agent wrote it by comparing sender_id with MQTTHelper.uid.
 */
package com.mirevel.baiguotong.modules.im.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.im.db.SupportData
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.utils.ImageUtils
import com.mirevel.baiguotong.utils.UserUtils

/**
 * Rows of the support chat search: who wrote it (me or the agent), the text and the time.
 */
class SupportHistorySearchAdapter : BaseQuickAdapter<SupportData, BaseViewHolder>(R.layout.item_chat_history) {

    override fun convert(holder: BaseViewHolder, item: SupportData) {
        val mine = item.sender_id == MQTTHelper.uid
        val user = UserUtils.getCurrent()
        // The user's own rows take name and avatar from the current user, with an empty name if
        // there is none. Agent rows use customName, falling back to a fixed default name, and
        // customImg.
        val name = if (mine) user?.displayName ?: "" else item.customName ?: "Lily"
        val avatar = if (mine) user?.avatar else item.customImg
        holder.setText(R.id.tv_name, name)
            .setText(R.id.tv_content, item.content ?: "")
            .setText(R.id.tv_time, ChatHistoryAdapter.stampToDate(item.message_time))
            .setGone(R.id.d0, holder.bindingAdapterPosition == itemCount - 1)
        ImageUtils.showHeadImage(context, avatar, name, holder.getView<ImageView>(R.id.ctiv_chat))
    }
}
