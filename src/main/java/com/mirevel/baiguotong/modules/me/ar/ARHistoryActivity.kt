/*
 * Shows a paged list of AR records. Pulling to refresh resets page to 0 and asks the view model
 * for that page, and reaching the list end increments page and asks for the next one. Each result
 * arrives through the view model's arRecord LiveData, and the observer stops the refresh spinner
 * and passes the records, page, total and adapter to LiveListUtil.showPageList. Tapping a row
 * opens RecordARDetailActivity, and the tips icon opens a prompt dialog unless it has been
 * switched off.
 */
package com.mirevel.baiguotong.modules.me.ar

import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.LiveListUtil
import com.mirevel.baiguotong.databinding.ActivityArhistoryBinding
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog
import com.mirevel.baiguotong.modules.me.ambassador.WithdrawlLoadMore
import com.mirevel.baiguotong.modules.me.bean.ARRecord
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ARHistoryActivity : Hilt_ARHistoryActivity<ActivityArhistoryBinding>() {

    @Inject
    lateinit var adapter: ARHistoryAdapter

    val vm by viewModels<ARHistoryViewModel>()
    /**
     * Written by the refresh and load-more listeners and read by the observer, so each result is
     * shown as the page most recently requested.
     */
    private var page = 0
    override fun createBinding(): ActivityArhistoryBinding {
        hasLayoutTop = false
        return ActivityArhistoryBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.AR眼镜历史记录)
        binding.rcv.adapter = adapter
        adapter.loadMoreModule.loadMoreView = WithdrawlLoadMore()
        binding.smartLayout.autoRefresh()
        if (binding.smartLayout.isRefreshing){}
        initListener()
        initObserver()
    }

    private fun initListener() {
        binding.ivTips.setOnClickListener {
            showTip()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.smartLayout.setOnRefreshListener {
            if (binding.smartLayout.isRefreshing){}
            // Resetting before the call makes the observer treat the reply as the first page.
            page = 0
            vm.getListAr(page)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request, so after page 0 the next call asks for page 1.
            page++
            vm.getListAr(page)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // A row with a null serviceContextId does nothing when tapped.
            item.serviceContextId?.also {
                RecordARDetailActivity.startPage(
                    this,
                    it, item.type, item.time
                )
            }
        }

    }

    private fun initObserver() {
        vm.arRecord.observe(this) { t ->
            binding.smartLayout.finishRefresh()
            LiveListUtil<ARRecord>().showPageList(t, page, vm.total.value, adapter, 0)
        }
    }

    private fun showTip() {
        // 如果不需要显示弹窗，就不执行后续逻辑了
        if (!PromptDialog.PromptDialogManager.shouldShowDialog(TipsType.AR_HISTORY)) return
        val dialog = PromptDialog.newInstance(TipsType.AR_HISTORY)
        dialog.setClickTipsSureListener(object : PromptDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                if (clickType == 1) {
                    // Only clickType 1 stores false, so later taps return at the shouldShowDialog
                    // check.
                    PromptDialog.PromptDialogManager.setDialogState(
                        this@ARHistoryActivity,
                        TipsType.AR_HISTORY,
                        false
                    )
                }
            }
        })
        dialog.show(supportFragmentManager, "不再提示")
    }
}
