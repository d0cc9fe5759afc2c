/*
 * Function object that always returns the fragment passed at construction.
 */
package com.mirevel.baiguotong.modules.moment.ui.fragment

import androidx.fragment.app.Fragment

class ModuleFragmentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
