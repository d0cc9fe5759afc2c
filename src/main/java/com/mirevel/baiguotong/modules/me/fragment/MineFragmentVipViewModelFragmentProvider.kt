package com.mirevel.baiguotong.modules.me.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Default owner producer: the fragment itself.
class MineFragmentVipViewModelFragmentProvider(
    internal val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {

    /**
     * Returns the same fragment on every call and never creates one.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
