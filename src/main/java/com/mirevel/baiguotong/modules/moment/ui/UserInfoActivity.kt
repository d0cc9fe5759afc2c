/*
 * Shows a user's profile page: header details, a paged list of that user's posts, and actions that
 * depend on whether the page belongs to the signed-in user. init wires the views, starts
 * collecting the post flow, observes the user detail and loading LiveData, and requests page one;
 * pull-to-refresh and scrolling request more pages through the view model. Results come back
 * through the view model's LiveData and flow, not return values. The isMe flag is set once in init
 * and then drives which views, menu and long-press actions exist. The page registers with EventBus
 * in init and unregisters in onDestroy, so a moment event with status 0 reloads the owner's
 * background image.
 */
package com.mirevel.baiguotong.modules.moment.ui

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.core.extension.begin
import com.mirevel.baiguotong.core.extension.onRecyclerViewScrolled
import com.mirevel.baiguotong.databinding.ActivityUserInfoBinding
import com.mirevel.baiguotong.databinding.PpwPostMoreBinding
import com.mirevel.baiguotong.events.MomentEvent
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.activity.ChatNormalActivity
import com.mirevel.baiguotong.modules.me.LoadLocalSourceActivity
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.modules.me.bean.SourceType
import com.mirevel.baiguotong.modules.moment.adapter.OnPagedItemClickListener
import com.mirevel.baiguotong.modules.moment.adapter.PostsAdapter
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.model.Post
import com.mirevel.baiguotong.modules.moment.model.UserDetail
import com.mirevel.baiguotong.modules.moment.viewmodel.UserInfoViewModel
import com.mirevel.baiguotong.utils.ImageUtils
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.PopupWindowUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class UserInfoActivity : Hilt_UserInfoActivity<ActivityUserInfoBinding>() {

    /**
     * Built with an explicit ViewModelLazy, so the view model is created on first access and kept
     * for this activity.
     */
    val viewModel: UserInfoViewModel by ViewModelLazy(
        UserInfoViewModel::class,
        UserInfoActivityViewModelStoreProducer(this),
        UserInfoActivityViewModelFactoryProducer(this),
        UserInfoActivityCreationExtrasProducer(null, this)
    )

    /**
     * Registered as a field so it exists before the activity starts, which
     * registerForActivityResult requires. The picker is launched with a count of 1, so only the
     * first decoded item is uploaded.
     */
    internal val activityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                // The picker returns its selection as a JSON list of LocalSourceBean under the key
                // "dataResult"; a null or empty string skips the upload.
                val resultContent = result.data!!.getStringExtra("dataResult")
                if (!resultContent.isNullOrEmpty()) {
                    val localSourceList =
                        GsonTools().fromJsonList(resultContent, LocalSourceBean::class.java)
                    if (localSourceList.isNotEmpty()) {
                        viewModel.uploadPic(localSourceList[0])
                    }
                }
            }
        }


    /**
     * The companion object is named Type, so SHOW_MODULE_ID is also reachable as
     * UserInfoActivity.Type.SHOW_MODULE_ID.
     */
    companion object Type {
        /**
         * 从本页打开动态详情时传入的 showModuleId
         */
        const val SHOW_MODULE_ID = -101
    }

    private var isMe = false//是否是当前用户自己的主页

    override fun createBinding(): ActivityUserInfoBinding {
        // Both base-class flags are set to false before the binding is inflated and returned.
        setBar = false
        hasLayoutTop = false
        return ActivityUserInfoBinding.inflate(layoutInflater)
    }

    lateinit var postsAdapter: PostsAdapter
    /**
     * The profile owner's id, read from the "postUid" extra in init; it stays -1 when the extra is
     * missing.
     */
    internal var postUid: Long = -1L
    /**
     * Read by the scroll listener; while false, scrolling never asks for another page.
     */
    internal var canLoadMore = true
    /**
     * Page index sent to getPostList; loadPostList resets it to 1 on every refresh.
     */
    internal var pageNum = 1
    /**
     * Starts as postUid in text form and is replaced by the uid from the loaded user detail; the
     * chat button looks up the friend by this value.
     */
    private var friendId = ""

    override fun init() {
        // The check keeps a second init call from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        postUid = intent.getLongExtra("postUid", -1L)
        friendId = postUid.toString()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The cast assumes the toolbar's parent is a FrameLayout; the status bar height is used as
        // the top margin so the toolbar sits below the status bar.
        val layoutParams = binding.toolbar.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = SystemUtil.getStatusBarHeight(this)

        // Must run before the visibility, menu and long-press code below, since all of them read
        // isMe; a missing extra (-1) never matches.
        isMe = postUid.toString() == MQTTHelper.uid

        val lastLayoutParams = binding.refreshLayout.layoutParams
        if (lastLayoutParams is ViewGroup.MarginLayoutParams) {
            lastLayoutParams.bottomMargin = 0
        }

        // Owners see visitor counts and no bottom chat/follow bar, and other users see the
        // reverse.
        binding.llBottom.visibility = if (isMe) GONE else VISIBLE
        binding.tvVisitorNumber.visibility = if (isMe) VISIBLE else GONE
        binding.tvVisitor.visibility = if (isMe) VISIBLE else GONE
        binding.divider.visibility = if (isMe) VISIBLE else GONE

        binding.collapsingToolbar.setCollapsedTitleTextColor(getColor(R.color.text_content))
        // The expanded title is fully transparent, so the title only shows once the toolbar has
        // collapsed.
        binding.collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT)
        // Pull-to-refresh is switched on only while the app bar's vertical offset is at least 10
        // and off otherwise.
        binding.abl.addOnOffsetChangedListener(OnOffsetChangedListener { appBarLayout, verticalOffset ->
                binding.refreshLayout.isEnabled = verticalOffset >= 10
            })

        postsAdapter = PostsAdapter()
        postsAdapter.setActivityTag(this)
        binding.rcv.adapter = postsAdapter
        // The empty view shows whenever an update leaves the adapter with no items.
        postsAdapter.addOnPagesUpdatedListener {
            // For example, a refresh that returns zero posts leaves itemCount at 0 and shows
            // llEmpty.
            binding.llEmpty.visibility = if (postsAdapter.itemCount > 0) GONE else VISIBLE
        }

        // A pull goes through loadPostList, which restarts from page 1.
        binding.refreshLayout.setOnRefreshListener { loadPostList() }
        // The spinner is shown right away because init requests the first page below.
        binding.refreshLayout.isRefreshing = true

        binding.rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The layout manager cast assumes the RecyclerView uses a LinearLayoutManager.
                if (canLoadMore) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    onRecyclerViewScrolled(
                        layoutManager,
                        dy,
                        UserInfoActivityInitLoadMoreClosure(this@UserInfoActivity)
                    )
                }
            }
        })

        // Loads the stored background first; it only does anything on the owner's own page.
        upDataBg()
        lifecycleScope.launch {
            // Hidden before collection starts; the pages-updated listener decides later whether it
            // shows again.
            binding.llEmpty.visibility = GONE
            // collectLatest drops the handling of an older emission when a newer one arrives.
            viewModel.posts(postUid).collectLatest(UserInfoActivityInitPostsClosure(this@UserInfoActivity))
        }
        // Observed with this activity as lifecycle owner, so the callbacks stop after it is
        // destroyed; a null detail is ignored by initUserDetail.
        viewModel.getUserDetail(postUid)
            .observe(this, UserInfoActivityObserverAdapter { userDetail: Any? ->
                initUserDetail(userDetail as UserDetail?)
            })
        // Requests page 1 for postUid.
        viewModel.getPostList(pageNum, postUid)

        initListener()

        // true shows the base-class waiting popup below the toolbar; any other value, null
        // included, dismisses it.
        viewModel.isShowLoading.observe(this, UserInfoActivityObserverAdapter { isShowPPW: Any? ->
            if (isShowPPW == true) {
                waitPPW.showAsDropDown(binding.toolbar)
            } else {
                dismissPPW()
            }
        })
        // Long-pressing the background image lets only the owner pick a new one; on other pages
        // the press does nothing.
        binding.ivImg.setOnLongClickListener {
            if (isMe) {
                // Without storage permission a confirm dialog shows first; with it, the picker
                // opens directly with a limit of one image.
                if (!PermissionUtils.checkStoragePex(this@UserInfoActivity, 0)) {
                    XPopup.Builder(this@UserInfoActivity)
                        .atView(binding.ivImg)
                        .watchView(binding.ivImg)
                        .asConfirm(
                            getString(R.string.申请权限标题提示),
                            String.format(getString(R.string.文件存储权限), getString(R.string.图片)),
                            getString(R.string.不允许),
                            getString(R.string.去开启),
                            {
                                // The MMKV flag "pex_feedBack" persists across launches. The first
                                // confirm asks for the permission and sets it, and every later
                                // confirm opens the app's permission settings page instead of
                                // asking again.
                                if (!MMKVPreferencesUtils.getBoolean("pex_feedBack", false)) {
                                    MMKVPreferencesUtils.putBoolean("pex_feedBack", true)
                                    PermissionUtils.requestStoragePex(
                                        this@UserInfoActivity,
                                        0,
                                        UserInfoActivityInitPickImageClosure(this@UserInfoActivity)
                                    )
                                } else {
                                    PermissionUtil.getInstance()
                                        .jumpPermissionPage(this@UserInfoActivity)
                                }
                            },
                            {},
                            false
                        ).show()
                } else {
                    activityResult.launch(
                        LoadLocalSourceActivity.bindIntent(
                            this@UserInfoActivity,
                            SourceType.IMG,
                            1
                        )
                    )
                }
            }
            // Returns false, so the long press is reported as not consumed.
            false
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only the owner's page inflates the toolbar menu. Returning true still shows the menu,
        // which is empty for other users.
        if (isMe) {
            menuInflater.inflate(R.menu.menu_tool, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the page and consumes the event.
            android.R.id.home -> {
                finish(); return true
            }

            // The blacklist and collection items start their pages and then still fall through to
            // the superclass call.
            R.id.toolbar_blacklist -> startActivity(Intent(this, BlackListActivity::class.java))
            R.id.toolbar_collection -> startActivity(Intent(this, CollectionActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initUserDetail(userDetail: UserDetail?) {
        if (userDetail == null) {
            return
        }
        // From here on, the chat button checks this uid rather than the intent's postUid.
        friendId = userDetail.uid
        val user = FriendDBHelper.getInstance().queryById(friendId)
        // The chat label changes only when no local friend record exists; a record leaves the
        // layout's own text in place.
        if (user == null) {
            binding.tvChat.text = getString(R.string.add_friend)
        }
        if (isMe) {
            // On the owner's page, the name and avatar come from currentUser rather than the
            // loaded detail, and the nickname wins unless it is null or empty.
            var name =
                if (currentUser.nickname.isNullOrEmpty()) currentUser.userName else currentUser.nickname
            if (name != null) {
                // Phone-like or email-like names keep their first 4 and last 3 characters around
                // "****", so 13812345678 becomes 1381****678.
                if (SystemUtil.isMobile(name)) {
                    name = name.substring(0, 4) + "****" + name.substring(name.length - 3)
                } else if (SystemUtil.isEmail(name)) {
                    name = name.substring(0, 4) + "****" + name.substring(name.length - 3)
                }
            }
            binding.tvName.text = name
            binding.collapsingToolbar.title = name
            // The owner's background is not loaded here; upDataBg handles it from the local
            // database.
            ImageUtils.showHeadImage(binding.ivAvatar.context, currentUser.avatar, name, binding.ivAvatar)
        } else {
            val username =
                if (userDetail.nickname.isNullOrEmpty()) userDetail.userName else userDetail.nickname
            var name = username
            if (name != null) {
                if (SystemUtil.isMobile(name)) {
                    name = name.substring(0, 4) + "****" + name.substring(name.length - 3)
                } else if (SystemUtil.isEmail(name)) {
                    name = name.substring(0, 4) + "****" + name.substring(name.length - 3)
                }
            }
            binding.tvName.text = name
            binding.collapsingToolbar.title = name
            // The avatar call gets the raw username, not the masked name shown in the header.
            ImageUtils.showHeadImage(
                binding.ivAvatar.context,
                userDetail.avatar,
                username,
                binding.ivAvatar
            )
            // image_bg serves as both the placeholder and the error image, so a null or failed URL
            // still shows a background.
            Glide.with(this)
                .load(userDetail.background)
                .error(R.drawable.image_bg)
                .placeholder(R.drawable.image_bg).into(binding.ivImg)
        }
        // The adapter receives the name as displayed, so a masked name stays masked in the list.
        postsAdapter.setName(binding.tvName.text.toString())

        // The format string receives createDay and postsNumber in that order.
        binding.tvDaysMoments.text = String.format(
            getString(R.string.多少天多少个瞬间),
            userDetail.createDay,
            userDetail.postsNumber
        )
        binding.tvFollowerNumber.text = userDetail.fansNumber.toString()
        binding.tvFollowingNumber.text = userDetail.focusNumber.toString()
        binding.tvVisitorNumber.text = userDetail.seeNumber.toString()
        // The follow button hides once the detail reports isFocus; it is not toggled again until a
        // new detail arrives.
        binding.tvFollowingBottom.visibility = if (userDetail.isFocus) GONE else VISIBLE
    }

    private fun initListener() {
        // Any tap the adapter reports with an id not matched below opens the post detail, like the
        // comment views.
        postsAdapter.setOnPostItemClickListener(object : OnPagedItemClickListener<Post> {
            override fun onPagedItemClick(item: Post, viewId: Int) {
                when (viewId) {
                    R.id.img_more -> showMore(item)
                    R.id.img_translate -> viewModel.translate(item)
                    // Likes are sent by sequenceId alone, while translate receives the whole post.
                    R.id.tv_like -> viewModel.like(item.sequenceId)
                    R.id.tv_comment, R.id.rcv_comment, R.id.tv_look_all -> {
                        val intent = Intent(mContext, PostDetailActivity::class.java)
                        // SHOW_MODULE_ID is passed so the detail page can tell it was opened from
                        // a profile.
                        intent.putExtra("sequenceId", item.sequenceId)
                            .putExtra("showModuleId", SHOW_MODULE_ID)
                        startActivity(intent)
                    }

                    R.id.acv -> viewModel.translateAudio(item.sequenceId)
                    R.id.tv_topic -> startActivity(
                        Intent(
                            mContext,
                            TopicActivity::class.java
                        )
                    )

                    else -> {
                        val intent = Intent(mContext, PostDetailActivity::class.java)
                        intent.putExtra("sequenceId", item.sequenceId)
                            .putExtra("showModuleId", SHOW_MODULE_ID)
                        startActivity(intent)
                    }
                }
            }
        })
        binding.tvFollowers.setOnClickListener {
            startToActivity(
                FollowerActivity::class.java
            )
        }
        binding.tvFollowerNumber.setOnClickListener {
            startToActivity(
                FollowerActivity::class.java
            )
        }
        binding.tvFollowingNumber.setOnClickListener {
            startToActivity(
                FollowingActivity::class.java
            )
        }
        binding.tvFollowing.setOnClickListener {
            startToActivity(
                FollowingActivity::class.java
            )
        }
        // Every stats link opens its page through startToActivity, which passes along this
        // profile's postUid.
        binding.tvVisitor.setOnClickListener { startToActivity(VisitorActivity::class.java) }
        binding.tvVisitorNumber.setOnClickListener {
            startToActivity(
                VisitorActivity::class.java
            )
        }
        binding.tvFollowingBottom.setOnClickListener {
            // Follows the page owner by postUid, not by the friendId taken from the detail.
            viewModel.following(
                postUid
            )
        }
        binding.tvChat.setOnClickListener {
            // With no friend record, the button shows a toast and is dimmed (alpha 180 of 255) and
            // disabled, so it can't be tapped again. With a record, it opens a chat with that
            // friend.
            val friend: FriendListData? = viewModel.isFriend(friendId)
            if (friend == null) {
                ToastUtil.showShort(mContext, R.string.已发送好友请求)
                binding.tvChat.background.alpha = 180
                binding.tvChat.isEnabled = false
            }
            if (friend != null) {
                startActivity(ChatNormalActivity.newIntent(mContext, friend))
            }
        }
    }


    /**
     * Every page started here receives the same "postUid" extra, the profile owner's id.
     */
    private fun startToActivity(activity: Class<*>) {
        startActivity(
            Intent(this, activity).putExtra("postUid", postUid)
        )
    }

    /**
     * Builds a full-screen options popup for one post; tapping its background dismisses it.
     */
    private fun showMore(post: Post) {
        val popupBinding = PpwPostMoreBinding.inflate(
            layoutInflater
        )
        val popupWindowInCenter: PopupWindow = PopupWindowUtils.getPopupWindowInCenter(
            popupBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
            binding.refreshLayout
        )

        // This local isMe is based on the post's author, not the page owner, and shadows the field
        // for the rest of the function.
        val isMe = post.uid.toString() == MQTTHelper.uid

        // The author can pin or delete, while anyone else can collect or report.
        popupBinding.tvTop.visibility = if (isMe) VISIBLE else GONE
        popupBinding.tvCollect.visibility = if (isMe) GONE else VISIBLE
        popupBinding.tvReport.visibility = if (isMe) GONE else VISIBLE
        popupBinding.tvDelete.visibility = if (isMe) VISIBLE else GONE

        popupBinding.tvCollect.text =
            getString(if (post.collect) R.string.取消收藏 else R.string.collect)

        popupBinding.tvDelete.setOnClickListener {
            popupWindowInCenter.dismiss()
            showDeleteWarning(post)
        }
        popupBinding.root.setOnClickListener { popupWindowInCenter.dismiss() }
        popupBinding.tvReport.setOnClickListener {
            popupWindowInCenter.dismiss()
            startActivity(
                Intent(mContext, ReportActivity::class.java)
                    .putExtra("sequenceId", post.sequenceId)
                    .putExtra("name", post.name)
                    .putExtra("postUid", post.uid)
            )
        }
        popupBinding.tvCollect.setOnClickListener {
            popupWindowInCenter.dismiss()
            // The extra author check repeats the visibility rule, so even a visible collect item
            // never sends a request for one's own post.
            if (!isMe) {
                viewModel.collect(post)
            }
        }
        // A stick value below 1 means the post is not pinned, so 0 offers pinning and any higher
        // value offers unpinning. The current value is passed to stickTop.
        popupBinding.tvTop.text =
            getString(if (post.stick < 1L) R.string.个人档案页置顶 else R.string.个人档案页取消置顶)
        popupBinding.tvTop.setOnClickListener {
            popupWindowInCenter.dismiss()
            viewModel.stickTop(post.sequenceId, post.stick)
        }
        // The copy items only show when there is text to copy.
        popupBinding.tvCopy.visibility = if (post.content.isNullOrEmpty()) GONE else VISIBLE
        popupBinding.tvCopy.setOnClickListener {
            popupWindowInCenter.dismiss()
            SystemUtil.copy(post.content)
            ToastUtil.showShort(mContext, R.string.已复制)
        }
        popupBinding.tvCopyTranslation.visibility =
            if (post.translation.isNullOrEmpty()) GONE else VISIBLE
        popupBinding.tvCopyTranslation.setOnClickListener {
            popupWindowInCenter.dismiss()
            SystemUtil.copy(post.translation)
            ToastUtil.showShort(mContext, R.string.已复制)
        }
        popupBinding.tvCancel.setOnClickListener { popupWindowInCenter.dismiss() }
    }


    /**
     * The delete request is sent only from the confirmation popup's callback, never straight from
     * the menu.
     */
    private fun showDeleteWarning(post: Post) {
        getTipsPPW(getString(R.string.删除动态提醒)) { viewModel.deletePost(post) }
            .showAsDropDown(binding.refreshLayout)
    }

    private fun loadPostList() {
        // Reset before the request so a refresh always starts over at the first page.
        pageNum = 1
        begin(binding.refreshLayout)
        // Makes the list visible again before the reload.
        binding.rcv.visibility = VISIBLE
        Log.d("动态的个人信息-->", "pageNum==" + pageNum + ";;postUid==" + postUid)
        viewModel.getPostList(pageNum, postUid)
    }

    /**
     * Runs on the main thread; only status 0 reloads the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentEvent(event: MomentEvent) {
        if (event.status == 0) {
            upDataBg()
        }
    }

    private fun upDataBg() {
        // The database read runs on the IO dispatcher, inside lifecycleScope, so it is cancelled
        // when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            if (isMe) {
                // The stored background is looked up by the signed-in MQTT uid. A missing row or
                // an empty URL leaves the current image unchanged.
                val userDetail = DatabaseManager.db.getUserDetailDao().getUserBg(MQTTHelper.uid)
                if (userDetail != null && !userDetail.background.isNullOrEmpty()) {
                    val imgUrl = AtomicReference<String?>(userDetail.background)
                    Log.d("MqttMessageHandler", "imgUrl==" + imgUrl.get())
                    // Switches back to the main thread with the URL before touching the image
                    // view.
                    withContext(Dispatchers.Main, UserInfoActivityUpDataBgLoadClosure(this@UserInfoActivity, imgUrl))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the registration in init, so no events reach a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
