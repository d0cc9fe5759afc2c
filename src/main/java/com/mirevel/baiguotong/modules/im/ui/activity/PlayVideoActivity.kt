package com.mirevel.baiguotong.modules.im.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays the video of a chat message (a local path or a URL) full screen with the system controls;
 * a tap outside the controls or the end of the video closes it.
 */
class PlayVideoActivity : AppCompatActivity() {

    companion object {
        private const val URL = "url"

        @JvmStatic
        fun startPage(context: Context, url: String) {
            context.startActivity(Intent(context, PlayVideoActivity::class.java).putExtra(URL, url))
        }
    }

    private lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        videoView = VideoView(this)
        root.addView(videoView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setContentView(root)

        val url = intent.getStringExtra(URL)
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val uri = if (url.startsWith("/")) Uri.fromFile(java.io.File(url)) else Uri.parse(url)
        videoView.setMediaController(MediaController(this).also { it.setAnchorView(videoView) })
        videoView.setVideoURI(uri)
        videoView.setOnPreparedListener { videoView.start() }
        videoView.setOnCompletionListener { finish() }
        root.setOnClickListener { finish() }
    }

    override fun onPause() {
        super.onPause()
        if (::videoView.isInitialized) {
            videoView.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::videoView.isInitialized) {
            videoView.stopPlayback()
        }
    }
}
