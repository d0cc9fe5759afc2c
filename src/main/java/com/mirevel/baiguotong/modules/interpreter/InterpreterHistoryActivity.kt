/*
 * Shows interpreter history as a paged list with pull-to-refresh and load-more. Refresh resets
 * pageNum to 1 and load-more increments it; both ask the view model for a page of 50. The vm.data
 * observer stops both spinners, replaces the list for page 1 or appends later pages, and turns
 * load-more off once the rows shown reach the reported total.
 */
package com.mirevel.baiguotong.modules.interpreter

import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.mirevel.baiguotong.databinding.ActivityInterpreterHistoryBinding
import com.mirevel.baiguotong.modules.interpreter.adapter.InterpreterHistoryAdapter
import com.mirevel.baiguotong.modules.interpreter.viewmodel.InterpreterHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InterpreterHistoryActivity :
    Hilt_InterpreterHistoryActivity<ActivityInterpreterHistoryBinding>() {

    @Inject
    lateinit var adapter: InterpreterHistoryAdapter
    private val vm: InterpreterHistoryViewModel by viewModels()
    private var pageNum = 1
    private var pageSize = 50


    override fun createBinding(): ActivityInterpreterHistoryBinding =
        ActivityInterpreterHistoryBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(com.mirevel.baiguotong.R.string.译员记录)
        binding.mRecyclerView.adapter = adapter
        vm.data.observe(this) { resp ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            resp?.let {
                if (it.total > 0) {
                    binding.mRecyclerView.isVisible = true
                }
                // This runs before the rows are added, so itemCount is the count before appending;
                // on page 1 it counts as 0 because setList replaces the list. For example, with
                // total 120, 100 rows shown and page 3 returning 20, 120 ≥ 120 disables load-more.
                if ((if (it.pageNum == 1) 0 else adapter.itemCount) + it.result.size >= it.total) {
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
                if (it.pageNum == 1) {
                    adapter.setList(it.result)
                } else {
                    adapter.addData(it.result)
                }
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            vm.getHistory(pageNum, pageSize)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // pageNum is advanced before the request, and the response's own pageNum decides
            // whether rows are replaced or appended.
            pageNum++
            vm.getHistory(pageNum, pageSize)
        }
        // The first load asks for page 1 without a pull gesture.
        vm.getHistory(pageNum, pageSize)
    }
}
