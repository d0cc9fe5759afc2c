/*
 * Runs a chat screen with one support contact. It reads the contact and language details from the
 * launching intent, marks the stored conversation as read on a background thread, and streams the
 * message list from the view model into an adapter that scrolls to each newly inserted item.
 * Outgoing messages arrive as MessageInfo events on the main thread and are routed by whichever
 * field is filled: image, audio file, video or plain text. Text goes through the translator first
 * when the two languages differ, and the translator's result listener then sends source and target
 * together. The translator can only be built after getServiceContextId delivers a context id, so
 * anything that reaches the translator before that only retries the setup and shows a network
 * error.
 */
package com.mirevel.baiguotong.modules.customerservice

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityCustomerServiceChatBinding
import com.mirevel.baiguotong.modules.customerservice.adapter.CustomerMsgAdapter
import com.mirevel.baiguotong.modules.customerservice.model.CustomerData
import com.mirevel.baiguotong.modules.customerservice.viewmodel.CustomerServiceChatViewModel
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.im.adapter.CommonFragmentPagerAdapter
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.enity.MessageInfo
import com.mirevel.baiguotong.modules.im.event.AddImgEvent
import com.mirevel.baiguotong.modules.im.event.ErrorEvent
import com.mirevel.baiguotong.modules.im.event.OtherLoginEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.MediaStoreCallback
import com.mirevel.baiguotong.modules.im.ui.MediaStoreUtils
import com.mirevel.baiguotong.modules.im.ui.UserInfoActivity
import com.mirevel.baiguotong.modules.im.ui.activity.DetailActivity
import com.mirevel.baiguotong.modules.im.ui.activity.PlayVideoActivity
import com.mirevel.baiguotong.modules.im.ui.fragment.ChatEmotionFragment
import com.mirevel.baiguotong.modules.im.ui.fragment.ModifyChatFunctionFragment
import com.mirevel.baiguotong.modules.im.widget.EmotionInputDetector
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener
import com.mirevel.baiguotong.modules.translate.data.result.TextResult
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.EmojiUtil
import com.mirevel.baiguotong.utils.GlobalOnItemClickManagerUtils
import com.mirevel.baiguotong.utils.KeyboardChangeListener
import com.mirevel.baiguotong.utils.MediaManager
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt entry point, so the adapter field below can be injected. binding, languageBinding,
 * currentUser, mLxService, serviceContextId, buildParams and getTipsPPW are used here but not
 * declared here, so they come from the generic base.
 */
