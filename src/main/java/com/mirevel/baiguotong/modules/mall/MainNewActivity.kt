/*
 * Shows a full-screen web page in an AgentWeb view and passes the current user's tokens, id,
 * nickname and avatar in the query after the URL fragment. createBinding runs first and turns off
 * the top layout before inflating the binding. init then builds the URL and loads it.
 */
package com.mirevel.baiguotong.modules.mall

import android.view.ViewGroup
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.mirevel.baiguotong.databinding.ActivityMainNewBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.utils.Base64Utils
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.UserUtils
import common.velmevel.translate.Constant

class MainNewActivity : BaseBindingActivity<ActivityMainNewBinding>() {


    private var mAgentWeb: AgentWeb? = null
    override fun createBinding(): ActivityMainNewBinding {
        hasLayoutTop = false
        return ActivityMainNewBinding.inflate(layoutInflater)
    }

    override fun init() {

        // A Config.TYPE of 2 selects the first host; any other value selects the second.
        var url = if (Config.TYPE == 2) {
            "https://chat-hk.example:8811"
        } else {
            "https://chat.example:443"
        }
        // Every query value is passed Base64-encoded
        val encodedAccessToken = base64(this.accessToken)
        val encodedLoginToken = base64(UserUtils.getCurrent().loginToken)
        val encodedUid = base64(this.uid)
        val encodedNickname = base64(Constant.nickname)
        // A null avatar is encoded as an empty string rather than failing.
        val encodedAvatar = base64(UserUtils.getCurrent().avatar ?: "")
        url += "/#home?accessToken=$encodedAccessToken&loginToken=$encodedLoginToken&uid=$encodedUid&username=$encodedNickname&avatar=$encodedAvatar"

        // The web view fills binding.mLinearLayout in both directions and shows the default
        // loading indicator.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.mLinearLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
    }

    /**
     * Turns the value into UTF-8 bytes before Base64Utils encodes them, so non-ASCII nicknames
     * survive.
     */
    fun base64(value: String): String {
        return Base64Utils.encode(value.toByteArray(Charsets.UTF_8))
    }
}
