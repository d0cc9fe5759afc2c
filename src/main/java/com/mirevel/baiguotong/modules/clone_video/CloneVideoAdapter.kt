/*
 * Binds CloneVideoBean items to the item_clone_video row: title, clone status text, file size
 * joined with the creation time, and a download-or-watch button.
 */
package com.mirevel.baiguotong.modules.clone_video

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import javax.inject.Inject

class CloneVideoAdapter @Inject constructor() : BaseQuickAdapter<CloneVideoBean, BaseViewHolder>(R.layout.item_clone_video, null) {

    init {
        // Registers the button for child clicks, so the host's child-click listener gets taps on
        // it.
        addChildClickViewIds(R.id.tvDownOrPlay)
    }

    override fun convert(holder: BaseViewHolder, item: CloneVideoBean) {
        // A value shaped "dateTtime.fraction" becomes "date time". A null value or one with no "T"
        // throws, and the catch shows the raw value, which is "null" for null.
        var time = try {
            val str = item.create_time!!.split("T")
            "${str[0]} ${str[1].split(".")[0]}"
        } catch (e: Exception) {
            e.printStackTrace()
            "${item.create_time}"
        }
        holder.setText(R.id.tvCloneVideoTitle, item.file_name)
            .setText(R.id.tvFileSize, getFileStateStr(item))
            .setText(R.id.tvFileType, "${FileConvertUntil.getFileSize(item.file_size!!)}/${time}")
            .setText(R.id.tvDownOrPlay, if(item.downState==0)context.getString(R.string.去下载) else context.getString(R.string.去观看))
            .setGone(R.id.tvDownOrPlay, item.status!=0)
    }

    /**
     * Status 0 and 3 have their own texts, and any other value, null included, shows the queued
     * text.
     */
    private fun getFileStateStr(item: CloneVideoBean) =when (item.status) {
        0 -> context.getString(R.string.克隆成功)
        3 -> context.getString(R.string.克隆失败)
        else -> context.getString(R.string.正在排队上传)
    }

}
