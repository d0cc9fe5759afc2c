/*
 * Lists ChooseFriendData entries for choosing friends in item_choose_friend rows. Its holder finds
 * the index label, the selection mark, the avatar and the name once per row.
 */
package com.mirevel.baiguotong.modules.im.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.im.data.ChooseFriendData

class NewQuickIndexFriendAdapter :
    BaseQuickAdapter<ChooseFriendData, NewQuickIndexFriendAdapter.QuickHolder>(R.layout.item_choose_friend) {

    override fun convert(holder: QuickHolder, item: ChooseFriendData) {
    }

    /**
     * Each field is found once, when the holder is built, so binding code can reuse it instead of
     * searching again. Each field is null when the layout lacks that id, so callers must
     * null-check it.
     */
    class QuickHolder(itemView: View) : BaseViewHolder(itemView) {
        // 索引
        var tvIndex: TextView? = itemView.findViewById(R.id.tv_index)

        // 选择好友
        var ivChooseFriend: ImageView? = itemView.findViewById(R.id.iv_choose_friend)

        // 头像
        var ivAvatar: ShapeableImageView? = itemView.findViewById(R.id.iv_avatar)

        // 名字
        var tvName: TextView? = itemView.findViewById(R.id.tv_name)
    }
}
