/*
 * Binds each FileFormatItem into an item_file_format row. It fills a type line and a suffix line
 * from format-string resources and hides the divider under the last row.
 */
package com.mirevel.baiguotong.modules.file.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.file.model.FileFormatItem
import javax.inject.Inject

class FileFormatAdapter @Inject constructor() :
    BaseQuickAdapter<FileFormatItem, BaseViewHolder>(R.layout.item_file_format) {
    @SuppressLint("StringFormatInvalid")
    override fun convert(holder: BaseViewHolder, item: FileFormatItem) {
        // Each resource string is used as a pattern with one argument. The divider shows on every
        // row except the one at itemCount - 1, so with 3 items only rows 0 and 1 show it.
        holder.setText(R.id.tv_type, String.format(context.getString(R.string.文件类型), item.format))
            .setText(
                R.id.tv_suffix,
                String.format(context.getString(R.string.后缀名称), item.fileExtensions)
            )
            .setVisible(R.id.divider, holder.layoutPosition != itemCount - 1)
    }
}
