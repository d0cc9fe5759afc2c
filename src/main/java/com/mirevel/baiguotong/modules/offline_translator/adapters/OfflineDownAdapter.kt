/*
 * Lists downloadable offline resources, showing name, formatted size and a circular progress view
 * that is given the whole item. Taps on the name or size go to the listener set through
 * setOnClickListener. Taps on the progress view go through the base adapter's child-click ids
 * instead.
 */
package com.mirevel.baiguotong.modules.offline_translator.adapters

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.views.CircleProgressView
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources

class OfflineDownAdapter : BaseQuickAdapter<OfflineResources, OfflineDownAdapter.OfflineDownHolder>(R.layout.item_offline_down,  null){

    var listener:onClick?=null

    init {
        addChildClickViewIds(R.id.progress_bar)
    }

    override fun convert(holder: OfflineDownHolder, item: OfflineResources) {
       holder.setText(R.id.tvName,item.lanName)
            .setText(R.id.tvDownSize,String.format(context.getString(R.string.大小), getFileSize(item.size)))

        holder.criProcess.setProgress(item)

        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvDownSize = holder.getView<TextView>(R.id.tvDownSize)

        // The listener is read when the tap happens, so a listener set after binding still gets
        // taps. If it is null, the tap is ignored.
        tvName.setOnClickListener {
            this.listener?.onClick(item)
        }
        tvDownSize.setOnClickListener {
            this.listener?.onClick(item)
        }

    }

    inner class OfflineDownHolder (itemView: View) : BaseViewHolder(itemView){

        /**
         * Looked up once per holder, so each bind reuses it instead of searching the row again.
         */
        val criProcess:CircleProgressView = itemView.findViewById(R.id.progress_bar)
        fun getItemView():View{
            return itemView
        }
    }

    /**
     * Divides by 1024 into KB and moves up to MB or GB while the value stays above 1024. For
     * example, 1572864 gives 1536 KB, which becomes "1.50 MB". Any positive size shows in KB or
     * above: 500 gives "0.49 KB". Only zero or negative sizes reach the byte branch, so 0 gives
     * "0.0 B".
     */
    private fun getFileSize(size: Long): String {
        // 按 1024 进制换算
        val sizeD = (size).toDouble()
        var fileSize = size / 1024f
        var unit = "KB"
        if(fileSize > 1024f){
            fileSize /= 1024
            unit = "MB"
        }
        if(fileSize >1024f){
            fileSize /= 1024
            unit = "GB"
        }
        val result: String
        // 注意转换单位大小的时候的边界值
        result = if (fileSize > 0) {
            String.format("%.2f %s", fileSize, unit)
        } else {
            sizeD.toString() + " B"
        }
        return result
    }

    fun setOnClickListener(listener:onClick){
        this.listener = listener
    }

    interface onClick{
        fun onClick(item: OfflineResources)
    }

}
