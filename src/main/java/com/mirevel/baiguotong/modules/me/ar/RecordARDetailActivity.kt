/*
 * Shows one AR session's sentences in a paged list, exports them to a shared file and downloads
 * and plays the session audio. startPage passes serviceContextId, type and time as extras. init
 * reads them, wires the adapter, buttons and seek bar, and observes recordDetailBean,
 * exportFileResult and downSuccess on the view model, then requests page 0. The page counter is
 * shared by load-more requests and the list observer. The player is created only after a
 * successful download and is released in onDestroy.
 */
package com.mirevel.baiguotong.modules.me.ar

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.LiveListUtil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.databinding.ActivityRecordArdetailBinding
import com.mirevel.baiguotong.modules.me.bean.ARRecordDetail
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * AR 眼镜记录详情：逐句原文和译文，导出 txt/pdf/srt，下载并播放录音
 */
@AndroidEntryPoint
class RecordARDetailActivity : Hilt_RecordARDetailActivity<ActivityRecordArdetailBinding>() {

    companion object {
        /**
         * A null time is allowed here; init turns any missing string extra into an empty string.
         */
        fun startPage(context: Context, serviceContextId: String, type: Int, time: String?) {
            context.startActivity(
                Intent(context, RecordARDetailActivity::class.java)
                    .putExtra("serviceContextId", serviceContextId)
                    .putExtra("type", type)
                    .putExtra("time", time)
            )
        }
    }

    @Inject
    lateinit var adapter: RecordARDetailAdapter

    private val vm: RecordARDetailViewModel by viewModels()
    private var serviceContextId = ""
    private var time = ""
    private var type = 0
    private var page = 0
    private var player: MediaPlayer? = null

    override fun createBinding(): ActivityRecordArdetailBinding {
        hasLayoutTop = false
        return ActivityRecordArdetailBinding.inflate(layoutInflater)
    }

    override fun init() {
        serviceContextId = intent.getStringExtra("serviceContextId").orEmpty()
        type = intent.getIntExtra("type", 0)
        time = intent.getStringExtra("time").orEmpty()
        binding.tvTitle.text = LxService.getDisplayName(this, type.toString())
        binding.mRcv.adapter = adapter
        binding.ivBack.setOnClickListener { finish() }
        // page is incremented before the request, so the first load-more asks for page 1 after the
        // initial page 0.
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            vm.getRecordInfo(page, serviceContextId)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val last = adapter.isSelectPosition
            adapter.isSelectPosition = position
            if (last >= 0) adapter.notifyItemChanged(last)
            adapter.notifyItemChanged(position)
        }
        binding.tvEdit.setOnClickListener { showExport() }
        binding.tvDown.setOnClickListener { downAudio() }
        binding.ibPlay.setOnClickListener { togglePlay() }
        binding.seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user move the player; progress set in code, as in togglePlay,
                // just updates the time label.
                if (fromUser) player?.seekTo(progress)
                binding.tvProgress.text = DateUtil.stampToDateDetail2(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        vm.recordDetailBean.observe(this, RecordARDetailActivityObserverAdapter {
            // The cast is needed because the observer adapter delivers Any?.
            @Suppress("UNCHECKED_CAST")
            LiveListUtil<ARRecordDetail>().showPageList(it as List<ARRecordDetail>?, page, vm.totalData.value, adapter, 0)
        })
        vm.exportFileResult.observe(this) { file -> shareFile(file) }
        vm.downSuccess.observe(this) {
            // constant_1 prepares the player and constant_2 shows the unsupported message; any
            // other value is reported as a failed download.
            when (it) {
                MMKVConstant.constant_1 -> preparePlayer()
                MMKVConstant.constant_2 -> ToastUtil.showLong(this, R.string.不支持)
                else -> ToastUtil.showLong(this, R.string.下载失败)
            }
        }
        vm.getRecordInfo(page, serviceContextId)
    }

    private fun showExport() {
        // The tapped index into this TXT, PDF, SRT array is what goes to vm.export, together with
        // the title text and the export path under cacheDir.
        XPopup.Builder(this).asBottomList("", arrayOf("TXT", "PDF", "SRT")) { position, _ ->
            vm.export(binding.tvTitle.text.toString(), position, serviceContextId, cacheDir.absolutePath + "/ar_export", time)
        }.show()
    }

    private fun shareFile(file: File?) {
        // A null posted by a failed export also ends here with the message.
        if (file == null || !file.isFile) {
            ToastUtil.showLong(this, R.string.分享文件不存在)
            return
        }
        // The file is shared as a FileProvider content URI with a read grant, so the receiving app
        // can open it without file access of its own.
        val intent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.mirevel.baiguotong.provider", file))
            .setType("*/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.分享文件)))
    }

    /**
     * One path per session, for example serviceContextId "abc" gives cacheDir/ar_abc.pcm.
     */
    private fun audioPath() = cacheDir.absolutePath + "/ar_" + serviceContextId + ".pcm"

    private fun downAudio() {
        vm.downAudioFile(UserUtils.getCurrent().accessToken.orEmpty(), serviceContextId, audioPath())
    }

    private fun preparePlayer() {
        // Any earlier player is released before it is replaced, so repeated downloads do not leave
        // old players open.
        player?.release()
        player = MediaPlayer().apply {
            // The player reads the .wav sibling of the download path, for example ar_abc.pcm
            // becomes ar_abc.wav.
            setDataSource(audioPath().removeSuffix("pcm") + "wav")
            setOnCompletionListener { binding.ibPlay.isSelected = false }
            prepare()
        }
        // prepare() is synchronous, so the duration is valid here for the seek range and the
        // label.
        binding.seek.max = player!!.duration
        binding.tvDuration.text = DateUtil.stampToDateDetail2(player!!.duration)
    }

    private fun togglePlay() {
        // With no player yet, tapping play starts the download instead. Playback then needs a
        // later tap, because preparePlayer does not start it.
        val p = player ?: return downAudio()
        if (p.isPlaying) p.pause() else p.start()
        binding.ibPlay.isSelected = p.isPlaying
        // Setting progress from code arrives with fromUser false, so it only updates the label and
        // does not seek.
        binding.seek.progress = p.currentPosition
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }
}