@AndroidEntryPoint
class CustomerServiceChatActivity :
    Hilt_CustomerServiceChatActivity<ActivityCustomerServiceChatBinding>() {

    //底部多功能面板
    private lateinit var chatEmotionFragment: ChatEmotionFragment
    /**
     * Function panel; initWidget gives it the "support" type argument before it goes into the
     * pager.
     */
    private lateinit var chatFunctionFragment:ModifyChatFunctionFragment
    /**
     * Tag used by the Log.v and Log.d calls in this activity.
     */
    private val TAG = "CustomerServiceChatActivity"
    private val DISMISS_PPW = 1
    /**
     * Pager pages in order: index 0 is the emotion panel and index 1 is the function panel.
     */
    private lateinit var fragments: ArrayList<Fragment>
    private lateinit var adapter: CommonFragmentPagerAdapter

    /**
     * Key passed to the view model to load this conversation's message list.
     */
    lateinit var unionId: String  //  客服
    /**
     * Shown as the title and passed to every send call and to the service context lookup.
     */
    lateinit var senderId: String
    /**
     * Stays null until initWidget builds it. Every later mDetector!! call depends on init having
     * already run initWidget.
     */
    private var mDetector: EmotionInputDetector? = null
    private var mKeyboardChangeListener: KeyboardChangeListener? = null
    /**
     * Database row id of this conversation; init uses it to mark the row read.
     */
    lateinit var id:String

    /**
     * Injected by Hilt, then assigned a fresh CustomerMsgAdapter in init before it is attached to
     * the list, so the list uses that later instance.
     */
    @Inject lateinit var customerMsgAdapter: CustomerMsgAdapter
    private val viewModel: CustomerServiceChatViewModel by viewModels()


    /**
     * Contact's language code from the intent. When it is empty, the target language falls back to
     * zh-CN.
     */
    lateinit var imLan:String
    /**
     * Target language for translation, from imLan. lanfrom is the user's own speech language. Both
     * default to zh-CN.
     */
    private var lanto = ""
    private var lanfrom = ""
    /**
     * Text content of the most recent outgoing text message.
     */
    private var finalReceive = ""



    /**
     * Filled by the showLanguage callback. Reading it before the callback has run throws, because
     * it is lateinit.
     */
    private lateinit var languageDataList:List<LanguageData>
    /**
     * Language prefix before the first hyphen, e.g. "en-US" gives "en"; initTranslate uses it for
     * codes that are not zh-CN or zh-Hans.
     */
    private var lanToTitle = ""
    private var lanFromTitle = ""
    /**
     * Null until initTranslate runs after a context id has arrived. requestTextTranslate checks it
     * before every translation.
     */
    private var textTranslate: ITranslate? = null

    /**
     * Sets the base layout flags (no top bar, language bar shown) before the binding is inflated
     * and returned.
     */
    override fun createBinding(): ActivityCustomerServiceChatBinding {
        hasLayoutTop = false
        hasLayoutLanguage = true
        return ActivityCustomerServiceChatBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: the intent extras and language codes must be set before showLanguage, and
     * initWidget must run before anything that uses mDetector.
     */
    override fun init() {
        // Registers the @Subscribe handlers below. onDestroy unregisters them.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)

        // Each extra is force-unwrapped, so the launching intent must carry unionId, senderId,
        // imLan and id, or init throws.
        unionId = intent.getStringExtra("unionId")!!
        senderId = intent.getStringExtra("senderId")!!
        imLan = intent.getStringExtra("imLan")!!
        id = intent.getStringExtra("id")!!
        // Set before showLanguage, which loads the language list for this service.
        mLxService = LxService.IMCALLER
        // Runs asynchronously. Its success callback stores the context id and builds the
        // translator.
        getServiceContextId()
        lanto = if (TextUtils.isEmpty(imLan)) "zh-CN" else imLan
        lanfrom = currentUser.imSpeechLang
        if (TextUtils.isEmpty(lanfrom)) {
            lanfrom = "zh-CN"
        }
        // Worked example: "zh-CN" splits to "zh". A code with no hyphen, such as "en", stays
        // whole.
        lanToTitle = lanto.split("-".toRegex()).toTypedArray()[0]
        lanFromTitle = lanfrom.split("-".toRegex()).toTypedArray()[0]

        // The database query and update run on a plain thread so the UI thread is not blocked.
        // queryById is force-unwrapped, so a missing row throws on that thread.
        Thread{
            var data =  DatabaseManager.db.customerDataDao.queryById(id)!!
            // Setting "1" in hasRead is how the row is stored as read; the update writes it back.
            data.hasRead = "1"
            DatabaseManager.db.customerDataDao.update(data)
        }.start()
        binding.tvTitle.text = senderId
        // Video and call buttons are hidden on this screen.
        binding.ivVideo.isVisible = false
        binding.ivCall.isVisible = false

        // Clears the language bar click listeners so it only displays the languages.
        languageBinding.tvFrom.setOnClickListener(null)
        languageBinding.ivSwitch.setOnClickListener(null)

        customerMsgAdapter = CustomerMsgAdapter()
        customerMsgAdapter.setContext(this)
        customerMsgAdapter.addItemClickListener(itemLocalClickListener)
        binding.chatListLocal.setAdapter(customerMsgAdapter)
        // Runs in lifecycleScope, so collection stops when the activity is destroyed.
        // collectLatest cancels the handling of an emission when a newer list arrives.
        lifecycleScope.launch {
            viewModel.getCustomerServiceChatList(unionId)
                .collectLatest(CustomerServiceChatActivityInitSubmitDataClosure(this@CustomerServiceChatActivity))
        }

        //检测到有新的消息拉取
        customerMsgAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Scrolls to the last inserted row, e.g. positionStart 10 with itemCount 3 scrolls
                // to position 12.
                binding.chatListLocal.scrollToPosition((positionStart + itemCount) - 1)
                super.onItemRangeInserted(positionStart, itemCount)
            }
        })

        initWidget()

        //滚动关闭键盘
        binding.chatListLocal.setDispath {
            // Touching or scrolling the list hides the emotion panel and the soft keyboard.
            mDetector!!.hideEmotionLayout(false)
            mDetector!!.hideSoftInput()
        }

        // Fills the language labels asynchronously. The visibility and listener changes that
        // follow run right away.
        showLanguage()
        languageBinding.layerLanguage.visibility = View.VISIBLE
        languageBinding.tvMe.visibility = View.VISIBLE
        languageBinding.tvFrom.setOnClickListener(null)
        languageBinding.ivSwitch.setOnClickListener(null)
        languageBinding.tvTo.setOnClickListener(null)
    }

    /**
     * Builds the text translator for the current context id and normalises both codes. zh-CN or
     * zh-Hans stays zh-CN, and any other code uses its prefix. For example, "en-US" becomes "en",
     * while "zh-TW" gives prefix "zh", which the checks below turn into "zh-CN".
     */
    private fun initTranslate() {
        // Depends on serviceContextId already having been set by getServiceContextId.
        textTranslate = BGTTranslate.getTranslate(serviceContextId)

        var fromLang: String = if ((lanfrom == "zh-Hans") || (lanfrom == "zh-CN")
        ) "zh-CN" else lanFromTitle
        var toLang: String = if ((lanto == "zh-Hans") || (lanto == "zh-CN")
        ) "zh-CN" else lanToTitle

        // A bare "zh" prefix from any other Chinese variant is sent as zh-CN.
        if (fromLang == "zh") {
            fromLang = "zh-CN"
        }
        if (toLang == "zh") {
            toLang = "zh-CN"
        }
        // buildParams from the base packs both codes with LxService.TEXT for the translator's
        // init.
        textTranslate?.init(buildParams(fromLang, toLang, LxService.TEXT))
    }

    /**
     * No threadMode is given, so this runs on the thread that posts the event. isAdd true offers
     * the newest local image; false hides the preview card.
     */
    @Subscribe
    fun onEvent(event: AddImgEvent?) {
        if (event != null) {
            if (event.isAdd) {
                addPer()
            } else {
                binding.cardView.isVisible = false
            }
        }
    }

    /**
     * 加载最新一张图片 此处需要考虑权限
     */
    private fun addPer() {
        // Asks MediaStoreUtils for the newest local image. The callback receives it as a
        // LocalSourceBean.
        MediaStoreUtils.scanLocalImg(
            this@CustomerServiceChatActivity,
            object : MediaStoreCallback {
                override fun callBack(sourceBean: LocalSourceBean) {
                    // The URL of the last image offered is kept in MMKV, so the same image is
                    // offered only once. A repeat hides the card instead.
                    if (sourceBean.sourceUrl == MMKVPreferencesUtils.getString("saveLocalImgUrl")) {
                        binding.cardView.isVisible = false
                        return
                    }
                    // Remembers this URL before showing the card, so the next scan skips it.
                    MMKVPreferencesUtils.putString("saveLocalImgUrl", sourceBean.sourceUrl)
                    binding.cardView.isVisible = true
                    if (sourceBean.sourceUrl!!.startsWith("content://media")) {
                        Glide.with(this@CustomerServiceChatActivity)
                            .load(Uri.parse(sourceBean.sourceUrl))
                            .error(R.drawable.bg_rectangle_radius_gray_5dp)
                            .placeholder(R.drawable.bg_rectangle_radius_gray_5dp)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(
                                    SystemUtil.dp2px(
                                        this@CustomerServiceChatActivity,
                                        5f
                                    )
                                )
                            )
                            .into(binding.ivSendImgView)
                    } else {
                        val file = File(sourceBean.sourceUrl)
                        if (file.exists() && file.isFile) {
                            Glide.with(this@CustomerServiceChatActivity)
                                .load(file)
                                .error(R.drawable.bg_rectangle_radius_gray_5dp)
                                .placeholder(R.drawable.bg_rectangle_radius_gray_5dp)
                                .transform(
                                    CenterCrop(),
                                    RoundedCorners(
                                        SystemUtil.dp2px(
                                            this@CustomerServiceChatActivity,
                                            5f
                                        )
                                    )
                                )
                                .into(binding.ivSendImgView)
                        }
                    }
                    // Tapping the card hides it and sends the image, but only when the network is
                    // available and a user is logged in.
                    binding.cardView.setOnClickListener {
                        binding.cardView.isVisible = false
                        if (!Config.availableNetwork) {
                            ToastUtil.showLong(
                                this@CustomerServiceChatActivity,
                                R.string.网络异常
                            )
                            return@setOnClickListener
                        }
                        //判断是否已经登录
                        if (currentUser == null) {
                            return@setOnClickListener
                        }
                        // The same source URL goes into both localPath and imageUrl, with chatType
                        // "support".
                        val info = MessageInfo()
                        info.localPath = sourceBean.sourceUrl
                        info.imageUrl = sourceBean.sourceUrl
                        info.fileName = sourceBean.sourceName
                        info.chatType = "support"
                        viewModel.sendPic(
                            this@CustomerServiceChatActivity,
                            info,
                            senderId
                        )
                    }
                    lifecycleScope.launch(block = CustomerServiceChatActivityAddPerCallBackHideCardClosure(this@CustomerServiceChatActivity))
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEventEvent(event: ErrorEvent?) {
        if (event != null) {
            if (event.msg != null && event.msg!!.isNotEmpty()) {
                val id = event.id
                if (id != null) {
                    id.length
                }
            }
        }
    }


    /**
     * Another login closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OtherLoginEvent?) {
        finish()
    }

    /**
     * super.finish runs first; then the global item-click manager and the shared media player are
     * released.
     */
    override fun finish() {
        super.finish()
        GlobalOnItemClickManagerUtils.getInstance().release()
        MediaManager.release()
    }


    /**
     * The lookup result may arrive off the main thread, so label writes go through runOnUiThread.
     * The entry whose code equals lanfrom is written to tvTo, and the one equal to lanto to
     * tvFrom.
     */
    private fun showLanguage() {
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService) { languageData: List<LanguageData> ->
            languageDataList = languageData
            for (obj in languageData) {
                if (lanfrom == obj.code) {
                    runOnUiThread {
                        languageBinding.tvTo.text = obj.name
                    }
                }
                if (lanto == obj.code) {
                    runOnUiThread {
                        languageBinding.tvFrom.text = obj.name
                    }
                }
            }
        }
    }


    /**
     * Releases the adapter and closes the translator with "1" before the base onDestroy runs.
     */
    override fun onDestroy() {
        if (customerMsgAdapter != null) {
            customerMsgAdapter.release()
        }
        closeTranslate("1")

        super.onDestroy()

        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(this)
        // Pairs with the register call in init, so no events reach this activity after it is
        // destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }


    /**
     * When the translator is not ready, this starts setup (initTranslate if a context id exists,
     * otherwise a new id request), shows a network toast and returns. That message is then not
     * sent. When ready, only text is passed to the translator; the result listener does the send.
     */
    private fun requestTextTranslate(text: String, languageFrom: String, languageTo: String) {
        if (textTranslate == null) {
            if (!TextUtils.isEmpty(serviceContextId)) {
                initTranslate()
            } else {
                getServiceContextId()
            }
            runOnUiThread {
                ToastUtil.showShort(this@CustomerServiceChatActivity, R.string.网络异常)
            }
            return
        }
        textTranslate?.text2TextTranslate(
            text,
            null
        )
        // Each call installs a new result listener that replaces the previous one.
        textTranslate?.setResultListener(object : TextResultListener() {
            override fun onResult(data: TextResult) {
                super.onResult(data)
                val target = data.target
                val source = data.source
                // An empty target or source ends the callback without sending anything.
                if (TextUtils.isEmpty(target)) {
                    return
                }
                if (TextUtils.isEmpty(source)) {
                    return
                }
                Log.d("客服消息", "开始插入添加了翻译--AA")
                // Sends the original and translated text together to the support endpoint with the
                // sender's language.
                viewModel.sendResultToServer(
                    source!!,
                    target!!,
                    senderId,
                    "/message/sendMessageToSupport",
                    "1",
                    "12",
                    lanfrom
                )
            }

            // On error only the base handler runs, and nothing is sent.
            override fun onError(errorCode: String?) {
                super.onError(errorCode)
            }
        })
    }


    /**
     * Handles outgoing messages on the main thread. The checks run in order: imageUrl, then
     * filepath (audio), then videoUrl, then filePathList, and otherwise text. For example, a
     * message with both imageUrl and videoUrl is sent as an image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MessageEventBus(messageInfo: MessageInfo) {

        // With no network, a toast is shown and nothing is sent.
        if (!Config.availableNetwork) {
            ToastUtil.showLong(this, R.string.网络异常)
            return
        }

        //或者是发送图片的消息跟语音的消息.对接口的地址。跟字段进行区分
        if (!TextUtils.isEmpty(messageInfo.imageUrl)) {
            // The panels and keyboard are hidden before image and video sends, but not before
            // audio sends.
            mDetector!!.hideEmotionLayout(false)
            mDetector!!.hideSoftInput()
            viewModel.sendPic(
                this@CustomerServiceChatActivity,
                messageInfo,
                senderId
            )
        } else if (!TextUtils.isEmpty(messageInfo.filepath)) {
            viewModel.sendMsgAudio(messageInfo, senderId)
        } else if (!TextUtils.isEmpty(messageInfo.videoUrl)) {
            mDetector!!.hideEmotionLayout(false)
            mDetector!!.hideSoftInput()
            viewModel.sendMsgVideo(messageInfo, senderId)
        } else if (messageInfo.filePathList != null && !messageInfo.filePathList.isEmpty()) {
            for (s: String in messageInfo.filePathList) {

            }
        } else {
            finalReceive = messageInfo.content
            // When both languages are equal, the text is sent untranslated with an empty target.
            if (lanfrom != lanto) {
                // When EmojiUtil.allContainsEmoji reports true, the text is sent as-is without
                // translation.
                if (!EmojiUtil.allContainsEmoji(finalReceive)) {
                    Log.d("客服消息", "添加翻译--")
                    requestTextTranslate(finalReceive, lanfrom, lanto)
                } else {
                    Log.d("客服消息", "开始插入--")
                    viewModel.sendResultToServer(
                        finalReceive,
                        "",
                        senderId,
                        "/message/sendMessageToSupport",
                        "1",
                        "12",
                        lanfrom
                    )
                }
            } else {
                Log.d("客服消息", "开始插入--")
                viewModel.sendResultToServer(
                    finalReceive,
                    "",
                    senderId,
                    "/message/sendMessageToSupport",
                    "1",
                    "12",
                    lanfrom
                )
            }

        }

    }

    /**
     * Requests a context id for the IMP2PMESSAGE service with this contact. On success it stores
     * the id and builds the translator. On error it only logs, so textTranslate stays null and
     * requestTextTranslate retries later.
     */
    private fun getServiceContextId() {
        ServiceContextManage.getServiceContextId(
            currentUser.uid,
            LxService.IMP2PMESSAGE,
            senderId,
            object : IContextListener {
                override fun onError(code: String) {
                    Log.v(TAG, "get billing error")
                }

                override fun onResult(result: String) {
                    Log.v(TAG, "get billing success $result")
                    serviceContextId = result
                    initTranslate()
                }
            })
    }


    /**
     * Click handler passed to the adapter for avatar, image, voice, video, hide-keyboard and
     * delete actions.
     */
    private val itemLocalClickListener: CustomerMsgAdapter.OnItemClickListener =
        object : CustomerMsgAdapter.OnItemClickListener {
            override fun onHeaderClick(position: Int) {
                val customerData: CustomerData? = customerMsgAdapter.getData(position)

                // A sender other than MQTTHelper.uid opens DetailActivity with a FriendListData
                // built from the message. The user's own messages open UserInfoActivity instead.
                if (customerData?.senderId != MQTTHelper.uid) { //点击别人
                    val person = FriendListData()
                    person.avatar = customerData?.customImg
                    person.nickname = customerData?.customName
                    person.friendId = customerData?.senderId
                    person.imSpeechLang = customerData?.imLan
                    person.id = customerData?.senderId
                    person.countryUrl = ""
                    val intent = DetailActivity.newIntent(
                        this@CustomerServiceChatActivity,
                        person
                    )
                    startActivity(intent)
                } else { //点击自己
                    this@CustomerServiceChatActivity.startActivity(
                        Intent(
                            this@CustomerServiceChatActivity,
                            UserInfoActivity::class.java
                        )
                    )
                }
            }

            /**
             * item中的图片点击
             *
             * @param url
             */
            override fun onImageClick(view: View?, url: String?) {
                // A null or empty url is ignored. The view is cast to ImageView, so callers must
                // pass an ImageView.
                if (url == null) {
                    return
                }
                if (view != null && url.isNotEmpty()) {
                    // The viewer's save button is hidden when FileConvertUntil.isCheckFile reports
                    // true for the url.
                    val isCheckFile = FileConvertUntil.isCheckFile(url)
                    XPopup.Builder(binding.getRoot().context)
                        .watchView(view)
                        .atView(view)
                        .asImageViewer(
                            view as ImageView,
                            url,
                            SmartGlideImageLoader()
                        )
                        .isShowSaveButton(!isCheckFile)
                        .show()
                }
            }

            /**
             * item中的语音点击
             *
             * @param soundView
             * @param customerData
             */
            override fun onVoiceClick(soundView: ImageView?, customerData: CustomerData) {
                if (soundView == null) {
                    return
                }
                // soundRes is the animated drawable and icon the still image shown when playback
                // completes. The left-hand pair is used for others' messages and the right-hand
                // pair for the user's own.
                var icon = R.mipmap.icon_voice_left3
                var soundRes: Int = R.drawable.voice_left
                if (customerData.senderId != MQTTHelper.uid) {
                    icon = R.mipmap.icon_voice_left3
                    soundRes = R.drawable.voice_left
                } else {
                    icon = R.mipmap.icon_voice_right3
                    soundRes = R.drawable.voice_right
                }

                soundView.setImageResource(soundRes)
                // The cast requires the drawable set just above to be an AnimationDrawable.
                val voiceAnim: AnimationDrawable =
                    soundView.drawable as AnimationDrawable
                // Acts as a toggle. If anything is playing, it pauses and stops this animation.
                // Otherwise it plays the message content as the audio source and swaps in the
                // still icon on completion.
                if (MediaManager.isPlaying()) {
                    MediaManager.pause()
                    voiceAnim.stop()
                } else {
                    voiceAnim.start()
                    MediaManager.playSound(
                        customerData.content,
                        MediaPlayer.OnCompletionListener {

                            soundView.setImageResource(icon)
                        })
                }
            }

            // Content is parsed as JSON with url and localFile keys. When the file named in
            // localFile exists on disk, data.localFile is played instead of the remote url.
            override fun onVideoClick(data: CustomerData) {
                val jsonObject = JSON.parseObject(data.content)
                var videoUrl = jsonObject.getString("url")
                val localFile = jsonObject.getString("localFile")
                if (!TextUtils.isEmpty(localFile)) {
                    val file = File(localFile)
                    if (file.exists()) {
                        videoUrl = data.localFile
                    }
                }
                // With nothing to play, the click is ignored.
                if (TextUtils.isEmpty(videoUrl)) {
                    return
                }
                PlayVideoActivity.startPage(
                    this@CustomerServiceChatActivity,
                    videoUrl!!
                )
            }

            override fun onReSend(customerData: CustomerData?) {
            }

            override fun onHideSoft() {
                mDetector!!.hideEmotionLayout(false)
                mDetector!!.hideSoftInput()
            }

            // Deletion always goes through the confirmation popup first.
            override fun deleteData(position: Int) {
                addDeleteTips(position)
            }
        }

    /**
     * Builds the two bottom panels, the input detector, keyboard scrolling and the list settings.
     * init calls this before any code that dereferences mDetector.
     */
    private fun initWidget() {

        fragments = ArrayList()
        chatEmotionFragment = ChatEmotionFragment()
        fragments.add(chatEmotionFragment)
        chatFunctionFragment = ModifyChatFunctionFragment()
        val bundle = Bundle()
        bundle.putString("mType", "support")
        chatFunctionFragment.setArguments(bundle)
        fragments.add(chatFunctionFragment)

        // The pager adapter holds both fragments through the support fragment manager and starts
        // on the emotion panel.
        adapter = CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments)
        binding.reply.viewpager.adapter = adapter
        binding.reply.viewpager.currentItem = 0


        // The same viewpager serves as both the emotion view and the pager. The detector also
        // binds the list, edit text, buttons and voice views.
        mDetector = EmotionInputDetector.with(this)
            .setEmotionView(binding.reply.viewpager)
            .setViewPager(binding.reply.viewpager)
            .bindToContent(binding.chatListLocal)
            .bindToEditText(binding.reply.editText)
            .bindToEmotionButton(binding.reply.emotionButton)
            .bindToAddButton(binding.reply.emotionAdd)
            .bindToSendButton(binding.reply.emotionSend)
            .bindToVoiceButton(binding.reply.emotionVoice, this)
            .bindToVoiceText(binding.reply.voiceText)
            .build()


        // Both the panel and the keyboard start hidden.
        mDetector?.hideEmotionLayout(false)
        mDetector?.hideSoftInput()

        // 键盘弹起或收起时滚动到最后一条消息
        mKeyboardChangeListener = KeyboardChangeListener(this)
        // Whenever the keyboard opens or closes, the list scrolls to the last item so the newest
        // message stays visible.
        mKeyboardChangeListener!!.setKeyBoardListener { isShow: Boolean, keyboardHeight: Int ->
            binding.chatListLocal.scrollToPosition(
                customerMsgAdapter.getItemCount() - 1
            )
            Log.d(
                TAG,
                "onKeyboardChange() called with: isShow = [$isShow], keyboardHeight = [$keyboardHeight]"
            )
        }

        // Attached here and released in finish.
        GlobalOnItemClickManagerUtils.getInstance().attachToEditText(binding.reply.editText)

        //取消加载更多
        binding.chatListLocal.setFootLodText("")
        // Paging is switched off: the footer text is cleared and both load-more and refresh are
        // disabled.
        binding.chatListLocal.refreshLayout.setEnableLoadMore(false)
        binding.chatListLocal.refreshLayout.setEnableRefresh(false)
        // Back hides the panel and keyboard before finishing, so neither stays open during the
        // exit.
        binding.ivBack.setOnClickListener {
            mDetector?.hideEmotionLayout(false)
            mDetector?.hideSoftInput()
            finish()
        }
    }

    /**
     * Passes the arguments to the translator's close. This does nothing while the translator is
     * still null.
     */
    fun closeTranslate(vararg result: String) {
        textTranslate?.close(*result)
    }

    /**
     * 删除消息提示
     */
    fun addDeleteTips(position: Int) {
        // The item is read from the adapter when the user confirms, and the delete runs on
        // Dispatchers.IO.
        val ppw = getTipsPPW(getString(R.string.是否删除)) {
            val deleteContactData = customerMsgAdapter.getData(position)
            lifecycleScope.launch(Dispatchers.IO, block = CustomerServiceChatActivityAddDeleteTipsDeleteClosure(deleteContactData, this@CustomerServiceChatActivity))
        }
        // The confirmation popup is anchored below the back button.
        ppw.showAsDropDown(binding.ivBack)
    }

}
