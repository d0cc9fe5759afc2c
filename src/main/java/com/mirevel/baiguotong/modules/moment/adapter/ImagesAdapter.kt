/*
 * Binds image URL strings to rows that hold two image views and shows exactly one of them: an
 * animated view for GIFs, or a still view with a placeholder shown while loading and on failure.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import javax.inject.Inject

class ImagesAdapter @Inject constructor() :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_images) {

    override fun convert(holder: BaseViewHolder, item: String) {

        // Any URL containing ".gif" anywhere, such as "a.gif?x=1", takes the animated branch.
        if (item.contains(".gif")) {
            holder.setGone(R.id.imgGif, false).setGone(R.id.full_image, true)
            Glide.with(context).asGif().load(item).into(holder.getView(R.id.imgGif))
        } else {
            holder.setGone(R.id.imgGif, true).setGone(R.id.full_image, false)
            Glide.with(context).load(item)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder).into(holder.getView(R.id.full_image))
        }

    }
}
