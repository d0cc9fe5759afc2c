/*
 * Wraps one Fragment as a no-argument function returning that same instance on each call.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import androidx.fragment.app.Fragment

/**HardPieceFragment.viewModels*/

 class HardPieceFragmentHomeFragmentProvider(private val thisViewModels: Fragment
) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
