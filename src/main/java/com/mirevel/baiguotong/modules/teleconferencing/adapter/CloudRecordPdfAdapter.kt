/*
 * Shows each PDF page bitmap with a page counter. getItemPosition finds the bitmap's index in the
 * data list, so the third of 10 pages reads "3/10".
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter

import android.graphics.Bitmap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import javax.inject.Inject

/**
 * Adapter用于展示Pdf的Bitmap形式
 */
class CloudRecordPdfAdapter @Inject constructor() :
    BaseQuickAdapter<Bitmap, BaseViewHolder>(R.layout.item_cloud_record_pdf) {
    override fun convert(holder: BaseViewHolder, item: Bitmap) {

        holder.setImageBitmap(R.id.iv_item, item)
            .setText(R.id.tv_item, "${getItemPosition(item) + 1}/$itemCount")
    }

}
