/*
 * Shows one module's post feed in a fragment. It reads the module id from its arguments, asks
 * ModuleViewModel for posts and shows them through PostsAdapter in a RecyclerView with
 * pull-to-refresh and paging on scroll. Item clicks are routed by view id either to view-model
 * actions or to the detail, user, report and topic screens, and a "more" popup offers pin,
 * collect, report, delete and copy. EventBus events stop the refresh spinner, reload the first
 * page, or redraw items after a language change. Inside init the adapter is built before the data
 * observer and click listener attach to it, so that order must be kept.
 */
package com.mirevel.baiguotong.modules.moment.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.exception.Failure
import com.mirevel.baiguotong.core.extension.begin
import com.mirevel.baiguotong.core.extension.complete
import com.mirevel.baiguotong.core.extension.onRecyclerViewScrolled
import com.mirevel.baiguotong.databinding.FragmentModuleBinding
import com.mirevel.baiguotong.databinding.PpwPostMoreBinding
import com.mirevel.baiguotong.databinding.PpwTipsBinding
import com.mirevel.baiguotong.events.CollectionDataEvent
import com.mirevel.baiguotong.events.PageData
import com.mirevel.baiguotong.modules.data.event.NetChangeEvent
import com.mirevel.baiguotong.modules.im.event.HideLoadingEvent
import com.mirevel.baiguotong.modules.im.event.UserInfoModifyEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment
import com.mirevel.baiguotong.modules.moment.adapter.OnPagedItemClickListener
import com.mirevel.baiguotong.modules.moment.adapter.PostsAdapter
import com.mirevel.baiguotong.modules.moment.model.Module
import com.mirevel.baiguotong.modules.moment.model.OffLineNum
import com.mirevel.baiguotong.modules.moment.model.Post
import com.mirevel.baiguotong.modules.moment.ui.PostDetailActivity
import com.mirevel.baiguotong.modules.moment.ui.ReportActivity
import com.mirevel.baiguotong.modules.moment.ui.TopicActivity
import com.mirevel.baiguotong.modules.moment.ui.UserInfoActivity
import com.mirevel.baiguotong.modules.moment.viewmodel.ModuleViewModel
import com.mirevel.baiguotong.utils.PopupWindowUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ModuleFragment : BaseFragment<FragmentModuleBinding>() {

    /**
     * Scoped to this fragment, so the view model and its requests live as long as the fragment
     * does.
     */
    internal val moduleViewModel: ModuleViewModel by viewModels()

    /**
     * loadPostList resets this to 1, and onResume requests whatever page it holds at that moment.
     */
    internal var pageNum = 1

    internal var pageSize = 20

    internal var moduleId = 1

    /**
     * Gates the scroll listener; while false, scrolling never asks for another page.
     */
    internal var canLoadMore = true

    /**
     * Assigned in initializeView; reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var postsAdapter: PostsAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentModuleBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so the inflater and
        // container parameters go unused.
        return FragmentModuleBinding.inflate(layoutInflater)
    }

    override fun init() {
        // Paired with unregister in onDestroy; EventBus throws if the same instance is registered
        // twice.
        EventBus.getDefault().register(this)
        // The !! throws if the fragment has no arguments; create always supplies them, but a
        // bundle without the key yields 0.
        moduleId = arguments?.getInt(MODULE_ID)!!
        initializeView()
        lifecycleScope.launch {
            // collectLatest cancels handling of an older value as soon as a newer one is emitted,
            // so only the latest posts result is processed to completion.
            moduleViewModel.posts(moduleId).collectLatest(ModuleFragmentInitPostsClosure(this@ModuleFragment))
        }
        // When items are inserted at the top, the list jumps there so the new posts are visible;
        // for example, an insert at 0 of 20 items scrolls to 0, while an insert starting at 20
        // leaves the position alone.
        postsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    binding.recyclerView.scrollToPosition(positionStart)
                }
                super.onItemRangeInserted(positionStart, itemCount)
            }
        })
        // Runs after the observer is attached, so the first page's insert at position 0 is seen by
        // it.
        loadPostList()
        initListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the module id across recreation alongside whatever the base class saves.
        outState.putInt(MODULE_ID, moduleId)
    }

    override fun onSaveInstance(savedInstanceState: Bundle?) {
        super.onSaveInstance(savedInstanceState)
        if (savedInstanceState != null) {
            // A saved id, when present, overrides the one read from arguments in init.
            moduleId = savedInstanceState.getInt(MODULE_ID)
        }
    }

    private fun initializeView() {
        binding.run {
            postsAdapter = PostsAdapter().apply {
                setActivityTag(requireActivity() as AppCompatActivity)
                needShowStick = false
            }
            recyclerView.adapter = postsAdapter
            // Pull-to-refresh always restarts from the first page rather than the current one.
            refreshLayout.setOnRefreshListener {
                loadPostList()
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (canLoadMore) {
                        // The cast assumes a LinearLayoutManager; any other layout manager on this
                        // list would throw ClassCastException here.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        layoutManager.onRecyclerViewScrolled(dy, ModuleFragmentInitializeViewLoadMoreClosure(this@ModuleFragment))
                    }
                }
            })
        }
    }

    private fun initListener() {
        postsAdapter.setOnPostItemClickListener(object : OnPagedItemClickListener<Post> {
            override fun onPagedItemClick(item: Post, viewId: Int) {
                // Ids not listed fall to the else branch, which opens the post detail just like
                // the comment and "look all" targets.
                when (viewId) {
                    R.id.cl_left -> moduleViewModel.translateAudio(item.sequenceId)
                    R.id.img_translate -> moduleViewModel.translate(item)
                    R.id.img_more -> showMore(item)
                    R.id.iv_avatar -> startActivity(Intent(context, UserInfoActivity::class.java).putExtra("postUid", item.uid))
                    R.id.tv_look_all, R.id.rcv_comment -> {
                        // The module id is passed along with the post's sequence id so the detail
                        // screen knows which module it came from.
                        Intent(context, PostDetailActivity::class.java).putExtra("sequenceId", item.sequenceId).putExtra("showModuleId", moduleId).apply {
                            startActivity(this)
                        }
                    }
                    R.id.tv_like -> moduleViewModel.like(item.sequenceId)
                    R.id.tv_comment -> {
                        Intent(context, PostDetailActivity::class.java).putExtra("sequenceId", item.sequenceId).putExtra("showModuleId", moduleId).apply {
                            startActivity(this)
                        }
                    }
                    R.id.tv_topic -> startActivity(Intent(context, TopicActivity::class.java))
                    R.id.tv_open_translation -> moduleViewModel.openTranslation(item)
                    else -> {
                        Intent(context, PostDetailActivity::class.java).putExtra("sequenceId", item.sequenceId).putExtra("showModuleId", moduleId).apply {
                            startActivity(this)
                        }
                    }
                }
            }
        })
    }

    private fun showMore(post: Post) {
        val bind = PpwPostMoreBinding.inflate(layoutInflater)
        val popupWindowInCenter = PopupWindowUtils.getPopupWindowInCenter(bind.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, binding.refreshLayout)
        // Ownership is decided by comparing the post's uid as a string to MQTTHelper.uid: owners
        // get pin and delete, everyone else gets collect and report.
        val equal = post.uid.toString() == MQTTHelper.uid
        bind.tvTop.isVisible = equal
        bind.tvCollect.isVisible = !equal
        bind.tvReport.isVisible = !equal
        bind.tvDelete.isVisible = equal

        // The label reflects the current state, offering to undo a collect when post.collect is
        // true.
        bind.tvCollect.text = getString(if (post.collect) R.string.取消收藏 else R.string.collect)
        bind.tvDelete.setOnClickListener { popupWindowInCenter.dismiss();showDeleteWarning(post) }
        bind.root.setOnClickListener { popupWindowInCenter.dismiss() }
        bind.tvReport.setOnClickListener { popupWindowInCenter.dismiss();startActivity(Intent(context, ReportActivity::class.java).putExtra("sequenceId", post.sequenceId).putExtra("name", post.name).putExtra("postUid", post.uid)) }
        // The !equal check repeats the visibility rule, so an owner's post is never sent to
        // collect even if the view were shown.
        bind.tvCollect.setOnClickListener { popupWindowInCenter.dismiss();if (!equal) moduleViewModel.collect(post) }
        // A stick value below 1 counts as unpinned and offers pinning; 1 or more offers unpinning,
        // and the current value is handed to stickTop.
        bind.tvTop.text = getString(if (post.stick < 1) R.string.个人档案页置顶 else R.string.个人档案页取消置顶)
        bind.tvTop.setOnClickListener { popupWindowInCenter.dismiss();moduleViewModel.stickTop(post.sequenceId, post.stick) }
        // Copy entries are hidden when the text is null or empty, so the copy handlers only run
        // with some text.
        bind.tvCopy.isGone = post.content.isNullOrEmpty()
        bind.tvCopy.setOnClickListener { popupWindowInCenter.dismiss();SystemUtil.copy(post.content);ToastUtil.showShort(context, R.string.已复制) }
        bind.tvCopyTranslation.isGone = post.translation.isNullOrEmpty()
        bind.tvCopyTranslation.setOnClickListener { popupWindowInCenter.dismiss();SystemUtil.copy(post.translation);ToastUtil.showShort(context, R.string.已复制) }
        bind.tvCancel.setOnClickListener { popupWindowInCenter.dismiss() }
    }

    /**
     * Deletion happens only from this confirmation popup, never directly from the "more" menu.
     */
    private fun showDeleteWarning(post: Post) {
        val bind = PpwTipsBinding.inflate(layoutInflater)
        // Both popups are anchored on refreshLayout and fill the parent in both directions.
        val popupWindowInCenter = PopupWindowUtils.getPopupWindowInCenter(bind.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, binding.refreshLayout)
        bind.tvContent.text = getString(R.string.删除动态提醒)
        bind.tvCancel.text = getString(R.string.取消)
        bind.tvSure.text = getString(R.string.删除)
        bind.tvSure.setTextColor(bind.tvSure.context.getColor(R.color.text_red))
        // The delete request is sent before the popup closes; cancel only dismisses.
        bind.tvSure.setOnClickListener { moduleViewModel.deletePost(post);popupWindowInCenter.dismiss() }
        bind.tvCancel.setOnClickListener { popupWindowInCenter.dismiss() }
    }

    /**
     * Results are not returned here: they arrive through the posts flow collected in init, and the
     * spinner started here is stopped by the event handlers below.
     */
    private fun loadPostList() {
        pageNum = 1
        binding.run {
            refreshLayout.begin()
            emptyView.isVisible = false
            recyclerView.isVisible = true
            moduleViewModel.getPostList(pageNum, moduleId, pageSize)
        }
    }

    private fun handleFailure(failure: Failure) {
        binding.run {
            recyclerView.isVisible = false
            emptyView.isVisible = true
            refreshLayout.complete()
        }
    }

    /**
     * Unregistering in onDestroy keeps events arriving while the fragment is hidden or its view is
     * rebuilt.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideLoadingEvent(event: HideLoadingEvent) {
        // Each of these handlers clears the MQTT model messages and stops the refresh spinner in
        // the same way.
        MQTTHelper.getInstance().clearMSG_MODEL_Messages()
        binding.refreshLayout.complete()
    }

    /**
     * Only hiding stops the spinner; showing the fragment again triggers nothing here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            MQTTHelper.getInstance().clearMSG_MODEL_Messages()
            binding.refreshLayout.complete()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netChangeEvent(event: NetChangeEvent?) {
        // A null event is ignored, and the spinner is stopped only when the network is not normal.
        event?.let {
            if (!it.isNormal()) {
                MQTTHelper.getInstance().clearMSG_MODEL_Messages()
                binding.refreshLayout.complete()
            }
        }
    }

    @Subscribe
    fun onCollectionDataEvent(event: CollectionDataEvent) {
        // Events for other pages are ignored, so only MODULE data ends this feed's refresh.
        if (event.pageData == PageData.MODULE) {
            MQTTHelper.getInstance().clearMSG_MODEL_Messages()
            binding.refreshLayout.complete()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOffLineNum(offLineNum: OffLineNum) {
        // Any positive offline count reloads from page 1; zero or less changes nothing.
        if (offLineNum.num > 0) {
            loadPostList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoModifyEvent(event: UserInfoModifyEvent) {
        // Returns when the fragment is detached, so no adapter work is done without a context.
        if (context == null) return
        // Only modify type "3" with content different from the adapter's imLang triggers the full
        // redraw, and an unchanged value skips the rebind.
        if ("3" == event.modifyType && (postsAdapter.imLang != event.modifyContent)) {
            postsAdapter.imLang = event.modifyContent
            postsAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the page currently held in pageNum each time the fragment resumes.
        moduleViewModel.getPostList(pageNum, moduleId, pageSize)
    }

    companion object {
        private const val PARAM_NAME = "param_name"
        const val MODULE_ID = "module_id"

        /**
         * Builds the fragment with its arguments set, so the !! read of arguments in init finds a
         * bundle containing the module id.
         */
        fun create(module: Module): ModuleFragment {
            val fragment = ModuleFragment()
            val bundle = Bundle()
            bundle.putString(PARAM_NAME, module.name)
            bundle.putInt(MODULE_ID, module.moduleId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
