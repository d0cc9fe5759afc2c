/*
 * A paged adapter for FollowBean rows, keyed by postsUid, that passes each row together with the
 * current listener and isBlacklist flag to FollowViewHolder.bind.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.mirevel.baiguotong.databinding.ItemFollowBinding
import com.mirevel.baiguotong.modules.moment.model.FollowBean
import javax.inject.Inject

class FollowAdapter @Inject constructor() :
    PagingDataAdapter<FollowBean, FollowViewHolder>(DIFFCALLBACK) {
    private var listener: OnPagedItemClickListener<FollowBean>? = null
    /**
     * Read on every bind to choose the button labels. Changing it does not rebind the rows already
     * on screen.
     */
    var isBlacklist = false

    object DIFFCALLBACK : DiffUtil.ItemCallback<FollowBean>() {
        override fun areItemsTheSame(oldItem: FollowBean, newItem: FollowBean): Boolean {
            return oldItem.postsUid == newItem.postsUid
        }

        /**
         * Only these four fields are compared, so a change in name alone leaves the old row
         * content in place.
         */
        override fun areContentsTheSame(oldItem: FollowBean, newItem: FollowBean): Boolean {
            return oldItem.avatar == newItem.avatar && oldItem.postsUid == newItem.postsUid && oldItem.focus == newItem.focus && oldItem.imLan == newItem.imLan
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowViewHolder {
        val binding = ItemFollowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FollowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FollowViewHolder, position: Int) {
        holder.bind(getItem(position), listener, isBlacklist)
    }

    /**
     * Each bind captures the listener current at that time. Rows bound before this call keep the
     * previous listener until they rebind.
     */
    fun setOnPostItemClickListener(listener: OnPagedItemClickListener<FollowBean>?) {
        this.listener = listener
    }
}
