/*
 * Shows the picture slots of a post. State 0 is a picture with a delete button, state 1 is the add
 * slot, and taps on the photo view are reported as child clicks.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.moment.model.PicBean
import javax.inject.Inject

class PicAdapter @Inject constructor() :
    BaseQuickAdapter<PicBean, BaseViewHolder>(R.layout.item_post_pic, null) {

    init {
        addChildClickViewIds(R.id.iv_photo)
    }

    override fun convert(holder: BaseViewHolder, item: PicBean) {
        holder.setGone(R.id.iv_photo, item.state == 1).setGone(R.id.iv_delete, item.state != 0)
            .setVisible(R.id.iv_add, item.state == 1)
        // Only states below 1 load a URL, so a state of 2, for example, shows the photo view with
        // no delete button and nothing loaded into it.
        if (item.state < 1) Glide.with(context.applicationContext).load(item.url)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.getView<ImageView>(R.id.iv_photo))
    }
}
