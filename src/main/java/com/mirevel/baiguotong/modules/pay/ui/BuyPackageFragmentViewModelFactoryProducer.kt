/*
 * Lazily supplies the factory for a fragment's view models. Resolving ownerDelegate happens on
 * first call, and an owner that lacks HasDefaultViewModelProviderFactory falls back to the
 * fragment's own default factory.
 */
package com.mirevel.baiguotong.modules.pay.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class BuyPackageFragmentViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    // Prefers the owner's default factory, otherwise the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here, not in the constructor, defers resolving the owner until a
        // factory is actually requested.
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
    }
}
