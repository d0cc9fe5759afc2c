package com.mirevel.baiguotong.modules.web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mirevel.baiguotong.databinding.ActivityWebViewBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity

/**
 * H5 page (FAQ, agreements, banners, rules). Extras: "url" the page to load, "title" the bar title;
 * without a title the page's own title is shown. http(s) links open inside the page, other schemes
 * (tel:, mailto:, app links) go to the app that handles them. Back steps through the page history
 * before closing the screen.
 */
class WebViewActivity : BaseBindingActivity<ActivityWebViewBinding>() {

    override fun createBinding(): ActivityWebViewBinding {
        hasLayoutTop = false
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun init() {
        val title = intent.getStringExtra("title")
        binding.tvTitle.text = title
        binding.ivBack.setOnClickListener { goBack() }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                openOutside(request.url)

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                if (title.isNullOrEmpty()) binding.tvTitle.text = pageTitle
            }
        }
        intent.getStringExtra("url")?.takeIf { it.isNotEmpty() }?.let { binding.webView.loadUrl(it) }
    }

    /**
     * True when the link was handed to another app (or dropped because none handles it).
     */
    private fun openOutside(uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") return false
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        return true
    }

    private fun goBack() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        binding.webView.stopLoading()
        binding.webView.destroy()
        super.onDestroy()
    }
}
