/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner: the owner's default factory
 * when it offers a non-null one, else the fragment's own default factory.
 */
package com.mirevel.baiguotong.modules.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class Home2FragmentViewModelFactoryProducer(private val fragment: Fragment, private val ownerLazy: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy.value here resolves the owner on the first factory request.
        val owner = ownerLazy.value
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory?.let { return it }
        }
        return fragment.defaultViewModelProviderFactory
    }
}
