/*
 * Shows a flat list that mixes letter headers with selectable field entries in a RecyclerView, fed
 * through ListAdapter's submitted list. getItemViewType maps each FieldListItem subtype to a view
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder
 * back, so these three must stay in step. Tapping a content row hands its SystemFieldListData to
 * onItemClick. findHeaderPosition finds where a given letter's header sits in the current list.
 */
package com.mirevel.baiguotong.hotwords.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.hotwords.data.SystemFieldListData

class FieldAdapter : ListAdapter<FieldListItem, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CONTENT = 1
    }

    /**
     * This is read at bind time and passed into each row's listener, so rows bound before it is
     * assigned keep the old value until they are rebound.
     */
    var onItemClick: ((SystemFieldListData) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FieldListItem.Header -> TYPE_HEADER
            is FieldListItem.Content -> TYPE_CONTENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_HEADER gets the content layout.
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_letter_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_language, parent, false)
            ContentViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold because getItemViewType gave this position the view type whose holder
        // onCreateViewHolder built.
        when (item) {
            is FieldListItem.Header -> (holder as HeaderViewHolder).bind(item)
            is FieldListItem.Content -> (holder as ContentViewHolder).bind(item, onItemClick)
        }
    }

    class HeaderViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        private val tvLetter: android.widget.TextView = view.findViewById(R.id.letterTextView)
        fun bind(item: FieldListItem.Header) {
            tvLetter.text = item.letter
        }

    }

    class ContentViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        private val tvName: TextView = view.findViewById(R.id.tv_name)

        fun bind(item: FieldListItem.Content, onClick: ((SystemFieldListData) -> Unit)?) {
            tvName.text = item.data.codeName
            itemView.setOnClickListener {
                onClick?.invoke(item.data)
            }
        }
    }

    /**
     * Both checks use full equality, so an item whose data changes counts as a different item, and
     * DiffUtil removes and inserts it instead of rebinding it in place.
     */
    class DiffCallback : DiffUtil.ItemCallback<FieldListItem>() {
        override fun areItemsTheSame(oldItem: FieldListItem, newItem: FieldListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: FieldListItem, newItem: FieldListItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Scans currentList in order and returns the index of the first header whose text equals the
     * letter, ignoring case. For example, 'a' finds Header("A"). Returns -1 when no header
     * matches.
     */
    fun findHeaderPosition(letter: Char): Int {
        currentList.forEachIndexed { index, item ->
            when (item) {
                is FieldListItem.Header -> {
                    if (item.letter.equals(letter.toString(), ignoreCase = true)) {
                        return index
                    }
                }
                else -> {
                    // 如果遇到非Header项，跳过
                }
            }
        }
        return -1
    }
}
