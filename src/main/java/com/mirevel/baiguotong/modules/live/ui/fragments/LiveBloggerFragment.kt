/*
 * Shows a paged list of bloggers with pull-to-refresh, load-more, follow toggling, live entry and
 * an optional ad image. Refresh and load-more set `page`, then call `vm.getLiveBlogger`. The
 * `liveBlogger` observer ends the refresh and passes the result to `LiveListUtil`. Row clicks
 * store `clickPosition`, and the `liveInfoBean` and `clickSuccess` observers later read it to find
 * which row to update. EventBus registration starts in `initView` and ends in `onDestroy`, and
 * matching page events trigger a reload.
 */
package com.mirevel.baiguotong.modules.live.ui.fragments

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.LiveListUtil
import com.mirevel.baiguotong.core.extension.loadHeadFromUrlCircular
import com.mirevel.baiguotong.databinding.FragmentLiveBloggerBinding
import com.mirevel.baiguotong.modules.base.BaseBindFragment
import com.mirevel.baiguotong.modules.live.adapters.LiveBloggerAdapter
import com.mirevel.baiguotong.modules.live.beans.BloggerBean
import com.mirevel.baiguotong.modules.live.ui.LiveHomeActivity
import com.mirevel.baiguotong.modules.live.utils.PageEventBuse
import com.mirevel.baiguotong.modules.live.utils.PageEventType
import com.mirevel.baiguotong.modules.live.utils.PayLiveListener
import com.mirevel.baiguotong.modules.live.viewmodel.LiveHomeModel
import com.mirevel.baiguotong.modules.me.ambassador.WithdrawlLoadMore
import com.mirevel.baiguotong.modules.web.WebViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LiveBloggerFragment : BaseBindFragment<FragmentLiveBloggerBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = LiveBloggerFragment()
    }

    /**
     * Fragment-scoped model for the list, follow and live-info calls. It is a different instance
     * from the activity-scoped one that supplies `ads`.
     */
    private val vm by viewModels<LiveHomeModel>()

    private lateinit var adapter: LiveBloggerAdapter

    /**
     * Index of the most recently clicked row. Asynchronous results are applied to whatever row
     * this points at when they arrive.
     */
    private var clickPosition = 0

    private var payListener: PayLiveListener? = null

    /**
     * Page requested last. Refresh resets it to 1 and each load-more adds one.
     */
    private var page = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_live_blogger
    }

    override fun initView() {
        super.initView()
        // The check keeps a second `initView` call on the same instance from registering twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        getBinding()?.apply {
            // The `lateinit` adapter must exist before `initListener` attaches listeners to it.
            adapter = LiveBloggerAdapter()
            rcv.layoutManager = LinearLayoutManager(requireContext())
            rcv.adapter = adapter
            adapter.loadMoreModule.loadMoreView = WithdrawlLoadMore()
        }

        initObserver()

        initListener()

        // Starts a refresh on open, which runs the refresh listener and loads page 1.
        getBinding()?.smartLayout?.autoRefresh()
        getBinding()?.smartLayout?.isRefreshing

        (activity as LiveHomeActivity).addPay(this)
    }

    fun setPayListener(payListener: PayLiveListener) {
        // Only the first listener is kept, and later calls are ignored.
        if (this.payListener == null) {
            Log.d("回调数据-->", "初始化BB")
            this.payListener = payListener
        }
    }

    private fun initListener() {
        getBinding()?.smartLayout?.setOnRefreshListener {
            getBinding()?.smartLayout?.isRefreshing
            page = 1
            vm.getLiveBlogger(page)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page is incremented before the request, so after page 1 the next load asks for
            // page 2.
            page++
            vm.getLiveBlogger(page)
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            clickPosition = position
            val bean = adapter.data[clickPosition] as BloggerBean
            vm.clickFollow(bean)
        }

        adapter.setOnItemClickListener { _, _, position ->
            if (fastClick()) {
                return@setOnItemClickListener
            }
            clickPosition = position
            val bean = adapter.data[clickPosition] as BloggerBean
            // Only rows whose `liveFlag` is exactly true fetch live info; null or false does
            // nothing. `liveId` must then be non-null.
            if (bean.liveFlag == true) {
                vm.getLiveInfo(bean.liveId!!)
            }
        }
    }

    private fun initObserver() {
        vm.liveInfoBean.observe(viewLifecycleOwner) {
            // Copies the fetched topic into the clicked row, then hands that row to the pay
            // listener with 1.
            val bean = adapter.data[clickPosition] as BloggerBean
            bean.liveTopic = it?.topic!!
            payListener?.payLive(bean, 1)
        }
        vm.liveBlogger.observe(viewLifecycleOwner) {
            getBinding()?.smartLayout?.finishRefresh()

            LiveListUtil<BloggerBean>().showPageList(it, page, vm.liveTotalData.value, adapter)
        }
        vm.clickSuccess.observe(viewLifecycleOwner) {
            if (it!!) {
                val bean = adapter.data[clickPosition] as BloggerBean
                // Flips the follow state locally: true becomes false, and false or null becomes
                // true.
                bean.followFlag = bean.followFlag != true
                adapter.notifyItemChanged(clickPosition)
                // Tells the all-page and followed-page lists to reload so they reflect the change.
                EventBus.getDefault().post(PageEventType(PageEventBuse.LIVE_ALL_PAGE))
                EventBus.getDefault().post(PageEventType(PageEventBuse.LIVE_FOLLOWED))
            }
        }

        // Activity scope lets this ad data be shared with the host activity.
        ViewModelProvider(requireActivity())[LiveHomeModel::class.java]
            .ads.observe(viewLifecycleOwner) {
                if (it != null) {
                    Log.d("添加数据" , "---显示")
                    getBinding()?.ivAd?.visibility = View.VISIBLE
                    it.content?.let { it1 -> getBinding()?.ivAd?.loadHeadFromUrlCircular(it1, 5f) }
                    // The click listener is replaced on each emission, so it always opens the
                    // latest ad's link.
                    getBinding()?.ivAd?.setOnClickListener {_->
                        val link = it.link
                        if (link.isNullOrEmpty()){
                            return@setOnClickListener
                        }
                        val intent = Intent(requireContext(), WebViewActivity::class.java)
                        intent.putExtra("url", it.link)
                        intent.putExtra("title", getString(R.string.说明))
                        startActivity(intent)
                    }
                }else{
                    getBinding()?.ivAd?.visibility = View.GONE
                }
            }

    }

    @Subscribe
    fun onEventBus(event: PageEventType) {
        // Reloads for either the blogger-specific event or the all-pages event.
        if (event.eventBuse == PageEventBuse.LIVE_BLOGGER || event.eventBuse == PageEventBuse.ALL_PAGE) {
            getBinding()?.smartLayout?.autoRefresh()
            getBinding()?.smartLayout?.isRefreshing
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in `initView`.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }
}
