/*
 * Shows a blogger's live-stream history as a paged list. init reads the blogger id, nickname and
 * start-page value from the launching intent, then builds the adapter and list. Pull-to-refresh
 * and load-more both call the view model's getLiveHistory with a shared page counter. The liveList
 * observer ends the refresh spinner and hands each result, with that page and the total, to
 * LiveListUtil.showPageList. startPage puts in the intent extras that init reads.
 */
package com.mirevel.baiguotong.modules.live.ui

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.LiveListUtil
import com.mirevel.baiguotong.databinding.ActivityHistoryLiveBloggerBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.live.adapters.LiveHistoryAdapter
import com.mirevel.baiguotong.modules.live.beans.LiveInfoBean
import com.mirevel.baiguotong.modules.live.enums.StartPageEnum
import com.mirevel.baiguotong.modules.live.viewmodel.BloggerUserModel
import com.mirevel.baiguotong.modules.me.ambassador.WithdrawlLoadMore

class BloggerLiveHistoryActivity : BaseBindingActivity<ActivityHistoryLiveBloggerBinding>() {

    /**
     * Replaced in init by the launching intent's value.
     */
    private var startPageEnum: StartPageEnum = StartPageEnum.CHECK_BLOGGER
    /**
     * Page number last requested; the observer passes it on with each result.
     */
    private var page = 1
    private lateinit var adapter: LiveHistoryAdapter
    private val viewModel: BloggerUserModel by viewModels()
    private var nickname = ""
    private lateinit var bloggerId: String

    override fun createBinding(): ActivityHistoryLiveBloggerBinding {
        return ActivityHistoryLiveBloggerBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.直播历史记录)
        // A missing extra becomes the text "null", because toString is called on a nullable
        // String.
        nickname = intent.getStringExtra("nickname").toString()
        // If this extra is absent, the cast fails and init throws.
        startPageEnum = intent.getSerializableExtra("startPageEnum") as StartPageEnum
        bloggerId = intent.getStringExtra("bloggerId").toString()
        binding?.apply {
            adapter = LiveHistoryAdapter(nickname)
            rcv.layoutManager = LinearLayoutManager(this@BloggerLiveHistoryActivity)
            rcv.adapter = adapter
            adapter.loadMoreModule.loadMoreView = WithdrawlLoadMore()
            smartLayout?.autoRefresh()
            smartLayout?.isRefreshing
        }
        // Must run after the adapter is created, since the load-more listener uses the lateinit
        // adapter.
        initListener()
        initObserver()
    }


    private fun initListener() {
        binding?.smartLayout?.setOnRefreshListener {
            binding?.smartLayout?.isRefreshing
            // A refresh always restarts from the first page.
            page = 1
            viewModel.getLiveHistory(page, bloggerId)

        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            // The counter goes up before the request, so the observer sees the page being loaded.
            page++
            viewModel.getLiveHistory(page,bloggerId)
        }
    }

    private fun initObserver() {
        viewModel.liveList.observe(this) {
            binding?.smartLayout?.finishRefresh()
            LiveListUtil<LiveInfoBean>().showPageList(
                it,
                page,
                viewModel.liveTotalData.value,
                adapter
            )
        }
    }

    companion object {
        /**
         * Puts in the three extras that init reads back by the same keys.
         */
        fun startPage(
            context: Context, startPageEnum: StartPageEnum, bloggerId: String, nickname: String
        ) {

            context.startActivity(
                Intent(
                    context, BloggerLiveHistoryActivity::class.java
                ).putExtra("startPageEnum", startPageEnum).putExtra("bloggerId", bloggerId)
                    .putExtra("nickname", nickname)
            )
        }
    }

}
