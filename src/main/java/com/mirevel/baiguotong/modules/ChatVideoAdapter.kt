/*
 * Lists chat videos by title and opens a video's URL in an app that handles a view intent when its
 * start button is tapped.
 */
package com.mirevel.baiguotong.modules

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.chat.ChatVideoBean

class ChatVideoAdapter(mutableList: MutableList<ChatVideoBean>) :
    BaseQuickAdapter<ChatVideoBean, BaseViewHolder>(R.layout.item_chat_video, mutableList) {

    override fun convert(holder: BaseViewHolder, item: ChatVideoBean) {
        holder.setText(R.id.video_title, item.title)
        holder.getView<TextView>(R.id.video_start).setOnClickListener {
            // Uri.parse is lenient, so the URL is used as it is; if no installed app can view it,
            // startActivity throws ActivityNotFoundException.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url))
            intent.action = Intent.ACTION_VIEW
            context.startActivity(intent)
        }
    }
}
