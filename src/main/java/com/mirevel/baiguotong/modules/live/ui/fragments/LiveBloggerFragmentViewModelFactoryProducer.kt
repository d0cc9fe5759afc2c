package com.mirevel.baiguotong.modules.live.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Backs the default factory producer for a lazily created view model; the owner is resolved only
 * when the factory is first requested.
 */
class LiveBloggerFragmentViewModelFactoryProducer constructor(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Uses the owner's default factory when it provides one,
     * otherwise falls back to the fragment's default factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner here forces its creation, so this must not run before the
        // fragment can supply that owner.
        val ownerProducer = { ownerDelegate.value }
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.let {
            return it.defaultViewModelProviderFactory
        }
        return thisViewModels.defaultViewModelProviderFactory
    }

}
