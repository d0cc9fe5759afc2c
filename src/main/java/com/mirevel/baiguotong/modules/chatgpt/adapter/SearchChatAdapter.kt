/*
 * Shows paged chat-message search results. Each row has a header chosen by item type, a formatted
 * time and the message content with the keyword highlighted. The keyword is set with setKeyWords
 * and the listener with clickPageClickListener. Both are read at bind time, so a row already on
 * screen keeps its old state until it is bound again. The diff matches rows by id and redraws one
 * when its state, text or timestamp changes.
 */
package com.mirevel.baiguotong.modules.chatgpt.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ItemSearchChatMsgBinding
import com.mirevel.baiguotong.modules.PageClickListener
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import com.mirevel.baiguotong.utils.SystemUtil
import javax.inject.Inject

class SearchChatAdapter @Inject constructor() :
    PagingDataAdapter<ChatGptMsg, BaseViewHolder>(DIFFCALLBACK) {
    /**
     * One keyword is shared by every row. Setting it does not notify the adapter.
     */
    private var keyWord = ""
    private var clickItem: PageClickListener<ChatGptMsg>? = null

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // getItem returns null for a placeholder, and then nothing is bound, so a reused holder
        // keeps its old content.
        getItem(position)?.let { item ->
            holder.setGone(R.id.header, item.itemType == 0)
                .setGone(R.id.headerChat, item.itemType == 1)
                .setText(R.id.tvChatTime, SystemUtil.formatDate(item.timeStamp))
            // Changes the paged item itself, so "a\nb" is stored as "ab". Later diff comparisons
            // of source then see the stripped text.
            item.source = item.source.replace("\n", "")
            // Matching ignores case; every row binds its own text, as holders are reused, and only
            // a match is highlighted and scrolled to (a LIKE wildcard in the keyword can list a
            // row that does not contain it).
            holder.getView<CustomTextView>(R.id.tvChatContent).apply {
                setTextContent(item.source, keyWord)
                // post waits until the view has laid out the text before scrolling to the keyword.
                post {
                    scrollToKeyword(item.source, keyWord)
                }
                setOnCustomClickListener(object : CustomTextView.OnCustomClickListener {
                    override fun onCustomClick(v: View) {
                        // Both a click on the content and a click on the row report the position
                        // captured at bind time.
                        clickItem?.onLongClickItem(position, item, v)
                    }
                })
            }
            holder.itemView.setOnClickListener {
                clickItem?.onLongClickItem(position, item, it)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val root = ItemSearchChatMsgBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).root
        return BaseViewHolder(root)
    }

    fun clickPageClickListener(clickItem: PageClickListener<ChatGptMsg>) {
        this.clickItem = clickItem
    }

    fun setKeyWords(keyWord: String) {
        this.keyWord = keyWord
    }

    object DIFFCALLBACK : DiffUtil.ItemCallback<ChatGptMsg>() {
        override fun areItemsTheSame(oldItem: ChatGptMsg, newItem: ChatGptMsg): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * itemType is not compared, so a change in type alone does not redraw the row.
         */
        override fun areContentsTheSame(oldItem: ChatGptMsg, newItem: ChatGptMsg): Boolean {
            return oldItem.msgState == newItem.msgState
                    && oldItem.source == newItem.source
                    && oldItem.timeStamp == newItem.timeStamp
        }
    }
}
