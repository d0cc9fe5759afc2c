/*
 * Shows a paged, pull-to-refresh list of all bloggers inside LiveHomeActivity, with follow
 * toggling, entry into a live room and an optional advertisement image. initView creates the
 * adapter before initObserver and initListener run, because both use it; LiveHomeModel fetches the
 * data and the observers write the results back into the adapter. clickPosition is shared between
 * the click handlers and the observers, so a follow or live-info response is applied to the row
 * tapped last. EventBus page events trigger a refresh, and a successful follow change posts events
 * that reset the other blogger pages.
 */
package com.mirevel.baiguotong.modules.live.ui.fragments

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.LiveListUtil
import com.mirevel.baiguotong.core.extension.loadHeadFromUrlCircular
import com.mirevel.baiguotong.databinding.FragmentAllBloggerBinding
import com.mirevel.baiguotong.modules.base.BaseBindFragment
import com.mirevel.baiguotong.modules.live.adapters.AllBloggerAdapter
import com.mirevel.baiguotong.modules.live.beans.BloggerBean
import com.mirevel.baiguotong.modules.live.enums.StartPageEnum
import com.mirevel.baiguotong.modules.live.ui.BloggerUserActivity
import com.mirevel.baiguotong.modules.live.ui.LiveHomeActivity
import com.mirevel.baiguotong.modules.live.utils.PageEventBuse
import com.mirevel.baiguotong.modules.live.utils.PageEventType
import com.mirevel.baiguotong.modules.live.utils.PayLiveListener
import com.mirevel.baiguotong.modules.live.viewmodel.LiveHomeModel
import com.mirevel.baiguotong.modules.me.ambassador.WithdrawlLoadMore
import com.mirevel.baiguotong.modules.web.WebViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * desc   :所有博主的界面
 */
class AllBloggerFragment : BaseBindFragment<FragmentAllBloggerBinding>() {

    /**
     * Fragment-scoped model for the list, follow and live-info calls; the advertisement comes from
     * the activity-scoped instance in initObserver.
     */
    private val liveModel:LiveHomeModel by viewModels()
    private lateinit var adapter: AllBloggerAdapter
    /**
     * Index of the row tapped last; the observers read adapter.data at this index, so every
     * response lands on the most recent tap.
     */
    private var clickPosition:Int = 0
    private var payListener: PayLiveListener? = null
    /**
     * Page number starting at 1, reset to 1 on refresh and incremented on load more, then passed
     * to showPageList with each result.
     */
    private var page=1

    companion object {
        @JvmStatic
        fun newInstance(): AllBloggerFragment {
            return AllBloggerFragment().apply {}
        }
    }

    override fun initView() {
        super.initView()
        // EventBus throws if a subscriber registers twice, so registration is checked first in
        // case initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        //初始化列表
        getBinding()?.also {
            adapter = AllBloggerAdapter()
            it.rcv.layoutManager = LinearLayoutManager(requireContext())
            adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)//设置加载动画
            it.rcv.adapter = adapter
            //设置加载更多各式
            adapter.loadMoreModule.loadMoreView = WithdrawlLoadMore()
            // Asks for the next page automatically when the list scrolls near its end.
            adapter.loadMoreModule.isAutoLoadMore = true
        }

        // Must come after the adapter is created above, since both methods use the lateinit
        // adapter and would throw if it were still unset.
        initObserver()
        initListener()

        // Triggers the refresh listener, which resets page to 1 and requests the first page.
        getBinding()?.smartLayout?.autoRefresh()
        getBinding()?.smartLayout?.isRefreshing


