/*
 * Tells DiffUtil how to compare RecordDetail rows. Identity is the id alone, while content
 * equality needs ten fields to match. A change in highlight range, comment or photo path therefore
 * rebinds the row without treating it as a new item.
 */
package com.mirevel.baiguotong.modules.capture

import androidx.recyclerview.widget.DiffUtil

import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

class DiffDemoCallback : DiffUtil.ItemCallback<RecordDetail>() {
    override fun areItemsTheSame(oldItem: RecordDetail, newItem: RecordDetail): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Runs only after areItemsTheSame returned true for the pair.
     */
    override fun areContentsTheSame(oldItem: RecordDetail, newItem: RecordDetail): Boolean {
        return oldItem.source == newItem.source &&
                oldItem.target == newItem.target &&
                oldItem.sessionId == newItem.sessionId &&
                oldItem.createTime == newItem.createTime &&
                oldItem.fromLan == newItem.fromLan &&
                oldItem.toLan == newItem.toLan &&
                oldItem.highLightEnd == newItem.highLightEnd &&
                oldItem.highLightStart == newItem.highLightStart&&
                oldItem.commentContent == newItem.commentContent &&
                oldItem.photoPath == newItem.photoPath
    }
}
