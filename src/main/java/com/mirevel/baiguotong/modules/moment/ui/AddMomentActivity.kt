/*
 * Lets the user compose a post from text, a picture grid, one recorded audio clip, a topic and a
 * location, and pushes each part into AddMomentViewModel through its setters until the toolbar
 * send icon calls sendPost. Recording and playback run in a full-screen popup whose AudioView
 * state is dispatched by switch(), while a main-looper handler refreshes a countdown every 500 ms
 * during playback. Pictures come from LoadLocalSourceActivity after a storage permission check and
 * return through selectResult. Topic, location and publish results arrive through EventBus, so the
 * register in init and the unregister in onDestroy must stay paired.
 */
package com.mirevel.baiguotong.modules.moment.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.databinding.ActivityAddMomentBinding
import com.mirevel.baiguotong.databinding.PpwAudioBinding
import com.mirevel.baiguotong.events.MomentEvent
import com.mirevel.baiguotong.modules.me.LoadLocalSourceActivity
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.modules.me.bean.SourceType
import com.mirevel.baiguotong.modules.meeting.AudioPlayer
import com.mirevel.baiguotong.modules.moment.model.Pois
import com.mirevel.baiguotong.modules.moment.model.Topic
import com.mirevel.baiguotong.modules.moment.ui.custom.AudioState
import com.mirevel.baiguotong.modules.moment.viewmodel.AddMomentViewModel
import com.mirevel.baiguotong.utils.AudioRecorderUtils
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.PopupWindowUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 新增动态
 */
@AndroidEntryPoint
class AddMomentActivity : Hilt_AddMomentActivity<ActivityAddMomentBinding>() {
    val addMomentViewModel by viewModels<AddMomentViewModel>()
    /**
     * Inflated once, on the first showAudio call, and reused afterwards; until then every
     * ppw?.apply block in this class does nothing.
     */
    var ppw: PpwAudioBinding? = null
    /**
     * Created lazily by startRecord and reused for later recordings.
     */
    var record: AudioRecorderUtils? = null
    /**
     * Created lazily by play and reused.
     */
    var audioPlayer: AudioPlayer? = null
    /**
     * Clip length in milliseconds, captured in the setTarget callback; shown as whole seconds,
     * e.g. 12500 gives "12s".
     */
    var duration = 0L
    /**
     * Compared with adapter.itemCount to decide when the grid footer is dropped; the picker's own
     * limit is passed as a separate literal 9.
     */
    var selectNumber = 9
    /**
     * Set to null by init, deletePois and onPois; the location actually posted is the Pois handed
     * to the view model.
     */
    var pois: Pois? = null

    /**
     * Provided by Hilt; holds LocalSourceBean items, normally ending with an "add_placeholder"
     * tile.
     */
    @Inject
    lateinit var adapter: PicImgAdapter

    /**
     * Set by the recorder's onStop only when it reports a non-empty path; cleared whenever the
     * clip is deleted.
     */
    var audioPath: String? = null

    /**
     * Snapshot of the current grid handed to the picker as the already-selected items.
     */
    private var selectPic = arrayListOf<LocalSourceBean>()
    /**
     * A non-null value enables tap-to-delete on the topic view's right-hand icon.
     */
    var topic: Topic? = null
    override fun createBinding(): ActivityAddMomentBinding {
        return ActivityAddMomentBinding.inflate(layoutInflater)
    }

    /**
     * checkNotNull blocks empty posts; the outcome of sendPost comes back later as a MomentEvent.
     */
    override fun onIvRightClick() {
        super.onIvRightClick()
        if (!checkNotNull())
            return
        addMomentViewModel.sendPost()
        SystemUtil.hideSoftKeyboard(this, binding.edit)
    }

