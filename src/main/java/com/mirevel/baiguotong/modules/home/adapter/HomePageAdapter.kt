/*
 * Supplies the home screen's ViewPager2 pages by position and keeps a map from each position to
 * the fragment last created there, so the activity can reach a page through getFragment. The page
 * count comes from the mutable size field.
 */
package com.mirevel.baiguotong.modules.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mirevel.baiguotong.modules.customerservice.CustomerServiceFragment
import com.mirevel.baiguotong.modules.home.ui.Home2Fragment
import com.mirevel.baiguotong.modules.home.ui.More2Fragment
import com.mirevel.baiguotong.modules.me.fragment.MineFragment

class HomePageAdapter(fragmentActivity: FragmentActivity, var size: Int) :
    FragmentStateAdapter(fragmentActivity) {
    private var mPageReferenceMap: HashMap<Int, Fragment> = HashMap()

    /**
     * 获取fragment
     *
     * @param position fragment位置
     *
     * @return fragment
     */
    fun getFragment(position: Int): Fragment? {
        return mPageReferenceMap[position]
    }

    /**
     * Positions 0 to 2 map to fixed fragments; any other position, such as 3 when size is 4, gets
     * the customer-service page. Each new instance replaces the map entry for its position, and
     * getFragment returns null until this has run for that position.
     */
    override fun createFragment(position: Int): Fragment {
        var fragment: Fragment = when (position) {
            0 -> {
                Home2Fragment()
            }
            1 -> {
                More2Fragment()
            }
            2 -> {
                MineFragment()
            }
            else -> {
                //客服
                CustomerServiceFragment()
            }
        }
        mPageReferenceMap[position] = fragment
        return fragment
    }


    override fun getItemCount(): Int {
        return size
    }
}
