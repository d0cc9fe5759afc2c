/*
 * Fills one like row from a record: a masked nickname with a trailing colon, the language, the
 * formatted time and the avatar; a null record leaves the row as it was.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.showTime
import com.mirevel.baiguotong.databinding.ItemLikeBinding
import com.mirevel.baiguotong.modules.moment.model.LikeBean
import com.mirevel.baiguotong.utils.ImageUtils
import com.mirevel.baiguotong.utils.SystemUtil

class LikeBeanViewHolder(var binding: ItemLikeBinding) : BaseViewHolder(binding.root) {

    fun bind(item: LikeBean?) {
        if (item == null) return
        var nick = item.name?.let {
            // Names that test as phone numbers or emails keep their first four and last three
            // characters around four asterisks, so an eleven-character name shows 4 + 4 + 3
            // characters before the colon.
            if (SystemUtil.isMobile(it) || SystemUtil.isEmail(it)) {
                it.substring(0, 4) + "****" + it.substring(it.length - 3) + ":"
            } else {
                "$it:"
            }
        }
        setText(R.id.tv_name, nick).setText(R.id.tv_lan, item.imLan)
        showTime(getView<TextView>(R.id.tv_time), item.time)
        val avatar = getView<ImageView>(R.id.iv_avatar)
        ImageUtils.showHeadImage(avatar.context, item.avatar, item.name, avatar)
    }
}
