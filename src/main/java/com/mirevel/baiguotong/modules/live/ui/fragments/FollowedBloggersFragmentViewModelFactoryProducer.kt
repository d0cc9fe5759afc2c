/*
 * Picks the view model factory for the fragment, using the lazily resolved owner's default factory
 * when it offers one and otherwise the fragment's own default factory.
 */
package com.mirevel.baiguotong.modules.live.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FollowedBloggersFragmentViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner on first use.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            // Used when the owner is a plain store owner without a default factory.
            fragment.defaultViewModelProviderFactory
        }
    }
}
