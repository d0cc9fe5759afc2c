package com.mirevel.baiguotong.modules.me.adapter

import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.utils.SystemUtil

import javax.inject.Inject

class LoadLocalAdapter @Inject constructor() :
    BaseQuickAdapter<LocalSourceBean, BaseViewHolder>(R.layout.item_local_source_skin_list) {

    override fun convert(holder: BaseViewHolder, item: LocalSourceBean) {
        Glide.with(context)
            .load(
                if (item.sourceUrl?.startsWith("content://media") == true) Uri.parse(item.sourceUrl)
                else item.sourceUrl
            )
            .error(R.drawable.bg_rectangle_radius_gray_5dp)
            .placeholder(R.drawable.bg_rectangle_radius_gray_5dp)
            .transform(
                CenterCrop(),
                RoundedCorners(SystemUtil.dp2px(context, 5F))
            )
            .into(holder.getView<ImageView>(R.id.ivImage))
    }

}
