/*
 * Wraps one Fragment as a function that returns that same instance on every call.
 */
package com.mirevel.baiguotong.user.fragment

import androidx.fragment.app.Fragment

class UserSameFragmentFragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke() = fragment
}
