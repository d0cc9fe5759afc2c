/*
 * Shows one post with its comments and a shared input bar for commenting on the post or replying
 * to a comment. init registers with EventBus and wires the comment list and scroll paging. It then
 * observes the post from the view model, asks the server to refresh it, collects the comment flow,
 * requests the first comment page and finally builds the emoji input. The reply target is held in
 * replyComment; tapping a comment's time, the long-press menu or the draft-conflict popup sets it,
 * and sendMsgText uses it and clears it when a MessageInfo arrives over EventBus. Popups send
 * delete, collect, stick-to-top and translate requests to PostDetailViewModel.
 */
package com.mirevel.baiguotong.modules.moment.ui

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.checkContent
import com.mirevel.baiguotong.core.extension.loadFromUrl
import com.mirevel.baiguotong.core.extension.showTime
import com.mirevel.baiguotong.databinding.ActivityPostDetailBinding
import com.mirevel.baiguotong.databinding.PpwCommentMoreBinding
import com.mirevel.baiguotong.databinding.PpwCommentTipsBinding
import com.mirevel.baiguotong.databinding.PpwPostMoreBinding
import com.mirevel.baiguotong.databinding.PpwTipsBinding
import com.mirevel.baiguotong.events.MomentEvent
import com.mirevel.baiguotong.modules.im.adapter.CommonFragmentPagerAdapter
import com.mirevel.baiguotong.modules.im.enity.MessageInfo
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.fragment.ChatEmotionFragment
import com.mirevel.baiguotong.modules.im.widget.EmotionInputDetector
import com.mirevel.baiguotong.modules.moment.adapter.CommentListAdapter
import com.mirevel.baiguotong.modules.moment.adapter.PicAdapter
import com.mirevel.baiguotong.modules.moment.model.Comment
import com.mirevel.baiguotong.modules.moment.model.PicBean
import com.mirevel.baiguotong.modules.moment.model.Post
import com.mirevel.baiguotong.modules.moment.model.PostMedia
import com.mirevel.baiguotong.modules.moment.ui.custom.SoftNestedScrollView
import com.mirevel.baiguotong.modules.moment.viewmodel.PostDetailViewModel
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.GlobalOnItemClickManagerUtils
import com.mirevel.baiguotong.utils.ImageUtils
import com.mirevel.baiguotong.utils.PopupWindowUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subscribes to MessageInfo and MomentEvent over EventBus; it registers in init and unregisters in
 * onDestroy, so both handlers can only run between those two calls.
 */
@AndroidEntryPoint
class PostDetailActivity : Hilt_PostDetailActivity<ActivityPostDetailBinding>() {

    var pageAdapter: CommonFragmentPagerAdapter? = null
    /**
     * Assigned only in initReply, which init calls last; reading it earlier throws
     * UninitializedPropertyAccessException, including from the scroll-dispatch listener set in
     * init.
     */
    lateinit var mDetector: EmotionInputDetector
    /**
     * Holds a single ChatEmotionFragment, which is the only page of the emoji ViewPager.
     */
    var fragments: ArrayList<Fragment>? = null
    var chatEmotionFragment: ChatEmotionFragment? = null

    @Inject
    lateinit var commentListAdapter: CommentListAdapter

    /**
     * Scoped to this activity through the viewModels() delegate, so the post LiveData and comment
     * flow are read from the same instance that receives like, comment and delete requests.
     */
    val viewModel: PostDetailViewModel by viewModels()

    /**
     * Stays -1 when the intent has no "sequenceId" extra. It is used to load the post, its
     * comments and further comment pages, to open the likes list, and to post new comments or
     * replies.
     */
    var sequenceId = -1L
    /**
     * Read from the intent in init and, within this class, only written to the log.
     */
    var showModuleId: Int = 1

