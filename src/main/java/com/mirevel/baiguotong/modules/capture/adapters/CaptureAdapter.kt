/*
 * Shows paged RecordDetail rows in a RecyclerView. The paging adapter hands each position's item
 * to a view-binding holder, which writes the source and target text. The nested diff callback
 * decides which rows changed. Its content check covers only six fields, so edits limited to
 * highlight, comment or photo fields count as unchanged and do not rebind.
 */
package com.mirevel.baiguotong.modules.capture.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.mirevel.baiguotong.databinding.ItemCaptureBinding
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

class CaptureAdapter :
    PagingDataAdapter<RecordDetail, CaptureAdapter.RecordDetailViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecordDetailViewHolder, position: Int) {
        // PagingDataAdapter returns null here for a placeholder that has not loaded yet.
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordDetailViewHolder {
        val binding = ItemCaptureBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return RecordDetailViewHolder(binding)
    }


    class RecordDetailViewHolder(val binding: ItemCaptureBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var tvSource: TextView = binding.tvSource
        var tvTarget: TextView = binding.tvTarget
        fun bindData(item: RecordDetail?) {
            // A null item writes nothing, so a recycled holder keeps the text it showed before.
            item?.let { itd ->
                tvSource.text = itd.source
                tvTarget.text = itd.target
            }
        }
    }


    /**
     * Passed to the superclass constructor, so it must be an object available before any instance
     * exists.
     */
    object diffCallback : DiffUtil.ItemCallback<RecordDetail>() {
        override fun areItemsTheSame(oldItem: RecordDetail, newItem: RecordDetail): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RecordDetail, newItem: RecordDetail): Boolean {
            return oldItem.source == newItem.source
                    && oldItem.target == newItem.target
                    && oldItem.sessionId == newItem.sessionId
                    && oldItem.createTime == newItem.createTime
                    && oldItem.fromLan == newItem.fromLan
                    && oldItem.toLan == newItem.toLan
        }

    }

}
