/*
 * Shows a paged list of notices for one category in a RecyclerView and opens the post detail
 * screen when an eligible item is tapped. init remaps the category from the arguments, wires the
 * adapter and scroll listener, observes listNotice and requests page 1. Each delivered page either
 * replaces or extends the adapter data and sets canLoadMore, which the scroll listener checks
 * before asking for the next page. The EventBus registration made in init is removed in onDestroy,
 * and each MomentEvent triggers another request.
 */
package com.mirevel.baiguotong.modules.moment.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.core.extension.onRecyclerViewScrolled
import com.mirevel.baiguotong.databinding.FragmentNoticeBinding
import com.mirevel.baiguotong.events.MomentEvent
import com.mirevel.baiguotong.modules.moment.adapter.NoticeAdapter
import com.mirevel.baiguotong.modules.moment.model.Notice
import com.mirevel.baiguotong.modules.moment.ui.PostDetailActivity
import com.mirevel.baiguotong.modules.moment.viewmodel.NoticeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment

@AndroidEntryPoint
class NoticeFragment : Hilt_NoticeFragment<FragmentNoticeBinding>() {
    @JvmField
    var noticeId: Int = -1

    var noticeAdapter: NoticeAdapter? = null

    @JvmField
    var pageNo: Int = 1

    var index: Int = 0

    private val noticeViewModel: NoticeViewModel by viewModels()

    private var firstInit = true

    @JvmField
    var canLoadMore: Boolean = false

    var mJob: Job? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNoticeBinding {
        return FragmentNoticeBinding.inflate(layoutInflater, container, false)
    }

    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A fragment built without arguments throws here; create always supplies NOTICE_ID.
        noticeId = arguments?.getInt(NOTICE_ID)!!
        mapNoticeId()

        binding.rcv.layoutManager = LinearLayoutManager(requireContext())
        noticeAdapter = NoticeAdapter(null)
        binding.rcv.adapter = noticeAdapter

        binding.rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (canLoadMore) {
                    (recyclerView.layoutManager as LinearLayoutManager).onRecyclerViewScrolled(dy) {
                        // The flag is cleared before the request so that further scroll callbacks
                        // send no duplicate requests until the observer has seen this page.
                        canLoadMore = false
                        pageNo++
                        Log.d("动态-->", "DDD pageNo=$pageNo")
                        noticeViewModel.getOffLineList(noticeId, pageNo, PAGE_SIZE)
                    }
                }
            }
        })

        noticeAdapter?.setOnPagedItemClickListener { position, entity ->
            val model = entity as Notice
            // Type 4 items and items whose content or comment contains the deleted marker "已被删除"
            // are ignored; all others open the detail screen by sequenceId.
            if (model.type != 4) {
                if ((model.content != null && model.content!!.contains("已被删除")) || (model.comment != null && model.comment!!
                        .contains("已被删除"))
                ) {
                    return@setOnPagedItemClickListener
                }
            } else {
                return@setOnPagedItemClickListener
            }
            context?.let {
                val intent = Intent(context, PostDetailActivity::class.java)
                intent.putExtra("sequenceId", model.sequenceId)
                intent.putExtra("showModuleId", -101)
                it.startActivity(intent)
            }
        }

        // Show the loading popup if the list is still empty shortly after start, and hide it again later
        lifecycleScope.launch {
            // After 300 ms the popup is shown only if the adapter is still empty, so a quickly
            // loaded first page shows no popup.
            binding.root.postDelayed(Runnable {
                try {
                    if (noticeAdapter != null && noticeAdapter!!.itemCount == 0) {
                        waitPPW.showAsDropDown(binding.root)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 300L)
            // Dismissed after 3000 ms no matter whether data has arrived.
            binding.root.postDelayed(Runnable {
                try {
                    Log.e("TAG", "init: 5555")
                    dismissPPW()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }, 3000L)
        }

        noticeViewModel.listNotice.observe(this, {
            binding.rcv.visibility = View.VISIBLE
            // An empty or null page leaves the current adapter data in place but still makes the
            // list visible.
            if (!it.isNullOrEmpty()) {
                if (pageNo == 1) {
                    noticeAdapter?.setNewInstance(it.toMutableList())
                } else {
                    noticeAdapter?.addData(it)
                }
            }
            // A full page of PAGE_SIZE (20) items means more may exist. A shorter page, such as 7
            // items, stops paging and ends load-more.
            if (it.size == PAGE_SIZE) {
                canLoadMore = true
                noticeAdapter?.loadMoreModule?.loadMoreComplete()
            } else {
                canLoadMore = false
                noticeAdapter?.loadMoreModule?.loadMoreEnd(false)
            }

        })

        noticeViewModel.getOffLineList(noticeId, pageNo, PAGE_SIZE)
    }

    // Remaps the incoming notice id to the id used when loading notices
    private fun mapNoticeId() {
        // Swaps 0 with 3 and 1 with 2; any other value passes through unchanged.
        when (noticeId) {
            0 -> {
                noticeId = 3
            }
            1 -> {
                noticeId = 2
            }
            2 -> {
                noticeId = 0
            }
            3 -> {
                noticeId = 1
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mJob?.let {
            it.cancel()
        }
    }

    @Subscribe
    fun onMomentEvent(event: MomentEvent) {
        // Each MomentEvent on the default bus requests the current pageNo again through getList,
        // with noticeId passed last.
        noticeViewModel.getList(pageNo, PAGE_SIZE, noticeId)
    }

    companion object {
        private const val NOTICE_ID = "notice_id"

        const val PAGE_SIZE = 20

        /**
         * Stores the unmapped category id; the remapping happens later in init.
         */
        fun create(noticeId: Int): NoticeFragment {
            val fragment = NoticeFragment()
            val bundle = Bundle()
            bundle.putInt(NOTICE_ID, noticeId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
