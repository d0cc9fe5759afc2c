/*
 * Binds tool tiles with a title, an image and a count badge, starting with no data list. A count
 * of zero hides the badge.
 */
package com.mirevel.baiguotong.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.home.model.Tool
import javax.inject.Inject

class UserSameAdapter @Inject constructor() :
    BaseQuickAdapter<Tool, BaseViewHolder>(R.layout.item_same_tool, null) {
    override fun convert(holder: BaseViewHolder, item: Tool) {
        // The badge text is set even when num is 0; setGone only hides it, so a later nonzero
        // count shows the right number.
        holder.setText(R.id.tv_same_text, item.title)
            ?.setGone(R.id.tv_same_num,item.num==0)
            ?.setText(R.id.tv_same_num,item.num.toString())
            ?.setImageResource(R.id.iv_same_img, item.src)

    }
}
