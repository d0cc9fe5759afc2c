/*
 * Producer function that always returns the fragment it was built with.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment

import androidx.fragment.app.Fragment

class ViewModelsFragmentLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
