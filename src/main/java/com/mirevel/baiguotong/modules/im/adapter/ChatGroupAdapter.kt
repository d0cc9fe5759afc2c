/*
 * Lists FriendListData rows for group chat with the item_chat_group_people layout. A custom holder
 * looks up the avatar and video views once, when each holder is created.
 */
package com.mirevel.baiguotong.modules.im.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.im.data.FriendListData

class ChatGroupAdapter :
    BaseQuickAdapter<FriendListData, ChatGroupAdapter.ChatGroupHolder>(R.layout.item_chat_group_people) {

    class ChatGroupHolder(view: View) :
        BaseViewHolder(view) {
        /**
         * Nullable because findViewById returns null when the layout has no view with that id.
         */
        var ivUserLogo: ImageView? = view.findViewById(R.id.ivUserLogo)

        // 视频画面
        var surfaceViewVideo: ImageView? = view.findViewById(R.id.surfaceViewVideo)
    }

    override fun convert(holder: ChatGroupHolder, item: FriendListData) {
    }

}
