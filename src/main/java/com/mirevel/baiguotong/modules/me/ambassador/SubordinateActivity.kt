/*
 * Lists subordinate spreaders in a RecyclerView, loading them page by page through
 * AmbassadorModel. init sets the title and adapter, enables auto load-more whose listener raises
 * page and requests the next page, attaches the subSpreaderList observer and then requests page 0.
 * Each result is either set as the list on page 0 or appended, with the wait popup shown and
 * dismissed around the update. page and totalData decide whether more pages remain.
 */
package com.mirevel.baiguotong.modules.me.ambassador

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.ActivitySubordinateBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.ambassador.adapter.SubSpreaderAdapter
import com.mirevel.baiguotong.modules.me.ambassador.model.AmbassadorModel

class SubordinateActivity : BaseBindingActivity<ActivitySubordinateBinding>() {
    /**
     * Zero-based page index that the observer reads to choose between replacing and appending.
     */
    private var page: Int = 0
    private var adapter: SubSpreaderAdapter? = null

    /**
     * Built directly by the factory on first access, so the model lives as long as this activity
     * object rather than in a ViewModelStore.
     */
    private val viewModel: AmbassadorModel by lazy {
        val application = BaiGuoTongApplication.getInstance() as Application
        ViewModelProvider.AndroidViewModelFactory(application)
            .create(AmbassadorModel::class.java)
    }

    override fun createBinding(): ActivitySubordinateBinding =
        ActivitySubordinateBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(getString(R.string.下级推广大使))
        adapter = SubSpreaderAdapter()
        binding.rcvSubordinate.layoutManager = LinearLayoutManager(this)
        binding.rcvSubordinate.adapter = adapter
        adapter?.loadMoreModule?.loadMoreView = WithdrawlLoadMore()
        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            // The raised value is sent with the request, so the matching result is appended to the
            // list.
            page++
            viewModel.getSubSpreaderList(this, page)
        }
        viewModel.subSpreaderList.observe(this) {
            getWaitPPW().showAsDropDown(tvTitle)
            // An empty page signals the end of loading, so the footer leaves its loading state.
            if (!it.isNullOrEmpty()) {
                if (page == 0) {
                    adapter?.setList(it)
                } else {
                    adapter?.addData(it)
                }
                // Pages hold 20 items; stop loading once the total is reached
                ((page + 1) * 20 - viewModel.totalData.value!! >= 0).let { result ->
                    if (result) {
                        // With page 2 and a total of 50, 3*20-50 = 10 is not negative, so loading
                        // ends; with page 1 the result is -10, so the next page may load.
                        adapter?.loadMoreModule?.loadMoreEnd(false)
                    } else {
                        adapter?.loadMoreModule?.loadMoreComplete()
                    }
                } ?: adapter?.loadMoreModule?.loadMoreEnd(false)
            } else {
                adapter?.loadMoreModule?.loadMoreEnd(false)
            }
            dismissPPW()

        }
        // The first request comes after the observer is attached, so its page-0 result fills the
        // list.
        viewModel.getSubSpreaderList(this, page)
    }


}
