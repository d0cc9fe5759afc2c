/*
 * Wraps a Fragment as a function that always returns that same instance.
 */
package com.mirevel.baiguotong.user.fragment

import androidx.fragment.app.Fragment

class HardwareFragmentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
