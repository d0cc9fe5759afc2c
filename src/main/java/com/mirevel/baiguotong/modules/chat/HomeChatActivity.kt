/*
 * Hosts the chat hub as a pager that cannot be swiped, with a tab bar whose titles depend on the
 * stored country. A stored "countryIp" of "CN" gives three titles and any other value gives four.
 * Pages change through tab taps, through movePosition, or through a HomChatEvent. EventBus
 * delivers that event on the main thread after init has registered the activity.
 */
package com.mirevel.baiguotong.modules.chat

import com.google.android.material.tabs.TabLayoutMediator
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityHomeChatBinding
import com.mirevel.baiguotong.modules.chat.adapter.ChatTabAdapter
import com.mirevel.baiguotong.modules.chat.event.HomChatEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The chat hub: tabs for the conversations, the friends, the moments (not for users in CN) and the
 * demonstration videos.
 */
@AndroidEntryPoint
open class HomeChatActivity : Hilt_HomeChatActivity() {

    override fun createBinding(): ActivityHomeChatBinding {
        hasLayoutTop = false
        return ActivityHomeChatBinding.inflate(layoutInflater)
    }

    override fun init() {
        binding.viewPager.adapter = ChatTabAdapter(this)
        // With swiping off, only tab taps and code can change the page.
        binding.viewPager.isUserInputEnabled = false
        val cn = MMKVPreferencesUtils.getString("countryIp") == "CN"
        val titles = if (cn) intArrayOf(R.string.消息, R.string.好友, R.string.示范)
        else intArrayOf(R.string.消息, R.string.好友, R.string.动态, R.string.示范)
        // Each tab title is read by position from titles, so the array needs one entry for each
        // adapter page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
        // The isRegistered check avoids the exception EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Shows the friends tab ("my friends" in the conversation list leads here).
     */
    fun movePosition() {
        binding.viewPager.currentItem = 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HomChatEvent) {
        // An out-of-range page is ignored. This includes every page when no adapter is set,
        // because the count is then 0. For example, lastPage 5 on a four-page adapter is dropped.
        if (event.lastPage in 0 until (binding.viewPager.adapter?.itemCount ?: 0)) {
            binding.viewPager.currentItem = event.lastPage
        }
    }
}
