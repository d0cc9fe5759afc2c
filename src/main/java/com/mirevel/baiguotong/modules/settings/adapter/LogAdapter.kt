/*
 * Binds each log File to an item_settings row, showing its path and, on the next line, its
 * last-modified time formatted by SystemUtil.formatDate.
 */
package com.mirevel.baiguotong.modules.settings.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.SystemUtil
import java.io.File

class LogAdapter :
    BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_settings) {
    override fun convert(holder: BaseViewHolder, item: File) {
        holder.setText(R.id.tv_title, item.path + "\n" + SystemUtil.formatDate(item.lastModified()))
    }
}
