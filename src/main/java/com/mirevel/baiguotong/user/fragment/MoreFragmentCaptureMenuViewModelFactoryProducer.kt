/*
 * Picks the view model factory: the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory.
 */
package com.mirevel.baiguotong.user.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MoreFragmentCaptureMenuViewModelFactoryProducer (private val fragment: Fragment,
                                private val owner : Lazy<ViewModelStoreOwner>)
    : Function0<ViewModelProvider.Factory> {
    /**
     * The first call resolves the lazy owner.
     */
    override fun invoke()
            = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
