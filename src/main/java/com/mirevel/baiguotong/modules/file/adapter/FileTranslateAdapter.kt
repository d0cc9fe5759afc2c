/*
 * Shows file translations as rows with a title, a status text, a type icon and a type label, all
 * worked out in convert from the item's fileName extension and numeric status. The list passed to
 * the constructor is cast to MutableList and handed to BaseQuickAdapter as its data.
 */
package com.mirevel.baiguotong.modules.file.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.file.model.FileTranslate

class FileTranslateAdapter(data: List<FileTranslate>?) :
    BaseQuickAdapter<FileTranslate, BaseViewHolder>(R.layout.item_filetranslate, data as MutableList<FileTranslate>?) {

    override fun convert(holder: BaseViewHolder, item: FileTranslate) {
        // The extension is the text after the last dot, so "a.b.docx" gives "docx". A name with no
        // dot yields the whole name, and a null fileName yields null, which picks the unknown
        // icon.
        val extension = item.fileName?.split(".")?.last()
        holder.setText(R.id.tv_title, item.fileName)
            .setText(R.id.tv_status, getStatusString(item.status,item.errorMsg))
            ?.setImageResource(R.id.iv,getFileIcon(extension))
            ?.setText(R.id.tv_file_type,getFileTv(extension))
            ?.setVisible(R.id.divider, holder.layoutPosition != itemCount - 1)
    }

    /**
     * Gives the text for the type label. "pdf" becomes "PDF", the listed Office extensions map to
     * an empty string, and any other extension is uppercased, so "txt" gives "TXT".
     */
    private fun getFileTv(fileType: String?) = when (fileType) {
        "doc", "docx" -> ""
        "xls", "xlsx" -> ""
        "pdf" -> "PDF"
        "ppt", "pptx" -> ""
        else -> fileType?.uppercase().toString()
    }


    private fun getFileIcon(fileType: String?): Int {
        return when (fileType) {
            "doc", "docx" -> R.drawable.icon_file_doc
            "xls", "xlsx" -> R.drawable.icon_file_xls
            "pdf" -> R.drawable.icon_file_pdf
            "ppt", "pptx" -> R.drawable.icon_file_ppt
            else -> R.drawable.icon_file_unknown
        }
    }
    /**
     * Status 2 appends the error message after a colon when one is present. Codes 5 and 6 share
     * one text, and a null or unlisted code falls back to the same text as 0.
     */
    private fun getStatusString(status: Int?, errorMsg: String? = null): String {
        return when (status) {
            0 -> context.getString(R.string.文件上传中)
            1 -> context.getString(R.string.文件上传完成开始翻译)
            2 -> if(errorMsg.isNullOrEmpty()) context.getString(R.string.翻译失败) else context.getString(R.string.翻译失败)+":"+errorMsg
            3 -> context.getString(R.string.正在翻译中)
            4 -> context.getString(R.string.翻译完成可下载)
            5,6 -> context.getString(R.string.已下载)
            else -> context.getString(R.string.文件上传中)
        }
    }
}
