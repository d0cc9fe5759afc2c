package com.mirevel.baiguotong.user.fragment

import androidx.fragment.app.Fragment

/**
 * Returns the fragment it was built with, as a no-argument function.
 */
class MoreFragmentCaptureMenuFragmentProvider(private val fragment: Fragment) :
        Function0<Fragment> {
    override fun invoke() = fragment
}
