/*
 * Shows a paged list of the accounts a given user follows, with pull-to-refresh and loading of
 * further pages while scrolling. init reads the target uid from the intent, wires the adapter's
 * avatar and follow clicks, and starts collecting the view model's focusList flow before it sends
 * the first getFocusList request. Page requests go out through getFocusList with the current
 * pageNum. Results arrive only through the collected flow, which also ends the refresh animation.
 * The canLoadMore flag is shared by the scroll listener and the collector so that only one
 * next-page request is pending at a time.
 */
package com.mirevel.baiguotong.modules.moment.ui

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.begin
import com.mirevel.baiguotong.core.extension.complete
import com.mirevel.baiguotong.core.extension.onRecyclerViewScrolled
import com.mirevel.baiguotong.databinding.ActivityFollowingBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.adapter.FollowAdapter
import com.mirevel.baiguotong.modules.moment.adapter.OnPagedItemClickListener
import com.mirevel.baiguotong.modules.moment.model.FollowBean
import com.mirevel.baiguotong.modules.moment.viewmodel.FollowingViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FollowingActivity : Hilt_FollowingActivity<ActivityFollowingBinding>() {

    @Inject
    lateinit var adapter: FollowAdapter

    val viewModel: FollowingViewModel by viewModels()

    override fun createBinding(): ActivityFollowingBinding =
        ActivityFollowingBinding.inflate(layoutInflater)

    /**
     * Defaults to -1 when the intent has no "postUid" extra, and that value is still passed to
     * every request.
     */
    var postUid = -1L
    private var pageNum = 1
    private var pageSize = 30
    private var canLoadMore = true

    override fun init() {
        postUid = intent.getLongExtra("postUid", -1L)
        binding.apply {

            // The long uid is compared as its decimal string, so 1024, for example, matches only
            // when MQTTHelper.uid is exactly "1024".
            if (postUid.toString() == MQTTHelper.uid) {
                topBinding.tvTitle.text = getString(R.string.我关注的人)
            } else {
                topBinding.tvTitle.text = getString(R.string.Ta关注的人)
            }

            rcv.adapter = adapter
            adapter.setOnPostItemClickListener(object : OnPagedItemClickListener<FollowBean> {
                override fun onPagedItemClick(item: FollowBean, viewId: Int) {
                    when (viewId) {
                        R.id.iv_avatar -> {
                            startActivity(
                                Intent(this@FollowingActivity, UserInfoActivity::class.java).putExtra(
                                    "postUid",
                                    item.postsUid.toLong()
                                )
                            )
                        }
                        R.id.tv_follow -> {
                            // Hands the whole row item to the view model, and the list is not
                            // changed here.
                            viewModel.follow(item)
                        }
                    }
                }
            })
            refreshLayout.setOnRefreshListener {
                refreshLoading()
            }

            rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (canLoadMore) {
                        val linearLayoutManager =
                            recyclerView.layoutManager as LinearLayoutManager
                        linearLayoutManager.onRecyclerViewScrolled(dy) {
                            // Cleared before the request so later scroll events are ignored until
                            // the collector below receives new data.
                            canLoadMore = false
                            ++pageNum
                            viewModel.getFocusList(pageNum, postUid, pageSize)
                        }
                    }
                }
            })
            lifecycleScope.launch {
                // collectLatest stops handling an older emission if a newer one arrives before
                // that handling finishes.
                viewModel.focusList(postUid).collectLatest {
                    binding.refreshLayout.complete()
                    canLoadMore = true
                    adapter.submitData(it)
                }
            }
            viewModel.getFocusList(pageNum, postUid, pageSize)
        }
    }

    private fun refreshLoading() {
        // Goes back to the first page but leaves canLoadMore as the last emission or scroll set
        // it.
        pageNum = 1
        binding.refreshLayout.begin()
        binding.rcv.isVisible = true
        viewModel.getFocusList(pageNum, postUid, pageSize)
    }
}
