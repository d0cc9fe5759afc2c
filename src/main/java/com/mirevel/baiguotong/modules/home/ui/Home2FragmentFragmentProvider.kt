package com.mirevel.baiguotong.modules.home.ui

import androidx.fragment.app.Fragment

/** Fetches the [Fragment] which owns the ViewModelStore */
class Home2FragmentFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Always returns the fragment passed in.
     */
    override fun invoke(): Fragment = fragment
}
