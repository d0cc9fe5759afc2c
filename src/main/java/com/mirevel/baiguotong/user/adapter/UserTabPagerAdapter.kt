package com.mirevel.baiguotong.user.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mirevel.baiguotong.modules.im.ui.fragment.HomeChatFragment
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment
import com.mirevel.baiguotong.user.fragment.HardwareFragment
import com.mirevel.baiguotong.user.fragment.MoreFragment
import com.mirevel.baiguotong.user.fragment.UserSameFragment

class UserTabPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {



    /**
     * The fragments are created once with the adapter and returned on every request, so each
     * position always gets the same instance.
     */
    private val fragments: List<BaseFragment<out ViewBinding>> = listOf(
        UserSameFragment(),
        HardwareFragment(),
        MoreFragment(),
        HomeChatFragment.newInstance()
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // The position must be between 0 and 3; anything else throws.
        return fragments.get(position)
    }
}
