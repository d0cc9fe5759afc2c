/*
 * Shows one post's images in a full-screen pager, using the post id, start index and module id
 * passed in the intent. A PagerSnapHelper makes the RecyclerView snap one image at a time, and
 * ImageScrollListener writes the shown index back into currentPosition. The view model supplies
 * the post as observable data: its media JSON fills the adapter once, and every emission refreshes
 * the like and comment counts. The download button hands the current image to OkHttpClientManager
 * with a DownloadCallback, which restores the UI afterwards.
 */
package com.mirevel.baiguotong.modules.moment.ui

import android.content.Intent
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityMomentImagesBinding
import com.mirevel.baiguotong.modules.moment.adapter.ImagesAdapter
import com.mirevel.baiguotong.modules.moment.model.PostMedia
import com.mirevel.baiguotong.modules.moment.viewmodel.MomentImagesViewModel
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MomentImageShowActivity :
    Hilt_MomentImageShowActivity<ActivityMomentImagesBinding>() {
    var sequenceId = -1L
    var position = -1
    var currentPosition = 0
    val viewModel: MomentImagesViewModel by viewModels()
    /**
     * Set after the first emission that carries media, so later emissions, for example after a
     * like, do not reload the list or jump the scroll position.
     */
    var hasInit = false
    var showModuleId = -1

    @Inject
    lateinit var adapter: ImagesAdapter
    override fun createBinding(): ActivityMomentImagesBinding {
        hasLayoutTop = false
        return ActivityMomentImagesBinding.inflate(
            layoutInflater
        )
    }

    override fun init() {
        hasLayoutTop = false
        sequenceId = intent.getLongExtra("sequenceId", -1L)
        position = intent.getIntExtra("position", -1)
        // Starts at the opened index, so a download before any scroll saves the image the viewer
        // opened on.
        currentPosition = position
        showModuleId = intent.getIntExtra("showModuleId", -1)

        binding.rcv.apply {
            adapter = this@MomentImageShowActivity.adapter
            transitionName = "img$position"
        }
        binding.ivBack.setOnClickListener { supportFinishAfterTransition() }
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.rcv)
        binding.tvLike.setOnClickListener { viewModel.like(sequenceId) }
        binding.rcv.addOnScrollListener(ImageScrollListener(binding, this))
        binding.tvComment.setOnClickListener {
            //评论
            val intent = Intent(this, PostDetailActivity::class.java)
            intent.putExtra("sequenceId", sequenceId)
            startActivity(intent)
        }
        binding.tvDown.setOnClickListener {
            val item = adapter.getItem(currentPosition)
            waitPPW.showAsDropDown(binding.ivBack)
            // Disabled to block repeat taps; DownloadCallback re-enables it and dismisses the
            // popup on either outcome.
            binding.tvDown.isEnabled = false
            OkHttpClientManager.getInstance()
                ._downloadAsyn(item, filesDir.absolutePath, DownloadCallback(this, binding))
        }
        val postById = viewModel.getPostById(sequenceId, showModuleId)
        postById.observe(this) {
            if (!hasInit && (it.media != null)) {
                hasInit = true
                val postMedia = JSONObject.parseObject(it.media, PostMedia::class.java)
                // Image paths are joined by semicolons, and blank pieces are dropped, so
                // "a.png;b.png;" gives two items.
                adapter.setList(postMedia.pics?.split(";")?.filter { it.isNotEmpty() })
                val linearLayoutManager = binding.rcv.layoutManager as LinearLayoutManager
                // Offset 0 puts the opened image flush at the start, matching the snapped page.
                linearLayoutManager.scrollToPositionWithOffset(position, 0)
                binding.tvIndex.text = "${position + 1}/${adapter.itemCount}"
                adapter.setOnItemClickListener { _, _, _ ->
                    supportFinishAfterTransition()
                }
                adapter.addChildClickViewIds(R.id.full_image, R.id.imgGif)
                adapter.setOnItemChildClickListener{ adapter, view, position ->
                    supportFinishAfterTransition()
                }
            }
            // These update on every emission, not only the first.
            binding.tvLike.text = it.likeNumber.toString()
            binding.tvLike.isSelected = it.like
            binding.tvComment.text = it.commentsNumber.toString()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            supportFinishAfterTransition()
            // Back runs the shared-element exit instead of the default finish, and false is
            // returned without calling super.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
