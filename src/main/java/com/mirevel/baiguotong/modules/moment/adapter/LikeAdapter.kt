/*
 * Feeds paged like records into a list. The paging base class diffs each new page with the
 * callback below, each row is inflated through view binding, and binding is handed to the holder,
 * which accepts the null that an unloaded placeholder position yields.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.mirevel.baiguotong.databinding.ItemLikeBinding
import com.mirevel.baiguotong.modules.moment.model.LikeBean
import javax.inject.Inject

class LikeAdapter @Inject constructor(
) : PagingDataAdapter<LikeBean, LikeBeanViewHolder>(DIFFCALLBACK) {

    object DIFFCALLBACK : DiffUtil.ItemCallback<LikeBean>() {
        override fun areItemsTheSame(oldItem: LikeBean, newItem: LikeBean): Boolean {
            // Identity is the id alone, so a record whose other fields change is updated in place
            // rather than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LikeBean, newItem: LikeBean): Boolean {
            return oldItem.id == newItem.id && oldItem.uid == newItem.uid && oldItem.time == newItem.time &&
                    oldItem.name == newItem.name && oldItem.avatar == newItem.avatar && oldItem.imLan == newItem.imLan
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LikeBeanViewHolder {
        val binding: ItemLikeBinding = ItemLikeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LikeBeanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LikeBeanViewHolder, position: Int) {
        val like = getItem(position)
        holder.bind(like)
    }
}
