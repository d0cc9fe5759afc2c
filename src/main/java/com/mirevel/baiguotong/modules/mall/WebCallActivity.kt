/*
 * Loads a call page into a WebView. init titles the screen by media type, enables JavaScript, DOM
 * storage and autoplay, and filters the page's capture requests before it loads the link. The back
 * key walks the WebView's history first, and onDestroy destroys the WebView.
 */
package com.mirevel.baiguotong.modules.mall

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityWebViewBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.utils.ToastUtil

/**
 * 商城里的音视频通话：在 WebView 中打开 H5 传来的会议链接 "meetingLink"，
 * "mediaType" 0 为语音、1 为视频；页面申请的麦克风（视频时还有摄像头）直接授予，权限已在进入前申请过
 */
class WebCallActivity : BaseBindingActivity<ActivityWebViewBinding>() {

    override fun createBinding(): ActivityWebViewBinding {
        hasLayoutTop = false
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun init() {
        // A missing extra reads as 0, so any value other than 1 is treated as voice only, both for
        // the title and for permissions.
        val mediaType = intent.getIntExtra("mediaType", 0)
        binding.tvTitle.setText(if (mediaType == 1) R.string.视频通话 else R.string.音视频通话)
        binding.ivBack.setOnClickListener { finish() }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                // Requested audio is kept, and video is kept only when mediaType is 1. For
                // example, a voice call that asks for audio and video is granted audio alone.
                val allowed = request.resources.filter {
                    it == PermissionRequest.RESOURCE_AUDIO_CAPTURE ||
                            (mediaType == 1 && it == PermissionRequest.RESOURCE_VIDEO_CAPTURE)
                }
                // A voice call that asks only for video leaves the list empty, so the request is
                // denied rather than granted nothing.
                if (allowed.isEmpty()) request.deny() else request.grant(allowed.toTypedArray())
            }
        }
        val link = intent.getStringExtra("meetingLink")
        // A missing or blank link shows a toast and closes the screen without loading anything.
        if (link.isNullOrBlank()) {
            ToastUtil.showShort(this, R.string.未知异常)
            finish()
            return
        }
        binding.webView.loadUrl(link)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
