/*
 * A compound view that shows an audio clip with a play button, a progress bar, second counters and
 * a transcript and translation that can be collapsed. setUrl creates an AudioPlayer once, loads
 * the url and fills in the duration labels when the load callback runs. Tapping play or calling
 * play() toggles ivPlay's selected state and starts or stops both the player and a main-looper
 * handler that reads currentPosition every 500 ms. The completion listener and release() stop that
 * polling, and release also drops the player, so the next setUrl builds a new one. Long presses
 * and taps on the translation go to the listener with the view's id and an empty string.
 */
package com.mirevel.baiguotong.modules.moment.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.mirevel.baiguotong.databinding.LayoutAudioContentBinding
import com.mirevel.baiguotong.modules.meeting.AudioPlayer
import com.mirevel.baiguotong.modules.moment.adapter.OnPagedItemClickListener

class AudioContentView : RelativeLayout {

    /**
     * Inflated with no parent; the constructor adds its root to this layout.
     */
    var binding: LayoutAudioContentBinding = LayoutAudioContentBinding.inflate(
        LayoutInflater.from(context)
    )
    private var duration = 0
    private var progress = 0
    private var audioPlayer: AudioPlayer? = null
    private var audioListener: OnPagedItemClickListener<String>? = null
    /**
     * Message 1 is the polling tick; each tick posts the next one 500 ms later, until
     * removeMessages(1) stops the loop.
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                // Integer division by 1000 truncates; for example, a position of 2750 shows as 2.
                progress = (audioPlayer?.currentPosition?: 0) / 1000
                binding.pb.progress = progress
                binding.tvProgress.text = "$progress''"
                sendEmptyMessageDelayed(1, 500)
            }
        }
    }

    /**
     * Generates the overloads that Java callers and XML inflation need, filling in defaults for
     * the missing arguments.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {

        addView(binding.root)
        binding.ivPlay.setOnClickListener {
            // ivPlay's selected state doubles as the flag for whether audio is playing.
            binding.ivPlay.isSelected = !binding.ivPlay.isSelected
            if (binding.ivPlay.isSelected) {
                audioPlayer?.start()
                mHandler.sendEmptyMessage(1)
            } else {
                audioPlayer?.stop()
                mHandler.removeMessages(1)
            }
        }
        binding.clLeft.setOnLongClickListener {
            audioListener?.onPagedItemClick("", binding.clLeft.id)
            true
        }
        binding.tvAudioContent.setOnLongClickListener {
            audioListener?.onPagedItemClick("", binding.tvAudioContent.id)
            true
        }
        binding.tvAudioTranslation.setOnClickListener {
            audioListener?.onPagedItemClick("", binding.tvAudioTranslation.id)
        }
        binding.ivCollapse.setOnClickListener {
            // Toggles the transcript and its divider; the translation follows the transcript but
            // stays hidden when it has no text.
            val isContentVisible = binding.tvAudioContent.isVisible.not()
            binding.tvAudioContent.isVisible = isContentVisible
            binding.divider11.isVisible = isContentVisible
            binding.ivCollapse.isSelected = binding.tvAudioContent.isVisible
            binding.tvAudioTranslation.isVisible = binding.tvAudioContent.isVisible
            if (binding.tvAudioTranslation.text.isNullOrEmpty()) {
                binding.tvAudioTranslation.isVisible = false
            }
        }
    }

    fun setContent(c: String?, t: String?) {
        binding.tvAudioContent.text = c
        binding.tvAudioTranslation.text = t
        // The collapse control is shown only for non-empty content, and it is always marked
        // selected, meaning expanded.
        binding.ivCollapse.isVisible = c != null && c.isNotEmpty()
        binding.ivCollapse.isSelected = true
        binding.divider11.isVisible = binding.tvAudioContent.isVisible
    }

    fun setUrl(url: String?) {
        // Reuses the existing player; it is null only at first use or after release().
        audioPlayer = audioPlayer ?: AudioPlayer()
        if (!url.isNullOrEmpty()) {
            audioPlayer?.setTarget(url) {
                if (audioPlayer?.duration!= null) {
                    // Same truncation as the polling tick; for example, 65400 becomes 65.
                    duration = (audioPlayer?.duration?: 0) / 1000
                    progress = 0
                    binding.pb.max = duration
                    binding.pb.progress = 0
                    binding.tvProgress.text = "0''"
                    binding.tvDuration.text = "$duration''"
                }
            }
        }

        // The completion listener is attached even when url is empty.
        audioPlayer?.setOnCompletionListener {
            progress = duration
            mHandler.removeMessages(1)
            binding.ivPlay.isSelected = false
            // Resets the bar and counter to zero but keeps the duration label.
            binding.pb.progress = 0
            binding.tvProgress.text = "0''"
            binding.tvDuration.text = "$duration''"
        }
    }

    /**
     * Does the same toggle as tapping the play button.
     */
    fun play() {
        binding.ivPlay.isSelected = !binding.ivPlay.isSelected
        if (binding.ivPlay.isSelected) {
            audioPlayer?.start()
            mHandler.sendEmptyMessage(1)
        } else {
            audioPlayer?.stop()
            mHandler.removeMessages(1)
        }
    }

    fun release() {
        duration = 0
        audioPlayer?.stop()
        // Drops the player so the next setUrl creates a fresh one.
        audioPlayer = null
        mHandler.removeMessages(1)
        binding.ivPlay.isSelected = false
    }

    fun setAudioContentListener(listener: OnPagedItemClickListener<String>?) {
        audioListener = listener
    }

}
