package com.mirevel.baiguotong.modules.moment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.mirevel.baiguotong.databinding.ItemLikeBinding
import com.mirevel.baiguotong.modules.moment.model.LikeBean
import javax.inject.Inject

/**
 * Items come from paging in pages. DIFFCALLBACK decides which rows are the same item between
 * pages.
 */
class LikeAdapter @Inject constructor(
) : PagingDataAdapter<LikeBean, LikeBeanViewHolder>(DIFFCALLBACK) {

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
        // getItem returns null for placeholders that are not loaded yet. bind skips them and
        // leaves the old contents.
        val like = getItem(position)
        holder.bind(like)
    }
}
