/*
 * Binds paged Post items to collection list rows. onCreateViewHolder inflates an
 * ItemCollectionListBinding for each row, and onBindViewHolder hands each loaded post to
 * CollectionViewHolder.bindTo and wires a click on the whole row. Clicks reach an
 * OnPagedItemClickListener that wraps a plain lambda supplied from outside.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.mirevel.baiguotong.databinding.ItemCollectionListBinding
import com.mirevel.baiguotong.modules.moment.model.Post
import javax.inject.Inject

class CollectionAdapter @Inject constructor():PagingDataAdapter<Post, CollectionViewHolder>(PostsAdapter.DIFFCALLBACK){

    /**
     * Null until setOnPagedItemClickListener runs; clicks before that do nothing.
     */
    private var listener: OnPagedItemClickListener<Any>? = null

    /**
     * The wrapper swaps the argument order: the interface passes (item, viewId), but the lambda
     * receives (viewId, item). A later call replaces the earlier listener.
     */
    fun setOnPagedItemClickListener(l: (Int, Any) -> Unit){
        this.listener = object : OnPagedItemClickListener<Any>{
            override fun onPagedItemClick(item: Any, viewId: Int) {
                l(viewId, item)
            }

        }
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        // Placeholders (null items) are not bound, so the holder keeps whatever it showed before.
        val data = getItem(position)?: return
        holder.bindTo(data)
        // The listener is read when the click happens, not at bind time, so a listener set after
        // binding still receives clicks. it.id is the id of the row's root view.
        holder.itemView.setOnClickListener {
            listener?.onPagedItemClick(data, it.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        return CollectionViewHolder(
            ItemCollectionListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }


    /**
     * areItemsTheSame matches posts by sequenceId alone. areContentsTheSame compares the listed
     * fields one by one, so a change in any of them redraws that row.
     */
    object DIFFCALLBACK : DiffUtil.ItemCallback<Post>(){
        override fun areItemsTheSame(oldItem: Post, newItem: Post): Boolean {
            return oldItem.sequenceId == newItem.sequenceId
        }

        override fun areContentsTheSame(oldItem: Post, newItem: Post): Boolean {
            return oldItem.avatar == newItem.avatar &&
                    oldItem.like == newItem.like &&
                    oldItem.likeNumber == newItem.likeNumber &&
                    oldItem.commentsNumber == newItem.commentsNumber &&
                    oldItem.content == newItem.content &&
                    oldItem.translation == newItem.translation &&
                    oldItem.gender == newItem.gender &&
                    oldItem.imLang == newItem.imLang &&
                    oldItem.name == newItem.name &&
                    oldItem.time == newItem.time &&
                    oldItem.uid == newItem.uid &&
                    oldItem.moduleId == newItem.moduleId &&
                    oldItem.subModuleName == newItem.subModuleName &&
                    oldItem.media == newItem.media &&
                    oldItem.country == newItem.country &&
                    oldItem.filed1 == newItem.filed1 &&
                    oldItem.createTime == newItem.createTime &&
                    oldItem.lxPostsCommentList == newItem.lxPostsCommentList &&
                    oldItem.audioContent == newItem.audioContent &&
                    oldItem.audioTranslation == newItem.audioTranslation &&
                    oldItem.stick == newItem.stick &&
                    oldItem.collect == newItem.collect &&
                    oldItem.position == newItem.position


        }

    }

}
