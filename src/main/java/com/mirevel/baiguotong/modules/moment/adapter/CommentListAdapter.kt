/*
 * Feeds paged Comment rows into a RecyclerView, matching rows by id and rebinding a row when any
 * compared field changes. Each bind first hands the row to CommentViewHolder.bind, then attaches
 * click and long-click handlers to the row root, to its direct children and to five named views.
 * Every handler passes the Comment and the clicked view's id to the callbacks set through
 * setOnPagedItemClickListener and setOnItemLongClickListener. Callers therefore branch on the view
 * id, not on the adapter position.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.mirevel.baiguotong.databinding.ItemCommentListBinding
import com.mirevel.baiguotong.modules.moment.model.Comment
import javax.inject.Inject

class CommentListAdapter @Inject constructor() : PagingDataAdapter<Comment, CommentViewHolder>(DIFFCALLBACK) {

    private var mOnClickListener: OnPagedItemClickListener<Any>? = null
    private var mOnLongClickListener: OnPagedItemLongClickListener<Any>? = null

    /**
     * Two rows are the same item when their ids match. Contents compare only the fields listed, so
     * a change in any other field, such as replyName, does not by itself trigger a rebind.
     */
    object DIFFCALLBACK : DiffUtil.ItemCallback<Comment>() {
        override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.sequenceId == newItem.sequenceId && oldItem.time == newItem.time &&
                    oldItem.uid == newItem.uid && oldItem.name == newItem.name &&
                    oldItem.message == newItem.message &&
                    oldItem.type == newItem.type &&
                    oldItem.avatar == newItem.avatar && oldItem.imLan == newItem.imLan &&
                    oldItem.media == newItem.media &&
                    oldItem.commentId == newItem.commentId && oldItem.translation == newItem.translation
        }
    }

    /**
     * Wraps the caller's lambda so that the listener's (item, id) arguments arrive in the order
     * (id, item). The Int comes from onBindViewHolder and is a view id. Set this before rows bind,
     * because CommentViewHolder.bind captures the listener current at bind time for the reply-name
     * span.
     */
    fun setOnPagedItemClickListener(l: (Int, Any) -> Unit) {
        mOnClickListener = OnPagedItemClickListener { item, position ->
            l(position, item)
        }
    }

    fun setOnItemLongClickListener(l: (Int, Any) -> Unit) {
        mOnLongClickListener = OnPagedItemLongClickListener { item, position ->
            l(position, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = ItemCommentListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    /**
     * The root and named-view handlers read mOnClickListener and mOnLongClickListener when the
     * click happens, so setting them later still reaches rows that are already bound.
     */
    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, mOnClickListener)
        holder.binding.root.setOnClickListener {
            item?.let { comment ->
                mOnClickListener?.onPagedItemClick(comment, it.id)
            }
        }

        holder.binding.root.setOnLongClickListener {
            item?.let { comment ->
                mOnLongClickListener?.onPagedItemLongClick(comment, it.id)
            }
            true
        }
        (holder.binding.root as ViewGroup).children.forEach {
            it.setOnLongClickListener { view ->
                item?.let { comment ->
                    mOnLongClickListener?.onPagedItemLongClick(comment, view.id)
                }
                true
            }
        }

        holder.binding.tvTime.setOnClickListener {
            item?.let { comment -> mOnClickListener?.onPagedItemClick(comment, it.id) }
        }
        holder.binding.imgCountry.setOnClickListener {
            item?.let { post -> mOnClickListener?.onPagedItemClick(post, it.id) }
        }
        holder.binding.tvContent.setOnClickListener {
            item?.let { post -> mOnClickListener?.onPagedItemClick(post, it.id) }
        }
        holder.binding.tvName.setOnClickListener {
            item?.let { post -> mOnClickListener?.onPagedItemClick(post, it.id) }
        }
        holder.binding.ivAvatar.setOnClickListener {
            item?.let { post -> mOnClickListener?.onPagedItemClick(post, it.id) }
        }

    }
}
