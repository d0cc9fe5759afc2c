/*
 * init reads the intent extras and picks the text tool's language pair. It then wires the adapter
 * and listeners and, given a session id, loads the lines and observes the stored record through
 * RecordLoadedHandler. Playback is driven by the main-looper handler: while the player plays, a
 * START message updates the seek bar, the time label and the marked line every 500 ms, and play()
 * starts or stops that loop. Row clicks and search results go through movePosition, which runs
 * applyPosition on the IO dispatcher. The handler's two MMKVConstant messages scroll to
 * currentPosition on the main thread, and finish returns currentPosition as "date".
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.views.popups.BottomEditXPopup
import com.mirevel.baiguotong.databinding.ActivityRecordDetailBinding
import com.mirevel.baiguotong.modules.meeting.AudioPlayer
import com.mirevel.baiguotong.modules.teleconferencing.adapter.RecordDetailAdapter
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.RecordDetailViewModel
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.MenuPopupWindowUtils
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

/**
 * One stored record (a teleconference, listening, simultaneous... session): its lines with their
 * translations, the recording played in step with the lines, comments, screenshots drawn on, and
 * export as text, PDF or subtitles. The row played last goes back to the list as "date".
 */
@AndroidEntryPoint
class RecordDetailActivity : Hilt_RecordDetailActivity<ActivityRecordDetailBinding>() {

    @Inject
    lateinit var recordDetailAdapter: RecordDetailAdapter

    val vm: RecordDetailViewModel by viewModels()

    /**
     * Message code for the playback tick; if it equaled one of the MMKVConstant codes, the START
     * branch would take those messages.
     */
    val START = 1
    var sessionId: String? = null
    var lxString: String? = null
    /** The record as the list passed it. */
    var currentRecord: TeleconferenceRecord? = null
    /** The record as stored, once loaded. */
    var record: TeleconferenceRecord? = null
    var audioPlayer: AudioPlayer? = null
    var isPlaying = false
    var isListen = false
    /** Whether the recording has been set up for playing. */
    var isAddStart = false
    /**
     * Row last marked by playback, dragging or a search; the handler scrolls to it and finish
     * returns it.
     */
    var currentPosition = 0
    var clickPosition = 0
    var lastVisibleItemPosition = 0
    /**
     * Set in init before any scroll; a handler message arriving earlier would throw on this
     * lateinit.
     */
    lateinit var managerLinearLayout: LinearLayoutManager
    private var duration = 0
    private var speed = 1.0f

