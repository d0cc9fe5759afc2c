/*
 * Shows a list of local image paths. Glide loads each existing file as a center-cropped, rounded
 * thumbnail, and taps on the image are reported as child clicks.
 */
package com.mirevel.baiguotong.modules.capture.adapters

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil

import java.io.File

class CaptureImgAdapter(data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_capture_img, data.toMutableList()) {

    init {
        // Registering the id lets the adapter's child-click listener receive taps on the image.
        addChildClickViewIds(
            R.id.ivCaptureImg
        )
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // Empty or missing paths skip loading, so the view keeps whatever it last displayed.
        if (item.isNotEmpty() && FileConvertUntil.isExistsFile(item)) {
            Glide.with(context)
                .load(File(item))
                .placeholder(R.drawable.bg_pic_placeholder)
                .transform(CenterCrop(), RoundedCorners(20))
                .into(holder.getView<ImageView>(R.id.ivCaptureImg))

        }
    }
}
