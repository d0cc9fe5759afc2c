/*
 * Chooses the ViewModelProvider.Factory for the VIP view model as a zero-argument function, and
 * tries the lazy owner's default factory first.
 */
package com.mirevel.baiguotong.modules.me.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Uses the owner's default factory if it has one, else the fragment's.
class MineFragmentVipViewModelFactoryProducer(
    internal val fragment: Fragment,
    internal val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The first read of value initializes the lazy owner.
        val owner = ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        // If the owner has no default factory this is null, and the fragment's
        // defaultViewModelProviderFactory is used instead.
        val factory = hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
        if (factory != null) {
            return factory
        }
        return fragment.defaultViewModelProviderFactory
    }
}