    val mHandler: Handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            // The player's position and the seek bar both count milliseconds, because
            // setAudioPlayer sets the bar's max to the duration.
            START -> audioPlayer?.let {
                val position = it.currentPosition
                binding.seek.progress = position
                binding.tvProgress.text = Utils.formatTime(position.toLong())
                findTextInSeconds(position, true)
                // The tick reschedules itself only while the player is playing, so a pause or the
                // end of playback stops the loop by itself.
                if (it.isPlaying) mHandler.sendEmptyMessageDelayed(START, 500)
            }
            // constant_2 plays from the row at currentPosition, constant_3 only marks it
            MMKVConstant.constant_2, MMKVConstant.constant_3 -> {
                vm.hideLoading()
                // Out-of-range indexes are ignored; for example, currentPosition 5 with 3 rows
                // only hides the loading view.
                if (currentPosition in 0 until recordDetailAdapter.itemCount) {
                    recordDetailAdapter.seek = currentPosition
                    managerLinearLayout.scrollToPositionWithOffset(currentPosition, 0)
                    if (msg.what == MMKVConstant.constant_2) {
                        val start = recordDetailAdapter.getItem(currentPosition).progressStart.toInt()
                        audioPlayer?.seekTo(start)
                        binding.seek.progress = start
                        binding.tvProgress.text = Utils.formatTime(start.toLong())
                    }
                }
            }
        }
        // Returning true marks every message as handled, unknown codes included.
        true
    }

    private val searchResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // -1 stands for a result without an id; such a result moves nothing.
                val id = it.data?.getLongExtra("date", -1L) ?: -1L
                if (id != -1L) movePosition(id, currentPosition)
            }
        }

    override fun createBinding(): ActivityRecordDetailBinding {
        return ActivityRecordDetailBinding.inflate(layoutInflater)
    }

    override fun init() {
        lxString = intent.getStringExtra("LX_SERVICE_NAME")
        sessionId = intent.getStringExtra("RECORD_ID")
        currentRecord = GsonTools().fromJson(intent.getStringExtra("Record_Bean"), TeleconferenceRecord::class.java)
        // A null service name makes both isListen and the adapter's isAsr false.
        isListen = lxString == "LISTEN"
        setTvTitle(R.string.详情)
        setIvRight(R.drawable.icon_share_forward)
        setIvRight2(R.drawable.icon_search)
        mLxService = LxService.TEXT
        // lines are translated into the pair the text tool uses
        fromLanData = LanCacheUtils.getInstance().getItemByTag(LxService.TEXT.id().toString() + "FROM")
            ?: LanCacheUtils.getInstance().getDefaultLanguageFrom("text")
        toLanData = LanCacheUtils.getInstance().getItemByTag(LxService.TEXT.id().toString() + "TO")
            ?: LanCacheUtils.getInstance().getDefaultLanguageTo("text")

        managerLinearLayout = LinearLayoutManager(this)
        binding.rcv.layoutManager = managerLinearLayout
        recordDetailAdapter.isListen = isListen
        recordDetailAdapter.isAsr = lxString == "ASR"
        binding.rcv.adapter = recordDetailAdapter
        initListener()
        initObserver()
        // Without RECORD_ID nothing is loaded; translate, export and search also return early on a
        // null sessionId.
        val id = sessionId ?: return
        vm.getAllData(id)
        vm.getRecordBySessionId(id).observe(this, RecordLoadedHandler(this))
    }

    private fun initObserver() {
        vm.listRecordDetail.observe(this) {
            vm.hideLoading()
            recordDetailAdapter.setList(it)
        }
        vm.exportFileResult.observe(this) { file ->
            if (file == null) ToastUtil.showShort(this, R.string.文件不存在) else shareFile(file)
        }
        vm.upDataSuccess.observe(this) {
            if (it) {
                // After a successful update the record is flagged for resync, then its lines are
                // reloaded.
                upDataRecordType()
                sessionId?.let { id -> vm.getAllData(id) }
            }
        }
    }

    private fun initListener() {
        binding.ibPlay.setOnClickListener {
            val player = audioPlayer ?: return@setOnClickListener
            // A player that is not running is started and marked playing only if start() succeeds;
            // a playing one is paused; a paused one resumes.
            if (!player.isRunning) {
                if (player.start()) play(true)
            } else if (player.isPlaying) {
                player.pause()
                play(false)
            } else {
                player.resume()
                play(true)
            }
        }
        binding.ivSpeedPlay.setOnClickListener {
            // The speed goes 1.0 → 1.5 → 2.0 → 0.5 → 1.0; anything at 2.0 or above wraps to 0.5.
            speed = if (speed >= 2.0f) 0.5f else speed + 0.5f
            audioPlayer?.setSpeed(speed)
            binding.tvSpeedNumber.text = "${speed}x"
        }
        binding.seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags update the label here; the tick already sets it for programmatic
                // progress.
                if (fromUser) {
                    binding.tvProgress.text = Utils.formatTime(progress.toLong())
                    findTextInSeconds(progress, true)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // The tick stops during a drag so it cannot pull the thumb back to the player's
                // position.
                mHandler.removeMessages(START)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                audioPlayer?.seekTo(seekBar.progress)
                // The tick restarts even when paused; it then runs once and stops because the
                // player is not playing.
                mHandler.sendEmptyMessage(START)
            }
        })
        // A selectId of -1 means the row is chosen by its position.
        recordDetailAdapter.setOnItemClickListener { _, _, position -> movePosition(-1, position) }
        recordDetailAdapter.setOnItemChildClickListener { _, view, position ->
            val detail = recordDetailAdapter.getItem(position)
            when (view.id) {
                // Only a line with no translation yet is translated when tapped.
                R.id.tv_translation -> if (detail.target.isNullOrEmpty()) translate(detail, position)
                R.id.ivLabel -> showCommentPopup(detail, true, "")
            }
        }
        recordDetailAdapter.setOnItemChildLongClickListener { _, _, position ->
            showCommentPopup(recordDetailAdapter.getItem(position), true, "")
            true
        }
        binding.ivEdit.setOnClickListener {
            // Pausing through the play button's own handler keeps isPlaying and the icon in step.
            if (isPlaying) binding.ibPlay.performClick()
            isEditing = true
            binding.constraintEdit.visibility = View.VISIBLE
            binding.captureEdit.visibility = View.VISIBLE
        }
        binding.ivRevoke.setOnClickListener { binding.captureEdit.undo() }
        binding.ivSave.setOnClickListener {
            // The drawing is frozen into imgShow before the edit controls hide; captureAfterDelay
            // then runs in lifecycleScope.
            binding.imgShow.setImageBitmap(binding.captureEdit.getSignatureBitmap())
            binding.imgShow.visibility = View.VISIBLE
            binding.constraintEdit.visibility = View.GONE
            lifecycleScope.launch { captureAfterDelay() }
        }
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.captureEdit.editColor(
                when (checkedId) {
                    R.id.radioRed -> R.color.red_color
                    R.id.radioOrange -> R.color.text_orange
                    else -> R.color.black_color
                }
            )
        }
    }

    private fun play(playing: Boolean) {
        isPlaying = playing
        binding.ibPlay.setImageResource(if (playing) R.drawable.ic_player_pause else R.drawable.ic_player_start)
        if (playing) mHandler.sendEmptyMessage(START) else mHandler.removeMessages(START)
    }

    /**
     * Sets up the recording of the stored record; without one the player bar goes.
     */
    fun setAudioPlayer() {
        val path = record?.filePath
        // With no usable file, audioPlayer stays null, so the play button does nothing and the
        // adapter is told there is no audio.
        if (path.isNullOrEmpty() || !File(path).exists()) {
            recordDetailAdapter.isExitAudio = false
            binding.layerBottom.visibility = View.GONE
            return
        }
        isAddStart = true
        val player = AudioPlayer()
        audioPlayer = player
        player.setOnCompletionListener { lifecycleScope.launch { resetAudioPlayer(it) } }
        // The seek bar's max and the duration label are only set once this callback delivers the
        // duration.
        player.setTarget(path) {
            duration = it.duration
            binding.seek.max = duration
            binding.tvDuration.text = Utils.formatTime(duration.toLong())
        }
    }

    fun movePosition(selectId: Long, position: Int) {
        lifecycleScope.launch(Dispatchers.IO) { applyPosition(selectId, position) }
    }

    /**
     * Marks the line being spoken at this time of the recording (ms).
     */
    fun findTextInSeconds(time: Int, scroll: Boolean) {
        val data = recordDetailAdapter.data
        // The first line ending after the time wins; with ends 3000, 6500 and 9000, time 4000
        // gives index 1. A time past every end gives the last row, and an empty list gives -1.
        val index = data.indexOfFirst { it.progressEnd > time }
        val position = if (index < 0) data.size - 1 else index
        // Time 0 clears the mark rather than marking row 0.
        recordDetailAdapter.seek = if (time == 0) -1 else position
        // Scrolling and currentPosition change only for a valid row at a positive time.
        if (scroll && position >= 0 && time > 0) {
            currentPosition = position
            managerLinearLayout.scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * Whether the lines are keyed by recordID (a listening record) rather than by their row id.
     */
    fun capture(): Boolean = isListen

    /**
     * An edited record that was in the cloud has to be uploaded again.
     */
    fun upDataRecordType() {
        val rec = record ?: return
        // Only a record whose type equals the R.string.已上传 text is switched to the R.string.待同步
        // text and saved by id.
        if (rec.recordType == getString(R.string.已上传)) {
            rec.recordType = getString(R.string.待同步)
            vm.upDataRecordTypeById(rec.id, rec.recordType!!)
        }
    }

    private fun translate(detail: RecordDetail, position: Int) {
        val id = sessionId ?: return
        // Without a service context id, one is fetched first and translate runs again from
        // onResult; on error the id stays empty, so the next tap tries again.
        if (serviceContextId.isNullOrEmpty()) {
            ServiceContextManage.getServiceContextId(currentUser.uid, mLxService, "", object : IContextListener {
                override fun onResult(data: String) {
                    serviceContextId = data
                    translate(detail, position)
                }

                override fun onError(data: String) {
                    ToastUtil.showShort(this@RecordDetailActivity, data)
                }
            })
            return
        }
        val from = fromLanData ?: return
        val to = toLanData ?: return
        // The request id is the session id followed by the current millisecond.
        val requestId = "$id${System.currentTimeMillis()}"
        val textTranslate = BGTTranslate.getTranslate(serviceContextId)
        textTranslate.setResultListener(RecordDetailActivityTranslateResultClosure(requestId, detail, textTranslate, this, position))
        textTranslate.setResultListener(RecordDetailActivityTranslateStateClosure(textTranslate, detail, requestId))
        // The source and target text codes come from the language pair chosen in init.
        textTranslate.init(buildParams(from.textCode, to.textCode, LxService.TEXT))
    }

    private fun showCommentPopup(detail: RecordDetail, isComment: Boolean, errorContent: String) {
        val dialog = BottomEditXPopup(this)
        val popup = XPopup.Builder(this)
            .setPopupCallback(CommentDetailPopupCallback(dialog, isComment, detail, this, errorContent))
            .asCustom(dialog)
        dialog.setClickSaveCommentListener(CommentDetailSaveListener(popup))
        popup.show()
    }

    override fun onIvRightClick() {
        super.onIvRightClick()
        val id = sessionId ?: return
        // The order of this list fixes the positions handled below.
        val menu = listOf(
            getString(R.string.分享文本) + "(.txt)",
            getString(R.string.分享文本) + "(.pdf)",
            getString(R.string.分享文本) + "(.srt)",
            getString(R.string.分享语音)
        )
        MenuPopupWindowUtils.getMenuPopupWindowAtLocation(topBinding.ivRight, menu) { _, _, position ->
            when (position) {
                // Text and subtitles pass export type position + 1 (1 and 3), while the PDF is
                // built on the IO dispatcher with loading shown.
                0, 2 -> vm.export(lxString, id, position + 1, currentRecord?.createTime)
                1 -> {
                    vm.showLoading()
                    lifecycleScope.launch(Dispatchers.IO, block = RecordDetailActivityShowMenuPopupBuildPdfClosure(this, id))
                }
                3 -> {
                    val path = record?.filePath
                    if (path.isNullOrEmpty() || !File(path).exists()) {
                        ToastUtil.showShort(this, R.string.文件不存在)
                    } else {
                        shareFile(File(path))
                    }
                }
            }
        }
    }

    override fun onIvRight2Click() {
        super.onIvRight2Click()
        sessionId?.let { searchResult.launch(SearchRecordDetailActivity.bindIntent(this, it)) }
    }

    fun shareFile(file: File) {
        val intent = Intent(Intent.ACTION_SEND)
        // The MIME type depends on the extension: .pdf, .wav, or text/plain for everything else,
        // including .txt and .srt.
        intent.type = if (file.name.endsWith(".pdf")) "application/pdf" else if (file.name.endsWith(".wav")) "audio/*" else "text/plain"
        // The authority has to match the FileProvider declared for the app, or getUriForFile
        // throws.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.mirevel.baiguotong.provider", file))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.分享)))
    }

    override fun finish() {
        // Sets the result on every finish, back navigation included.
        setResult(RESULT_OK, Intent().putExtra("date", currentPosition))
        super.finish()
    }

    override fun onDestroy() {
        // Pending ticks and row messages are dropped before the player stops, so none of them runs
        // after destroy.
        mHandler.removeCallbacksAndMessages(null)
        audioPlayer?.stop()
        super.onDestroy()
    }
}
