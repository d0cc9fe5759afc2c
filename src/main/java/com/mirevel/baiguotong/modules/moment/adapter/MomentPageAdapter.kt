package com.mirevel.baiguotong.modules.moment.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mirevel.baiguotong.modules.moment.model.Module
import com.mirevel.baiguotong.modules.moment.ui.fragment.ModuleFragment
import kotlin.properties.Delegates

class MomentPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Any reassignment redraws every page, but changing the existing list in place triggers
     * nothing.
     */
    internal var moduleList: List<Module> by Delegates.observable(ArrayList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = moduleList.size

    // Pages are keyed by moduleId, the only module field a page uses, so a page is rebuilt when
    // another module takes its position and kept when the same module is emitted again.
    override fun getItemId(position: Int): Long = moduleList[position].moduleId.toLong()

    override fun containsItem(itemId: Long): Boolean = moduleList.any { it.moduleId.toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        // Each page gets its own fragment built from its Module. Position must be below
        // moduleList.size.
        return ModuleFragment.create(moduleList[position])
    }

}
