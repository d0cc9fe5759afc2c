/*
 * Shows the application result (a point figure and a copyable experience card number) and a paged
 * list of redemption records. init sets up the RecyclerView and load-more, then initObserver
 * subscribes to the view model's applyResult and redemptionList LiveData and requests page 0 of
 * each. Each load-more increments page and requests that page. The list observer replaces rows
 * when page is 0 and appends them otherwise, comparing loaded rows with totalData to decide when
 * paging ends.
 */
package com.mirevel.baiguotong.modules.me.ambassador

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.ActivityCheckApplyResultdordorBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.ambassador.adapter.CheckApplyAdapter
import com.mirevel.baiguotong.modules.me.ambassador.bean.SpreaderInfoList
import com.mirevel.baiguotong.modules.me.ambassador.model.AmbassadorModel
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.R

class CheckApplyResultActivity : BaseBindingActivity<ActivityCheckApplyResultdordorBinding>() {
    private var adapter: CheckApplyAdapter? = null
    private var expCard: String? = null
    /**
     * Zero-based page index shared by the load-more listener and the list observer, which treats
     * page 0 as a fresh list.
     */
    private var page=0
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(BaiGuoTongApplication.getInstance()).create(
            AmbassadorModel::class.java
        )
    }

    override fun createBinding(): ActivityCheckApplyResultdordorBinding {
        return ActivityCheckApplyResultdordorBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.专属体验券)
        adapter= CheckApplyAdapter()
        binding?.let {
            it.rcv.layoutManager=LinearLayoutManager(this)
            it.rcv.adapter=adapter
            adapter?.loadMoreModule?.loadMoreView= WithdrawlLoadMore()
        }
        adapter?.loadMoreModule?.isAutoLoadMore=true
        // page is incremented before the request, so the observer sees the new index when that
        // page's data arrives.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            page++
            viewModel.getRedemptionList(this,page)
        }
        // Observers are registered before listeners, and initObserver also issues the first
        // requests.
        initObserver()
        initListener()
    }

    private fun initListener() {
        binding!!.ivCopy.setOnClickListener{
            val expCardTmp = expCard
            if (!expCardTmp.isNullOrEmpty()) {
                SystemUtil.copy(expCardTmp)
                ToastUtil.showShort(this, R.string.已复制)
            }
        }
        binding!!.tvCheck.setOnClickListener{
            val tipsPPW = getTipsPPW(
                getString(R.string.温馨提示),
                getString(R.string.查看详情提示),
                getString(R.string.我知道了), null, true
            )
            tipsPPW.showAsDropDown(tvTitle)
        }
    }

    private fun initObserver() {
        viewModel.applyResult.observe(this) {
            if (it != null) {
                upDataView(it)
            }else{
                ToastUtil.showShort(this, R.string.网络连接出错)
                finish()
            }
        }
        viewModel.getApplyResult(this)

        viewModel.redemptionList.observe(this){info->
            if (info == null) return@observe
            if (!info.lxSpreadApplyList.isNullOrEmpty()){
                info.lxSpreadApplyList?.let {
                    if (page==0){
                        adapter?.setList(it)
                    }else{
                        adapter?.addData(it)
                    }
                    //加载完成判断数据是否全部加载
                    val loadNum=(page+1)*20
                    val totalNum=viewModel.totalData.value
                    // Assumes 20 rows per page. For example, with page 1, 40 rows count as loaded;
                    // if totalData is 35, 40-35>=0 ends paging, but if it is 50, more pages are
                    // allowed. totalData must already hold a value, or the !! throws.
                    when(loadNum-totalNum!!.toInt()>=0){
                        true->adapter?.loadMoreModule?.loadMoreEnd(false)
                        false->adapter?.loadMoreModule?.loadMoreComplete()
                    }
                }?:adapter?.loadMoreModule?.loadMoreEnd(false)
            }else{
                // An empty or null page stops further loading.
                adapter?.loadMoreModule?.loadMoreEnd(false)
            }
        }
        viewModel.getRedemptionList(this, page)
    }
    private fun upDataView(info: SpreaderInfoList) {
        binding!!.run {
            // Hides the copy icon but keeps its layout space; the copy listener also ignores an
            // empty card.
            if (info.expCard.isNullOrEmpty()){
                ivCopy.visibility = View.INVISIBLE
            }
            expCard = info.expCard
            // point must be non-null here.
            tvPointNumber.text = SystemUtil.div(info.point!!, 100.0, 2).toString()
            tvExperienceNumber.text = "NO: ${info.expCard}"
        }
    }

}
