/*
 * Shows paged PhraseGrammar entries in a RecyclerView, one text row per entry holding its content.
 * PagingDataAdapter diffs incoming pages with ItemCallback. Each bind fills the row and attaches a
 * click handler that forwards the entry to the lambda last passed to setOnItemClickListener.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.databinding.ItemPhraseGrammarBinding
import com.mirevel.baiguotong.modules.simultaneous.bean.PhraseGrammar
import javax.inject.Inject

class PhraseGrammarAdapter @Inject constructor() :
    PagingDataAdapter<PhraseGrammar, PhraseGrammarAdapter.PhraseGrammarViewHolder>(ItemCallback) {
    /**
     * Rows count as the same entry when their ids match. They are redrawn only if lanFrom,
     * createTime, content or updateTime differ, so a change in any other field leaves the shown
     * row as it is.
     */
    object ItemCallback : DiffUtil.ItemCallback<PhraseGrammar>() {
        override fun areItemsTheSame(oldItem: PhraseGrammar, newItem: PhraseGrammar): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PhraseGrammar, newItem: PhraseGrammar): Boolean {
            return oldItem.lanFrom == newItem.lanFrom && oldItem.createTime == newItem.createTime && oldItem.content == newItem.content && oldItem.updateTime == newItem.updateTime


        }
    }

    private var listener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClickListener(phraseGrammar: PhraseGrammar)
    }

    /**
     * Wraps the lambda in an OnItemClickListener. Each call replaces the previous handler, and a
     * click before any call does nothing.
     */
    fun setOnItemClickListener(listener: (phraseGrammar: PhraseGrammar) -> Unit) {
        this.listener = object : OnItemClickListener {
            override fun onItemClickListener(phraseGrammar: PhraseGrammar) {
                listener(phraseGrammar)
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhraseGrammarViewHolder {
        val binding = ItemPhraseGrammarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return PhraseGrammarViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PhraseGrammarViewHolder, position: Int
    ) {
        // getItem can return null for a placeholder that has not loaded yet. Such a row gets empty
        // text, and clicks on it are ignored.
        val phraseGrammar = getItem(position)
        holder.setData(position, phraseGrammar)
        // The handler captures the entry bound at this moment, so a click reports that entry until
        // the row is bound again.
        holder.itemView.setOnClickListener {
            phraseGrammar?.let { c ->
                listener?.onItemClickListener(c)
            }
        }
    }

    inner class PhraseGrammarViewHolder(itemBinding: ItemPhraseGrammarBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemPhraseGrammarBinding = itemBinding

        fun setData(position: Int, item: PhraseGrammar?) {
            item?.let {
                binding.tv.text = it.content
            } ?: run { binding.tv.text = "" }

        }
    }
}
