/*
 * Gives a pager four notice pages, each a fragment built from its page index 0 to 3; the count is
 * fixed no matter the data.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mirevel.baiguotong.modules.moment.ui.fragment.NoticeFragment

class NoticePageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return NoticeFragment.create(position)
    }

}