    /**
     * Holds the post last passed to initViewPost and stays null until the first non-null emission.
     * While it is null, the long-press menu does nothing and showMore returns early.
     */
    var post: Post? = null
    /**
     * The comment that the next text message replies to; null means the text becomes a top-level
     * comment on the post. sendMsgText resets it to null after sending.
     */
    private var replyComment: Comment? = null

    /**
     * One-based page index for subCommentList. It starts at 1 for the request in init and only the
     * scroll listener in initView increments it.
     */
    private var pageNum: Int = 1
    /**
     * Page size used for every comment request and for the full-page test in the scroll listener.
     */
    private var pageSize: Int = 30

    //是否可以加载更多
    internal var canLoadMore = true

    internal var initTimes = 0

    /**
     * Supplies the view binding for this screen; the binding and topBinding used throughout come
     * from it.
     */
    override fun createBinding(): ActivityPostDetailBinding {
        return ActivityPostDetailBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: initView attaches the adapter and listeners before any data arrives; then
     * loading starts; initReply runs last and creates mDetector.
     */
    override fun init() {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        binding.run {
            initView()
            topBinding.run {
                tvTitle.text = resources.getString(R.string.详情)
            }
            // When the scroll view reports a dispatch, both the emoji panel and the soft keyboard
            // are hidden. The listener dereferences mDetector, which exists only once initReply
            // has run.
            softNS.setDispatch(object : SoftNestedScrollView.DispatchListener {
                override fun onDispatch() {
                    mDetector.hideEmotionLayout(false)
                    mDetector.hideSoftInput()
                }
            })
            // Falls back to -1 when the extra is missing; the same id is then used for every query
            // below.
            sequenceId = intent.getLongExtra("sequenceId", -1L)
            showModuleId = intent.getIntExtra("showModuleId", 1)
            Log.d("评论详情", "showModuleId==$showModuleId;;sequenceId==$sequenceId")
            // Runs for each emission; a null post is ignored, so the screen keeps its last
            // content. The translate click listener is reattached each time so translatePost
            // receives the latest Post object.
            viewModel.getPostById(sequenceId).observe(this@PostDetailActivity) {
                it?.run {
                    this@PostDetailActivity.initViewPost(it, this@PostDetailActivity)
                    imgTranslate.setOnClickListener {
                        viewModel.translatePost(this)
                    }
                }
            }
            // The result is not used here; the screen can only change if the refreshed post
            // reaches the LiveData observed above.
            viewModel.getPostsByIdFromServer(sequenceId)
            // Collected in lifecycleScope, so collection stops when the activity is destroyed.
            // collectLatest cancels the handling of an older list when a newer one is emitted.
            lifecycleScope.launch {
                viewModel.getCommentList(sequenceId)
                    .collectLatest(PostDetailActivityInitCommentsClosure(this@PostDetailActivity))
            }

            // Requests the first page (pageNum 1, pageSize 30). Later pages are requested only by
            // the scroll listener in initView.
            viewModel.subCommentList(sequenceId, pageNum, pageSize)

            initReply()
        }

    }

    private fun initView() {
        binding.rcvComment.adapter = commentListAdapter
        // Clicks are routed by view id; -2 opens the profile of the person being replied to. Any
        // id not listed below falls through to translating the comment.
        commentListAdapter.setOnPagedItemClickListener { id, item ->
            when (id) {
                -2 -> gotoUserInfo((item as Comment).replyUid)//回复的人的信息
                R.id.iv_avatar,
                R.id.img_country,
                R.id.tv_name -> gotoUserInfo((item as Comment).uid)//发表评论的人的信息
                R.id.tv_time -> showReply(item as Comment)
                else -> viewModel.translate(item as Comment)//翻译评论
            }
        }
        // The second argument is the clicked item cast to Comment, not a position despite its
        // name.
        commentListAdapter.setOnItemLongClickListener { _, pos ->
            showCommentMore(pos as Comment)
        }
        //滚动时是否支持加载更多
        binding.softNS.setOnScrollChangeListener(View.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (v.measuredHeight + scrollY + 450 >= binding.cslSoftNS.measuredHeight) {
                // Reached when the bottom of the viewport is within 450 px of the content's end.
                // For example, with a 1800 px viewport and 4000 px content, this triggers at
                // scrollY ≥ 1750. The flag is cleared before the request so the many scroll
                // callbacks fired while a page loads cannot request it twice.
                if (canLoadMore) {
                    val itemCount = commentListAdapter.itemCount
                    // More pages are requested only if every loaded page came back full. For
                    // example, with page 1 and 30 items, 30 ≥ 1×30 and page 2 is requested; with
                    // 29 items, no request is made.
                    if (itemCount >= pageNum * pageSize) {//如果数据小于一页就不再加载
                        canLoadMore = false
                        pageNum++
                        viewModel.subCommentList(sequenceId, pageNum, pageSize)
                    }
                }
            }
        })
        // Passes the current post, which may still be null; showMore then returns without opening
        // a popup.
        binding.imgMore.setOnClickListener {
            showMore(post)
        }
    }

