package com.mirevel.baiguotong.modules.login.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mirevel.baiguotong.modules.login.fragment.CodeLoginFragment
import com.mirevel.baiguotong.modules.login.fragment.NumberLoginFragment

/**
 * The two pages of the phone login screen, in the order of its tabs: password login first, then
 * SMS code login.
 */
class PhoneLoginAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> NumberLoginFragment()
            else -> CodeLoginFragment()
        }
    }

    override fun getItemCount(): Int = 2
}
