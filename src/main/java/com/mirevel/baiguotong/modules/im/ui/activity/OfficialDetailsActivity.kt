/*
 * Loads the "linkUrl" string extra in an AgentWeb view that fills the binding's root, using the
 * default loading indicator. The view is destroyed together with the activity.
 */
package com.mirevel.baiguotong.modules.im.ui.activity

import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.mirevel.baiguotong.databinding.ActivityOfficialDetailsBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity

class OfficialDetailsActivity : BaseBindingActivity<ActivityOfficialDetailsBinding>() {

    private var anWeb: AgentWeb? = null
    private var messageCount: String? = null

    override fun createBinding(): ActivityOfficialDetailsBinding {
        // Cleared before the binding is inflated and returned.
        hasLayoutTop = false
        return ActivityOfficialDetailsBinding.inflate(layoutInflater)
    }

    override fun init() {
        val linkUrl = intent.getStringExtra("linkUrl")  // 订阅连接
        Log.d("订阅连接","count=="+linkUrl)
        // With no extra, no web view is created and anWeb stays null.
        linkUrl?.let {
            anWeb =
                AgentWeb.with(this)
                    .setAgentWebParent(
                        binding.root as ViewGroup?,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy(), and the ?. skips it when no URL was given.
        anWeb?.destroy()
    }

}