    //评论长按弹框
    private fun showCommentMore(comment: Comment) {
        // Does nothing until the post has loaded, because the popup needs the post author to
        // decide whether delete is allowed.
        post?.run {
            val moreBinding = PpwCommentMoreBinding.inflate(layoutInflater)
            val ppw = PopupWindowUtils.getPopupWindowInCenter(
                moreBinding.root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                topBinding.tvTitle
            )
            // Ownership is decided by comparing the comment's uid as a string with MQTTHelper.uid,
            // which is treated as the logged-in user's id.
            val isCurrentUID =
                comment.uid.toString() == MQTTHelper.uid
            moreBinding.run {
                // Users cannot report or reply to their own comments. Delete is shown to the
                // comment's author and to the post's author, whoever wrote the comment.
                tvReport.visibility = if (isCurrentUID) View.GONE else View.VISIBLE
                tvReply.visibility = if (isCurrentUID) View.GONE else View.VISIBLE
                val isCurrentPostUID = MQTTHelper.uid == this@PostDetailActivity.post?.uid.toString()
                tvDelete.visibility = if (isCurrentUID || isCurrentPostUID) View.VISIBLE else View.GONE
                tvDelete.setOnClickListener {
                    ppw.dismiss()
                    showDeleteWarning(comment)

                }
                root.setOnClickListener {
                    ppw.dismiss()
                }
                tvCancel.setOnClickListener {
                    ppw.dismiss()
                }
                tvReport.setOnClickListener {
                    ppw.dismiss()
                    startActivity(
                        Intent(this@PostDetailActivity, ReportActivity::class.java)
                            .putExtra("sequenceId", comment.sequenceId)
                            .putExtra("name", comment.name)
                            .putExtra("postUid", comment.uid)
                    )
                }
                tvCopy.setOnClickListener {
                    SystemUtil.copy(comment.message)
                    ToastUtil.showShort(this@PostDetailActivity, R.string.已复制)
                }
                tvCopyTranslation.visibility =
                    if (comment.translation.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvCopyTranslation.setOnClickListener {
                    SystemUtil.copy(comment.translation)
                    ToastUtil.showShort(this@PostDetailActivity, R.string.已复制)
                }

                // The label is built from a format resource filled with the comment author's name;
                // the same text becomes the input hint once the reply is chosen.
                tvReply.text = String.format(this@PostDetailActivity.getString(R.string.回复某人), comment.name)
                //回复评论
                tvReply.setOnClickListener {
                    ppw.dismiss()
                    val edt_content = binding.reply.editText
                    // A draft is never overwritten silently; the tip popup asks first. The early
                    // return leaves replyComment unchanged.
                    if (edt_content.text.isNotEmpty()) {
                        showReplyTipPPW(comment)//已有文本内容，显示Dialog回复
                        return@setOnClickListener
                    }
                    replyComment = comment

                    // Clears the empty field so the hint that names the reply target is visible.
                    edt_content.setText(null)
                    edt_content.hint = String.format(getString(R.string.回复某人), comment.name)
                    edt_content.requestFocus()

                    // Posted with a 300 ms delay instead of being called directly, so it runs
                    // after the focus change and popup dismissal have been processed on the main
                    // thread.
                    edt_content.postDelayed(
                        { SystemUtil.showSoftKeyboard(edt_content.context, edt_content) },
                        300
                    )
                }
            }
        }
    }

    //点击评论条目，从底部打开键盘
    private fun showReply(comment: Comment) {
        //我回复我自己的评论，也无效
        if (comment.uid.toString() == MQTTHelper.uid) return

        // Comments by the current user were already excluded above.
        val edt_content = binding.reply.editText

        // The comparison is by author uid, so tapping another comment by the same person keeps the
        // earlier comment as the reply target.
        if (replyComment != null && replyComment!!.uid == comment.uid) {
            return//已经设置过了
        }

        // Unlike the long-press path, the field is known to be empty here, so no setText(null) is
        // needed before changing the hint.
        if (edt_content.text.isNotEmpty()) {
            showReplyTipPPW(comment)//已有文本内容，显示Dialog回复
        } else {
            replyComment = comment
            edt_content.hint = String.format(getString(R.string.回复某人), comment.name)
            edt_content.requestFocus()
            edt_content.postDelayed({ SystemUtil.showSoftKeyboard(edt_content.context, edt_content) }, 300)

        }
    }

    //有文本内容，存在评论草稿，弹框选择是否设置回复评论
    private fun showReplyTipPPW(comment: Comment) {
        // Shown only when the input already holds text; choosing the name discards that draft in
        // favour of a reply.
        val commentBinding = PpwCommentTipsBinding.inflate(layoutInflater)
        val ppw = PopupWindowUtils.getPopupWindowInCenter(
            commentBinding.root, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            topBinding.tvTitle
        )
        commentBinding.apply {
            tvName.text = String.format(this@PostDetailActivity.getString(R.string.回复某人2), comment.name)
            tvName.setOnClickListener {
                ppw.dismiss()
                // Confirms the new target: the draft is cleared at the next step, and the hint and
                // keyboard are set up as in the other reply paths.
                replyComment = comment
                val edtContent = binding.reply.editText

                edtContent.setText(null)
                edtContent.hint = String.format(this@PostDetailActivity.getString(R.string.回复某人), comment.name)
                edtContent.requestFocus()

                edtContent.postDelayed(
                    { SystemUtil.showSoftKeyboard(edtContent.context, edtContent) },
                    300
                )

            }

            // Cancelling keeps both the draft and any earlier reply target.
            tvCancel.setOnClickListener {
                ppw.dismiss()
            }
        }
    }

    /**
     * A null uid opens nothing; otherwise the uid goes to UserInfoActivity under the "postUid"
     * extra.
     */
    private fun gotoUserInfo(
        uid: Long?
    ) {
        uid?.run {
            startActivity(
                Intent(this@PostDetailActivity, UserInfoActivity::class.java)
                    .putExtra("postUid", this)//被查看的用户id
            )
        }
    }

    //评论详情通用输入框
    private fun initReply() {

        // Builds the single-page emoji pager; its only fragment is kept in chatEmotionFragment.
        fragments = ArrayList()

        chatEmotionFragment = ChatEmotionFragment()
        fragments!!.add(chatEmotionFragment!!)

        // Uses supportFragmentManager, so the emoji fragment belongs to this activity.
        pageAdapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments)
        //表情列表
        val viewPager = binding.reply.viewpager
        viewPager.adapter = pageAdapter
        viewPager.currentItem = 0
        binding.reply.editText.maxEms = 300

        //事件监听
        mDetector = EmotionInputDetector.with(this).setEmotionView(binding.reply.viewpager)
            .setViewPager(binding.reply.viewpager)
            .bindToContent(binding.softNS)
            .bindToEditText(binding.reply.editText)
            .bindToEmotionButton(binding.reply.emotionButton)
            .bindToAddButton(binding.reply.emotionAdd)
            .bindToSendButton(binding.reply.emotionSend)
            .bindToVoiceButton(binding.reply.emotionVoice, this)
            .bindToVoiceText(binding.reply.voiceText)
            .bindToOnHideSoftKeyboardListener(PostDetailActivityInitReplyKeyboardClosure())
            .build()

        // The voice button is bound above but hidden here. The reply EditText is attached to the
        // shared GlobalOnItemClickManagerUtils instance, and finish() calls release() on that same
        // instance.
        binding.run {
            reply.emotionVoice.visibility = View.GONE
            GlobalOnItemClickManagerUtils.getInstance().attachToEditText(reply.editText)
        }
    }

