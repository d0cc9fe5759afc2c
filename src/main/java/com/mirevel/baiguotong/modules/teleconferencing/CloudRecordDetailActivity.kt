/*
 * Shows a cloud record's lines, plays its audio with the matching line marked, and renders the
 * lines as PDF pages. init reads the intent extras and sets up both lists and the player. It then
 * parses the line list on IO and hands it to a collector that restores the saved position and
 * sends START. While the audio plays, the main-thread handler polls the player every 500 ms, moves
 * the seek bar and marks the first line still ending after the position. constant_2 and constant_3
 * mark currentPosition, and only constant_2 also seeks there.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.BitmapUtil
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityCloudRecordDetailBinding
import com.mirevel.baiguotong.modules.meeting.AudioPlayer
import com.mirevel.baiguotong.modules.teleconferencing.adapter.CloudRecordDetailAdapter
import com.mirevel.baiguotong.modules.teleconferencing.adapter.CloudRecordPdfAdapter
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.RecordDetailViewModel
import com.mirevel.baiguotong.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject

/**
 * A record downloaded from the cloud (lines parsed from its subtitle file, passed as
 * "Record_List"): the lines, the recording played in step with them, and the lines as PDF pages.
 * The playing position is kept per record and user.
 */
@AndroidEntryPoint
class CloudRecordDetailActivity : Hilt_CloudRecordDetailActivity<ActivityCloudRecordDetailBinding>() {

    @Inject
    lateinit var recordDetailAdapter: CloudRecordDetailAdapter

    val cloudRecordPdfAdapter = CloudRecordPdfAdapter()
    val vm: RecordDetailViewModel by viewModels()

    val START = 1
    var sessionId: String? = null
    var audioPlayer: AudioPlayer? = null
    var bitmapList: List<Bitmap>? = null
    var currentPosition = 0
    var isPlaying = false
    var isListen = false
    private var lxString: String? = null
    private lateinit var manager: LinearLayoutManager

