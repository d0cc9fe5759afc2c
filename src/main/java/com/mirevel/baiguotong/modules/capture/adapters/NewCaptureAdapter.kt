/*
 * Shows RecordDetail rows from paged data using the capture item layout through view binding. The
 * diff callback lets PagingDataAdapter work out which rows changed between pages of data. Binding
 * sets only the source and target text and always hides the secondary line. setParameter and
 * changSize only store values on the adapter. The @Inject constructor lets a javax.inject
 * container create it.
 */
package com.mirevel.baiguotong.modules.capture.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.databinding.ItemCaptureTranslateBinding
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import javax.inject.Inject

class NewCaptureAdapter @Inject constructor() :
    PagingDataAdapter<RecordDetail, NewCaptureAdapter.RecordDetailViewHolder>(diff) {

    private var isAsr: Boolean = false
    private var vSize = 16f

    companion object {
        /**
         * Rows match by id. Contents are equal only when id, source, target, enSubsidiary and
         * partial all match, so a change confined to other fields does not rebind the row.
         */
        val diff = object : DiffUtil.ItemCallback<RecordDetail>() {
            override fun areItemsTheSame(
                oldItem: RecordDetail,
                newItem: RecordDetail
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: RecordDetail,
                newItem: RecordDetail
            ): Boolean {
                return oldItem.id == newItem.id &&
                        oldItem.source == newItem.source &&
                        oldItem.target == newItem.target &&
                        oldItem.enSubsidiary == newItem.enSubsidiary &&
                        oldItem.partial == newItem.partial
            }
        }
    }

    /**
     * Uses the same ASR rule as CaptureTranslateAdapter: true only for "ASR" or "ASR_TRANSLATION".
     */
    fun setParameter(mLxService: String, vSize: Float) {
        this.vSize = vSize
        isAsr = mLxService == "ASR" || mLxService == "ASR_TRANSLATION"
    }


    override fun onBindViewHolder(holder: RecordDetailViewHolder, position: Int) {
        // getItem can return null for a position whose data isn't loaded. Such a row is left
        // unbound and keeps whatever it last showed.
        val item = getItem(position) ?: return
        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecordDetailViewHolder {
        val binding = ItemCaptureTranslateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RecordDetailViewHolder(binding)
    }

    /**
     * Returns lineCount newline characters, for example 3 gives "\n\n\n". The result is empty for
     * zero or negative counts.
     */
    private fun getPlaceHolder(lineCount: Int): String {
        // 1. 计算需要多少个换行符
        // 如果你输入 3，结果就会是 "\n\n\n"
        val stringBuilder = StringBuilder()

        // 2. 循环填充换行符
        for (index in 0 until lineCount) {
            stringBuilder.append("\n")
        }

        // 3. 转为 String 并返回
        return stringBuilder.toString()
    }


    private fun getTranslation(translation: String, tv: TextView): CharSequence {
        // A target of exactly "{}" is shown as an ellipsis and any other text is returned
        // unchanged. The TextView argument is not touched.
        if ("{}" == translation) {
            return "……"
        }
        return translation
    }

    fun changSize(vSize : Float){
        this.vSize = vSize
    }

    inner class RecordDetailViewHolder(val binding: ItemCaptureTranslateBinding ) : BaseViewHolder(binding.root) {
        var tvSource: TextView = binding.tvSource
        var tvTranslation: TextView = binding.tvTranslation

        /**
         * The nullable parameter lets callers pass an unloaded item, which returns without
         * changing the views.
         */
        fun bindData(
            item: RecordDetail?,
        ) {
            if (item == null) return
            binding.tvEn.visibility = View.GONE
            tvSource.text = item.source
            tvTranslation.text = item.target
        }
    }

}