    override fun init() {
        // Must run before any topic, location or publish event can arrive, or onTopic, onPois and
        // onMomentEvent would never be called.
        EventBus.getDefault().register(this)
        setTvTitle(R.string.动态)
        setIvRight(R.drawable.icon_send_moment)
        binding.imgAudio.setOnClickListener {
            pexAudioTips()
        }
        // The editor gets focus and the keyboard first, then the permission prompt or picker
        // opens.
        binding.imgPic.setOnClickListener {
            binding.edit.requestFocus()
            SystemUtil.showSoftKeyboard(this, binding.edit)
            pexTips()
        }
        binding.imgEmoji.setOnClickListener {

        }
        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every edit sends the whole current text, so the view model always holds what the box
            // shows.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                addMomentViewModel.setContent(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        val drawable = getDrawable(R.mipmap.close_ico)
        val drawable1 = getDrawable(R.mipmap.ic_location_32)
        binding.tvPois.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable1)
        binding.tvTopic.setOnClickListener {
            startActivity(Intent(this, TopicActivity::class.java))
        }
        // With a topic chosen, an ACTION_DOWN inside the right icon's width plus a 20 px margin
        // deletes the topic and returns true, so the click listener never opens TopicActivity.
        // Example: width 400 and icon width 50 give a threshold of 330, so x = 350 deletes. Any
        // other touch returns false and the click goes through.
        binding.tvTopic.setOnTouchListener { view, event ->
            if (topic != null && binding.tvTopic.compoundDrawables.size >= 2) {
                if (binding.tvTopic.compoundDrawables[2]?.bounds != null) {
                    if (event.x > (binding.tvTopic.width - binding.tvTopic.compoundDrawables[2].bounds.width() - 20).toFloat()) {
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            return@setOnTouchListener deleteTopic()
                        }
                    }
                }
            }
            false
        }
        binding.rcvPic.adapter = adapter
        binding.edit.requestFocus()
        // Handles the two child views of a grid cell: the delete badge and the photo itself.
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.data[position]
            when (view.id) {
                R.id.iv_delete -> {
                    adapter.removeAt(position)
                    Log.d("图片数据-->", "${adapter.hasFooterLayout()};;${adapter.itemCount}")
                    // The footer is dropped and the grid hidden only when a single item remains
                    // after removal, and the grid is also hidden once only the add tile remains.
                    if (adapter.hasFooterLayout() || adapter.itemCount >= selectNumber) {
                        if (adapter.hasFooterLayout() && adapter.itemCount == 1) {
                            adapter.removeAllFooterView()
                            binding.rcvPic.visibility = View.GONE
                        }
                    }
                    // Hiding the grid also makes checkNotNull treat the post as having no
                    // pictures.
                    if (adapter.data.size == 1 && adapter.data[0].sourceUrl == "add_placeholder") {
                        binding.rcvPic.visibility = View.GONE
                    }
                    // toMutableList passes a new list, so later adapter edits do not change what
                    // the view model holds.
                    addMomentViewModel.setPic(adapter.data.toMutableList())
                }
                R.id.iv_photo -> {
                    // The add tile starts the picker flow instead of opening the image viewer.
                    if (bean.sourceUrl == "add_placeholder") {
                        binding.edit.requestFocus()
                        SystemUtil.showSoftKeyboard(this, binding.edit)
                        pexTips()
                        return@setOnItemChildClickListener
                    }
                    // Only empty URLs are dropped, so the adapter position still indexes this list
                    // correctly while no item has an empty URL.
                    val sourceUrls = adapter.data.mapIndexed { _, it ->
                        (it as LocalSourceBean).sourceUrl.orEmpty()
                    }.filter { it.isNotEmpty() }
                    if (sourceUrls.isNotEmpty()) {
                        // Opens a full-screen viewer anchored to the tapped ImageView and starting
                        // at that picture, with the save button hidden.
                        XPopup.Builder(binding.root.context)
                            .watchView(view)
                            .atView(view)
                            .asImageViewer(
                                view as ImageView,
                                position,
                                sourceUrls.toList(),
                                null,
                                SmartGlideImageLoader(),
                            )
                            .isShowSaveButton(false)
                            .show()
                    }

                }
            }
        }

        // Tapping anywhere in the scroll area returns focus and the keyboard to the editor.
        binding.ns.setOnClickListener {
            binding.edit.requestFocus()
            SystemUtil.showSoftKeyboard(this, binding.edit)
        }
        binding.acv.setOnClickListener {
            binding.acv.play()
        }
        // Undoes sendAudio: it clears the view model and path, hides the clip row, re-enables the
        // record button with its normal tint and releases the clip view's player.
        binding.ivDeleteAudio.setOnClickListener {
            addMomentViewModel.setAudio(null)
            audioPath = null
            binding.rlAudio.visibility = View.GONE
            binding.imgAudio.isEnabled = true
            binding.acv.release()
            binding.imgAudio.imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.black_898C91))
        }
        // Gives the view model the user's speech language, gender and the country value used for
        // the post.
        addMomentViewModel.setBase(currentUser.imSpeechLang, currentUser.gender, country)
        // The wait popup hangs below the title while loading and is dismissed when the flag turns
        // false.
        addMomentViewModel.isShowLoading.observe(this) {
            if (it) {
                getWaitPPW().showAsDropDown(topBinding.tvTitle)
            } else {
                dismissPPW()
            }
        }
        addMomentViewModel.errorData.observe(this) {
            ToastUtil.showShort(this, it)
        }
        // The default location is the two stored MMKV strings joined by a dot, e.g. "X" and "Y"
        // give "X.Y"; the local val shadows the pois field.
        pois = null
        val pois = Pois()
        pois.name = "${MMKVPreferencesUtils.getString("moment_country")}.${MMKVPreferencesUtils.getString("moment_regionName")}"
        addMomentViewModel.setPois(pois)
        val tvPois = binding.tvPois
        tvPois.text = pois.name
        tvPois.visibility = View.VISIBLE
    }

    //录音权限提示
    private fun pexAudioTips() {
        // Without the permission a confirm dialog opens. On the first confirm the
        // "pex_AddModAudio" flag is stored and the system request is made; on any later confirm
        // the flag sends the user to the permission settings page instead. Cancel does nothing.
        // With the permission already granted, the recording popup opens directly.
        if (!PermissionUtils.checkSingAudio(this)) {
            val s = String.format(
                getString(R.string.新增录音权限),
                getString(R.string.音频识别),
            )
            XPopup.Builder(this)
                .atView(binding.ns)
                .watchView(binding.ns)
                .asConfirm(
                    getString(R.string.申请权限标题提示),
                    s,
                    getString(R.string.不允许),
                    getString(R.string.去开启),
                    {
                        if (MMKVPreferencesUtils.getBoolean("pex_AddModAudio", false)) {
                            PermissionUtil.getInstance().jumpPermissionPage(this)
                        } else {
                            MMKVPreferencesUtils.putBoolean(
                                "pex_AddModAudio",
                                true
                            )
                            PermissionUtils.requestSingAudio(
                                this,
                                AddMomentActivityPexAudioTipsShowAudioClosure(this)
                            )
                        }
                    },
                    {
                    },
                    false
                )
                .show()
        } else {
            showAudio()
        }
    }

    //图片权限提示
    private fun pexTips() {
        // Same two-step flow as pexAudioTips for storage type 0, using the "pex_AddMod" flag; when
        // already granted it still goes through addPerX, whose listener opens the picker.
        if (!PermissionUtils.checkStoragePex(this, 0)) {
            val s = String.format(
                getString(R.string.文件存储权限),
                getString(R.string.图片),
            )
            XPopup.Builder(this)
                .atView(binding.ns)
                .watchView(binding.ns)
                .asConfirm(
                    getString(R.string.申请权限标题提示),
                    s,
                    getString(R.string.不允许),
                    getString(R.string.去开启),
                    {
                        if (MMKVPreferencesUtils.getBoolean("pex_AddMod", false)) {
                            PermissionUtil.getInstance().jumpPermissionPage(this)
                        } else {
                            MMKVPreferencesUtils.putBoolean(
                                "pex_AddMod",
                                true
                            )
                            addPerX()
                        }
                    },
                    {
                    },
                    false
                )
                .show()
        } else {
            addPerX()

        }
    }

    //添加动态图片权限申请
    private fun addPerX() {
        // On success the grid is copied into selectPic, cleared first so entries are not
        // duplicated, and the picker opens for images with a limit of 9; its result arrives in
        // selectResult. On failure only a toast is shown.
        PermissionUtils.requestStoragePex(
            this,
            type = 0,
            object : PermissionListener {
                override fun permissionResult(isSuccess: Boolean) {
                    if (isSuccess) {
                        selectPic.clear()
                        selectPic.addAll(adapter.data)
                        selectResult.launch(
                            LoadLocalSourceActivity.bindIntentAddPic(
                                this@AddMomentActivity,
                                SourceType.IMG,
                                9,
                                selectPic
                            )
                        )
                    } else {
                        ToastUtil.showShort(
                            this@AddMomentActivity,
                            getString(com.mirevel.baiguotong.R.string.请开启相机及存储权限)
                        )
                    }
                }
            }
        )
    }

    /**
     * Clears the location from both the view and the view model; returning true lets it serve as a
     * consuming touch handler.
     */
    private fun deletePois(): Boolean {
        pois = null
        val tvPois = binding.tvPois
        tvPois.visibility = View.GONE
        binding.tvPois.text = null
        addMomentViewModel.setPois(null)
        return true
    }

    /**
     * 进入录音页面
     */
    internal fun showAudio() {
        // The keyboard is hidden first so it does not sit over the full-size popup anchored to the
        // title.
        SystemUtil.hideSoftKeyboard(this, binding.edit)
        if (ppw == null)
            ppw = PpwAudioBinding.inflate(layoutInflater)
        ppw?.let {
            val popupWindowInCenter = PopupWindowUtils.getPopupWindowInCenter(
                it.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, topBinding.tvTitle
            )
            // Resets any earlier take, so each opening of the popup starts with a blank recording.
            deleteAudio()
            it.audioView.state = AudioState.TOSTARTRECORD
            // The empty listener absorbs taps on the panel so they do not reach the root, where a
            // tap dismisses the popup.
            it.llMain.setOnClickListener {}
            it.root.setOnClickListener {
                popupWindowInCenter.dismiss()
            }
            // Taps are ignored within 500 ms of each other, then routed by the view's current
            // state.
            it.audioView.setOnClickListener { _ ->
                if (fastClick(500L))
                    return@setOnClickListener
                switch(it.audioView.state)
            }
            it.ivSend.setOnClickListener {
                popupWindowInCenter.dismiss()
                sendAudio()
            }
            it.ivDelete.setOnClickListener {
                deleteAudio()
            }
            // Every way of closing the popup stops playback and recording so neither keeps running
            // in the background.
            popupWindowInCenter.setOnDismissListener {
                audioPlayer?.stop()
                record?.stopRecord()
            }
        }
    }

    /**
     * Attaches the recorded file below the editor and disables and greys out the record button, so
     * a post holds at most one clip.
     */
    private fun sendAudio() {
        binding.rlAudio.visibility = View.VISIBLE
        binding.acv.setUrl(audioPath)
        addMomentViewModel.setAudio(audioPath)

        binding.imgAudio.isEnabled = false
        binding.imgAudio.imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.text_hint))
    }

    /**
     * Cancels pending countdown ticks and playback, then returns the popup to its start state with
     * 15 dp padding (recording uses 30 dp).
     */
    private fun deleteAudio() {
        addMomentViewModel.setAudio(null)
        audioPath = null
        handler.removeMessages(1)
        audioPlayer?.stop()
        ppw?.apply {
            ivSend.visibility = View.GONE
            ivDelete.visibility = View.GONE
            tvState.text = getString(R.string.点击录音)
            audioView.state = AudioState.TOSTARTRECORD
            tvProgress.text = "0s"
            progressBar.progress = 0
            val dp2px = SystemUtil.dp2px(this@AddMomentActivity, 15f)
            audioView.setPadding(dp2px, dp2px, dp2px, dp2px)
            audioView.state = AudioState.TOSTARTRECORD
        }
        binding.imgAudio.imageTintList =
            ColorStateList.valueOf(resources.getColor(R.color.black_898C91))
    }

    /**
     * The state machine runs TOSTARTRECORD to startRecord (RECORDING), RECORDING to stopRecord
     * (STOPRECORD), STOPRECORD to play (PLAYING), PLAYING to stopPlay (PLAYSTOP), and PLAYSTOP
     * resumes playback. Any other state is ignored.
     */
    private fun switch(state: AudioState) {
        when (state) {
            AudioState.TOSTARTRECORD -> startRecord()
            AudioState.RECORDING -> stopRecord()
            AudioState.PLAYING -> stopPlay()
            AudioState.PLAYSTOP -> {
                audioPlayer?.start()
                updatePlayProgress()
            }

            AudioState.STOPRECORD -> play()
            else -> {}
        }
    }

    /**
     * Cancels the tick loop and shows the full length again, e.g. 12500 ms gives "12s".
     */
    private fun stopPlay() {
        audioPlayer?.stop()
        handler.removeMessages(1)
        ppw?.apply {
            tvState.text = getString(R.string.点击播放)
            audioView.state = AudioState.PLAYSTOP
            tvProgress.text = "${duration / 1000}s"
            progressBar.progress = 0
        }
    }

    /**
     * The target is set only for a non-empty path; duration is filled in asynchronously from the
     * setTarget callback.
     */
    private fun play() {
        if (audioPlayer == null) audioPlayer = AudioPlayer()
        if (!audioPath.isNullOrEmpty()) {
            audioPlayer?.setTarget(audioPath) {
                audioPlayer?.run {
                    this@AddMomentActivity.duration = this.duration.toLong()
                }
            }
        }
        // When playback finishes, the ticks stop and the view returns to PLAYSTOP with the full
        // length shown.
        audioPlayer?.setOnCompletionListener {
            handler.removeMessages(1)
            ppw?.apply {
                tvState.text = getString(R.string.点击播放)
                audioView.state = AudioState.PLAYSTOP
                progressBar.progress = 0
                tvProgress.text = "${duration / 1000}s"
            }
        }
        audioPlayer?.start()
        updatePlayProgress()
    }

    /**
     * Shows the remaining time and starts the tick loop; e.g. duration 12500 and position 3000
     * show "9s". Does nothing while no player exists.
     */
    private fun updatePlayProgress() {
        audioPlayer?.run {
            ppw?.apply {
                tvState.text = getString(R.string.播放中)
                audioView.state = AudioState.PLAYING
                tvProgress.text = "${(this@AddMomentActivity.duration - this@run.currentPosition) / 1000}s"
                progressBar.progress = 0
                handler.sendEmptyMessageDelayed(1, 500)
            }
        }
    }

    /**
     * Each what=1 message reschedules itself every 500 ms, so the loop runs until
     * removeMessages(1) in stopPlay, deleteAudio, completion, or onDestroy. The text is updated
     * only while the view is PLAYING. Returning true marks the message as handled.
     */
    val handler = Handler(Looper.getMainLooper()) {
        if (it.what == 1) {
            it.target.sendEmptyMessageDelayed(1, 500)
            audioPlayer?.let {
                ppw?.let {
                    if (it.audioView.state == AudioState.PLAYING)
                        it.tvProgress.text = "${(audioPlayer!!.duration - audioPlayer!!.currentPosition) / 1000}s"
                }
            }
        }
        true
    }
    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the activity starts. Nothing changes unless the result is RESULT_OK with a non-empty
     * "dataResult" JSON string.
     */
    private val selectResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.let { data ->
                if (it.resultCode == RESULT_OK) {
                    data.getStringExtra("dataResult")
                        ?.let { listStr ->
                            // 刷新图片数据
                            if (listStr.isNotEmpty()) {
                                binding.rcvPic.visibility = View.VISIBLE
                                val mutableListOf =
                                    GsonTools().fromJsonList(listStr, LocalSourceBean::class.java).toMutableList()
                                // Entries matched by the predicate are removed and exactly one
                                // placeholder is appended, so the grid ends with a single add
                                // tile.
                                mutableListOf.removeAll(AddMomentActivitySelectResultPlaceholderClosure)
                                mutableListOf.add(LocalSourceBean("add_placeholder"))
                                adapter.setNewInstance(mutableListOf)
                                // A grid holding selectNumber or more items drops its footer.
                                if (adapter.itemCount >= selectNumber && adapter.hasFooterLayout()) {
                                    adapter.removeAllFooterView()
                                }
                                if (!adapter.hasFooterLayout() && adapter.itemCount < selectNumber) {
                                }
                                // The list sent to the view model includes the trailing
                                // placeholder entry.
                                addMomentViewModel.setPic(adapter.data.toMutableList())
                            }
                        }
                }

            }
        }

    /**
     * Shows the recording state with 30 dp padding; the status listener is replaced on every
     * start, so it always refers to this recording.
     */
    private fun startRecord() {
        ppw?.apply {
            tvState.text = getString(R.string.录音中)
            audioView.state = AudioState.RECORDING
            val dp2px = SystemUtil.dp2px(mContext, 30f)
            audioView.setPadding(dp2px, dp2px, dp2px, dp2px)
        }
        if (record == null) {
            record = AudioRecorderUtils()
        }
        record?.run {
            setOnAudioStatusUpdateListener(object : AudioRecorderUtils.OnAudioStatusUpdateListener {
                // Progress is shown in whole seconds; at 59990 ms recording stops by itself,
                // capping a clip at about one minute.
                override fun onUpdate(db: Double, time: Long) {
                    ppw?.run {
                        ppw?.tvProgress?.text = "${time / 1000}s"
                        progressBar.progress = (time / 1000).toInt()
                    }
                    if (time >= 59990L) {
                        stopRecord()
                    }
                }

                override fun onStop(time: Long, filePath: String?) {
                    // Recordings under 1000 ms are ignored: audioPath stays unchanged and the
                    // state is not advanced.
                    if (time < 1000)
                        return
                    if (!filePath.isNullOrEmpty()) {
                        audioPath = filePath
                    }
                    ppw?.let { p ->
                        p.audioView?.let { it.state = AudioState.STOPRECORD }
                    }
                }

                // On error the view returns to its start state and the partial recording is
                // cancelled.
                override fun onError() {
                    ppw?.let { p ->
                        p.audioView?.let { it.state = AudioState.TOSTARTRECORD }
                    }
                    record?.cancelRecord()
                }
            })
        }
        record?.startRecord(this)
    }

    private fun stopRecord() {
        ppw?.run {
            // The bar holds whole seconds, so a value below 1 means under one second; the toast is
            // shown and recording goes on.
            if (this.progressBar.progress < 1) {
                ToastUtil.showShort(this@AddMomentActivity, R.string.至少录一秒钟)
                return
            }
        }
        record?.stopRecord()
        ppw?.apply {
            ivSend.visibility = View.VISIBLE
            ivDelete.visibility = View.VISIBLE
            tvState.text = getString(R.string.点击播放)
            audioView.state = AudioState.STOPRECORD
            progressBar.progress = 0
        }
    }

    //检测是否有可发送的内容
    private fun checkNotNull(): Boolean {
        return (!binding.run {
            this.edit.text.trim().isNullOrEmpty() && this.rlAudio.visibility != View.VISIBLE && this.rcvPic.visibility != View.VISIBLE
        })
    }

    /**
     * Clears the topic in the view model and resets the view to its hint text, with a hint-tinted
     * topic icon and no close icon. Returns true so the touch that triggered it is consumed.
     */
    private fun deleteTopic(): Boolean {
        addMomentViewModel.setTopic(null)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_topic)
        drawable?.setBounds(0, 0, 50, 50)
        drawable?.let { DrawableCompat.setTintList(it, ColorStateList.valueOf(getColor(R.color.text_hint))) }
        binding.tvTopic.run {
            text = getString(com.mirevel.baiguotong.R.string.加入话题)
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            setTextColor(getColor(R.color.text_hint))
        }
        return true
    }

    /**
     * Shows the chosen topic in the theme colour, with a topic icon on the left and a close icon
     * on the right, both 50×50; the touch listener in init tests that right-hand icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopic(topic: Topic) {
        this.topic = topic
        binding.tvTopic.text = topic.subName
        addMomentViewModel.setTopic(topic.subModuleId)
        binding.tvTopic.setTextColor(getColor(R.color.text_theme))
        var drawable = ContextCompat.getDrawable(this, R.mipmap.close)
        drawable?.setBounds(0, 0, 50, 50)
        val drawable1 = ContextCompat.getDrawable(this, R.drawable.ic_topic)
        drawable1?.setBounds(0, 0, 50, 50)
        drawable1?.let { DrawableCompat.setTintList(it, ColorStateList.valueOf(getColor(R.color.text_theme))) }
        binding.tvTopic.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, drawable, null)
    }

    /**
     * Replaces the location shown and the one held in the view model with the event's Pois.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPois(pois: Pois) {
        this.pois = null
        addMomentViewModel.setPois(pois)
        binding.tvPois.text = pois.name
        binding.tvPois.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentEvent(event: MomentEvent) {
        dismissPPW()
        if (event.status == 0)
            return
        finish()
    }


    override fun onPause() {
        super.onPause()
        SystemUtil.hideSoftKeyboard(this, binding.edit)
    }

    /**
     * Clears all handler messages so the tick loop cannot outlive the activity, and stops EventBus
     * delivery.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }
}
