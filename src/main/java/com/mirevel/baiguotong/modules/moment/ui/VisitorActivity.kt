/*
 * Shows the visitor list for the user id passed in the intent under "postUid" and pages through it
 * as the list is scrolled. Requests go through VisitorViewModel.getVisitorList with the current
 * page number, and results come back through the flow from focusList, whose values are handed to
 * the adapter. The pageNum and canLoadMore fields are shared by the scroll listener, the flow
 * collector and pull-to-refresh. The collector is started in init before the first request is
 * made.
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
import com.mirevel.baiguotong.databinding.ActivityVisitorBinding
import com.mirevel.baiguotong.modules.moment.adapter.FollowAdapter
import com.mirevel.baiguotong.modules.moment.adapter.OnPagedItemClickListener
import com.mirevel.baiguotong.modules.moment.model.FollowBean
import com.mirevel.baiguotong.modules.moment.viewmodel.VisitorViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.mirevel.baiguotong.modules.base.BaseBindingActivity

@AndroidEntryPoint
class VisitorActivity : Hilt_VisitorActivity<ActivityVisitorBinding>() {

    @Inject
    lateinit var adapter: FollowAdapter
    val viewModel: VisitorViewModel by viewModels()

    /**
     * Page to request next: it starts at 1, goes up by one for each scroll-triggered load and goes
     * back to 1 on refresh.
     */
    private var pageNum: Int = 1
    /**
     * Stays -1 when the intent has no "postUid" extra, and that value is passed on to the view
     * model unchanged.
     */
    var postUid: Long = -1
    /**
     * Cleared when a further page is requested and set again on each value from focusList, so
     * scrolling cannot ask for another page before the last request has produced output.
     */
    private var canLoadMore = true
    override fun createBinding(): ActivityVisitorBinding =
        ActivityVisitorBinding.inflate(layoutInflater)

    override fun init() {
        postUid = intent.getLongExtra("postUid", -1)
        binding.run {
            topBinding.tvTitle.text=getString(R.string.我的访客)
            rcv.adapter = adapter
            adapter.setOnPostItemClickListener(object : OnPagedItemClickListener<FollowBean> {
                override fun onPagedItemClick(item: FollowBean, viewId: Int) {
                    when(viewId){
                        R.id.iv_avatar->{
                            // An avatar tap opens UserInfoActivity for the tapped row's postsUid,
                            // converted to Long; a tap on the follow view goes to viewModel.follow
                            // instead.
                            startActivity(Intent(this@VisitorActivity, UserInfoActivity::class.java).putExtra("postUid", item.postsUid.toLong()))
                        }
                        R.id.tv_follow->{
                            viewModel.follow(item)
                        }
                        else->{}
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
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        onRecyclerViewScrolled(layoutManager, dy) {
                            canLoadMore = false
                            pageNum++
                            viewModel.getVisitorList(pageNum, postUid)
                        }
                    }
                }

            })
        }


        lifecycleScope.launch {
            // collectLatest cancels the handling of a value that is still running when a newer one
            // arrives.
            viewModel.focusList(postUid).collectLatest {
                binding.refreshLayout.complete()
                canLoadMore = true
                adapter.submitData(it)
            }

        }
        viewModel.getVisitorList(pageNum, postUid)
    }

    private fun refreshLoading() {
        // A refresh asks for page 1 again, so the next scroll load requests page 2.
        pageNum = 1
        binding.refreshLayout.begin()
        binding.rcv.isVisible = true
        viewModel.getVisitorList(pageNum, postUid)
    }
}
