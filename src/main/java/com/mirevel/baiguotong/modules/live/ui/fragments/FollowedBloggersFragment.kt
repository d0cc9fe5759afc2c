/*
 * Shows a paged, pull-to-refresh list of followed bloggers and reacts to taps on each row. The
 * refresh and load-more listeners set page and ask LiveHomeModel for that page. The
 * followedBlogger observer then hands the result to LiveListUtil along with the same page. A row
 * tap either fetches live info, which the observer ties back to the tapped row through
 * clickPosition and passes to the pay listener, or opens the blogger page. EventBus events from
 * other lists start a refresh here, and follow replies post events back to those lists.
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
import com.mirevel.baiguotong.databinding.FragmentFollowedBloggerBinding
import com.mirevel.baiguotong.modules.base.BaseBindFragment
import com.mirevel.baiguotong.modules.live.adapters.FollowBloggerAdapter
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

class FollowedBloggersFragment : BaseBindFragment<FragmentFollowedBloggerBinding>() {

    //我关注的主播 Adapter
    private lateinit var adapter: FollowBloggerAdapter

    //点击位置下标
    private var clickPosition = 0
    // Rows whose follow button was tapped, oldest first; each follow reply answers the oldest.
    private val followClicks = ArrayDeque<BloggerBean>()

    /**
     * Page currently requested; reset to 1 on refresh and incremented before each load-more
     * request.
     */
    private var page = 1

    private val liveModel by viewModels<LiveHomeModel>()

    private var payListener: PayLiveListener? = null

    /**
     * Only the first listener is kept; later calls are ignored while one is set.
     */
    fun setPayListener(payListener: PayLiveListener) {
        if (this.payListener == null) {
            Log.d("回调数据-->", "初始化CC")
            this.payListener = payListener
        }
    }

    override fun initView() {
        super.initView()
        // The guard is needed because initView can run again for a new view while the fragment
        // stays registered, and EventBus throws on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        getBinding()?.apply {
            // The adapter must exist before initListener and initObserver run, since both use the
            // lateinit field.
            adapter = FollowBloggerAdapter()
            rcv.layoutManager = LinearLayoutManager(requireContext())
            rcv.adapter = adapter
            adapter.loadMoreModule.loadMoreView = WithdrawlLoadMore()
        }

        initListener()

        initObserver()

        //初始自动刷新数据
        getBinding()?.smartLayout?.autoRefresh()
        getBinding()?.smartLayout?.isRefreshing
        (activity as LiveHomeActivity).addPay(this)
    }

    private fun initListener() {
        getBinding()?.smartLayout?.setOnRefreshListener {
            // autoRefresh, whether from initView or onEventBus, also arrives here, so every
            // refresh restarts from page 1.
            getBinding()?.smartLayout?.isRefreshing
            page = 1  //刷新数据，page恢复初始值
            liveModel.getFollowed(page)
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            // The first load-more after a refresh asks for page 2, and showPageList later receives
            // that same number.
            page += 1
            liveModel.getFollowed(page)
        }

        //点击整个博主item, 进入详情
        adapter.setOnItemClickListener { _, _, position ->
            if (fastClick()) return@setOnItemClickListener

            clickPosition = position
            // A null liveFlag counts as not live; a live row must carry a liveId, or the !!
            // throws.
            if (adapter.data[clickPosition].liveFlag == true) {
                //正在直播
                liveModel.getLiveInfo(adapter.data[clickPosition].liveId!!)
            } else {
                BloggerUserActivity.startPage(requireContext(),
                    StartPageEnum.CHECK_BLOGGER,
                    (adapter.data[clickPosition] as BloggerBean).blogger.toString())
            }
        }

        //点击关注取消关注
        adapter.setOnItemChildClickListener { adapter, view, position ->
            clickPosition = position
            // The lambda's adapter parameter shadows the field here.
            val bloggerBean = adapter.data[clickPosition] as BloggerBean
            followClicks.addLast(bloggerBean)
            liveModel.clickFollow(bloggerBean, 1)
        }
    }

    private fun initObserver() {
        liveModel.liveInfoBean.observe(viewLifecycleOwner) {
            // The reply is matched to a row by index, so it uses whatever row sits at
            // clickPosition when it arrives.
            val bloggerBean = adapter.data[clickPosition] as BloggerBean
            // Both the reply and its topic must be non-null, or the !! throws.
            bloggerBean.liveTopic = it!!.topic!!
            bloggerBean.uid = bloggerBean.blogger
            payListener?.payLive(bloggerBean, 2)
        }

        liveModel.followedBlogger.observe(viewLifecycleOwner) {
            // Runs for load-more pages as well, so the refresh indicator is stopped on every
            // reply.
            getBinding()?.smartLayout?.finishRefresh()
            LiveListUtil<BloggerBean>().showPageList(it, page, liveModel.allTotalData.value, adapter)
        }

        liveModel.clickSuccess.observe(viewLifecycleOwner) {
            // The oldest queued row is taken even on failure, so the queue stays paired one-to-one
            // with the replies.
            val bloggerBean = followClicks.removeFirstOrNull()
            if (it!! && bloggerBean != null) {
                // On success the row whose button was tapped is removed from this followed list,
                // and the two events are posted whether or not the follow call succeeded, so the
                // other lists refresh either way.
                adapter.remove(bloggerBean)
            }

            //点击关注按钮发送消息到对应列表中, 更新状态
            EventBus.getDefault().post(PageEventType(PageEventBuse.LIVE_ALL_PAGE))
            EventBus.getDefault().post(PageEventType(PageEventBuse.LIVE_BLOGGER))
        }
        //广告
        ViewModelProvider(requireActivity()).get(LiveHomeModel::class.java).ads.observe(viewLifecycleOwner) {
            if (it != null) {
                Log.d("添加数据", "---显示")
                getBinding()?.ivAd?.visibility = View.VISIBLE
                // With null content the image stays visible but nothing is loaded into it; 5f is
                // the corner radius.
                it.content?.let { it1 ->
                    getBinding()?.ivAd?.loadHeadFromUrlCircular(
                        it1,
                        5f
                    )
                }
                getBinding()?.ivAd?.setOnClickListener { _ ->
                    if (!it.link.isNullOrEmpty()) {
                        val intent = Intent(requireContext(), WebViewActivity::class.java)
                        intent.putExtra("url", it.link)
                        intent.putExtra("title", getString(R.string.说明))
                        startActivity(intent)
                    }
                }
            } else {
                getBinding()?.ivAd?.visibility = View.GONE
            }
        }
    }

    @Subscribe
    fun onEventBus(event: PageEventType) {
        // Other pages post these events, and the refresh they start resets page to 1 through the
        // refresh listener.
        if (event.eventBuse == PageEventBuse.LIVE_FOLLOWED || event.eventBuse == PageEventBuse.ALL_PAGE) {
            getBinding()?.smartLayout?.autoRefresh()
            getBinding()?.smartLayout?.isRefreshing
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration lasts until the fragment itself is destroyed, not just its view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun getLayoutId() = R.layout.fragment_followed_blogger

    companion object {
        @JvmStatic
        fun newInstance() = FollowedBloggersFragment()
    }
}
