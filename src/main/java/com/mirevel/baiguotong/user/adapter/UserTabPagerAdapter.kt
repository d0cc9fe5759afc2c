/*
 * Supplies the four tabbed pages to a ViewPager2. The fragments list holds one instance per page
 * and sets the page count, while createFragment builds a new fragment for each position the pager
 * asks for. Positions 0 to 3 match the list order, and any other position throws.
 */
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
     * The fragments are created once with the adapter and give the page count; each request
     * from the pager gets a new instance for its position.
     */
    private val fragments: List<BaseFragment<out ViewBinding>> = listOf(
        UserSameFragment(),
        HardwareFragment(),
        MoreFragment(),
        HomeChatFragment.newInstance()
    )

    /**
     * Fixed at four, the size of the fragments list; adding a page means changing both the list
     * and the when below.
     */
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * The pager may call this again after state restore, and each call gets a new instance, never
     * the one held in the list.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> UserSameFragment()
            1 -> HardwareFragment()
            2 -> MoreFragment()
            3 -> HomeChatFragment.newInstance()
            else -> throw IndexOutOfBoundsException("Index: $position, Size: ${fragments.size}")
        }
    }
}
