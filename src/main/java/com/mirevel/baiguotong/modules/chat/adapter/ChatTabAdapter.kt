/*
 * Supplies fragments to a ViewPager2: message and friend pages, then moments and video, or video
 * alone when the stored countryIp is CN.
 */
package com.mirevel.baiguotong.modules.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.chat.fragment.ChatFriendFragment
import com.mirevel.baiguotong.modules.chat.fragment.ChatMessageFragment
import com.mirevel.baiguotong.modules.chat.fragment.ChatVideoFragment
import com.mirevel.baiguotong.modules.moment.ui.fragment.MomentFragment

class ChatTabAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    // Users in CN get no moments tab, so one tab fewer
    override fun getItemCount(): Int {
        return if (MMKVPreferencesUtils.getString("countryIp") == "CN") 3 else 4
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ChatMessageFragment()
            1 -> ChatFriendFragment()
            // With CN the count is 3, so video takes position 2; otherwise moments sits at 2 and
            // video falls to 3 via else. Keep this check matching getItemCount.
            2 -> if (MMKVPreferencesUtils.getString("countryIp") == "CN")ChatVideoFragment() else MomentFragment()
             else -> ChatVideoFragment()
        }
    }
}
