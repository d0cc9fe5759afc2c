/*
 * No-argument producer that returns the fragment it was built with.
 */
package com.mirevel.baiguotong.modules.login.fragment

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(private val fragment: Fragment) : (() -> Fragment) {

    override fun invoke(): Fragment {
        return fragment
    }


}
