package com.mirevel.baiguotong.modules.live.adapters

import androidx.recyclerview.widget.DiffUtil
import com.mirevel.baiguotong.modules.live.beans.LiveViewerMsg

/**
 * Subtitle rows of a live room are the same row when their ids match; a row changes while its
 * partial recognition grows into the final sentence and its translation.
 */
class DiffLiveMsgCallback : DiffUtil.ItemCallback<LiveViewerMsg>() {
    override fun areItemsTheSame(oldItem: LiveViewerMsg, newItem: LiveViewerMsg): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: LiveViewerMsg, newItem: LiveViewerMsg): Boolean {
        return oldItem.source == newItem.source &&
                oldItem.target == newItem.target &&
                oldItem.partial == newItem.partial
    }
}