        (activity as LiveHomeActivity).addPay(this)
    }

    /**
     * Keeps only the first listener; later calls are ignored while one is set.
     */
    fun setPayListener(payListener: PayLiveListener) {
        if (this.payListener==null) {
            Log.d("回调数据-->","初始化AA")
            this.payListener = payListener
        }
    }

    private fun initListener() {
        getBinding()?.smartLayout?.setOnRefreshListener {
            Log.d("刷新数据","AAAA")
            getBinding()?.smartLayout?.isRefreshing
            page=1
            liveModel.getAllBlogger(page)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            Log.d("刷新数据","加载数据了")
            // The counter advances before the request, so the list observer sees the new page
            // number with the result.
            page += 1
            liveModel.getAllBlogger(page)
        }
        // A tap on a child view, such as the follow button, toggles follow; the position is stored
        // for the clickSuccess observer.
        adapter.setOnItemChildClickListener { _, _, position ->
            clickPosition = position
            val bean = adapter.data[position] as BloggerBean
            liveModel.clickFollow(bean)
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (fastClick()) return@setOnItemClickListener
            clickPosition = position
            val bean = adapter.data[position] as BloggerBean
            // A blogger who is live opens the live room through getLiveInfo and the liveInfoBean
            // observer; anyone else opens the blogger's profile page.
            if (bean.liveFlag==true){
                //开启直播
                liveModel.getLiveInfo(bean.liveId!!)
            }else{
                BloggerUserActivity.startPage(requireContext(), StartPageEnum.CHECK_BLOGGER,bean.uid.toString())
            }
        }
    }

    private fun initObserver() {

        // Copies the fetched topic onto the tapped row and hands that row to the pay listener with
        // 0.
        liveModel.liveInfoBean.observe(viewLifecycleOwner){
            val bean = adapter.data[clickPosition] as BloggerBean
            bean.liveTopic=it?.topic!!
            payListener?.payLive(bean,0)
        }

        //所有博主列表
        liveModel.allBlogger.observe(viewLifecycleOwner){
            //刷新成功
            getBinding()?.smartLayout?.finishRefresh()
            LiveListUtil<BloggerBean>().showPageList(it,page,liveModel.allTotalData.value,adapter)
        }
        liveModel.clickSuccess.observe(viewLifecycleOwner){
            if (it!!){
                val bean = adapter.data[clickPosition] as BloggerBean
                // Flips the follow state; a null flag counts as not followed, so it becomes true.
                bean.followFlag=bean.followFlag!=true
                adapter.notifyItemChanged(clickPosition)
                // Tells the other blogger pages to reload so that their follow states match.
                EventBus.getDefault().post(PageEventType(PageEventBuse.LIVE_BLOGGER))//重置数据
                EventBus.getDefault().post(PageEventType(PageEventBuse.LIVE_FOLLOWED))//重置数据
            }
        }

        liveModel.getAllBlogger(page)

        requireActivity().let {
            // Uses the activity's LiveHomeModel, so the advertisement is shared with the host
            // activity and its other fragments.
            ViewModelProvider(it)[LiveHomeModel::class.java].ads.observe(viewLifecycleOwner){ advertisement ->
                if (advertisement!=null){
                    Log.d("添加数据","---显示")
                    //显示
                    getBinding()?.ivAd?.visibility = View.VISIBLE
                    advertisement.apply {
                        content?.let {
                            getBinding()?.ivAd?.loadHeadFromUrlCircular(it,5F)
                        }
                    }
                    getBinding()?.ivAd?.setOnClickListener {
                        // A click does nothing when the advertisement has no link.
                        if (!advertisement.link.isNullOrEmpty()) {
                            val intent = Intent(requireContext(), WebViewActivity::class.java)
                            advertisement.link.apply {
                                intent.putExtra("url", advertisement.link)
                                intent.putExtra("title", getString(R.string.说明))
                                startActivity(intent)
                            }
                        }
                    }
                }else{
                    //隐藏
                    getBinding()?.ivAd?.visibility = View.GONE
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_all_blogger
    }

    @Subscribe
    fun onEventBus(event: PageEventType) {
        // Refreshes on either this page's own event or the event for all pages.
        if (event.eventBuse==PageEventBuse.LIVE_ALL_PAGE||event.eventBuse==PageEventBuse.ALL_PAGE){
            getBinding()?.smartLayout?.autoRefresh()
            getBinding()?.smartLayout?.isRefreshing
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initView so that the bus stops delivering events to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