    //初始化数据
    private fun initViewPost(
        post: Post?,
        activity: AppCompatActivity?
    ) {
        // Stores the argument before the null check, so a null call also clears the stored post;
        // the observer in init only passes non-null posts.
        this.post = post
        post ?: return
        binding.run {

            Log.d("当前数据", "==>${post.name}")

            post.name?.let {
                //隐藏Email和手机号码等敏感信息
                var postName = post.name!!
                // Masks a name that looks like a phone number or email by keeping the first 4 and
                // last 3 characters; for example, "ABCDEFGHIJK" becomes "ABCD****IJK".
                if (SystemUtil.isMobile(post.name) || SystemUtil.isEmail(post.name)) {
                    val start = postName.substring(0, 4)
                    val end = postName.substring(postName.length - 3)
                    postName = start + "****" + end
                }
                tvName.text = postName
            }
            tvLang.text = post.imLang
            showTime(tvTime, post.time)

            //富文本
            if (post.subModuleName.isNullOrEmpty()) {
                tvContent.text = post.content
            } else {
                // Only the "#name#" prefix is coloured. For example, a subModuleName of "Food"
                // gives "#Food#", spanned from 0 to 6, and the content after it keeps the default
                // colour; EXCLUSIVE_EXCLUSIVE stops the colour spreading to text inserted at
                // either edge.
                val subModuleName = "#${post.subModuleName}#"
                val builder = SpannableStringBuilder(subModuleName + post.content)
                val foreSpan = ForegroundColorSpan(getColor(R.color.text_theme))//前景色
                builder.setSpan(
                    foreSpan, 0, subModuleName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvContent.text = builder
            }
            checkContent(tvContent)

            tvTranslation.text = post.translation
            checkContent(tvTranslation)

            // Counts are shown as plain numbers and as formatted strings for the likes and
            // comments labels.
            tvLike.text = "${post.likeNumber}"
            tvLike.isSelected = post.like
            tvComment.text = "${post.commentsNumber}"
            tvLikes.text = String.format(getString(R.string.多少个赞), post.likeNumber)
            tvComments.text = String.format(getString(R.string.多少个评论), post.commentsNumber)


            // Hidden first so they stay hidden when media is missing or fails to parse; doPics
            // shows them again only if audio or pictures are present.
            acv.visibility = View.GONE
            rcvImg.visibility = View.GONE

            // Shows only the part before the first "/"; for example, "Paris/France" shows "Paris".
            // A null position gives null text.
            tvPois.text = post.position?.split("/")?.get(0)
            checkContent(tvPois)

            // The activity is always passed as this from the observer, so the non-null assertion
            // holds for that call.
            doPics(post.media, activity!!)

            // The translate button is hidden when the post's language equals the current user's
            // speech language.
            imgTranslate.visibility = if (currentUser.imSpeechLang==post.imLang) View.GONE else View.VISIBLE
            // The comment list is hidden when the post reports zero comments, even though the
            // comment flow is still collected.
            rcvComment.visibility = if (post.commentsNumber == 0) View.GONE else View.VISIBLE

            ImageUtils.showHeadImage(
                ivAvatar.context,
                post.avatar,
                post.name,
                ivAvatar
            )

            // A missing country defaults to "CN"; the code is upper-cased, so "cn" loads
            // ".../country/CN.png" from the gateway.
            val flag = post.country ?: "CN"//默认中国
            val url = Config.getGateWay() + "iTourUser/static/country/${flag.uppercase(Locale.getDefault())}.png"
            imgCountry.loadFromUrl(url)

            tvLikes.setOnClickListener {
                startActivity(
                    Intent(this@PostDetailActivity, LikeListActivity::class.java)
                        .putExtra("sequenceId", sequenceId)
                )
            }

            ivAvatar.setOnClickListener {
                startActivity(
                    Intent(this@PostDetailActivity, UserInfoActivity::class.java)
                        .putExtra("postUid", post.uid)
                )
            }
            // Liking goes through the view model by the post's own sequenceId; the count and
            // selected state refresh only when initViewPost runs again.
            tvLike.setOnClickListener {
                viewModel.like(post.sequenceId)
            }
            // The divider follows whether a translation exists, and the collapsed branch below can
            // hide it again.
            divider.visibility = if (post.translation.isNullOrEmpty()) View.GONE else View.VISIBLE

            //是否展示帖子翻译
            if (tvTranslation.visibility == View.VISIBLE) {
                tvOpenTranslation.visibility = View.VISIBLE
                if (post.openTranslation) {//已展示翻译，变为收起
                    tvOpenTranslation.text =
                        tvOpenTranslation.context.getString(R.string.收起翻译)
                } else {//已收起翻译，变为展示
                    tvTranslation.visibility = View.GONE
                    divider.visibility = View.GONE
                    tvOpenTranslation.text =
                        tvOpenTranslation.context.getString(R.string.查看翻译)
                }
            } else {
                tvOpenTranslation.visibility = View.GONE//无翻译数据
            }
            // Only asks the view model to toggle; the label and visibility above are recomputed
            // only on the next call of initViewPost.
            tvOpenTranslation.setOnClickListener {
                viewModel.openTranslation(post)
            }

        }
    }

    /**
     * 加载图片列表+音频
     * @param mediaStr
     * @param activity
     */
    private fun doPics(
        mediaStr: String?,
        activity: AppCompatActivity
    ) {
        binding.run {
            // A null, empty or "{}" media string returns early, leaving both media views hidden as
            // set by initViewPost.
            mediaStr ?: return
            if (mediaStr.isEmpty() || mediaStr == "{}") return
            try {
                // Parsed with fastjson into PostMedia; any exception in this block is caught below
                // and printed, leaving the views in whatever state they had reached.
                val media = JSONObject.parseObject(mediaStr, PostMedia::class.java)
                acv.visibility = if (!media.audio.isNullOrEmpty()) View.VISIBLE else View.GONE
                rcvImg.visibility = if (!media.pics.isNullOrEmpty()) View.VISIBLE else View.GONE

                val data = ArrayList<PicBean>()
                // Pictures are a ";"-separated string, and empty segments are skipped; for
                // example, "a.jpg;;b.jpg;" yields two items.
                media.pics?.split(";")?.forEach {
                    if (it.isNotEmpty()) {
                        data.add(PicBean(it, -1))
                    }
                }
                // A new adapter is created on each call, replacing any previous one on rcvImg.
                val picAdapter = PicAdapter()
                picAdapter.setList(data)
                rcvImg.adapter = picAdapter
                picAdapter.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.iv_photo) {
                        //查看大图
                        val images = ArrayList<String>()
                        // Since data holds only non-empty entries, images normally has one URL per
                        // item and position indexes it directly; the bounds check skips the viewer
                        // if they differ.
                        picAdapter.data.forEachIndexed { index, postImg ->
                            val url = picAdapter.data[index].url
                            if (!url.isNullOrEmpty()) {
                                images.add(url)
                            }
                        }
                        if (images.isNotEmpty() && position < images.size) {
                            // Opens XPopup's image viewer starting at the tapped picture,
                            // animating from the tapped view, loading through Glide and offering a
                            // save button.
                            XPopup.Builder(binding.root.context)
                                .watchView(view) //希望哪个View执行动画
                                .atView(view) //希望哪个View执行动画
                                .asImageViewer(
                                    view as ImageView?,
                                    position, images.toList(), null,
                                    SmartGlideImageLoader()
                                )
                                .isShowSaveButton(true)
                                .show()
                        }
                    }
                }
                // Playback starts only when the audio view is clicked.
                acv.setUrl(media.audio)
                acv.setOnClickListener {
                    acv.play()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    //帖子更多操作弹框
    private fun showMore(post: Post?) {
        // Ownership decides the menu: the author sees stick-to-top and delete, while others see
        // collect and report.
        post ?: return
        val moreBinding = PpwPostMoreBinding.inflate(layoutInflater)
        val ppw = PopupWindowUtils.getPopupWindowInCenter(
            moreBinding.root, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            topBinding.tvTitle
        )
        val isCurrentUID = post.uid.toString() == MQTTHelper.uid
        moreBinding.run {
            tvTop.visibility = if (isCurrentUID) View.VISIBLE else View.GONE
            tvCollect.visibility = if (isCurrentUID) View.GONE else View.VISIBLE
            tvReport.visibility = if (isCurrentUID) View.GONE else View.VISIBLE
            tvDelete.visibility = if (isCurrentUID) View.VISIBLE else View.GONE
            // The label reflects the current collect state; the toggle itself happens in
            // viewModel.collect.
            tvCollect.text = getString(if (post.collect) R.string.取消收藏 else R.string.collect)
            tvDelete.setOnClickListener {
                ppw.dismiss()
                showDeleteWarning(post)

            }
            root.setOnClickListener {
                ppw.dismiss()
            }
            tvReport.setOnClickListener {
                ppw.dismiss()
                startActivity(
                    Intent(this@PostDetailActivity, ReportActivity::class.java)
                        .putExtra("sequenceId", post.sequenceId)
                        .putExtra("name", post.name)
                        .putExtra("postUid", post.uid)
                )
            }
            tvShare.setOnClickListener { }
            tvCollect.setOnClickListener {
                ppw.dismiss()
                // Only non-authors can collect; this repeats the visibility rule above.
                if (!isCurrentUID)
                    viewModel.collect(post)
            }
            // A stick value below 1 means the post is not pinned, so the label offers pinning;
            // otherwise it offers unpinning.
            tvTop.text = getString(
                if (post.stick < 1) R.string.个人档案页置顶 else R.string.个人档案页取消置顶
            )
            tvTop.setOnClickListener {
                ppw.dismiss()
                // Sends the current stick value with the id so the view model receives the state
                // being changed.
                viewModel.stickTop(post.sequenceId, post.stick)
            }

            // Copy actions are offered only when there is text to copy, and each one closes the
            // popup first.
            tvCopy.visibility = if (post.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvCopy.setOnClickListener {
                ppw.dismiss()
                SystemUtil.copy(post.content)
                ToastUtil.showShort(mContext, R.string.已复制)
            }

            tvCopyTranslation.visibility =
                if (post.translation.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvCopyTranslation.setOnClickListener {
                ppw.dismiss()
                SystemUtil.copy(post.translation)
                ToastUtil.showShort(mContext, R.string.已复制)
            }

            tvCancel.setOnClickListener {
                ppw.dismiss()
            }
        }

    }

    /**
     * Confirmation before deleting the whole post.
     */
    private fun showDeleteWarning(post: Post) {
        var commentBinding = PpwTipsBinding.inflate(layoutInflater)
        val ppw = PopupWindowUtils.getPopupWindowInCenter(
            commentBinding.root, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            topBinding.tvTitle
        )
        commentBinding.apply {
            tvCancel.text = getString(R.string.取消)
            tvSure.text = getString(R.string.删除)
            tvSure.setTextColor(tvSure.context.getColor(R.color.text_red))
            tvContent.text = getString(R.string.删除动态提醒)
            tvSure.setOnClickListener {
                // The activity finishes right after requesting the delete, without waiting for the
                // result.
                viewModel.deletePost(post)
                ppw.dismiss()
                finish()
            }
            tvCancel.setOnClickListener {
                ppw.dismiss()
            }
        }
    }

    /**
     * Confirmation before deleting one comment; unlike post deletion, the screen stays open.
     */
    private fun showDeleteWarning(comment: Comment) {
        var commentBinding = PpwTipsBinding.inflate(layoutInflater)
        val ppw = PopupWindowUtils.getPopupWindowInCenter(
            commentBinding.root, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            topBinding.tvTitle
        )
        commentBinding.apply {
            tvContent.text = getString(R.string.删除评论提醒)
            tvCancel.text = getString(R.string.取消)
            tvSure.text = getString(R.string.删除)
            tvSure.setTextColor(tvSure.context.getColor(R.color.text_red))
            tvSure.setOnClickListener {
                viewModel.deleteComment(comment)
                ppw.dismiss()
            }
            tvCancel.setOnClickListener {
                ppw.dismiss()
            }
        }
    }


    /**
     * Receives text or voice input posted over EventBus on the main thread; when the network is
     * marked unavailable, it shows a toast and sends nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MessageEventBus(messageInfo: MessageInfo?) {
        if (!Config.availableNetwork) {
            ToastUtil.showLong(this, R.string.网络异常)
            return
        }

        messageInfo?.run {
            // A non-empty filepath marks the message as audio; everything else is sent as text.
            if (!TextUtils.isEmpty(filepath)) {
                sendMsgAudio(this)//语音
            } else {
                sendMsgText(this)
            }
        }
    }

    private fun sendMsgAudio(messageInfo: MessageInfo) {
    }

    /**
     * Sends a reply when a target is set, otherwise a top-level comment on this post. Afterwards
     * it hides the keyboard and clears the target and hint, so the next message is a plain comment
     * again.
     */
    private fun sendMsgText(messageInfo: MessageInfo) {

        val edt_content = binding.reply.editText
        if (replyComment != null) {
            //文本评论回复
            viewModel.commentReply(
                sequenceId,
                messageInfo.content,
                "",
                replyComment!!.name,
                replyComment!!.uid
            )
        } else {
            //普通文本评论
            viewModel.comment(sequenceId, messageInfo.content, "")
        }
        SystemUtil.hideSoftKeyboard(mContext, edt_content)
        replyComment = null
        edt_content.hint = ""
    }

    /**
     * Hides the keyboard whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()

        //强制收起键盘
        val et_chat = binding.reply.editText
        //关闭软键盘
        SystemUtil.hideSoftKeyboard(mContext, et_chat)
    }

    /**
     * Releases the shared input helper that initReply attached to the reply field.
     */
    override fun finish() {
        super.finish()

        //释放当前输入状态
        GlobalOnItemClickManagerUtils.getInstance().release()

    }

    /**
     * Only status 0 is handled, by hiding the keyboard; other statuses are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentEvent(event: MomentEvent) {
        when (event.status) {
            0 -> {
                val edt_content = binding.reply.editText
                //关闭软键盘
                SystemUtil.hideSoftKeyboard(mContext, edt_content)
            }
        }
    }

    /**
     * Matches the register call in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