    /**
     * Bound to the main looper so the handler can touch views; every message returns true as
     * handled.
     */
    val mHandler: Handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            START -> audioPlayer?.let {
                val position = it.currentPosition
                binding.seek.progress = position
                binding.tvProgress.text = Utils.formatTime(position.toLong())
                // Marks the first line not yet finished: with progressEnd values 2000, 5000 and
                // 9000 and position 3000, index 1 is marked; past the last end indexOfFirst gives
                // -1, which markLine ignores.
                markLine(recordDetailAdapter.data.indexOfFirst { line -> line.progressEnd > position })
                // Reposts itself only while playing, so after a pause or completion the chain
                // stops until play(true) or a seek sends START again.
                if (it.isPlaying) mHandler.sendEmptyMessageDelayed(START, 500)
            }
            MMKVConstant.constant_2, MMKVConstant.constant_3 -> {
                vm.hideLoading()
                // The loading state is hidden for both codes, and an out-of-range currentPosition
                // is then ignored.
                if (currentPosition in 0 until recordDetailAdapter.itemCount) {
                    markLine(currentPosition)
                    // Only constant_2 moves the audio and seek bar to the line's start; constant_3
                    // just marks and scrolls.
                    if (msg.what == MMKVConstant.constant_2) {
                        val start = recordDetailAdapter.getItem(currentPosition).progressStart.toInt()
                        audioPlayer?.seekTo(start)
                        binding.seek.progress = start
                        binding.tvProgress.text = Utils.formatTime(start.toLong())
                    }
                }
            }
        }
        true
    }

    override fun createBinding(): ActivityCloudRecordDetailBinding {
        return ActivityCloudRecordDetailBinding.inflate(layoutInflater)
    }

    override fun init() {
        lxString = intent.getStringExtra("LX_SERVICE_NAME")
        sessionId = intent.getStringExtra("RECORD_ID")
        isListen = lxString == "LISTEN"
        setTvTitle(R.string.详情)
        setIvRight(R.drawable.icon_share_forward)
        manager = LinearLayoutManager(this)
        binding.rcv.layoutManager = manager
        recordDetailAdapter.isListen = isListen
        recordDetailAdapter.isAsr = lxString == "ASR"
        binding.rcv.adapter = recordDetailAdapter
        binding.rcvPdf.layoutManager = LinearLayoutManager(this)
        binding.rcvPdf.adapter = cloudRecordPdfAdapter
        binding.clPdf.visibility = View.GONE
        binding.ivPdfClose.setOnClickListener { binding.clPdf.visibility = View.GONE }

        val record = GsonTools().fromJson(intent.getStringExtra("TeleconferenceRecord_Bean"), TeleconferenceRecord::class.java)
        // Runs before initListener and the list flow; if no audio file exists, audioPlayer stays
        // null, the play button does nothing and the restored position only moves the seek bar.
        setAudioPlayer(record?.filePath)
        initListener()
        lifecycleScope.launch {
            flow(CloudRecordDetailActivityInitReadRecordsClosure(this@CloudRecordDetailActivity))
                .flowOn(Dispatchers.IO)
                .collect(CloudRecordDetailActivityInitShowRecordsClosure(this@CloudRecordDetailActivity))
        }
    }

    private fun setAudioPlayer(path: String?) {
        if (path.isNullOrEmpty() || !File(path).exists()) {
            recordDetailAdapter.isExitAudio = false
            binding.layerBottom.visibility = View.GONE
            return
        }
        val player = AudioPlayer()
        audioPlayer = player
        // On completion playback resets to 0 and setSeek gets -1, while markLine never passes a
        // negative index.
        player.setOnCompletionListener {
            play(false)
            it.seekTo(0)
            binding.seek.progress = 0
            binding.tvProgress.text = Utils.formatTime(0L)
            recordDetailAdapter.setSeek(-1)
        }
        // The seek bar max is set to the duration here, so progress values and player positions
        // share one scale.
        player.setTarget(path) {
            binding.seek.max = it.duration
            binding.tvDuration.text = Utils.formatTime(it.duration.toLong())
        }
    }

    private fun initListener() {
        binding.ibPlay.setOnClickListener {
            val player = audioPlayer ?: return@setOnClickListener
            // Three states: a player not yet running is started, and the icon switches only if
            // start returns true; a playing one pauses; a paused one resumes.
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
        binding.seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) binding.tvProgress.text = Utils.formatTime(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Polling stops during a drag so ticks do not pull the thumb back to the player
                // position.
                mHandler.removeMessages(START)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeks to the released position and sends one tick; if paused, that tick
                // refreshes once and does not repost.
                audioPlayer?.seekTo(seekBar.progress)
                mHandler.sendEmptyMessage(START)
            }
        })
        recordDetailAdapter.setOnItemClickListener { _, _, position -> movePosition(-1, position) }
    }

    private fun play(playing: Boolean) {
        isPlaying = playing
        binding.ibPlay.setImageResource(if (playing) R.drawable.ic_player_pause else R.drawable.ic_player_start)
        if (playing) mHandler.sendEmptyMessage(START) else mHandler.removeMessages(START)
    }

    private fun markLine(position: Int) {
        if (position < 0) return
        recordDetailAdapter.setSeek(position)
        manager.scrollToPositionWithOffset(position, 0)
    }

    fun movePosition(selectId: Long, position: Int) {
        lifecycleScope.launch(Dispatchers.IO, block = CloudRecordDetailActivityMovePositionClosure(selectId, this, position))
    }

    /**
     * The PDF's pages as white-backed bitmaps at twice the PDF's point size.
     */
    fun getPdfBitmapList(file: File): List<Bitmap> {
        val bitmaps = mutableListOf<Bitmap>()
        // use closes the renderer and its descriptor; each page is closed before the next opens,
        // since PdfRenderer allows one open page at a time.
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            for (i in 0 until renderer.pageCount) {
                renderer.openPage(i).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                    // A new ARGB_8888 bitmap is transparent, so it is filled white before the page
                    // is drawn over it.
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmaps.add(bitmap)
                }
            }
        }
        return bitmaps
    }

    /**
     * The lines laid out as a PDF, shown page by page.
     */
    override fun onIvRightClick() {
        super.onIvRightClick()
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                // The PDF is built off the main thread from the current lines, named from the
                // service and session id.
                BitmapUtil.readPdf(recordDetailAdapter.data, this@CloudRecordDetailActivity, "${lxString}_$sessionId")
            }
            // The panel opens before rendering, and the collector fills the page list when the
            // bitmaps arrive.
            binding.clPdf.visibility = View.VISIBLE
            flow(CloudRecordDetailActivityInitPdfRenderPagesClosure(this@CloudRecordDetailActivity, file))
                .flowOn(Dispatchers.IO)
                .collect(CloudRecordDetailActivityInitPdfShowPagesClosure(this@CloudRecordDetailActivity))
        }
    }

    override fun onPause() {
        super.onPause()
        // Stores the seek bar position, not the player's, under the sessionId plus uid key the
        // list collector reads on the next visit.
        MMKVPreferencesUtils.putInt(sessionId + currentUser.uid, binding.seek.progress)
    }

    override fun onDestroy() {
        // Pending ticks are dropped first so none runs against a stopped player during teardown.
        mHandler.removeCallbacksAndMessages(null)
        audioPlayer?.stop()
        super.onDestroy()
    }
}
