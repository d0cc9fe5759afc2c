/*
 * Supplies a ViewPager2 with up to three tab fragments: home, then a middle tab, then the user
 * page. The middle tab is CustomerServiceFragment when isCustomerService is true and
 * HardPieceFragment otherwise. Each fragment is recorded by position as it is created, so callers
 * can reach it later through getFragment. The page count comes from total2, not from the number of
 * cases.
 */
package com.mirevel.baiguotong.modules.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.mirevel.baiguotong.hardpiece.view.fragment.HardPieceFragment
import com.mirevel.baiguotong.modules.customerservice.CustomerServiceFragment
import com.mirevel.baiguotong.modules.home.ui.Home2Fragment
import com.mirevel.baiguotong.modules.me.fragment.MineFragment

import java.util.HashMap

class TabPagerAdapter(
    fragment: FragmentActivity,
    var isCustomerService: Boolean, var total2: Int
) :
    FragmentStateAdapter(fragment) {
    /**
     * Only createFragment fills this map. A recreated position replaces its old entry, and entries
     * are never removed; getFragment returns null for a position whose fragment has not been
     * created yet.
     */
    private val mPageReferenceMap = HashMap<Int, Fragment>()
    fun getFragment(position: Int): Fragment? {
        return mPageReferenceMap[position]
    }

    override fun createFragment(position: Int): Fragment {
        // Only positions 0 to 2 assign this, so total2 must not exceed 3. Any other position
        // leaves it unassigned, and reading it at the map store throws
        // UninitializedPropertyAccessException.
        lateinit var fragment: Fragment

        // The flag is read when a fragment is created, so changing it later affects only fragments
        // created after the change.
        if (isCustomerService) {
            when (position) {
                0 -> {
                    // 初始化你需要的Fragment1实例
                    fragment = Home2Fragment()
                }

                1 -> {
                    // 初始化你需要的Fragment2实例
                    fragment = CustomerServiceFragment()
                }

                2 -> {
                    // 初始化你需要的Fragment3实例
                    fragment = MineFragment()
                }
            }
        } else {
            when (position) {
                0 -> {
                    // 初始化你需要的Fragment1实例
                    fragment = Home2Fragment()
                }

                1 -> {
                    // 初始化你需要的Fragment2实例
                    fragment = HardPieceFragment()
                }

                2 -> {
                    // 初始化你需要的Fragment3实例
                    fragment = MineFragment()
                }
            }
        }
        mPageReferenceMap[position] = fragment
        return fragment
    }

    /**
     * A value below 3 drops trailing tabs; for example, 2 shows only home and the middle tab.
     */
    override fun getItemCount(): Int {
        return total2
    }
}
