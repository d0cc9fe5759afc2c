/*
 * Displays redemption applications in a RecyclerView, fetched page by page through
 * AmbassadorModel. initView builds the adapter, initObserver attaches the observer and requests
 * page 0, and auto load-more is enabled afterwards. The load-more listener raises page and
 * requests the next page. Each result replaces the list on page 0 or is appended, and page is
 * checked against totalData to end or reopen loading.
 */
package com.mirevel.baiguotong.modules.me.ambassador

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.FragmentRedemptionListBinding
import com.mirevel.baiguotong.modules.base.BaseBindFragment
import com.mirevel.baiguotong.modules.me.ambassador.adapter.CheckApplyAdapter
import com.mirevel.baiguotong.modules.me.ambassador.model.AmbassadorModel

class RedemptionListFragment : BaseBindFragment<FragmentRedemptionListBinding>() {

    /**
     * Zero-based page index; the value 0 makes the observer replace the list instead of appending
     * to it.
     */
    private var page = 0
    private var adapter: CheckApplyAdapter? = null

    /**
     * Created straight from the factory on first access, so this fragment holds its own model
     * rather than one kept in a ViewModelStore.
     */
    private val viewModel: AmbassadorModel by lazy {
        val application = BaiGuoTongApplication.getInstance() as Application
        ViewModelProvider.AndroidViewModelFactory(application)
            .create(AmbassadorModel::class.java)
    }

    override fun initView() {
        super.initView()
        adapter = CheckApplyAdapter()
        binding?.let {
            it.rcv.layoutManager = LinearLayoutManager(requireContext())
            it.rcv.adapter = adapter
            adapter?.loadMoreModule?.loadMoreView = WithdrawlLoadMore()
        }

        initObserver()

        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            // Raised before the request so that the observer, which reads page, treats the
            // arriving data as a later page.
            page++
            context?.let { viewModel.getRedemptionList(it, page) }
        }
    }

    private fun initObserver() {
        viewModel.redemptionList.observe(this) {
            if (it == null) return@observe
            if (it.lxSpreadApplyList.isNullOrEmpty()) {
                adapter?.loadMoreModule?.loadMoreEnd(false)
                return@observe

            } else it.lxSpreadApplyList?.let {
                lName ->
                if (page == 0) {
                    adapter?.setList(lName)
                } else {
                    adapter?.addData(lName)
                }

                // Pages hold 20 items; stop loading once the total is reached
                ((page + 1) * 20 - viewModel.totalData.value!! >= 0).let { result ->
                    if (result) {
                        // With page 1 and a total of 35, 2*20-35 = 5 is not negative, so loading
                        // ends; with page 0 the result is -15, so another page is allowed.
                        adapter?.loadMoreModule?.loadMoreEnd(false)
                    } else {
                        adapter?.loadMoreModule?.loadMoreComplete()
                    }
                }
            } ?: adapter?.loadMoreModule?.loadMoreEnd(false)
        }

        context?.let {
            viewModel.getRedemptionList(it, page)
        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_redemption_list

    companion object {

        @JvmStatic
        fun newInstance() = RedemptionListFragment()
    }


}
