/*
 * Shows a live-stream web page inside an AgentWeb WebView. init reads the shareLink intent extra,
 * and goWebView adds a device parameter to it, loads it and registers a JSBridge object that lets
 * the page end the session. Resume, pause and destroy are passed on to AgentWeb's web lifecycle,
 * but only after goWebView has set agentWeb. When the page calls hangUp, the activity shows a
 * room-closed toast and finishes.
 */
package com.mirevel.baiguotong.modules.mall

import android.net.http.SslError
import android.util.Log
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.databinding.ActivitySpeechModeBinding
import com.mirevel.baiguotong.events.ErrorMsgEvent
import com.mirevel.baiguotong.modules.base.BaseVMActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class SpeechModeActivity : BaseVMActivity<ActivitySpeechModeBinding, SpeechModeViewModel>() {

    private var shareLink:String ?= null

    val vm: SpeechModeViewModel by viewModels()

    /**
     * Returns the activity-scoped viewModels delegate, so the base class and vm use the same
     * instance.
     */
    override fun createViewModel(): SpeechModeViewModel {
        return vm
    }


    override fun createBinding(): ActivitySpeechModeBinding {
      return ActivitySpeechModeBinding.inflate(layoutInflater)
    }

    private var agentWeb: AgentWeb? = null

    override fun init() {
        setTvTitle(getString(R.string.直播))
        // Must be read before goWebView, which builds the URL from shareLink.
        shareLink = intent.getStringExtra("shareLink")
        goWebView()
    }

    // Loads the share link in an AgentWeb view and exposes the JSBridge interface to the page
    private fun goWebView() {
        try {
            // Appends with "&", so shareLink is expected to already carry a query string; for
            // example "...?room=5" becomes "...?room=5&dev=GlassApp".
            val webUrl = shareLink + "&dev=GlassApp"
            Log.d("web交互数据 ", "webUrl==" + webUrl)
            agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.frameLayout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(object : WebViewClient() {
                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        Log.d(
                            "web交互数据",
                            "加载失败 error==" + error?.errorCode + ";;" + error?.description + ";;" + request?.url + ";;"
                        )
                        lifecycleScope.launch(Dispatchers.Main) {

                        }
                    }

                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                    ) {
                        super.onReceivedSslError(view, handler, error)
                        // Cancelling the handler stops the load, so a page whose certificate fails
                        // validation is not shown.
                        handler?.cancel()
                    }

                })
                .setWebChromeClient(object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        Log.d("web交互数据", "newProgress==" + newProgress)
                    }
                })
                .createAgentWeb()
                .ready()
                .go(webUrl)
            // Pages reach this object as window.JSBridge, for example JSBridge.hangUp().
            agentWeb?.jsInterfaceHolder?.addJavaObject("JSBridge", AndroidInterface(this))
        } catch (e: Exception) {
            // Any failure while building AgentWeb leaves agentWeb null, and the ?. calls in the
            // lifecycle methods then skip it.
            e.printStackTrace()
        }
    }

    override fun onResume() {
        // Hands the activity's resume to the WebView that AgentWeb manages.
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // The cache is cleared before the WebView is destroyed, while the view still exists.
        agentWeb?.clearWebCache()
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    class AndroidInterface(var activity: SpeechModeActivity) {
        /**
         * Called from page script on the WebView's JavaScript bridge thread, not the main thread.
         */
        @JavascriptInterface
        fun hangUp() {
            Log.d("web交互数据", "直播结束")
            activity.getString(R.string.直播间已经关闭了).toastNative(activity)
            activity.finish()
        }
    }

    /**
     * EventBus delivers ErrorMsgEvent here while this activity is registered; the body takes no
     * action.
     */
    @Subscribe
    fun onResultEvent(event: ErrorMsgEvent) {

    }
}
