/*
 * Keeps the image viewer's page state in step with scrolling: each scroll event stores the first
 * visible item index in the activity's currentPosition, which the download button reads.
 */
package com.mirevel.baiguotong.modules.moment.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.databinding.ActivityMomentImagesBinding

class ImageScrollListener (private val binding: ActivityMomentImagesBinding,
                           private val activity: MomentImageShowActivity): RecyclerView.OnScrollListener(){
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val linearLayoutManager = binding.rcv.layoutManager as LinearLayoutManager
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        activity.currentPosition = position
        // The index label shows only when there is more than one image; at index 2 of 5 it reads
        // 3/5.
        binding.tvIndex.visibility =
            if (activity.adapter.itemCount > 1) View.VISIBLE else View.GONE
        if (activity.adapter.itemCount > 1) {
            binding.tvIndex.text = "${position + 1}/${activity.adapter.itemCount}"
        }
        // Tracking the shown index lets the shared-element exit return to the current image.
        binding.rcv.transitionName = "img$position"
    }
}
